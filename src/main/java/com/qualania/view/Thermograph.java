/*
 * Custom view drawn entirely in onDraw from its current width and height: a grey rounded tube
 * ending in a grey bulb, with a red bar and a red inner disk for the mercury. setValue stores the
 * reading and calls invalidate, and onDraw maps the reading onto the tube's length.
 */
package com.qualania.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 温度计：玻璃管和底部水银球，水银柱高度随 setValue 的值变化（-20 到 100 之间）。
 */
public class Thermograph extends View {

    private static final float MIN = -20;
    private static final float MAX = 100;

    private final Paint tubePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mercuryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public Thermograph(Context context, AttributeSet attrs) {
        super(context, attrs);
        tubePaint.setColor(Color.LTGRAY);
        mercuryPaint.setColor(Color.RED);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        // The bulb's radius is half the width, so the bulb spans the full width. The tube runs
        // from width/4 to 3·width/4, half the width.
        float radius = width / 2;
        float bulbY = getHeight() - radius;
        float tube = width / 4;
        float top = radius / 2;
        // The fraction of the range, clamped to 0..1. For example, 40 gives (40 + 20) / 120 = 0.5,
        // half the tube; readings below -20 or above 100 are held at the ends.
        float level = Math.max(0, Math.min(1, (value - MIN) / (MAX - MIN)));
        canvas.drawRoundRect(radius - tube, top, radius + tube, bulbY, tube, tube, tubePaint);
        canvas.drawCircle(radius, bulbY, radius, tubePaint);
        // The mercury bar is half as wide as the tube and rises from the bulb centre by level
        // times the distance to the tube top.
        canvas.drawRect(radius - tube / 2, bulbY - (bulbY - top) * level, radius + tube / 2, bulbY, mercuryPaint);
        canvas.drawCircle(radius, bulbY, radius * 3 / 4, mercuryPaint);
    }
}
