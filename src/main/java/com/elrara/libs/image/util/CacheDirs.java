/*
 * Finds cache directories through StorageUtils. Images go to data/<package>/bitmap, and other data
 * goes to the default app cache directory.
 */
package com.elrara.libs.image.util;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class CacheDirs {

    public static File getImageCacheDir(Context context) {
        // The true argument asks StorageUtils to prefer external storage.
        return StorageUtils.getOwnCacheDirectory(context, "data/" + context.getPackageName() + "/bitmap", true);
    }

    public static File getDefaultCacheDir(Context context) {
        return StorageUtils.getCacheDirectory(context, false);
    }

}
