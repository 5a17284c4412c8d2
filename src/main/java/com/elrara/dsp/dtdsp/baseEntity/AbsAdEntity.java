/*
 * Base type for every ad, with callbacks for when it is shown and when it is clicked.
 */
package com.elrara.dsp.dtdsp.baseEntity;

import android.view.View;

/**
 * ad abstract
 */
public abstract class AbsAdEntity {

    public abstract void onExposured(View view);

    public abstract void onClick(View view);

}
