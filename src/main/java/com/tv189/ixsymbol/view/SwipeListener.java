package com.tv189.ixsymbol.view;

/**
 * Swipe state changes of a SwipeLayout.
 */
public interface SwipeListener {

    /** The surface starts to leave the closed position. */
    void onStartOpen(SwipeLayout layout);

    /** The bottom view is fully shown. */
    void onOpen(SwipeLayout layout);

    /** The surface starts to leave the open position. */
    void onStartClose(SwipeLayout layout);

    /** The surface is back in its closed position. */
    void onClose(SwipeLayout layout);

    /**
     * The surface moved; offsets are from its closed position, so opening to the left gives a
     * negative leftOffset.
     */
    void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

    /** The finger let go of a drag, with its velocity in pixels per second. */
    void onHandRelease(SwipeLayout layout, float xvel, float yvel);
}
