/*
 * Shared setup for Robolectric tests. Before each test, ads are switched off and servers for
 * config and weather replies start on a free port, with system properties pointing at them. A test
 * may restart the servers with a different config file. The helpers drive the main looper, build
 * the next requested activity and read views, and idleUntil waits in real time for replies that
 * arrive from other threads.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualania.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServers;

/**
 * Runs the app in Robolectric against the stand-in servers on this machine; ads are closed unless a test opens them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private HttpServer server;

    @Before
    public void setUpServers() throws IOException {
        // The flag is static and survives between tests, so it is reset here; tests that need ads
        // set it back to false themselves.
        AdConfig.closeAd = true;
        startServers(StubServers.CONFIG);
    }

    @After
    public void stopServers() {
        server.stop(0);
    }

    protected void startServers(File config) throws IOException {
        // The old server is stopped first so only one is running. The shared request log is
        // cleared so that counts cover only the new server.
        if (server != null) {
            server.stop(0);
        }
        StubServers.requests.clear();
        server = StubServers.start(0, config, StubServers.WEATHER);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("rxhttp.domain", base + "/m/");
        System.setProperty("weather.baseUrl", base);
    }

    protected static File config(String json) throws IOException {
        File file = File.createTempFile("ad_config", ".json");
        file.deleteOnExit();
        // Wraps the given JSON under the same key that AdConfig.getConfigKey returns.
        Files.write(file.toPath(), ("{\"YOUR_CONFIG_KEY\": " + json + "}").getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Runs the main looper, giving the servers real time, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) {
        // A ten-second real-time limit; fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // idle runs only tasks that are already due, and the sleep below lets server and
            // network threads post their replies in the meantime.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity the app asked for last, as Android would. */
    protected static <T extends Activity> T next(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes the queued intent, so calling next again fails unless another activity was
        // started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so work done in onResume has already happened when
        // this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Returns only after tv_wd shows some text.
        idleUntil(() -> text(main, R.id.tv_wd).length() > 0);
        return main;
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the listener synchronously, and idle then runs whatever the listener
        // posted.
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
