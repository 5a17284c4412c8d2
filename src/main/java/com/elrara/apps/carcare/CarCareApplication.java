/*
 * Runs at process start, before any activity or receiver is created. It points the library
 * ServerConfig at the server chosen by EnvFlags with the code "1005", starts image loading with
 * the debug flag, and sets MainActivity and the launcher icon as the push jump target.
 */
package com.elrara.apps.carcare;

import android.app.Application;

import com.elrara.apps.carcare.config.EnvFlags;
import com.elrara.apps.carcare.config.ServerConfig;
import com.elrara.libs.image.ImageLoaderUtils;
import com.elrara.libs.push.PushJumpConfig;

/**
 * 应用启动：服务器配置、图片加载、推送。推送与解锁广播可能冷启动进程，所以放在这里
 */
public class CarCareApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The library ServerConfig is fully qualified because the app's own config.ServerConfig is
        // imported under the same simple name and only supplies the base URL.
        com.elrara.libs.config.ServerConfig.configure(EnvFlags.serverIndex, ServerConfig.baseUrl, "1005");
        ImageLoaderUtils.initImageLoader(this, EnvFlags.debugMode);
        PushJumpConfig.setup(this, MainActivity.class, R.drawable.ic_launcher);
    }
}
