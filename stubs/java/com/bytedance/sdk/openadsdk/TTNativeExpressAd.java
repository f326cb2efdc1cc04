// Stand-in for the ad SDK (an ad service, not rebuilt): a placeholder ad view, put in a container or shown as an
// interstitial dialog that a tap or back closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class TTNativeExpressAd {

    private final View view;

    private AdInteractionListener listener;

    TTNativeExpressAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
    }
}
