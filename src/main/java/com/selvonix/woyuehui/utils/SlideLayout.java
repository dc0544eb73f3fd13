/*
 * A swipe-to-reveal row. The first child fills the row and the second sits just past its right
 * edge; the row scrolls its own content left, by up to the second child's width, to bring that
 * child into view. Touches are intercepted once a horizontal drag passes the touch slop, and moves
 * then follow the finger. On release, a Scroller animates to fully open or fully closed, and
 * computeScroll drives that animation frame by frame.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 左滑露出菜单的条目：第一个子View是内容，第二个子View是菜单（排在内容右边）。
 * 状态：0 关闭，1 滑动中，2 打开
 */
public class SlideLayout extends FrameLayout {

    private static final int CLOSE = 0;
    private static final int SLIDING = 1;
    private static final int OPEN = 2;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * Set to SLIDING on every move, and to OPEN or CLOSE as soon as an animation starts rather
     * than when it ends.
     */
    private int slideState = CLOSE;
    /**
     * downX is where the touch began and feeds the slop test; lastX is the previous move's x and
     * feeds the per-move delta.
     */
    private float downX, lastX;
    private boolean dragging;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public int getSlideState() {
        return slideState;
    }

    private int menuWidth() {
        // With no menu child the width is 0, so every drag clamps to scroll 0 and the row never
        // opens.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // The menu starts at the content's right edge, outside the visible area until the row
            // is scrolled.
            int l = content.getMeasuredWidth();
            menu.layout(l, 0, l + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the down point is tested. Once past the slop, the
                // gesture belongs to this row, and the parent, such as a list, is told not to
                // intercept for the rest of it.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true takes the rest of the gesture away from the children, so later events go
        // to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left increases the scroll: at scroll 0 with lastX 300 and a move to
                // 280, x = 20, and the clamp keeps it between 0 and the menu width. After an
                // intercept, lastX still holds the down point, so the first move applies the whole
                // distance travelled so far.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                slideState = SLIDING;
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the menu width the row snaps open, otherwise closed: with a 200 px
                // menu, scroll 120 opens and 80 closes.
                if (getScrollX() > menuWidth() / 2) {
                    smoothOpenSlide();
                } else {
                    smoothCloseSlide();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothOpenSlide() {
        smoothTo(menuWidth());
        slideState = OPEN;
    }

    public void smoothCloseSlide() {
        smoothTo(0);
        slideState = CLOSE;
    }

    private void smoothTo(int x) {
        // Animates from the current scroll to x over 200 ms; invalidate leads to computeScroll
        // calls on each frame.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
        // A view not attached to a window draws no frames, so the animation is dropped and the row
        // jumps straight to x.
        if (getWindowToken() == null) {
            scroller.abortAnimation();
            scrollTo(x, 0);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            // Keeps requesting frames until the Scroller reports that it has finished.
            postInvalidate();
        }
    }
}
