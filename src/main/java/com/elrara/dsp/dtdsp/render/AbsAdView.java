package com.elrara.dsp.dtdsp.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.DspAdConfigCenter;
import com.elrara.dsp.dtdsp.R;
import com.elrara.dsp.dtdsp.baseEntity.AbsAdEntity;
import com.elrara.dsp.dtdsp.config.AdConfig;
import com.elrara.dsp.dtdsp.manager.BannerManager;
import com.elrara.dsp.dtdsp.manager.NativeManager;

/**
 * 广告视图基类：取出本视图类型的一条广告并展示，没有广告时隐藏
 */
public abstract class AbsAdView<T extends AbsAdEntity> extends FrameLayout {

    public AbsAdView(Context context) {
        super(context);
        init();
    }

    public AbsAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dt_ad_base, this, true);
        initContentView();
    }

    protected View setContentView(int layoutResId) {
        ViewStub stub = (ViewStub) findViewById(R.id.dt_ad_base_vsb_content);
        stub.setLayoutResource(layoutResId);
        return stub.inflate();
    }

    public void render(int position) {
        render(position, null);
    }

    // position 是广告位，取广告按本视图的广告类型
    @SuppressWarnings("unchecked")
    public void render(int position, DspAdViewRenderCallback callback) {
        AdSourceRender manager;
        if (getAdDataType() == DspAdConfigCenter.AD_DATA_TYPE_BANNER) {
            manager = BannerManager.getInstance(getContext(), AdConfig.getAdSource());
        } else {
            manager = NativeManager.getInstance(getContext(), AdConfig.getAdSource());
        }
        AbsAdEntity entity = manager.getAdEntity(getAdDataType());
        if (entity == null) {
            setVisibility(GONE);
            if (callback != null) {
                callback.onRenderFail();
            }
        } else {
            setVisibility(VISIBLE);
            onRender((T) entity);
            if (callback != null) {
                callback.onRenderSucc();
            }
        }
    }

    protected abstract int getAdDataType();

    protected abstract void initContentView();

    protected abstract void onRender(T entity);
}
