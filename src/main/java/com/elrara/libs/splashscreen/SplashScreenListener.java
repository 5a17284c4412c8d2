/*
 * Callback that receives splash data ready to show, whether it comes from the cache or from a
 * fresh network reply.
 */
package com.elrara.libs.splashscreen;

/**
 * 闪屏界面数据的监听器。在构建闪屏界面时，传入指定的监听器，当闪屏数据加载后回调相关方法，进行图片等界面的处理。
 *
 */
public interface SplashScreenListener {
	public void onSplashScreenLoaded(SplashScreenEntity entity);
}
