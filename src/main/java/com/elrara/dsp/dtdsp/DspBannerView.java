/*
 * Banner ad view that hands drawing to a renderer chosen from AdConfig's ad source, added at full
 * size to a LinearLayout container. AbsAdView calls initContentView to inflate the layout and
 * create the renderer. It then calls onRender with each entity, which attaches click and load
 * callbacks that report to that entity before binding it.
 */
package com.elrara.dsp.dtdsp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.config.AdConfig;
import com.elrara.dsp.dtdsp.dt.DtBannerView;
import com.elrara.dsp.dtdsp.gdt.GdtBannerAdView;
import com.elrara.dsp.dtdsp.render.AbsAdView;
import com.elrara.dsp.dtdsp.view.BannerAdView;

public class DspBannerView extends AbsAdView<BannerEntity> {


    private LinearLayout container;

    private BannerAdView renderer;

    public DspBannerView(Context context) {
        super(context);
    }

    public DspBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DspBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // picks the banner renderer for the configured ad source (0: own ads, 1: GDT)
    private void createRenderer(){
        switch (AdConfig.getAdSource()) {
            case 0:
                renderer = new DtBannerView(getContext());
                break;
            case 1:
                renderer = new GdtBannerAdView(getContext());
                break;
            default:
                break;
        }
        // Any other source leaves renderer null, and nothing is added to the container.
        if(renderer!=null)
        container.addView(renderer.getView(),new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected int getAdDataType() {
        return DspAdConfigCenter.AD_DATA_TYPE_BANNER;
    }

    @Override
    protected void initContentView() {
        container = (LinearLayout) setContentView(R.layout.layout_dt_banner_view);
        createRenderer();

    }

    @Override
    protected void onRender(BannerEntity entity) {
        // A renderer not created in initContentView is tried again here, in case the ad source now
        // maps to 0 or 1.
        if(renderer==null)
        createRenderer();
        if(entity!=null&&renderer!=null){
            // Each render replaces both listeners with new ones tied to the current entity and
            // this view.
            renderer.setClickListener(new BannerClickListener(this,entity));
            renderer.setLoadListener(new BannerExposureListener(this,entity));
            renderer.bindEntity(entity);
        }
    }
}
