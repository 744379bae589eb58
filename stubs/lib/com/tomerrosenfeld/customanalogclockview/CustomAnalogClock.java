// Stand-in for CustomAnalogClock (the library is not served here): a view that draws a clock face
// with hour and minute hands at the current time. Only the members the app calls.
package com.tomerrosenfeld.customanalogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

public class CustomAnalogClock extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean autoUpdate;
    private float scale = 1f;

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** When true, the hands are redrawn every second while the view is shown. */
    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        invalidate();
    }

    /** Size of the face relative to the view, 1 filling its smaller side. */
    public void setScale(float scale) {
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * scale * 0.95f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 15f);
        canvas.drawCircle(cx, cy, radius, paint);

        Calendar now = Calendar.getInstance();
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        float hours = now.get(Calendar.HOUR) + minutes / 60f;
        drawHand(canvas, cx, cy, hours * 30f, radius * 0.5f, radius / 10f);
        drawHand(canvas, cx, cy, minutes * 6f, radius * 0.8f, radius / 15f);
        if (autoUpdate) {
            postInvalidateDelayed(1000);
        }
    }

    private void drawHand(Canvas canvas, float cx, float cy, float degrees, float length, float width) {
        double angle = Math.toRadians(degrees);
        paint.setStrokeWidth(width);
        canvas.drawLine(cx, cy, cx + (float) (Math.sin(angle) * length),
                cy - (float) (Math.cos(angle) * length), paint);
    }
}
