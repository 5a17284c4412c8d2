// Stand-in for the maker's library (com.vanchu.libs.common.util.BitmapUtil): scales a bitmap.
package com.vanchu.libs.common.util;

import android.graphics.Bitmap;

public class BitmapUtil {

    public static Bitmap scale(Bitmap src, int width, int height) {
        return Bitmap.createScaledBitmap(src, width, height, true);
    }
}
