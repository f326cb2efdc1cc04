/*
 * Robolectric tests of the tool screens opened from the main screen: compass, level, calculator
 * and feedback. addSensors runs before each test and registers an accelerometer and a magnetometer
 * with the shadow SensorManager. send delivers one reading to every listener registered at that
 * moment. open clicks a tab and then a button, and builds the activity from the intent that click
 * started, so navigation is tested too.
 */
package com.qualania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;

import com.qualania.activty.CompasssActivity;
import com.qualania.activty.FeedbackActivity;
import com.qualania.activty.GradienterActivity;
import com.qualania.activty.JsqActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

public class ToolsTest extends AppTestBase {

    private SensorManager sensors;
    private Sensor accelerometer;
    private Sensor magneticField;

    @Before
    public void addSensors() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        magneticField = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Without these two, the shadow SensorManager has no sensors of these types to hand the
        // screens.
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magneticField);
    }

    /** Opens a tool from its button on the main screen, under the given tab. */
    private static <T extends Activity> ActivityController<T> open(int tab, int button, Class<T> type) {
        MainActivity main = openMain();
        click(main, tab);
        click(main, button);
        // Building from the started intent keeps any extras the main screen put in it.
        return Robolectric.buildActivity(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
    }

    private void send(Sensor sensor, float... values) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    @Test
    public void compassReadsTheHeadingWhileResumed() {
        ActivityController<CompasssActivity> controller = open(R.id.qib_gj, R.id.znz, CompasssActivity.class);
        CompasssActivity compass = controller.get();
        // Gravity along z alone means the device lies flat.
        send(accelerometer, 0, 0, 9.81f);
        // Only the field's horizontal part sets the heading. Here it is 30 along +y, which reads
        // as 0°, 北.
        send(magneticField, 0, 30, -40);
        assertEquals("0° 北", text(compass, R.id.headingText));
        send(magneticField, 30, 0, -40);
        // With the field along +x instead, the expected heading is 270°, 西. The dial turns by the
        // negative of the heading, −270°.
        assertEquals("270° 西", text(compass, R.id.headingText));
        assertEquals(-270f, compass.findViewById(R.id.dial).getRotation(), 0);
        controller.pause();
        // The compass must unregister on pause, so that later readings no longer reach it.
        assertFalse(shadowOf(sensors).hasListener(compass));
    }

    @Test
    public void levelReadsTheTiltOnBothAxes() {
        GradienterActivity level = open(R.id.qib_gj, R.id.spy, GradienterActivity.class).get();
        send(accelerometer, 0, 0, 9.81f);
        assertEquals("X 轴：0°", text(level, R.id.xText));
        assertEquals("Y 轴：0°", text(level, R.id.yText));
        // 0.5 and √0.75 are sin 30° and cos 30°, so gravity tilts 30° toward x. X reads 30°, Y
        // stays 0° and the bubble shifts to positive x.
        send(accelerometer, 9.81f * 0.5f, 0, 9.81f * (float) Math.sqrt(0.75));
        assertEquals("X 轴：30°", text(level, R.id.xText));
        assertEquals("Y 轴：0°", text(level, R.id.yText));
        assertTrue(level.findViewById(R.id.bubble).getTranslationX() > 0);
    }

    @Test
    public void calculatorAppliesThePendingOperatorAndRefusesDivisionByZero() {
        JsqActivity calculator = open(R.id.qib_gj, R.id.jsq, JsqActivity.class).get();
        GridLayout keys = calculator.findViewById(R.id.keys);
        // Keys are found by their label. 12+3×4 gives 60 because each operator applies the pending
        // one from left to right: 12+3 = 15, then 15×4 = 60. C clears before 1÷0, which shows 错误.
        for (String input : new String[]{"12+3×4=", "C1÷0="}) {
            for (char key : input.toCharArray()) {
                for (int i = 0; i < keys.getChildCount(); i++) {
                    Button button = (Button) keys.getChildAt(i);
                    // Every button whose label matches is clicked, so each key label is expected
                    // to be unique.
                    if (button.getText().toString().equals(String.valueOf(key))) {
                        button.performClick();
                    }
                }
            }
            assertEquals(input.startsWith("12") ? "60" : "错误", text(calculator, R.id.display));
        }
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesAfterARealOne() {
        FeedbackActivity feedback = open(R.id.mine, R.id.feedback, FeedbackActivity.class).get();
        // An empty submission only shows a toast and keeps the screen open.
        click(feedback, R.id.submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        click(feedback, R.id.submit);
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }
}
