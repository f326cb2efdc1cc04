/*
 * Process-wide singleton that carries an interstitial from where it is loaded to where it is
 * shown. setInterstitialAd stores the ad and sets loaded, and setActivity chooses the host screen.
 * showInterstitial uses each loaded ad at most once, because it clears loaded before showing.
 */
package com.qualania.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 持有首页加载的插屏广告，以及它要展示在哪个页面上。
 */
public class AdManager {

    private static final AdManager instance = new AdManager();

    private Activity activity;

    private boolean loaded;

    private TTNativeExpressAd interstitialAd;

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    void setInterstitialAd(TTNativeExpressAd interstitialAd) {
        this.interstitialAd = interstitialAd;
        this.loaded = interstitialAd != null;
    }

    /**
     * 插屏已加载时展示一次，关闭后执行 onClosed；返回是否展示了。
     */
    boolean showInterstitial(TTNativeExpressAd.AdInteractionListener onClosed) {
        if (!loaded || interstitialAd == null) {
            return false;
        }
        // Clearing the flag before showing means a later call returns false until a new ad is
        // stored or setLoaded(true) is called.
        loaded = false;
        interstitialAd.setExpressInteractionListener(onClosed);
        // The ad is shown on the activity last passed to setActivity, which need not be the
        // caller.
        interstitialAd.showInteractionExpressAd(activity);
        return true;
    }
}
