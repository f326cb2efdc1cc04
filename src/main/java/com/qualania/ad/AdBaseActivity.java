/*
 * Base for screens that carry a feed ad. initAd creates the SDK loader once per activity, and
 * loadNativeAd requests an express ad and puts its view into the given container. Both methods do
 * nothing while AdConfig.closeAd is set.
 */
package com.qualania.ad;

import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qualania.base.BaseActivity;

import java.util.List;

/**
 * 带信息流广告的页面；广告关闭时不加载。
 */
public abstract class AdBaseActivity extends BaseActivity {

    private static final String NATIVE_CODE_ID = "YOUR_NATIVE_CODE_ID";

    /**
     * Created once by initAd and reused afterwards. It stays null while ads are closed or the SDK
     * manager is missing.
     */
    protected TTAdNative adNative;

    protected void initAd() {
        // The null check on adNative makes repeated calls keep the first loader.
        if (!AdConfig.closeAd && adNative == null && AdSdkManager.get() != null) {
            adNative = AdSdkManager.get().createAdNative(this);
        }
    }

    protected void loadNativeAd(final FrameLayout container) {
        if (AdConfig.closeAd || adNative == null) {
            return;
        }
        adNative.loadNativeExpressAd(new AdSlot.Builder().setCodeId(NATIVE_CODE_ID).build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // The load callback can arrive after the screen has started finishing; in that
                // case the views are left alone.
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                // Clearing first keeps a single ad view in the container when loads repeat.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
