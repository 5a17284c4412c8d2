/*
 * Native ad view showing an icon, a title and a description. initContentView inflates the layout
 * and caches the three child views. onRender fills those views from the entity, reports an
 * exposure at once and makes the whole view clickable, forwarding clicks to the entity.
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

public class DspIconDescView extends AbsAdView<AbsNativeEntity> {


    private ImageView iconImage;
    private TextView titleText;
    private TextView descText;

    private View contentView;


    public DspIconDescView(Context context) {
        super(context);
    }

    public DspIconDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspIconDescView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_ICON_DESC;
    }

    @Override
    protected void initContentView() {
        contentView = setContentView(R.layout.layout_dt_icon_desc_ad_view);

        iconImage = (ImageView) contentView.findViewById(R.id.dt_icon_desc_img_picture);
        titleText = (TextView) contentView.findViewById(R.id.dt_icon_desc_title_txt);
        descText = (TextView) contentView.findViewById(R.id.dt_icon_desc_txt);
    }

    @Override
    protected void onRender(AbsNativeEntity entity) {
        // A null entity leaves the previous content and click listener unchanged.
        if(entity!=null){
            AdImageLoader.getInstance().displayImage(getContext(),entity.getIcon(),iconImage);
            titleText.setText(entity.getTitle());
            descText.setText(entity.getDesc());
            // Exposure is reported as soon as the fields are set, not after the icon finishes
            // loading, unlike the banner, which waits for its renderer's load callback.
            entity.onExposured(this);
            setOnClickListener(new IconDescClickListener(this,entity));
        }
    }
}
