/*
 * Shows the device heading from two sensors. The latest accelerometer and magnetometer readings
 * are kept in separate arrays. Once both kinds have arrived, every new reading of either kind
 * rebuilds a rotation matrix, turns its azimuth into whole degrees and a compass-point name, and
 * counter-rotates the dial. Listening runs only between onResume and onPause, and onResume relies
 * on sensorManager having been set in initData.
 */
package com.qualania.activty;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualania.R;
import com.qualania.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 指南针：由加速度和磁场传感器算出朝向，显示度数和方位，并转动表盘。
 */
public class CompasssActivity extends BaseActivity implements SensorEventListener {

    /**
     * Eight 45-degree sectors, clockwise from north, indexed by the heading shifted by half a
     * sector and divided by 45.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private SensorManager sensorManager;
    /**
     * Each event overwrites only the array for its own sensor, so every matrix combines the newest
     * reading of both kinds.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private boolean hasGravity;
    /**
     * Until both flags are true, one array still holds zeros and no heading is computed.
     */
    private boolean hasGeomagnetic;
    private ImageView dial;
    private TextView headingText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("指南针");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        dial = findViewById(R.id.dial);
        headingText = findViewById(R.id.headingText);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both sensors report to this same listener, and the type check in onSensorChanged tells
        // their events apart.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // One call removes both registrations, so no readings reach the views while the screen is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // When getRotationMatrix reports false, the method returns early and the last heading
        // stays on screen.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // orientation[0] is the azimuth in radians, from -π to π. Adding 360 before the modulo
        // maps negative angles into 0..359, so -90° gives 270. A value that rounds up to 360 wraps
        // to 0.
        int heading = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        // Adding 22.5 centres each sector on its point. For example, 30° gives 52.5 / 45,
        // truncated to 1, the second name. 350° gives 372.5 / 45 = 8, which % 8 wraps back to 0,
        // north.
        headingText.setText(heading + "° " + DIRECTIONS[(int) ((heading + 22.5) / 45) % 8]);
        // Turns the dial by the same angle the device turned but in the opposite direction, so the
        // dial holds still relative to the ground.
        dial.setRotation(-heading);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
