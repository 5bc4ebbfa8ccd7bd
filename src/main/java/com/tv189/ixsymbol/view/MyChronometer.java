/*
 * Counts elapsed time from a base. startTiming shows the current value and schedules tick. tick
 * updates the text, tells the listener and reschedules itself for the next whole second after the
 * base. stopTiming removes the pending tick.
 */
package com.tv189.ixsymbol.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tv189.ixsymbol.net.CommonUtils;

/**
 * Shows the time since a base as "mm:ss" and ticks once a second while timing.
 */
public class MyChronometer extends TextView {

    /**
     * Defaults to the moment the view is created, so startTiming without setBaseTime counts from
     * then.
     */
    private long baseTime = SystemClock.elapsedRealtime();
    private boolean timing = false;
    private OnTickListener onTickListener;
    /**
     * Bound to the main looper, so ticks run on the UI thread, where setText is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public MyChronometer(Context context) {
        super(context);
    }

    public MyChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param elapsedRealtimeBase the start, in SystemClock.elapsedRealtime() time
     */
    public void setBaseTime(long elapsedRealtimeBase) {
        this.baseTime = elapsedRealtimeBase;
    }

    public void setOnTickListener(OnTickListener listener) {
        this.onTickListener = listener;
    }

    /**
     * Shows the time since the base at once ("00:00" right after setBaseTime(now)), then ticks.
     */
    public void startTiming() {
        // A pending tick is dropped first, so calling startTiming twice does not run two tick
        // chains.
        handler.removeCallbacks(tickRunnable);
        timing = true;
        updateText();
        scheduleTick();
    }

    /**
     * Stops ticking; the text keeps the last time shown.
     */
    public void stopTiming() {
        timing = false;
        handler.removeCallbacks(tickRunnable);
    }

    private int updateText() {
        // A base in the future counts as 0. For example, 65,400 ms elapsed gives 65 seconds.
        int seconds = (int) (Math.max(0, SystemClock.elapsedRealtime() - baseTime) / 1000);
        setText(CommonUtils.formatSeconds(seconds));
        return seconds;
    }

    private void tick() {
        if (!timing)
            return;
        int seconds = updateText();
        if (onTickListener != null)
            onTickListener.onTick(seconds);
        // The listener may have stopped the timing.
        if (timing)
            scheduleTick();
    }

    /**
     * Posts the next tick for the next whole second after the base, so ticks do not drift.
     */
    private void scheduleTick() {
        long elapsed = Math.max(0, SystemClock.elapsedRealtime() - baseTime);
        // For example, 2,300 ms elapsed gives a 700 ms delay, which puts the next tick at 3,000
        // ms.
        handler.postDelayed(tickRunnable, 1000 - elapsed % 1000);
    }
}
