/*
 * Configures RxHttp globally: a client with a file-backed cookie store and ten-second timeouts,
 * plus a disk response cache, all under the app's external cache directory.
 */
package com.app.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class RxHttpConfig {


    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .build();

    /**
     * Must run before any RxHttp request, because the client, debug mode and cache are all set
     * here.
     */
    public static void init(Application application) {
        // Cookies persist in this file, so they survive restarts until the cache directory is
        // cleared.
        File cookieCacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // 创建OkHttpClient.Builder对象
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieCacheFile))
                //设置超时
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        //最后调用RxHttp初始化
        RxHttp.init(okHttpBuilder.build());
        // Turns on RxHttp's debug logging for every request.
        RxHttp.setDebug(true, true);

        // The cache is capped at 100000 bytes, and this mode reads the cached response only when
        // the network request fails.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // Leaving the "time" parameter out of the cache key means requests that differ only in
        // that value share one cache entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
