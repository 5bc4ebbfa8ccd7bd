package com.tv189.ixsymbol.view;

/**
 * Called by MyChronometer once a second while it is timing.
 */
public interface OnTickListener {

    /**
     * @param totalSeconds whole seconds since the chronometer's base time; the text already shows
     *                     them
     */
    void onTick(int totalSeconds);
}
