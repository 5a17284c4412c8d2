/*
 * Loads ad images into ImageViews through the single global Universal Image Loader. Whichever
 * method is called first initialises that loader with the default configuration.
 */
package com.elrara.dsp.dtdsp.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 广告图片加载（Universal Image Loader）
 */
public class AdImageLoader {

    private static final AdImageLoader instance = new AdImageLoader();

    public static AdImageLoader getInstance() {
        return instance;
    }

    private ImageLoader getLoader(Context context) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            // Initialising with the application context keeps the global loader from holding an
            // Activity.
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        return loader;
    }

    public void displayImage(Context context, String url, ImageView imageView) {
        getLoader(context).displayImage(url, imageView);
    }

    /**
     * callback runs only when loading completes; a failed or cancelled load never calls it, and a
     * null callback throws at completion.
     */
    public void load(Context context, String url, ImageView imageView, final ImageLoadCallback callback) {
        getLoader(context).displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                callback.onImageLoaded();
            }
        });
    }
}
