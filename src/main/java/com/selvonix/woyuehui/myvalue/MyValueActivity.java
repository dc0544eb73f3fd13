/*
 * Shows the signed-in user's reviews as a paged list and lets the user reply to one. onCreate
 * binds the views, reads the saved token and loads page 1; the list's refresh and load-more
 * callbacks reset or advance pages and run initGetMyValue again. Tapping a row's reply target
 * stores the row in replyPosition and opens CommentActivity for a result. onActivityResult passes
 * the returned text to initSendComment, which posts it against that row's review id and on success
 * reloads from page 1.
 */
package com.selvonix.woyuehui.myvalue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.MyValueAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.BaseEntity;
import com.selvonix.woyuehui.entity.MyValueEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 我的评价：分页列出自己的评价（GET /user/reviews），点“回复”写评论（CommentActivity）后
 * POST /reviews/{id}/comments，再从第一页重新加载。
 */
public class MyValueActivity extends BaseActivity implements SwipeRecyclerView.OnLoadListener {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.valueSwipeRecyclerView)
    SwipeRecyclerView valueSwipeRecyclerView;
    @BindView(R.id.rePlaceImgView)
    ImageView rePlaceImgView;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;

    private MyValueAdapter myValueAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only ever changed in place (clear,
     * addAll) and each change is followed by notifyDataSetChanged.
     */
    private List<MyValueEntity.DataBean> values = new ArrayList<>();
    /**
     * Page of the latest request, starting at 1; refresh sets it back to 1 and load-more raises it
     * before loading.
     */
    private int pages = 1;
    /**
     * Read once in onCreate and sent as a Bearer Authorization header on both the list request and
     * the reply request.
     */
    private String accessToken;
    /**
     * 正在回复的评价
     */
    private int replyPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_value);
        ButterKnife.bind(this);
        toolbarCenterText.setText("我的评价");
        accessToken = PreferenceUtils.getString(this, "token");
        valueSwipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        myValueAdapter = new MyValueAdapter(this, values);
        // 回复文字、评论区、商家回复行都带着条目位置：评论区用 R.id.myValueHotelImg 作 key，其余是普通 tag
        myValueAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches need an Integer position on the tag, because the value is unboxed
                // straight into an int.
                Object tag = v.getId() == R.id.myValueCommentLinear ? v.getTag(R.id.myValueHotelImg) : v.getTag();
                // Kept in a field because the reply text only comes back later, in
                // onActivityResult, where initSendComment looks the row up again by this position.
                replyPosition = (int) tag;
                MyValueEntity.DataBean.HotelBean hotel = values.get(replyPosition).getHotel();
                Intent intent = new Intent(MyValueActivity.this, CommentActivity.class);
                // When the review has no hotel the name extra is simply left out.
                if (hotel != null) {
                    intent.putExtra("toUserName", hotel.getName());
                }
                startActivityForResult(intent, Constant.MYVALUECOMMENTREQUESTCODE);
            }
        });
        valueSwipeRecyclerView.setAdapter(myValueAdapter);
        valueSwipeRecyclerView.setOnLoadListener(this);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying always starts over from page 1.
                onRefresh();
            }
        });
        initGetMyValue();
    }

    /**
     * 取第 pages 页；第一页替换列表，之后的页追加。满 15 条才允许加载更多。
     */
    private void initGetMyValue() {
        // Captured because pages can change before the response arrives, for example a refresh
        // during a load-more, so the callbacks act on the page this request actually asked for.
        final int pageNum = pages;
        Subscription myValueSub = OkGo.<String>get(Constant.BASE_URL + Constant.MYVALUEBODY)
                .tag(this)
                .cacheKey("initGetMyValue")
                .headers("Authorization", "Bearer " + accessToken)
                .params("page", pageNum)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription starts, so the dialog is up before the
                        // request goes out; both result paths dismiss it.
                        showProgress("加载中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Both indicators are stopped because this one request serves
                        // pull-to-refresh as well as load-more.
                        valueSwipeRecyclerView.complete();
                        valueSwipeRecyclerView.stopLoadingMore();
                        if (pageNum == 1) {
                            showProblem("评价加载失败", true);
                        } else if (pages == pageNum) {
                            pages = pageNum - 1;
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        valueSwipeRecyclerView.complete();
                        valueSwipeRecyclerView.stopLoadingMore();
                        MyValueEntity myValueEntity = new Gson().fromJson(s, MyValueEntity.class);
                        // A body that parses to null changes nothing beyond the indicators already
                        // stopped.
                        if (myValueEntity == null) {
                            return;
                        }
                        int status_code = myValueEntity.getStatus_code();
                        if (status_code == 200) {
                            List<MyValueEntity.DataBean> data = myValueEntity.getData();
                            // Page 1 replaces the list and later pages append to it.
                            if (pageNum == 1) {
                                values.clear();
                            }
                            if (data != null) {
                                values.addAll(data);
                            }
                            myValueAdapter.notifyDataSetChanged();
                            // A page counts as full at 15 rows: page 2 with 15 rows keeps
                            // load-more on, page 3 with 7 turns it off and shows the no-more
                            // footer, while page 1 with 7 only turns it off.
                            boolean full = data != null && data.size() >= 15;
                            valueSwipeRecyclerView.setLoadMoreEnable(full);
                            if (values.isEmpty()) {
                                // An empty result is shown as an empty state with the reload
                                // button hidden.
                                showProblem("暂无评价", false);
                            } else {
                                problemView.setVisibility(View.GONE);
                                if (!full && pageNum > 1) {
                                    valueSwipeRecyclerView.onNoMore("没有更多评价");
                                }
                            }
                        } else if (status_code == 401) {
                            // An unauthorised response sends the user to login and closes this
                            // screen.
                            showToast(Constant.USERNOTLOGINTAG);
                            goActivity(LoginActivity.class);
                            finish();
                        } else {
                            showToast(myValueEntity.getMessage());
                            // Only a failed first page swaps to the error view; for a later page
                            // the rows already shown stay.
                            if (pageNum == 1) {
                                showProblem("评价加载失败", true);
                            }
                        }
                    }
                });
        mSubscriptions.add(myValueSub);
    }

    private void showProblem(String text, boolean reload) {
        // Load-more is turned off and the list emptied so the problem view is never shown over
        // stale rows; the reload button appears only when reload is true.
        valueSwipeRecyclerView.setLoadMoreEnable(false);
        values.clear();
        myValueAdapter.notifyDataSetChanged();
        problemView.setVisibility(View.VISIBLE);
        problemText.setText(text);
        btnReload.setVisibility(reload ? View.VISIBLE : View.GONE);
    }

    private void initSendComment(String content) {
        // The review id is taken at send time from the row at replyPosition, so the list must
        // still hold that row when the result arrives.
        int reviewId = values.get(replyPosition).getId();
        // The endpoint is the prefix, then the review id, then the suffix.
        Subscription commentSub = OkGo.<String>post(Constant.BASE_URL + Constant.RECOMMENTQBODY + reviewId + Constant.RECOMMENTHBODY)
                .tag(this)
                .cacheKey("initSendComment")
                .headers("Authorization", "Bearer " + accessToken)
                .params("content", content)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress("发送中...");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showToast("回复失败");
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        BaseEntity baseEntity = new Gson().fromJson(s, BaseEntity.class);
                        if (baseEntity == null) {
                            return;
                        }
                        int status_code = baseEntity.getStatus_code();
                        if (status_code == 200) {
                            showToast("回复成功");
                            // Reloads from page 1 so the new reply appears in the list.
                            onRefresh();
                        } else if (status_code == 401) {
                            showToast(Constant.USERNOTLOGINTAG);
                            goActivity(LoginActivity.class);
                            finish();
                        } else {
                            showToast(baseEntity.getMessage());
                        }
                    }
                });
        mSubscriptions.add(commentSub);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on this screen's request code with RESULT_OK and a non-null Intent; a
        // cancelled reply sends nothing.
        if (requestCode == Constant.MYVALUECOMMENTREQUESTCODE && resultCode == RESULT_OK && data != null) {
            initSendComment(data.getStringExtra(CommentActivity.COMMENT));
        }
    }

    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        pages = 1;
        initGetMyValue();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError lowers it again if this page fails and nothing newer
        // has changed it.
        pages++;
        initGetMyValue();
    }
}
