/*
 * Keeps the surface's horizontal offset from its laid-out left edge, and positions the bottom view
 * relative to it. Touches go through trackDirection and then ViewDragHelper, whose DragCallback
 * captures a child only after the gesture turns horizontal. The callback clamps the child's left
 * between closed and fully open, and on release settles it open or closed. Every position change,
 * whether dragged, animated or set directly, updates surfaceOffset and runs dispatchSwipeEvent.
 * That turns the offset into a status and reports transitions to the listeners. onLayout reapplies
 * the offset, so an open row stays open after a relayout.
 */
package com.tv189.ixsymbol.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Row whose surface (the last child) can be dragged left to reveal a bottom view (a direct child
 * given to addDrag) at the right edge. Only DragEdge.Right is dragged; other edges are stored but
 * ignored. Touches are taken from the children only once a horizontal drag passes the touch slop,
 * so their clicks keep working.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * OPENED means the surface sits exactly one bottom-view width left of its base.
     */
    private static final int CLOSED = 0, MIDDLE = 1, OPENED = 2;

    private final ViewDragHelper dragHelper;
    private final int touchSlop;
    /**
     * Holds one view per edge, so addDrag with an edge already present replaces its view.
     */
    private final Map<DragEdge, View> dragEdges = new EnumMap<DragEdge, View>(DragEdge.class);
    private final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    private ShowMode showMode = ShowMode.PullOut;

    /** Surface left when closed, and the surface's current offset from it (0 or less). */
    private int surfaceBase = 0;
    private int surfaceOffset = 0;
    /**
     * The status at the previous dispatch, compared with the new one to detect transitions.
     */
    private int lastStatus = CLOSED;

    /** Steps a smooth open or close once per animation frame until it settles. */
    private final Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true))
                ViewCompat.postOnAnimation(SwipeLayout.this, this);
        }
    };

    private float downX, downY;
    /** Whether the current gesture has gone horizontal past the slop; gates the capture. */
    private boolean horizontalDrag = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        requestLayout();
    }

    /**
     * @param bottomView a direct child revealed from that edge; only Right is dragged
     */
    public void addDrag(DragEdge edge, View bottomView) {
        dragEdges.put(edge, bottomView);
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    /**
     * Closes the row, animated if smooth, otherwise laid out at once.
     */
    public void close(boolean smooth) {
        slideTo(0, smooth);
    }

    private void slideTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null)
            return;
        if (smooth) {
            // smoothSlideViewTo returns false when the surface is already at the target, and then
            // no frame loop starts. Otherwise settleRunnable moves it frame by frame, and each
            // step goes through onViewPositionChanged.
            if (dragHelper.smoothSlideViewTo(surface, surfaceBase + offset, surface.getTop()))
                ViewCompat.postOnAnimation(this, settleRunnable);
        } else {
            // Any running settle is stopped first, so it cannot move the surface after the jump.
            dragHelper.abort();
            surfaceOffset = offset;
            placeChildren();
            dispatchSwipeEvent();
            invalidate();
        }
    }

    private View getSurfaceView() {
        // FrameLayout draws later children on top, so the last child covers the rest.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        View bottom = dragEdges.get(DragEdge.Right);
        // A bottom view that is also the surface counts as absent, so the surface is never dragged
        // to reveal itself.
        return bottom == getSurfaceView() ? null : bottom;
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        // This is 0 while there is no bottom view or before it is measured, which leaves the drag
        // range and the clamp empty.
        return bottom == null ? 0 : bottom.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts every child back at its plain FrameLayout position and drops any
        // offset, so placeChildren reapplies it right after.
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null)
            surfaceBase = surface.getLeft();
        placeChildren();
    }

    /**
     * Moves the surface to its offset and the bottom view to the right edge (LayDown) or just
     * right of the surface (PullOut).
     */
    private void placeChildren() {
        View surface = getSurfaceView();
        View bottom = getBottomView();
        if (surface == null)
            return;
        // Shifts by the difference from the current left. For example, base 0, offset -120 and a
        // surface at 0 move it 120 px left.
        surface.offsetLeftAndRight(surfaceBase + surfaceOffset - surface.getLeft());
        if (bottom == null)
            return;
        // With a 120 px bottom view in a 600 px row without padding, LayDown always puts it at
        // 480. PullOut puts it at the surface's right edge, which is 600 when closed and 480 when
        // open.
        int bottomLeft = showMode == ShowMode.PullOut ? surface.getRight()
                : getWidth() - getPaddingRight() - bottom.getWidth();
        bottom.offsetLeftAndRight(bottomLeft - bottom.getLeft());
    }

    private void dispatchSwipeEvent() {
        int distance = getDragDistance();
        // With a distance of 120, offset 0 is CLOSED, -60 is MIDDLE and -120 is OPENED. A distance
        // of 0 always counts as CLOSED.
        int status = surfaceOffset == 0 || distance == 0 ? CLOSED
                : surfaceOffset == -distance ? OPENED : MIDDLE;
        int previous = lastStatus;
        lastStatus = status;
        // Loops over a copy, so a listener may add or remove listeners during the call. Leaving
        // CLOSED fires onStartOpen and leaving OPENED fires onStartClose, both before onUpdate.
        // Arriving fires onOpen or onClose after onUpdate, so a jump from CLOSED to OPENED gets
        // onStartOpen, onUpdate, onOpen.
        for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners)) {
            if (status != previous && previous == CLOSED)
                listener.onStartOpen(this);
            else if (status != previous && previous == OPENED)
                listener.onStartClose(this);
            listener.onUpdate(this, surfaceOffset, 0);
            if (status != previous && status == OPENED)
                listener.onOpen(this);
            else if (status != previous && status == CLOSED)
                listener.onClose(this);
        }
    }

    /**
     * Tracks from the down position whether the gesture went horizontal past the slop.
     */
    private void trackDirection(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            horizontalDrag = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !horizontalDrag) {
            float dx = Math.abs(ev.getX() - downX);
            // Set at most once per gesture and kept until the next down. For example, with a slop
            // of 16, a move of 20 px across and 5 px down counts, while 20 across and 30 down does
            // not.
            horizontalDrag = dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Without a bottom view the row never intercepts, and the children get every touch.
        if (!isEnabled() || getBottomView() == null)
            return false;
        trackDirection(ev);
        // Becomes true once the helper has captured a view, and tryCaptureView only allows that
        // after horizontalDrag is set.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getBottomView() == null)
            return super.onTouchEvent(ev);
        trackDirection(ev);
        dragHelper.processTouchEvent(ev);
        // Claims every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return horizontalDrag && (child == getSurfaceView()
                    || showMode == ShowMode.PullOut && child == getBottomView());
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Keeps a list parent from taking the gesture as a vertical scroll.
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // ViewDragHelper checks the slop against this range before capturing from its
            // intercept path, and a range of 0 keeps it from capturing.
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // A pulled-out bottom view sits right of the surface, so it has the same range shifted.
            int base = child == getSurfaceView() ? surfaceBase : surfaceBase + getSurfaceView().getWidth();
            // For example, with base 0 and distance 120, a left of 30 becomes 0, -50 stays, and
            // -200 becomes -120. A pulled-out bottom view beside a 600 px surface gets the range
            // 480 to 600.
            return Math.max(base - getDragDistance(), Math.min(base, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View surface = getSurfaceView();
            View bottom = getBottomView();
            // In PullOut the other view moves by the same dx, so the two stay joined; in LayDown
            // the bottom view stays still.
            if (showMode == ShowMode.PullOut && bottom != null)
                (changedView == surface ? bottom : surface).offsetLeftAndRight(dx);
            // Read from the surface, so it is right whichever child was dragged.
            surfaceOffset = surface.getLeft() - surfaceBase;
            dispatchSwipeEvent();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<SwipeListener>(swipeListeners))
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            // Opens when dragged past half of the bottom view's width, otherwise closes.
            int distance = getDragDistance();
            // The velocity only goes to the listeners. For example, with a distance of 120, a
            // release at -70 opens because 70 > 60, and a release at -50 closes.
            slideTo(-surfaceOffset > distance / 2 ? -distance : 0, true);
        }
    }
}
