/*
 * Adds interstitial handling on top of AdBaseActivity's feed ads. loadAd asks the SDK for an
 * interstitial and hands the first result to the shared AdManager. triggerPendingClick either
 * shows that ad and passes dispatchPendingClick to it as the ad's interaction listener, or calls
 * dispatchPendingClick at once when ads are closed or no ad is ready. Subclasses override
 * dispatchPendingClick to act on the click they recorded.
 */
package com.qualania.ad;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 带横幅和插屏广告的页面：点击先经 triggerPendingClick，插屏已加载时先展示插屏，关闭后再由
 * dispatchPendingClick 处理；否则立即处理。
 */
public abstract class AdActivity extends AdBaseActivity {

    private static final String INTERSTITIAL_CODE_ID = "YOUR_INTERSTITIAL_CODE_ID";

    /**
     * initAd must run first so that adNative exists; without it, loadNativeAd returns without
     * loading.
     */
    protected void showBanner(FrameLayout bannerView) {
        initAd();
        loadNativeAd(bannerView);
    }

    /**
     * 加载插屏广告，交给 AdManager 持有。
     */
    protected void loadAd() {
        initAd();
        // initAd leaves adNative null while ads are closed or the SDK manager is unavailable, so
        // both cases end here without a request.
        if (AdConfig.closeAd || adNative == null) {
            return;
        }
        adNative.loadInteractionExpressAd(new AdSlot.Builder().setCodeId(INTERSTITIAL_CODE_ID).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is kept. It replaces any earlier one, and
                    // setInterstitialAd also marks it as loaded.
                    AdManager.getInstance().setInterstitialAd(ads.get(0));
                }
            }
        });
    }

    protected void triggerPendingClick() {
        // showInterstitial returns false when it showed nothing, and then the click is handled at
        // once, so the click is not dropped.
        if (AdConfig.closeAd || !AdManager.getInstance().showInterstitial(this::dispatchPendingClick)) {
            dispatchPendingClick();
        }
    }

    /**
     * 处理记下的点击；子类按控件分发。
     */
    protected void dispatchPendingClick() {
    }
}
