package com.elrara.dsp.dtdsp.baseEntity;

import android.view.View;

/**
 * banner abstract
 * ad default banner pictureurl is empty, you can show default picture when is empty
 */
public class BannerEntity extends AbsAdEntity {

    /**
     * Subclasses that wrap a real ad override this with its picture.
     */
    public String getPic() {
        return "";
    }

    /**
     * The base banner reports nothing; DtBannerEntity forwards both events to the native entity it
     * wraps.
     */
    @Override
    public void onExposured(View view) {

    }

    @Override
    public void onClick(View view) {

    }
}
