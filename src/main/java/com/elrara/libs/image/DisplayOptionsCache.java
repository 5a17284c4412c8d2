/*
 * Builds one shared set of Universal Image Loader display options per style key, so callers choose
 * placeholders, caching and a drawing style by passing one of the TYPE_ strings. The first
 * getInstance call creates the single instance and fills a static map through initOptions, and
 * getOptions then only reads that map. Every entry caches in memory and on disk. The entries
 * differ in placeholder drawable, displayer, and whether EXIF orientation or a view reset applies.
 */
package com.elrara.libs.image;

import com.elrara.libs.R;
import com.elrara.libs.image.display.CircleBitmapDisplayer;
import com.elrara.libs.image.display.ImageBitmapDisplayer;
import com.elrara.libs.image.display.RectBitmapDisplayer;
import com.elrara.libs.image.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import java.util.HashMap;
import java.util.Map;

public class DisplayOptionsCache {

	/**
	 * Keys into the options map. Each key here is filled by initOptions, and any other string
	 * finds no entry.
	 */
	public static final String TYPE_CIRCLE_IMAGE = "type_circle";
	public static final String TYPE_ROUND_8_IMAGE = "type_round_8";
	public static final String TYPE_ROUND_16_IMAGE = "type_round_16";
	public static final String TYPE_RECT_IMAGE = "type_rect";
	public static final String TYPE_NO_DEFAULT_IMAGE = "type_no_default_image";
	public static final String TYPE_NO_ANIM = "type_no_anim";

	private static DisplayOptionsCache instance;
	/**
	 * Only initOptions writes this, so it stays null until the first getInstance call.
	 */
	private static Map<String, DisplayImageOptions> optionsCache;

	private DisplayOptionsCache() {}

	public static DisplayOptionsCache getInstance() {
		// The map is built right after the instance is created, so it is full by the time
		// getInstance returns.
		if (instance == null) {
			instance = new DisplayOptionsCache();
			instance.initOptions();
		}

		return instance;
	}

	/**
	 * 取出对应类型的配置信息
	 * 
	 * @param type
	 *            必须是上面定义的TYPE_常量中的一个
	 */
	public DisplayImageOptions getOptions(String type) {
		// This is a plain lookup, so an unknown or null type returns null rather than failing, and
		// ImageLoaderUtils passes that null on to the loader.
		return optionsCache.get(type);
	}

	private void initOptions() {
		// A new style needs both a TYPE_ constant and a put here. The order of the puts does not
		// matter.
		optionsCache = new HashMap<String, DisplayImageOptions>();
		optionsCache.put(TYPE_CIRCLE_IMAGE, createCircleOptions());
		optionsCache.put(TYPE_ROUND_8_IMAGE, createRound8Options());
		optionsCache.put(TYPE_RECT_IMAGE, createRectOptions());
		optionsCache.put(TYPE_NO_DEFAULT_IMAGE, createNoDefaultImageOptions());
		optionsCache.put(TYPE_NO_ANIM, createNoAnimOptions());
		optionsCache.put(TYPE_ROUND_16_IMAGE, createRound16Options());
	}

	/**
	 * 设置圆形头像的样式
	 */
	private DisplayImageOptions createCircleOptions() {
		// The circle displayer gets 600 as its fade duration and animates only for network and
		// disk loads, not for memory hits. Unlike the other styles, this one does not turn on EXIF
		// orientation.
		return new DisplayImageOptions.Builder()
				// 设置图片在加载中显示的图片
				.showImageOnLoading(R.drawable.icon_default_cricle)
				// 设置图片Uri为空的时候显示的图片
				.showImageForEmptyUri(R.drawable.icon_default_cricle)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.icon_default_cricle)
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(new CircleBitmapDisplayer(600, true, true, false))
				.build();
	}

	/**
	 * 设置圆角像图片的样式
	 */
	private DisplayImageOptions createRound8Options() {
		// Same as the circle style, but it draws through RoundedBitmapDisplayer with corner radius
		// 8 and honours EXIF orientation.
		return new DisplayImageOptions.Builder()
				// 设置图片在加载中显示的图片
				.showImageOnLoading(R.drawable.icon_default_round)
				// 设置图片Uri为空的时候显示的图片
				.showImageForEmptyUri(R.drawable.icon_default_round)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.icon_default_round)
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(
						new RoundedBitmapDisplayer(8, 600, true, true, false))
				.considerExifParams(true)
				.build();
	}

	/**
	 * Identical to the round-8 style except for corner radius 16. Both use the round placeholder
	 * drawable.
	 */
	private DisplayImageOptions createRound16Options() {
		return new DisplayImageOptions.Builder()
				// 设置图片在加载中显示的图片
				.showImageOnLoading(R.drawable.icon_default_round)
				// 设置图片Uri为空的时候显示的图片
				.showImageForEmptyUri(R.drawable.icon_default_round)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.icon_default_round)
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(
						new RoundedBitmapDisplayer(16, 600, true, true, false))
				.considerExifParams(true)
				.build();
	}

	/**
	 * 设置普通长方形图片的样式
	 */
	private DisplayImageOptions createRectOptions() {
		// ImageLoaderUtils also makes this style the loader-wide default, so it governs any
		// display call whose type has no entry. It animates through RectBitmapDisplayer rather
		// than BaseBitmapDisplayer.
		return new DisplayImageOptions.Builder()
				// 设置图片在加载中显示的图片
				.showImageOnLoading(R.drawable.icon_default_rectangle)
				// 设置图片Uri为空的时候显示的图片
				.showImageForEmptyUri(R.drawable.icon_default_rectangle)
				// 设置图片加载/解码过程中错误时候显示的图片
				.showImageOnFail(R.drawable.icon_default_rectangle)
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(new RectBitmapDisplayer(600, true, true, false))
				.considerExifParams(true)
				.build();
	}

	/**
	 * No placeholder drawables are set. resetViewBeforeLoading clears the view before loading, so
	 * the previous image does not stay while the new one arrives.
	 */
	private DisplayImageOptions createNoDefaultImageOptions() {
		return new DisplayImageOptions.Builder()
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(new ImageBitmapDisplayer(600, true, true, false))
				.considerExifParams(true)
				.resetViewBeforeLoading(true)
				.build();
	}

	/**
	 * The library's SimpleBitmapDisplayer only sets the bitmap, with no animation, and this style
	 * sets no placeholders.
	 */
	private DisplayImageOptions createNoAnimOptions() {
		return new DisplayImageOptions.Builder()
				// toggle缓存到memory中
				.cacheInMemory(true)
				// toggle缓存到文件系统中
				.cacheOnDisk(true)
				// 自定义的图片描绘类
				.displayer(new SimpleBitmapDisplayer())
				.considerExifParams(true)
				.build();
	}

}
