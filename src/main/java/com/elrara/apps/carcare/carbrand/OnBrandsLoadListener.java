/*
 * Callback for BrandRepository.loadBrands: it runs at once when brands are cached and through the
 * handler after a load otherwise.
 */
package com.elrara.apps.carcare.carbrand;

import java.util.List;

public interface OnBrandsLoadListener {
    public void onBrandsLoaded(List<BrandItem> brands);
}
