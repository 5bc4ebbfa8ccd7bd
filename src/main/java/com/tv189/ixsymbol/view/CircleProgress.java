/*
 * Draws a grey ring, a blue arc and a play triangle, and animates the arc by scheduling redraws
 * from onDraw. startProgress records the start time and length, and fraction turns the time since
 * then into 0 to 1. onDraw and getProgress both read that fraction, so the drawn fill and the
 * reported progress agree. The redraw loop runs only while started and not yet full.
 */
package com.tv189.ixsymbol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round play button whose ring fills clockwise from the top over a playback's length.
 */
public class CircleProgress extends View {

    /**
     * Delay between frames while filling, which gives about 20 redraws a second.
     */
    private static final int FRAME_MILLIS = 50;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final Path triangle = new Path();
    private final float density;

    private boolean started = false;
    private long startTime;
    private long durationMillis;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(0xFFDDDDDD);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(0xFF2A9BE8);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(0xFF2A9BE8);
        setClickable(true);
    }

    /**
     * Empties the ring and fills it over the given seconds; 0 or less fills it at once.
     */
    public void startProgress(int seconds) {
        started = true;
        startTime = SystemClock.uptimeMillis();
        // The multiplication is done in long. For example, 4 seconds gives 4000 ms, and one second
        // after the start the ring is a quarter full, with getProgress returning 25.
        durationMillis = seconds * 1000L;
        invalidate();
    }

    /**
     * Stops the filling and empties the ring.
     */
    public void resetProgress() {
        started = false;
        invalidate();
    }

    /**
     * @return how full the ring is, 0 to 100
     */
    public int getProgress() {
        // Truncates, so 0.999 reports 99. After a fill completes it stays at 100 until
        // resetProgress.
        return (int) (fraction() * 100);
    }

    private float fraction() {
        if (!started)
            return 0f;
        if (durationMillis <= 0)
            return 1f;
        return Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) durationMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets 36dp.
        int size = (int) (36 * density);
        // resolveSize keeps an exact size from the layout and caps the 36dp at an at-most limit.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The stroke is centred on the circle, so half its width comes off each side to keep the
        // ring inside the padding.
        float r = (Math.min(w, h) - ringPaint.getStrokeWidth()) / 2f;
        if (r <= 0)
            return;
        float fraction = fraction();
        canvas.drawCircle(cx, cy, r, ringPaint);
        if (fraction > 0) {
            arcBounds.set(cx - r, cy - r, cx + r, cy + r);
            // -90 degrees starts the arc at the top, and the positive sweep runs clockwise, 90
            // degrees per quarter.
            canvas.drawArc(arcBounds, -90, 360 * fraction, false, arcPaint);
        }
        // Play triangle pointing right, roughly centred.
        float t = r * 0.45f;
        triangle.reset();
        triangle.moveTo(cx - t * 0.6f, cy - t);
        triangle.lineTo(cx - t * 0.6f, cy + t);
        triangle.lineTo(cx + t, cy);
        triangle.close();
        canvas.drawPath(triangle, iconPaint);
        // Scheduling stops once the ring is full or reset, so an idle view does not keep
        // redrawing.
        if (started && fraction < 1f)
            postInvalidateDelayed(FRAME_MILLIS);
    }
}
