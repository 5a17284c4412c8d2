// Stand-in for the project's wrapper of Tencent's GDT banner view, which can't be had here: an empty view that loads nothing.
package com.elrara.dsp.dtdsp.gdt;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.view.BannerAdView;

public class GdtBannerAdView extends BannerAdView {

    private View view;

    public GdtBannerAdView(Context context) {
        super(context);
    }

    @Override
    protected void init(Context context) {
        view = new FrameLayout(context);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void bindEntity(BannerEntity entity) {
    }
}
