/*
 * A pager whose Runnable, posted on the main looper, advances one page and reposts itself every
 * interval. Start and stop add or remove that post, touches pause and resume it, and detaching
 * from the window stops it.
 */
package com.selvonix.woyuehui.utils.InfiniteViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的ViewPager：每隔 interval 毫秒翻到下一页；手指按下时暂停，抬起后继续
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // With one page or none, nothing moves but the runnable keeps reposting; modulo wraps,
            // so with 3 pages, index 2 goes to 0.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        // Takes effect on the next post; a post already queued keeps its old delay.
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first keeps a single chain; two chains would advance twice per interval.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only acts while started, so touches never restart scrolling after stopAutoScroll.
        if (autoScroll) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                // Lifting the finger restarts the full interval rather than the time that was
                // left.
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This also clears autoScroll, so after reattaching, startAutoScroll has to be called
        // again.
        stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
