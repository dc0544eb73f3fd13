/*
 * Shows the signed-in user's system notifications as a paged list fetched from a remote
 * notifications service, with an empty, error or no-network panel in place of the list. The first
 * page comes from initData, which replaces the list, and each later page comes from onLoadMore,
 * which appends to it; both send the bearer token read from preferences. A tap on a row opens the
 * detail screen and remembers the tapped entry in dataBeanX. When a matching String event later
 * arrives on EventBus, checkIsRead sends a PATCH for that entry, lowers the stored unread count
 * and reloads page one. Delete and mark-read both post a bus event so other screens can refresh;
 * after a 401 response, onResume reloads the token and the data.
 */
package com.selvonix.woyuehui.systemmsg;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.SystemMsgAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Acts as the load listener of its own SwipeRecyclerView, so pull-to-refresh and scroll-to-end
 * call back into onRefresh and onLoadMore here; it also registers itself as an EventBus subscriber
 * for String events.
 */
public class SystemMsgActivity extends BaseActivity implements SwipeRecyclerView.OnLoadListener {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.sysMsgListView)
    SwipeRecyclerView sysMsgListView;
    /**
     * Backing list owned by this activity and shared by reference with the adapter, so every
     * change must be followed by notifyDataSetChanged for the rows to update.
     */
    private List<SystemMsgEntity.DataBeanX> systemMsgLists;
    /**
     * Number of the last page requested; page one is the first page, and onLoadMore moves it
     * forward one page at a time.
     */
    private int pages = 1;
    /**
     * Status of the most recent list response, from either initData or onLoadMore; onResume reads
     * it to decide whether a reload is needed.
     */
    private int status_code;
    private SystemMsgAdapter mSystemMsgAdapter;
    private String accessToken;
    /**
     * Entry of the most recently tapped row; checkIsRead marks it as read and does nothing while
     * it is still null.
     */
    private SystemMsgEntity.DataBeanX dataBeanX;
    /**
     * Stays true until a load-more page comes back short or empty; while it is false, later
     * load-more requests skip the progress dialog. initData sets it back to true.
     */
    private boolean isData =true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //改变状态栏颜色
        setTransparentStatusBar();
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        // Registration lets checkIsReadRecive receive posted Strings; it is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        toolbarCenterText.setText("系统消息");
        // The problem panel is shown with all its children hidden, so the screen is blank until
        // the first response or the offline check decides what to show.
        problemView.setVisibility(View.VISIBLE);
        problemImg.setVisibility(View.GONE);
        problemText.setVisibility(View.GONE);
        btnReload.setVisibility(View.GONE);
        // Token read once here and again in onResume after a 401; every request below builds its
        // bearer header from this field.
        accessToken = PreferenceUtils.getString(this, "token");
        systemMsgLists = new ArrayList<>();
        //设置adapter
        mSystemMsgAdapter = new SystemMsgAdapter(this, systemMsgLists, problemView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        sysMsgListView.getRecyclerView().setLayoutManager(linearLayoutManager);
        sysMsgListView.setAdapter(mSystemMsgAdapter);
        //加载更多
        sysMsgListView.setOnLoadListener(this);
        pages = 1;
        // Loads page one right after the adapter is attached, so the first response has a list to
        // fill.
        initData(pages);
        // The adapter sends clicks from every row to this one listener and tells them apart by
        // view id; each clicked view carries its row position as an Integer tag.
        mSystemMsgAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.systemMsgItemLinear:
                        // The cast unboxes the tag, so it relies on the adapter having stored the
                        // position on that view.
                        int btnItemPosition = (int) v.getTag();
                        initBtntItem(btnItemPosition);
                        break;
                    case R.id.systemMsgItemDelet:
                        int deletPosition = (int) v.getTag();
                        initDeletItem(deletPosition);
                        break;
                }
            }
        });
    }

    /**
     * Opens the detail screen for one row and sends the whole entry together with its separate
     * string fields. The entry is also saved in dataBeanX so checkIsRead can mark it as read
     * afterwards.
     */
    private void initBtntItem(int btnItemPosition) {
        dataBeanX = systemMsgLists.get(btnItemPosition);
        Intent intent = new Intent(this, SystemMsgDetailsActivity.class);
        // This action string is the same value that checkIsReadRecive compares against, which ties
        // the later mark-read step to this navigation.
        intent.setAction("ToSystemMsgDetailsActivity");
        intent.putExtra("SystemMsgDetailsEntity", dataBeanX);
        // The detail screen reads these four strings, as MessageFragment sends them.
        SystemMsgEntity.DataBeanX.DataBean dataBean = dataBeanX.getData();
        intent.putExtra("title", dataBean.getTitle());
        intent.putExtra("content", dataBean.getContent());
        intent.putExtra("url", dataBean.getUrl());
        intent.putExtra("created_at", dataBean.getCreated_at());
        startActivity(intent);
    }


    /**
     * Runs on the main thread for every String posted on the default bus; only the value equal to
     * the detail intent's action triggers the mark-read request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkIsReadRecive(String reciveTag) {
        if (reciveTag.equals("ToSystemMsgDetailsActivity")) {
            checkIsRead();
        }
    }

    /**
     * Sends a PATCH for the last tapped entry. On a 200 response it lowers the shared unread
     * counter, reloads page one and tells other screens to refresh; failures and other status
     * codes change nothing.
     */
    private void checkIsRead() {
        if (dataBeanX != null) {
            String dataBeanXId = dataBeanX.getId();
            // The entry id is appended to the notifications path; a request is only built when a
            // row has been tapped at least once.
            Subscription subscribe = BroadOkGo.patch("https://api.noticehub.example/notifications/" + dataBeanXId).tag(this).cacheKey("initDeletItem")
                    .headers("Authorization", "Bearer " + accessToken).getCall(StringConvert.create(), RxAdapter.create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(String s) {
                            // Empty bodies are ignored; a non-empty body that is not valid JSON
                            // makes Gson throw inside onNext.
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null && systemMsgEntity.getStatus_code() == 200) {
                                    //取出消息通知数
                                    SharedPreferences notificationNum = getSharedPreferences("MSGNUM", Context.MODE_PRIVATE);
                                    int number = notificationNum.getInt("MSGNUM", 0);
                                    --number;
                                    SharedPreferences sp = getSharedPreferences("MSGNUM", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor edit = sp.edit();
                                    // clear() removes every key in that preferences file before
                                    // the new count is written, so nothing else can be kept there.
                                    edit.clear();
                                    edit.putInt("MSGNUM", number);
                                    edit.commit();
                                    // Reloads from page one instead of editing the row in place,
                                    // so the list shows the read state as the server reports it
                                    // and resets pages to 1.
                                    initData(1);
                                    mSystemMsgAdapter.notifyDataSetChanged();
                                    // Same event that a successful delete posts; any subscriber
                                    // elsewhere can use it to refresh its unread badge.
                                    EventBus.getDefault().post("MSGTOINDEXTAG");
                                }
                            }
                        }
                    });
            mSubscriptions.add(subscribe);
        }
    }

    /**
     * Requests one page, sets pages to it and replaces the whole list with the result. The panel
     * state follows from the outcome: a non-empty page shows the list, an empty or null page shows
     * the empty-data panel with no reload button, and a transport error, a non-200 status, a null
     * entity or an empty body each show the error panel with a reload button. With no network
     * nothing is sent and the offline panel is shown.
     */
    private void initData(int pageNum) {
        // A fresh load starts a new run of pages, so load-more may show its progress dialog again.
        isData =true;
        pages = pageNum;
        if (NetWorkUtils.isNetAvailable(this)) {
            Subscription getMsgSubscribe = OkGo.get("https://api.noticehub.example/user/notifications").tag(this).cacheKey("GetMsg")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pageNum)
                    .getCall(StringConvert.create(), RxAdapter.create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The progress dialog appears only once the request is subscribed, and
                            // every outcome in the subscriber closes it.
                            showProgress("获取中");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A transport failure also ends the refresh animation, turns off
                            // load-more and empties the list, so no earlier rows stay under the
                            // error panel.
                            dismissDialog();
                            sysMsgListView.complete();
                            sysMsgListView.setLoadMoreEnable(false);
                            systemMsgLists.clear();
                            mSystemMsgAdapter.notifyDataSetChanged();
                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorMsgData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }

                        @Override
                        public void onNext(String s) {
                            // The panel is hidden and the refresh animation ends before parsing;
                            // the failure branches below show the panel again.
                            sysMsgListView.complete();
                            problemView.setVisibility(View.GONE);
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    // Stored even when it is not 200, so a 401 here also makes
                                    // onResume reload on return.
                                    status_code = systemMsgEntity.getStatus_code();
                                    if (status_code == 200) {
                                        List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                        if (systemMsgEntityData != null) {
                                            if (systemMsgEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // A full page is taken as 15 or more items: a first
                                                // page of 15 turns load-more on, while a page of 9
                                                // turns it off because no second page is expected.
                                                if (systemMsgEntityData.size() >= 15) {
                                                    sysMsgListView.setLoadMoreEnable(true);
                                                } else {
                                                    sysMsgListView.setLoadMoreEnable(false);
                                                }
                                                // Replaces rather than appends, because initData
                                                // always represents a fresh first load.
                                                systemMsgLists.clear();
                                                systemMsgLists.addAll(systemMsgEntityData);
                                                mSystemMsgAdapter.notifyDataSetChanged();
                                            } else {//没有数据
                                                sysMsgListView.setLoadMoreEnable(false);
                                                systemMsgLists.clear();
                                                mSystemMsgAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        } else {//没有数据
                                            sysMsgListView.setLoadMoreEnable(false);
                                            systemMsgLists.clear();
                                            mSystemMsgAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else {//请求失败
                                        sysMsgListView.setLoadMoreEnable(false);
                                        systemMsgLists.clear();
                                        mSystemMsgAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorMsgData);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    sysMsgListView.setLoadMoreEnable(false);
                                    systemMsgLists.clear();
                                    mSystemMsgAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorMsgData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }
                            } else {
                                sysMsgListView.setLoadMoreEnable(false);
                                systemMsgLists.clear();
                                mSystemMsgAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorMsgData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                    });
            mSubscriptions.add(getMsgSubscribe);
        } else {
            // Offline: the current list and load-more state are left unchanged and only the panel
            // switches to the no-network look; the reload button calls initData(1) again.
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    /**
     * Sends a DELETE for the row at the given position. On a 200 response it removes that entry
     * locally and posts the refresh event; any other status shows a failure toast, and a transport
     * error only closes the dialog.
     */
    private void initDeletItem(final int deletPosition) {
        // Both the id and the position used for local removal come from the index taken when the
        // tap happened.
        SystemMsgEntity.DataBeanX dataBeanX = systemMsgLists.get(deletPosition);
        if (dataBeanX != null) {
            String dataBeanXId = dataBeanX.getId();
            Subscription subscribe = OkGo.delete("https://api.noticehub.example/notifications/" + dataBeanXId).tag(this).cacheKey("initDeletItem")
                    .headers("Authorization", "Bearer " + accessToken).getCall(StringConvert.create(), RxAdapter.create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("删除中．．．");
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
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    if (systemMsgEntity.getStatus_code() == 200) {
                                        Toast.makeText(SystemMsgActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                        // Removes by index, not by object, so the row that is
                                        // dropped is whichever entry sits at that index when the
                                        // response arrives.
                                        systemMsgLists.remove(deletPosition);
                                        mSystemMsgAdapter.notifyDataSetChanged();
                                        EventBus.getDefault().post("MSGTOINDEXTAG");
                                    } else {
                                        Toast.makeText(SystemMsgActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    });
            mSubscriptions.add(subscribe);
        }
    }

    @Override
    public void onRefresh() {
        pages = 1;
        initData(pages);
    }

    @Override
    public void onLoadMore() {
        // The counter is advanced before the request so the page parameter names the next page;
        // every failure path below steps it back.
        ++pages;
        // Load-more stays enabled while a page is in flight; a short or empty page turns it into
        // the no-more footer through onNoMore.
        sysMsgListView.setLoadMoreEnable(true);
        if (NetWorkUtils.isNetAvailable(this)) {
            Subscription getMsgSubscribe = OkGo.get("https://api.noticehub.example/user/notifications")
                    .tag(this)
                    .cacheKey("GetMsg")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pages)
                    .getCall(StringConvert.create(), RxAdapter.create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // After a short page has been seen, isData is false and later requests
                            // run without a dialog; dismissDialog is still called on every
                            // outcome.
                            if (isData){
                                showProgress(null);
                            }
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
                            // Stops the footer animation on failure. The page counter steps back,
                            // so the next load-more requests the same page again.
                            --pages;
                            sysMsgListView.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // The footer animation is stopped at once, and the branches below stop
                            // it again; each branch therefore ends with it stopped whatever path
                            // it takes.
                            sysMsgListView.stopLoadingMore();
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    status_code = systemMsgEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // The data list is read only when the entity's string form
                                        // is longer than 50 characters; a shorter one is handled
                                        // like an empty page and shows the no-more footer.
                                        if (systemMsgEntity.toString().length() > 50) {
                                            List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                            if (systemMsgEntityData != null) {
                                                if ((systemMsgEntityData.size() > 0)) {
                                                    problemView.setVisibility(View.GONE);
                                                    // A page with fewer than 15 items is the last one:
                                                    // with pages at 2 and 7 items back, the footer
                                                    // switches to no-more and isData becomes false, but
                                                    // the 7 rows are still appended below.
                                                    if (systemMsgEntityData.size() < 15) {
                                                        sysMsgListView.onNoMore("没有更多系统消息");
                                                        isData =false;
                                                    }
                                                    sysMsgListView.stopLoadingMore();
                                                    // Appends to the rows already shown, unlike
                                                    // initData, which replaces them.
                                                    systemMsgLists.addAll(systemMsgEntityData);
                                                    mSystemMsgAdapter.notifyDataSetChanged();
                                                } else {//没有数据
                                                    sysMsgListView.onNoMore("没有更多系统消息");
                                                    isData =false;
                                                    sysMsgListView.stopLoadingMore();
                                                    mSystemMsgAdapter.notifyDataSetChanged();
                                                }
                                            } else {//没有数据
                                                sysMsgListView.onNoMore("没有更多系统消息");
                                                isData =false;
                                                sysMsgListView.stopLoadingMore();
                                                mSystemMsgAdapter.notifyDataSetChanged();
                                            }
                                        } else {//没有数据
                                            sysMsgListView.onNoMore("没有更多系统消息");
                                            isData =false;
                                            sysMsgListView.stopLoadingMore();
                                            mSystemMsgAdapter.notifyDataSetChanged();
                                        }
                                    } else if (status_code == 401) {
                                        sysMsgListView.stopLoadingMore();
                                        Toast.makeText(SystemMsgActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        goActivity(LoginActivity.class);
                                        // Custom enter and exit animations for the switch to the
                                        // login screen; they must follow the start call to apply
                                        // to it.
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    } else {
                                        sysMsgListView.stopLoadingMore();
                                    }
                                } else {
                                    sysMsgListView.stopLoadingMore();
                                }
                            } else {
                                sysMsgListView.stopLoadingMore();
                            }
                        }
                    });
            mSubscriptions.add(getMsgSubscribe);
        } else {
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
            --pages;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a stored 401 causes a reload, using a freshly read token, because the login screen
        // may have saved a new one; initData(1) then replaces status_code with the new result.
        if (status_code == 401) {
            accessToken = PreferenceUtils.getString(this, "token");
            initData(1);
        }
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            // The reload button always restarts from page one, whether the panel showed an error
            // or no network.
            case R.id.btnReload:
                initData(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after the base teardown stops EventBus from delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
