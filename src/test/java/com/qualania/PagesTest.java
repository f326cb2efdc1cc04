/*
 * Robolectric tests of the screens reached from MineActivity and of helpers that the app's screens
 * share. PrivacyActivity.start chooses a page by type, and the test checks the asset each type
 * loads, its title and the script run after loading. The mine screen's entries are checked through
 * the intents they start. The last test covers the loading and delayed-tip dialogs, VoiceRecorder,
 * FileUtils, DisplayUtils and PrefsHelper.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.app.util.DisplayUtils;
import com.app.util.FileUtils;
import com.app.util.PrefsHelper;
import com.app.util.VoiceRecorder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qualania.activty.FeedbackActivity;
import com.qualania.activty.MineActivity;
import com.qualania.activty.PrivacyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

public class PagesTest extends AppTestBase {

    @Test
    public void privacyPagesLoadTheirAssetAndTitle() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The row index is the type: 0 gives the privacy policy, 1 the user agreement and 2 the
        // purchase notes, each an HTML file in the app's assets.
        String[][] pages = {{"privacy_policy.html", "隐私政策"}, {"user_agreement.html", "用户协议"}, {"vip.html", "购买须知"}};
        for (int type = 0; type < pages.length; type++) {
            PrivacyActivity.start(mine, type);
            PrivacyActivity page = next(PrivacyActivity.class);
            WebView webView = page.findViewById(R.id.webView);
            assertEquals("file:///android_asset/" + pages[type][0], shadowOf(webView).getLastLoadedUrl());
            assertEquals(pages[type][1], ((QMUITopBarLayout) page.findViewById(R.id.topbar)).getTitleView().getText().toString());
            // Robolectric neither loads the page nor calls the WebViewClient, so onPageFinished is
            // called by hand to trigger the script.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
            assertEquals("textModify('天气工具')", shadowOf(webView).getLastEvaluatedJavascript());
            click(page, R.id.topbar_right_btn);
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void mineEntriesOpenTheirScreensAndBackCloses() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.feedback);
        next(FeedbackActivity.class);
        // Each pair is an entry and the type it must pass on: layoutPrivacy gives 0 and policy
        // gives 1.
        int[][] entries = {{R.id.layoutPrivacy, 0}, {R.id.policy, 1}};
        for (int[] entry : entries) {
            click(mine, entry[0]);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            // With −1 as the default, a missing extra fails the check.
            assertEquals(entry[1], intent.getIntExtra("type", -1));
        }
        // Opening other screens must leave the mine screen open; only back closes it.
        assertFalse(mine.isFinishing());
        click(mine, R.id.back);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void baseDialogsAndUtilities() throws Exception {
        MineActivity screen = Robolectric.buildActivity(MineActivity.class).setup().get();
        screen.showLoading("加载中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof QMUITipDialog && loading.isShowing());
        screen.dismissDialog();
        assertFalse(loading.isShowing());
        screen.showDelayedTip(screen.findViewById(R.id.back), "已保存");
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The tip is expected to close itself within one second of looper time. idleFor moves the
        // clock forward without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(tip.isShowing());

        VoiceRecorder recorder = new VoiceRecorder();
        recorder.file = File.createTempFile("voice", ".amr");
        File recorded = recorder.file;
        // The level is set first to show that delete also resets this shared static to 40, besides
        // removing the file.
        VoiceRecorder.defaultLevel = 80;
        recorder.delete();
        assertFalse(recorded.exists());
        assertEquals(40f, VoiceRecorder.defaultLevel, 0);
        // The file is already gone, so this call only shows that deleteFile does not throw on a
        // missing path.
        FileUtils.deleteFile(recorded.getAbsolutePath());

        assertEquals(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density, DisplayUtils.getDensity(screen), 0);
        PrefsHelper prefs = new PrefsHelper(screen, "test");
        assertEquals("无", prefs.getString("key", "无"));
        prefs.putString("key", "值");
        // A second helper, made on the application context, sees the value, so putString writes to
        // the preferences file named test.
        assertEquals("值", new PrefsHelper(RuntimeEnvironment.getApplication(), "test").getString("key", "无"));
    }
}
