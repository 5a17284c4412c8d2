/*
 * Banner view built on one center-cropped ImageView. init creates the view and queues the height
 * fix, bindEntity loads the entity's picture, and BannerImageCallback then wires up clicks and the
 * load notice.
 */
package com.elrara.dsp.dtdsp.dt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elrara.dsp.dtdsp.baseEntity.BannerEntity;
import com.elrara.dsp.dtdsp.view.BannerAdView;
import com.elrara.dsp.dtdsp.util.image.AdImageLoader;

public class DtBannerView extends BannerAdView {
    ImageView imageView;
    private Context context;

    public DtBannerView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return imageView;
    }

    @Override
    protected void init(Context context) {
        // init runs from the BannerAdView constructor before this class's field initializers, so
        // context and imageView must not be given initializers or they would be reset.
        this.context = context;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.post(new BannerSizeAdjuster(this));
    }


    @Override
    public void bindEntity(BannerEntity entity) {
        // A null entity leaves the view unchanged and notifies no listener.
        if (entity != null) {
            AdImageLoader.getInstance().load(context,entity.getPic(), imageView, new BannerImageCallback(this));
        }

    }
}
