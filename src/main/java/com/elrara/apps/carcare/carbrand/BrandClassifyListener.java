/*
 * Turns index-strip events into list scrolling: pressing a section letter or dragging onto another
 * one scrolls the brand list to that letter's first brand through scrollToLetter.
 */
package com.elrara.apps.carcare.carbrand;

import com.elrara.apps.carcare.carbrand.customlist.classify.OnClassificationChangeListener;

class BrandClassifyListener implements OnClassificationChangeListener {
    final CarBrandListActivity activity;

    BrandClassifyListener(CarBrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClassificationStart(int section, String name) {
        activity.scrollToLetter(name);
    }

    @Override
    public void onClassificationChanged(int section, String name) {
        activity.scrollToLetter(name);
    }

    /**
     * Nothing to do on release, because ClassifyEventBridge resets the strip highlight and hides
     * the tip before forwarding this call.
     */
    @Override
    public void onClassificationEnd() {
    }
}
