/*
 * Spirit level driven only by the accelerometer. Each reading becomes two tilt angles, which are
 * shown as text and used to shift the bubble image away from its laid-out position. Registration
 * lasts from onResume to onPause, and sensorManager must be set in initData before onResume
 * registers the listener.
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
 * 水平仪：由加速度传感器算出两个方向的倾角，气泡随之移动。
 */
public class GradienterActivity extends BaseActivity implements SensorEventListener {

    private SensorManager sensorManager;
    private ImageView bubble;
    private TextView xText;
    private TextView yText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("水平仪");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        bubble = findViewById(R.id.bubble);
        xText = findViewById(R.id.xText);
        yText = findViewById(R.id.yText);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        // atan2 of one axis against the length of the other two gives that axis's tilt from level,
        // from -90 to 90 degrees. Lying flat, (0, 0, 9.8) gives 0; with x at 9.8 and the others at
        // 0 it gives 90.
        long angleX = Math.round(Math.toDegrees(Math.atan2(x, Math.sqrt(y * y + z * z))));
        long angleY = Math.round(Math.toDegrees(Math.atan2(y, Math.sqrt(x * x + z * z))));
        xText.setText("X 轴：" + angleX + "°");
        yText.setText("Y 轴：" + angleY + "°");
        // 气泡向高处移动，每度 2dp
        float step = 2 * getResources().getDisplayMetrics().density;
        // The shift is relative to the laid-out position. At density 2, step is 4 px, so a 10° X
        // tilt moves the bubble 40 px.
        bubble.setTranslationX(angleX * step);
        // The sign is flipped because screen y grows downward, so a positive angleY moves the
        // bubble up.
        bubble.setTranslationY(-angleY * step);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
