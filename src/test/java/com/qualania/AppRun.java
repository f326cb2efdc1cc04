/*
 * Runs the app end to end without assertions. It serves config and weather replies over HTTP on a
 * free local port and sets the rxhttp.domain and weather.baseUrl properties to that address. It
 * then resolves the launcher activity from the manifest and drives a loop that builds each
 * activity the app asks to start. Afterwards it prints the visible texts and renders the top
 * screen, plus any showing dialog, into a PNG.
 */
package com.qualania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServers;

/**
 * Not a test: the README's start command. Starts the stand-in servers on this machine, points the app at them and
 * starts it as Android would (its Application, then the launcher activity of its manifest), follows the screens it
 * opens for 6 s, then prints the screen on top with its texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system choose a free port; the actual port is read back on the next
        // line.
        HttpServer server = StubServers.start(0, StubServers.CONFIG, StubServers.WEATHER);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("rxhttp.domain", base + "/m/");
        System.setProperty("weather.baseUrl", base);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher component through the package manager, so whatever activity the
        // manifest marks as launcher is the one started.
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity screen = null;
        // Each of the 60 ticks advances looper time by 100 ms, about 6 s in total. Each tick first
        // builds the activity requested on the previous tick, if there was one.
        for (int tick = 0; tick < 60; tick++) {
            if (intent != null) {
                // setup runs the lifecycle up to resumed; screen always keeps the most recently
                // built activity.
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives background threads time to finish network calls between looper
            // runs.
            Thread.sleep(50);
            // getNextStartedActivity consumes the queued intent, so each one is built only once;
            // when nothing is queued it returns null and screen stays as it was.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("On screen: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            printTexts(dialogView);
            // The dialog has its own window, so it is drawn separately and centred over the
            // activity by shifting the canvas by half the size difference.
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // The path is relative to the working directory, so a target directory must already exist
        // there. PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    private static void printTexts(View view) {
        // Prints only TextViews that are shown and non-empty, buttons included, visiting the tree
        // depth-first in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
