/*
 * Native message-stream ad view with a picture, a description and an action button label.
 * initContentView inflates the layout and caches the children. It also posts a
 * MessageViewHeightAdjuster that gives the picture a 16:9 height. onRender fills the views,
 * reports an exposure and sends clicks on the whole view to the entity.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrara.dsp.dtdsp.baseEntity.AbsNativeEntity;
import com.elrara.dsp.dtdsp.render.AbsAdView;
import com.elrara.dsp.dtdsp.util.image.AdImageLoader;

public class DspMessageView extends AbsAdView<AbsNativeEntity> {


    private View contentView;

    private TextView descText;
    private TextView actionButton;
    /**
     * Package-private so that MessageViewHeightAdjuster can read its width and set its height.
     */
    ImageView pictureImage;

    public DspMessageView(Context context) {
        super(context);
    }

    public DspMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_MESSAGE;
    }

    @Override
    protected void initContentView() {
        contentView = setContentView(R.layout.layout_dt_message_view);
        descText = (TextView) contentView.findViewById(R.id.dt_message_view_desc);
        actionButton = (TextView) contentView.findViewById(R.id.dt_message_view_action_btn);
        pictureImage = (ImageView) contentView.findViewById(R.id.dt_message_view_img_picture);
        scheduleHeightAdjust();
    }

    private void scheduleHeightAdjust(){
        // View.post runs the adjuster later on the UI thread, once the view is attached, so a
        // measured width may exist; otherwise the adjuster uses the screen width.
        pictureImage.post(new MessageViewHeightAdjuster(this));
    }

    @Override
    protected void onRender(AbsNativeEntity entity) {
        // A null entity leaves the earlier text, image and click listener in place.
        if(entity!=null){
            actionButton.setText(entity.getBtnText());
            descText.setText(entity.getDesc());
            AdImageLoader.getInstance().displayImage(getContext(),entity.getPic(),pictureImage);
            entity.onExposured(this);
            setOnClickListener(new MessageViewClickListener(this,entity));
        }
    }
}
