/*
 * A fixed-height ListView whose BaseWheelAdapter pads blank rows, so that once rows are aligned
 * the first visible position equals the data index of the centre row. When scrolling stops, settle
 * snaps to the nearest whole row, stores that index in mSelection and posts mReport to the main
 * looper. mReport calls the listener and fills any joined wheel, but only when the index differs
 * from the last one reported. Text colours are refreshed on each scroll and layout, and the
 * background is rebuilt when size, skin or style change.
 */
package com.selvonix.woyuehui.utils.wheelview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvonix.woyuehui.utils.wheelview.adapter.BaseWheelAdapter;
import com.selvonix.woyuehui.utils.wheelview.graphics.DrawableFactory;

import java.util.List;

/**
 * 滚轮选择器（基于ListView）：同时显示 wheelSize 行，中间一行为选中项；停止滚动时对齐到整行，
 * 选中项改变时回调 OnWheelItemSelectedListener（数据设置好后也回调一次）。
 * join 的子滚轮随本滚轮的选中项换成 joinDatas 中对应的数据
 */
public class WheelView<T> extends ListView implements IWheelView<T> {

    public enum Skin {
        Common, Holo, None
    }

    public static class WheelViewStyle {
        public int textColor = Color.GRAY;
        public int selectedTextColor = Color.BLACK;
        public float textAlpha = 0.7f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mItemH;
    private int mWheelSize = WHEEL_SIZE;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private BaseWheelAdapter<T> mAdapter;
    private int mSelection;
    /**
     * The last index passed to the listener; -1 means none, so the next report always goes
     * through.
     */
    private int mReported = -1;
    private OnWheelItemSelectedListener<T> mListener;
    private WheelView<T> mJoinWheel;
    private List<List<T>> mJoinDatas;

    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            List<T> data = mAdapter == null ? null : mAdapter.getData();
            // Skips empty or out-of-range selections and repeats of the last reported index.
            if (data == null || mSelection < 0 || mSelection >= data.size() || mSelection == mReported) {
                return;
            }
            mReported = mSelection;
            if (mListener != null) {
                mListener.onItemSelected(mSelection, data.get(mSelection));
            }
            if (mJoinWheel != null && mJoinDatas != null && mSelection < mJoinDatas.size()) {
                // The joined wheel gets the sub-list at the same index, and its own setWheelData
                // then reports its own selection.
                mJoinWheel.setWheelData(mJoinDatas.get(mSelection));
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 45 dp per row, which is 90 px at density 2.
        mItemH = (int) (45 * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                refreshColors();
            }
        });
    }

    /**
     * 停止滚动后对齐到离中间最近的一行并选中它
     */
    private void settle() {
        View first = getChildAt(0);
        if (first == null || mAdapter == null) {
            return;
        }
        int top = first.getTop();
        int pos = getFirstVisiblePosition();
        // With 90 px rows, a top of -50 is past half a row, so the next row becomes the centre and
        // the list scrolls 40 px on; a top of -30 scrolls 30 px back.
        if (-top > mItemH / 2) {
            pos++;
            smoothScrollBy(mItemH + top, 50);
        } else if (top != 0) {
            smoothScrollBy(top, 50);
        }
        // Clamped to the data range; with empty data this gives 0, which mReport then ignores.
        mSelection = Math.max(0, Math.min(mAdapter.getData().size() - 1, pos));
        refreshColors();
        // Posted rather than called, so the listener runs after the current scroll callback
        // returns.
        mHandler.post(mReport);
    }

    /**
     * 当前中间一行（对齐前按离中间最近的一行算）
     */
    private int centerIndex() {
        View first = getChildAt(0);
        if (first == null) {
            return mSelection;
        }
        // Uses the same half-row rule as settle, so the colours follow the row that settling would
        // pick.
        return getFirstVisiblePosition() + (-first.getTop() > mItemH / 2 ? 1 : 0);
    }

    private void refreshColors() {
        int center = centerIndex();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                // Child i sits at adapter position first + i, and subtracting wheelSize/2 gives
                // its data index; blank rows are not TextViews and are skipped.
                boolean selected = getFirstVisiblePosition() + i - mWheelSize / 2 == center;
                ((TextView) child).setTextColor(selected ? mStyle.selectedTextColor : mStyle.textColor);
                child.setAlpha(selected ? 1f : mStyle.textAlpha);
            }
        }
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // Rows laid out anew get their colours at once, not only on the next scroll.
        refreshColors();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to wheelSize rows, such as 5 × 90 = 450 px, whatever the parent allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemH * mWheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }

    private void updateBackground() {
        // Before the first layout the width is 0 and no background is made; onSizeChanged builds
        // it later.
        if (getWidth() > 0) {
            setBackground(DrawableFactory.createDrawable(mSkin, getWidth(), getHeight(), mStyle, mWheelSize, mItemH));
        }
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        updateBackground();
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshColors();
        updateBackground();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /**
     * 选中的数据下标
     */
    public int getCurrentPosition() {
        return mSelection;
    }

    /**
     * 选中第 selection 项（数据下标）
     */
    @Override
    public void setSelection(int selection) {
        mSelection = selection;
        // Because of the blank padding, making data index selection the first visible row puts
        // that item in the centre.
        super.setSelection(selection);
        mHandler.post(mReport);
    }

    @Override
    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mAdapter = adapter;
        // The adapter learns this wheel's row count and row height before it is attached;
        // setWheelData uses mAdapter directly, so this has to come first.
        adapter.setWheelSize(mWheelSize, mItemH);
        setAdapter(adapter);
    }

    @Override
    public void setWheelData(List<T> wheelDatas) {
        mAdapter.setData(wheelDatas);
        // Reset so that the selection is reported even when its index is unchanged, since the data
        // behind it has changed.
        mReported = -1;
        // Keeps the old index when the new list is long enough, and otherwise moves to the list's
        // last item.
        setSelection(Math.max(0, Math.min(mSelection, wheelDatas.size() - 1)));
    }

    @Override
    public void setWheelSize(int wheelSize) {
        mWheelSize = wheelSize;
        if (mAdapter != null) {
            mAdapter.setWheelSize(wheelSize, mItemH);
        }
        requestLayout();
    }

    /**
     * 这里的滚轮不循环滚动
     */
    @Override
    public void setLoop(boolean isLoop) {
    }

    @Override
    public void join(WheelView wheelView) {
        mJoinWheel = wheelView;
    }

    @Override
    public void joinDatas(List<List<T>> subWheelViewDists) {
        mJoinDatas = subWheelViewDists;
    }
}
