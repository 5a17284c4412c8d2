/*
 * Sets up the shared Universal Image Loader once and offers static entry points for loading images
 * into views or into callbacks. initImageLoader must run before any display or load call. It
 * builds memory and disk caches and a downloader, and it makes the rect style the default options.
 * Display calls look up a style in DisplayOptionsCache and always rewrite the URL through
 * toWebpUrl, while load calls skip the style lookup and rewrite only on request. Exceptions from
 * the loader are logged, not thrown.
 */
package com.elrara.libs.image;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elrara.libs.image.util.CacheDirs;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.vanchu.libs.common.util.LogUtil;

import java.io.File;
import java.io.IOException;

public class ImageLoaderUtils {

	/**
	 * 初始化ImageLoader,只会执行一次
	 * 
	 * @param context
	 * @param debugLog
	 *            是否使用debug模式(控制台会输出详细的日志)
	 */
	public static void initImageLoader(Context context, boolean debugLog) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Repeat calls do nothing, so a later call with a different debugLog flag changes nothing.
		if (imageLoader.isInited()) {
			return;
		}

		// Uses 13% of the maximum heap. For example, a 256 MB heap gives a memory cache of about
		// 34.9 million bytes.
		final int memoryCacheSize = (int)(0.13F * Runtime.getRuntime()
				.maxMemory());

		// LRU算法的内存缓存
		LruMemoryCache memoryCache = new LruMemoryCache(memoryCacheSize);

		File dirCache = CacheDirs.getImageCacheDir(context.getApplicationContext());
		File dirIcon = CacheDirs.getDefaultCacheDir(context.getApplicationContext());
		DiskCache diskCache;
		try {
			// Caps the disk cache at 200*1024*1024 = 209,715,200 bytes and 3000 files. dirIcon
			// goes in as the library's reserve cache directory.
			diskCache = new LruDiskCache(dirCache, dirIcon,
					new HashCodeFileNameGenerator(), 200 * 1024 * 1024, 3000);
		} catch (IOException e) {
			e.printStackTrace();
			// LRU磁盘缓存创建失败时改用不限大小的磁盘缓存
			diskCache = new UnlimitedDiskCache(dirCache, dirIcon,
					new HashCodeFileNameGenerator());
		}

		// Connect and read timeouts are 10000 ms each.
		final BaseImageDownloader imageDownloader = new BaseImageDownloader(
				context.getApplicationContext(), 10000, 10000);

		// Calling getInstance here also builds the whole options map. Display calls whose type has
		// no entry fall back to this rect style.
		DisplayImageOptions defaultOptions = DisplayOptionsCache.getInstance()
				.getOptions(DisplayOptionsCache.TYPE_RECT_IMAGE);

		final ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(
				context.getApplicationContext())
				.threadPoolSize(4)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.memoryCache(memoryCache)
				.diskCache(diskCache)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.imageDownloader(imageDownloader)
				.defaultDisplayImageOptions(defaultOptions);

		if (debugLog) {
			configBuilder.writeDebugLogs();
		}

		ImageLoaderConfiguration config = configBuilder.build();
		imageLoader.init(config);
	}

	/**
	 * 图片加载没有进度条
	 * 
	 * @param url
	 * @param imageView
	 */
	public static void displayImage(String url, ImageView imageView,
			String displayImageType, SimpleImageLoadingListener imageLoadListener) {
		// Same as displayImageWithProgress with a null progress listener.
		displayImageWithProgress(url, imageView, displayImageType,
				imageLoadListener, null);
	}

	/**
	 * 加载网络图片显示在ImageView
	 * 
	 * @param url
	 * @param imageView
	 * @param displayImageType
	 *            设置要显示图片的格式
	 * @param imageLoadListener
	 *            加载完成的回调
	 */
	public static void displayImageWithProgress(String url,
			ImageView imageView, String displayImageType,
			SimpleImageLoadingListener imageLoadListener,
			EmptyProgressListener progressListener) {

		// A null or empty url is ignored. The view is left as it is, and neither the placeholders
		// nor the listener are used.
		if (!TextUtils.isEmpty(url)) {
			url = toWebpUrl(url);
			DisplayImageOptions options = DisplayOptionsCache.getInstance()
					.getOptions(displayImageType);
			try {
				// If the type was unknown, options is null here, and the loader then uses the rect
				// default set at init.
				ImageLoader.getInstance().displayImage(url, imageView, options,
						imageLoadListener, progressListener);
			} catch (Exception e) {
				LogUtil.printException(e);
			}
		}
	}

	/**
	 * 图片加载没有进度条
	 * 
	 * @param url
	 * @param imageLoadListener
	 */
	public static void loadImage(
			String url,
			final SimpleImageLoadingListener imageLoadListener) {
		loadImageWithProgress(url, imageLoadListener, null);
	}

	/**
	 * 加载网络图片
	 * 
	 * @param url
	 * @param loadImageListener
	 *            加载完成的回调
	 */
	public static void loadImageWithProgress(
			String url,
			final SimpleImageLoadingListener loadImageListener,
			EmptyProgressListener progressListener) {

		// Plain loads skip the webp rewrite.
		loadImageWithOptions(url, loadImageListener, progressListener,
				false);
	}
	
	public static void loadImageWithOptions(
			String url,
			final SimpleImageLoadingListener loadImageListener,
			EmptyProgressListener progressListener, boolean webpRequest) {

		if (webpRequest) {
			url = toWebpUrl(url);
		}
		
		try {
			// Null target size and null options let the loader use its configured defaults. Unlike
			// the display calls, an empty url is not filtered out here.
			ImageLoader.getInstance().loadImage(url, null, null,
					loadImageListener, progressListener);
		} catch (Exception e) {
			LogUtil.printException(e);
		}
	}

	public static String toWebpUrl(String url) {
		// On API 18 and up, appends the format query unless the url already contains ".gif" or
		// "webp". For example, "a.jpg" becomes "a.jpg?imageView2/0/format/webp", and "a.jpg?w=1"
		// becomes "a.jpg?w=1&imageView2/0/format/webp". Older versions return the url unchanged.
		// url must not be null.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && !(url.contains(".gif") || url.contains("webp"))) {
			url += (url.contains("?") ? "&" : "?") + "imageView2/0/format/webp";
		}

		return url;
	}

}
