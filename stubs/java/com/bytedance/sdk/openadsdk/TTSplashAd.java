// Stand-in for the ad SDK (an ad service, not rebuilt): a placeholder splash that reports onAdShow, then
// onAdTimeOver when its 3 s countdown ends.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.view.View;

public final class TTSplashAd {

    private static final long COUNTDOWN_MS = 3000;

    private final View view;

    private final Handler handler;

    TTSplashAd(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        handler.post(() -> listener.onAdShow(view, getInteractionType()));
        handler.postDelayed(listener::onAdTimeOver, COUNTDOWN_MS);
    }

    /**
     * Registers nothing here, while the SDK reports download progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
