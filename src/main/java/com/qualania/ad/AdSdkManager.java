/*
 * Thin wrapper over the ad SDK. init starts the SDK with the application context and this app id,
 * reporting the result through the callback. get returns the SDK's ad manager, which
 * AdBaseActivity null-checks before using.
 */
package com.qualania.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qualania.App;

/**
 * 广告 sdk 的初始化与获取。
 */
public class AdSdkManager {

    private static final String APP_ID = "YOUR_AD_APP_ID";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(APP_ID).build(), callback);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
