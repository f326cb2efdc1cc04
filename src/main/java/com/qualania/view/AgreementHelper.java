/*
 * Shows a consent dialog that cannot be cancelled, once per install. show checks a stored
 * preference, builds a message with two tappable links that open PrivacyActivity, and on agreement
 * stores a flag so later calls return false at once. The return value tells the caller whether to
 * wait for the listener.
 */
package com.qualania.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.app.util.PrefsHelper;
import com.qualania.activty.PrivacyActivity;

/**
 * 首次启动的用户协议与隐私政策弹窗；同意后记下，之后不再弹出。
 */
public final class AgreementHelper {

    private static final String PREF_AGREEMENT = "agreement";
    private static final String KEY_AGREED = "agreed";

    public interface Listener {
        void onAgree();

        void onRefuse();
    }

    /**
     * Returns false when the user has agreed before; otherwise shows the dialog and returns true.
     */
    public static boolean show(final Activity activity, final Listener listener) {
        final PrefsHelper prefs = new PrefsHelper(activity, PREF_AGREEMENT);
        // Only the exact string 1 counts as agreement; a missing or any other value shows the
        // dialog again.
        if ("1".equals(prefs.getString(KEY_AGREED, ""))) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用本应用！请您在使用前仔细阅读");
        // Type 1 goes with the user-agreement link and type 0 with the privacy-policy link;
        // PrivacyActivity.start receives these numbers.
        appendLink(text, activity, "《用户协议》", 1);
        text.append("和");
        appendLink(text, activity, "《隐私政策》", 0);
        text.append("，同意后开始使用我们的服务。");
        // Refusing stores nothing, so the dialog returns on the next call. Links in the message
        // react to taps only after LinkMovementMethod is set, and the message view exists only
        // once show() has run, so that step comes after show().
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // The flag is written before onAgree runs, so any later call already sees it.
                    prefs.putString(KEY_AGREED, "1");
                    listener.onAgree();
                })
                .setNegativeButton("不同意", (d, which) -> listener.onRefuse())
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, final Activity activity, String name, final int type) {
        // The span covers exactly the appended name, from its start offset to the new length.
        // EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span.
        int start = text.length();
        text.append(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(activity, type);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
