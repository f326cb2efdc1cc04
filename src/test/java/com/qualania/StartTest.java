/*
 * Robolectric tests of StartActivity, the app's entry screen, which shows an agreement dialog
 * before LauncherActivity. The tests check that the launcher intent resolves to StartActivity and
 * that refusing closes it with nothing started. They check that agreeing starts LauncherActivity
 * and that a later start skips the dialog. They also check that each name in the dialog text opens
 * its PrivacyActivity page.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.qualania.activty.LauncherActivity;
import com.qualania.activty.PrivacyActivity;
import com.qualania.activty.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTestBase {

    @Test
    public void appStartsFromItsLauncherActivityWithTheAgreement() throws Exception {
        // setPackage limits the query to this app's own launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.qualania");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        // The activity is built from the resolved name and with the launch intent, as the system
        // would start it.
        Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(StartActivity.class), launch).setup();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void refusingClosesWithoutTheLauncherAndAgreeingIsKept() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        // Refusing must start no screen, so the list of started activities stays empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        next(LauncherActivity.class);

        // Clearing the recorded dialogs means the null below proves that this start showed none,
        // because the earlier agreement is kept.
        ShadowAlertDialog.reset();
        start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(start.isFinishing());
        next(LauncherActivity.class);
    }

    @Test
    public void theAgreementNamesOpenTheirPages() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        Spanned text = (Spanned) message.getText();
        for (String name : new String[]{"《用户协议》", "《隐私政策》"}) {
            // The ClickableSpan under each name's first character is called directly, since a
            // click on the TextView would not reach the span.
            int at = text.toString().indexOf(name);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(message);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            // 《用户协议》 gives type 1 and 《隐私政策》 gives type 0, the same types MineActivity's entries
            // use.
            assertEquals(name.equals("《用户协议》") ? 1 : 0, intent.getIntExtra("type", -1));
        }
        assertFalse(start.isFinishing());
    }
}
