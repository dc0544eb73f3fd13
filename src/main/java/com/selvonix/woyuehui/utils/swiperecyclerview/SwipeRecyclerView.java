/*
 * Wraps a vertical RecyclerView and a footer text in a pull-to-refresh layout, and turns scrolling
 * to the last row into a single onLoadMore call. Three flags hold the state: loadMoreEnable gates
 * the check, loadingMore blocks repeat calls until stopLoadingMore or complete runs, and noMore
 * keeps the end message in the footer. Callers must end each load with stopLoadingMore, onNoMore
 * or complete, or onLoadMore is not called again.
 */
package com.selvonix.woyuehui.utils.swiperecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 + 上拉加载更多的列表：SwipeRefreshLayout 包着一个 RecyclerView，下面是一行提示（加载中／没有更多）。
 * 下拉或 setRefreshing(true) 时回调 onRefresh；允许加载更多时，列表最后一项露出即回调 onLoadMore，
 * 直到 stopLoadingMore/complete 之前不会再次回调。onNoMore 显示提示并关闭加载更多，setLoadMoreEnable(true) 重新打开
 */
public class SwipeRecyclerView extends SwipeRefreshLayout {

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private final TextView footer;
    private OnLoadListener listener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean noMore;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A height of 0 with weight 1 gives the list all the space the footer leaves.
        container.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.GRAY);
        // 10 dp converted to pixels, which is 30 px at density 3.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        footer.setPadding(pad, pad, pad, pad);
        footer.setVisibility(View.GONE);
        container.addView(footer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        // No new load starts while one is under way or a refresh runs, and the row check below
        // needs a LinearLayoutManager.
        if (!loadMoreEnable || loadingMore || isRefreshing() || listener == null
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = lm.getItemCount();
        // Fires when the last adapter row is visible: with 20 items, a last visible position of 19
        // starts a load, while an empty list never starts one.
        if (count > 0 && lm.findLastVisibleItemPosition() >= count - 1) {
            // Set before the listener is called, so scrolls during the load do not call it again.
            loadingMore = true;
            noMore = false;
            footer.setText("正在加载...");
            footer.setVisibility(View.VISIBLE);
            listener.onLoadMore();
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // The direct child is the container, which cannot report the list's scroll, so the list
        // itself decides and pull-to-refresh starts only when the list is at its top.
        return recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.listener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        // Turning load-more back on after onNoMore clears the end state and hides its message.
        if (enable && noMore) {
            noMore = false;
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * 本次加载更多结束
     */
    public void stopLoadingMore() {
        loadingMore = false;
        // After onNoMore the footer keeps showing the end message.
        if (!noMore) {
            footer.setVisibility(View.GONE);
        }
    }

    /**
     * 没有更多数据：显示 message，不再加载更多
     */
    public void onNoMore(String message) {
        loadMoreEnable = false;
        loadingMore = false;
        noMore = true;
        footer.setText(message);
        footer.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新和加载都结束
     */
    public void complete() {
        // Goes straight to the base class and skips the listener logic of the override below.
        super.setRefreshing(false);
        stopLoadingMore();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Read before the base call changes isRefreshing, so only a change from idle to refreshing
        // calls onRefresh, and calling setRefreshing(true) twice loads only once.
        boolean start = refreshing && !isRefreshing();
        super.setRefreshing(refreshing);
        if (start && listener != null) {
            listener.onRefresh();
        }
    }
}
