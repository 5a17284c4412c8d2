/*
 * Overlay view with two states. The loading state shows a description and animated dots; the error
 * state shows a message and image, and its tips area gets a retry click listener. The owner calls
 * showLoading, showError or hide. Texts and drawables passed to the setters take effect only on
 * the next show call, and the RetryCallback from setErrorCallback is stored for the retry path.
 */
package com.elrara.libs.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrara.libs.R;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;

public class H5LoadingView extends RelativeLayout  {

    private View rootView;
    
    private RelativeLayout tipsLayout;
    private TextView tipsText;
    private ImageView tipsImage;
    
    private RelativeLayout loadingLayout;
    private ImageView loadingImage;
    private TextView loadingDescText;
    TextView loadingAnimText;   //显示变换的点
    private ValueAnimator animator;
    
    private String errorText     = "加载失败，点击屏幕重试";
    private String loadingText   = "正在加载中...";
    /**
     * A value of 0 makes showError keep the current image.
     */
    private int errorDrawable    = R.drawable.icon_h5_error_selector;
    private int loadingDrawable;
    RetryCallback errorCallback;
    private View.OnClickListener retryListener;
    
    public H5LoadingView(Context context) {
        super(context);
        this.initViews();
    }

    public H5LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }
    
    private void initViews() {
        this.retryListener = new RetryClickListener(this);
        
        Context context = this.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view itself, so rootView is the whole
        // overlay and hide() removes all of it.
        this.rootView = inflater.inflate(R.layout.view_h5_loading, this, true);
        this.tipsLayout = (RelativeLayout)rootView.findViewById(R.id.h5_loading_tips_layout);
        this.tipsText = (TextView)this.rootView.findViewById(R.id.h5_loading_tips_txt);
        this.tipsImage = (ImageView)this.rootView.findViewById(R.id.h5_loading_tips_imageview);
        
        this.loadingLayout = (RelativeLayout)rootView.findViewById(R.id.h5_loading_loading_layout);
        this.loadingImage = (ImageView)this.rootView.findViewById(R.id.h5_loading_loading_imageview);
        this.loadingDescText = (TextView)this.rootView.findViewById(R.id.h5_loading_loading_desc_txt);
        this.loadingAnimText = (TextView)this.rootView.findViewById(R.id.h5_loading_loading_anim_txt);
        
        // Setting a click listener makes the root clickable, so taps on the overlay are consumed
        // instead of reaching views beneath it.
        this.rootView.setOnClickListener(new NoopClickListener(this));
        
        //设置文字动画
        this.animator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofObject("text", new StringEvaluator(this), ".  ", ".. ", "..."));
        // Steps the text through ".  ", ".. " and "..." over 1.5 s and repeats forever. Each
        // update goes to H5LoadingViewTextListener. showLoading starts it and showError cancels
        // it.
        this.animator.addUpdateListener(new H5LoadingViewTextListener(this));
        this.animator.setDuration(1500L);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        
    }
    
    public void setLoadingStr(String loadingStr) {
        this.loadingText = loadingStr;
    }
    
    public void setErrorStr(String errorStr) {
        this.errorText = errorStr;
    }
    
    public void setErrorDrawable(int errorRes) {
        this.errorDrawable = errorRes;
    }
    
    public void setLoadingDrawable(int loadingRes) {
        this.loadingDrawable = loadingRes;
    }
    
    void setErrorCallback(RetryCallback callback) {
        this.errorCallback = callback;
    }
    
    public void hide() {
        this.rootView.setVisibility(View.GONE);
    }
    
    public void showError() {
        this.rootView.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.tipsLayout.setVisibility(View.VISIBLE);
        
        this.tipsText.setText(this.errorText);
        
        //没有图像，就不更新图像
        if(this.errorDrawable != 0) {
            this.tipsImage.setImageResource(this.errorDrawable);
        }
        
        // The retry listener is attached only here, so tapping the tips area does nothing before
        // the first error.
        this.tipsLayout.setOnClickListener(this.retryListener);
        
        this.animator.cancel();
    }
    
    public void showLoading() {
        this.rootView.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.tipsLayout.setVisibility(View.GONE);

        this.loadingDescText.setText(this.loadingText);
        
        //没有图像，就不更新图像
        if(this.loadingDrawable != 0) {
            this.tipsImage.setImageResource(this.loadingDrawable);
        }
        
        this.loadingImage.setImageResource(this.loadingDrawable);
       
        this.animator.start();
    }
}
