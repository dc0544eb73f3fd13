/*
 * Shows a paged list of system notifications fetched over HTTP, lets the user open, delete or mark
 * one as read, and shows a shared problem panel for offline, error and empty states. onCreateView
 * binds the views with ButterKnife, then onViewCreated builds the adapter over systemMsgLists and
 * loads page 1 through initData. onRefresh and the reload button repeat that load, while
 * onLoadMore appends the next page. Item clicks either open the details activity, remembering the
 * item in dataBeanX, or send a delete request. When a String event equal to the details action
 * arrives over EventBus, checkIsRead marks the remembered item read, lowers the stored unread
 * count and reloads page 1.
 */
package com.selvonix.woyuehui.newstyle.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.SystemMsgAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.entity.UserEntity;
import com.selvonix.woyuehui.systemmsg.SystemMsgDetailsActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.SQLUtils;
import com.selvonix.woyuehui.utils.patch.BroadOkGo;
import com.selvonix.woyuehui.utils.patch.PatchRequest;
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
 * Implements the list's load listener, so pull-to-refresh and reaching the end of the list call
 * onRefresh and onLoadMore on this fragment.
 */
public class MessageFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener {

    @BindView(R.id.sysMsgListView)
    SwipeRecyclerView sysMsgListView;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    /**
     * Bearer token read from preferences under "token" in onViewCreated and again in each
     * onResume, and sent in the Authorization header of every request.
     */
    private String accessToken;
    private SystemMsgAdapter mSystemMsgAdapter;
    /**
     * Backing list shared with the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged; initData replaces its contents and onLoadMore appends to them.
     */
    private List<SystemMsgEntity.DataBeanX> systemMsgLists;
    /**
     * Current page number: 1 after a refresh, reload or read mark, and incremented by onLoadMore.
     */
    private int pages = 1;
    /**
     * Last status_code from a list response; any value other than 200 is handled as a failure.
     */
    private int status_code;
    private UserEntity userEntity;
    private String accessUserToken;
    private String prefToken;
    /**
     * Set true only when the stored user's trimmed token and prefToken are both non-empty and
     * equal; in every other case it is false.
     */
    private boolean isLoginSuccess = false;
    /**
     * True after initData runs, and set false once a load-more page comes back short or empty;
     * while false, onLoadMore shows no progress dialog.
     */
    private boolean isData = true;
    /**
     * Item last opened through initBtntItem; checkIsRead marks this one read, so it has to be set
     * before the read event arrives.
     */
    private SystemMsgEntity.DataBeanX dataBeanX;

    public static MessageFragment newInstance() {
        MessageFragment messageFragment = new MessageFragment();
        return messageFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard prevents a second register call when the view is created again for the same
        // fragment instance, which EventBus rejects; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        // Loads the stored user under key "0" so its token can be compared for isLoginSuccess.
        userEntity = SQLUtils.listUserByKey("0");

        if (userEntity != null) {
            accessUserToken=userEntity.getToken().trim();
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken)) {
                if (accessUserToken.equals(prefToken)) {
                    isLoginSuccess = true;

                } else {
                    isLoginSuccess = false;
                }
            } else {
                isLoginSuccess = false;
            }
        } else {
            isLoginSuccess = false;
        }
        systemMsgLists = new ArrayList<>();
        // The adapter receives problemView as well as the list, so it can also change the problem
        // panel.
        mSystemMsgAdapter = new SystemMsgAdapter(getActivity(), systemMsgLists, problemView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        sysMsgListView.getRecyclerView().setLayoutManager(linearLayoutManager);
        sysMsgListView.setAdapter(mSystemMsgAdapter);
        // The listener is set before the first load, so refresh and load-more callbacks reach this
        // fragment.
        sysMsgListView.setOnLoadListener(this);

        // The first load starts from page 1, so it replaces the list rather than appending to it.
        pages = 1;
        initData(pages);
        // Rows and delete buttons carry their adapter position as the view tag, and the click is
        // dispatched by view id. For example, a tap on the delete view tagged 3 sends a delete for
        // systemMsgLists.get(3).
        mSystemMsgAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.systemMsgItemLinear:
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


    //获取消息列表
    private void initData(int pageNum) {
        // Reset here so load-more shows its progress dialog again after a short page ended the
        // previous run.
        isData = true;
        // When offline, no request is sent and the no-network panel is shown; the list contents
        // and load-more state stay as they were.
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            // The request is tagged with this fragment and sends pageNum as the page parameter.
            // doOnSubscribe shows the progress dialog when the request starts, and observeOn
            // delivers results on the main thread so views can be changed.
            Subscription getMsgSubscribe = OkGo.<String>get("https://api.example/user/notifications").tag(this)
                    .cacheKey("GetMsg")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pageNum)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("获取中");
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request failure clears the list and shows the error panel with
                            // its reload button, which reloads page 1.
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
                            // Ends the refresh indicator and hides the panel before parsing; each
                            // failure branch below shows the panel again.
                            sysMsgListView.complete();
                            problemView.setVisibility(View.GONE);
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    status_code = systemMsgEntity.getStatus_code();
                                    // Only status 200 reads the data list; every other status ends
                                    // in the errorUnLogin branch.
                                    if (status_code == 200) {
                                        List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                        if (systemMsgEntityData != null) {
                                            if (systemMsgEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // A page of 15 or more rows enables load-more, and
                                                // fewer rows mark the last page. For example, 15
                                                // rows enable it and 14 turn it off.
                                                if (systemMsgEntityData.size() >= 15) {
                                                    sysMsgListView.setLoadMoreEnable(true);
                                                } else {
                                                    sysMsgListView.setLoadMoreEnable(false);
                                                }
                                                // Page 1 replaces everything already shown, so a
                                                // refresh does not duplicate rows.
                                                systemMsgLists.clear();
                                                systemMsgLists.addAll(systemMsgEntityData);
                                                mSystemMsgAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty data list shows the no-data panel without
                                                // a reload button, and so does a null list below.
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
                                        } else {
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
                                    } else {
                                        // A status other than 200 clears the list and shows the
                                        // errorUnLogin text with a reload button.
                                        sysMsgListView.setLoadMoreEnable(false);
                                        systemMsgLists.clear();
                                        mSystemMsgAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorUnLogin);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    // If Gson yields no object, the result is shown the same way
                                    // as a failed request.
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
                                // An empty or null body is also shown the same way as a failed
                                // request.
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
            // Stored in mSubscriptions, the BaseFragment collection that also holds every other
            // request started here.
            mSubscriptions.add(getMsgSubscribe);
        } else {
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    //列表项删除
    private void initDeletItem(final int deletPosition) {

        // deletPosition comes from the row's view tag, and the item at that index is removed
        // locally only after the server answers with status 200.
        SystemMsgEntity.DataBeanX dataBeanX = systemMsgLists.get(deletPosition);
        if (dataBeanX != null) {
            String dataBeanXId = dataBeanX.getId();
            // Sends an HTTP DELETE for the item's id with the same bearer token; a failure only
            // dismisses the progress dialog and leaves the list untouched.
            Subscription subscribe = OkGo.<String>delete("https://api.example/notifications/" + dataBeanXId).tag(this)
                    .cacheKey("initDeletItem")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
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
                                // The response is parsed only to read its status_code; its data is
                                // not used.
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    if (systemMsgEntity.getStatus_code() == 200) {
                                        Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                        // Removes the item at the position captured when the click
                                        // happened, then notifies the adapter so the later rows
                                        // shift up.
                                        systemMsgLists.remove(deletPosition);
                                        mSystemMsgAdapter.notifyDataSetChanged();
                                        // Posts the same tag as checkIsRead so other subscribers
                                        // can react to the changed list.
                                        EventBus.getDefault().post("MSGTOINDEXTAG");
                                    } else {
                                        // A parsed response with any other status leaves the list
                                        // unchanged. An empty or unparsable response shows no
                                        // message at all.
                                        Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }

                        }
                    });
            mSubscriptions.add(subscribe);
        }
    }

    //列表项点击
    private void initBtntItem(int btnItemPosition) {
        // Kept in the field rather than a local because checkIsRead later marks this item read
        // when the details action event arrives.
        dataBeanX = systemMsgLists.get(btnItemPosition);
        Log.e("dataBeanX", "" + dataBeanX.toString());
        if (dataBeanX != null) {
            // The item's nested data supplies the four strings passed as extras to the details
            // screen.
            SystemMsgEntity.DataBeanX.DataBean dataBean = dataBeanX.getData();
            String title = dataBean.getTitle();
            String content = dataBean.getContent();
            String url = dataBean.getUrl();
            String created_at = dataBean.getCreated_at();
            Intent intent = new Intent(getActivity(), SystemMsgDetailsActivity.class);
            Bundle bundle = new Bundle();
            // The action string is the same tag that checkIsReadRecive waits for.
            intent.setAction("ToSystemMsgDetailsActivity");
            bundle.putString("title", title);
            bundle.putString("content", content);
            bundle.putString("url", url);
            bundle.putString("created_at", created_at);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the token on every resume, so requests started afterwards use the latest stored
        // token; the list is not reloaded here.
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        userEntity = SQLUtils.listUserByKey("0");

        if (userEntity != null) {
            accessUserToken=userEntity.getToken().trim();
            if (!TextUtils.isEmpty(accessUserToken) && !TextUtils.isEmpty(prefToken)) {
                if (accessUserToken.equals(prefToken)) {
                    isLoginSuccess = true;

                } else {
                    isLoginSuccess = false;
                }
            } else {
                isLoginSuccess = false;
            }
        } else {
            isLoginSuccess = false;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent and bound with ButterKnife here, so the bound
        // views exist before onViewCreated uses them.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.message_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    //列表下拉刷新与加载更多
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1, which replaces the list and resets isData through
        // initData.
        pages = 1;
        initData(pages);
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request and is rolled back if the request fails.
        pages++;
        // Load-more is turned on again before the request; a short or empty page below switches
        // the list to its no-more state.
        sysMsgListView.setLoadMoreEnable(true);
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            // Uses the same endpoint as initData but with the advanced page number, and appends
            // the results instead of replacing the list.
            Subscription getMsgSubscribe = OkGo.<String>get("https://api.example/user/notifications").tag(this)
                    .cacheKey("GetMsg")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pages)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Progress is shown only while isData is true, so once the last page
                            // has been reached, further load-more calls run without a dialog.
                            if (isData) {
                                showProgress(null);
                            }
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            pages--;
                            dismissDialog();
                            sysMsgListView.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // Stops the load-more indicator before parsing, so every outcome below
                            // leaves it stopped.
                            sysMsgListView.stopLoadingMore();
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    status_code = systemMsgEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // A 200 response whose toString is 50 characters or fewer
                                        // is handled as no more data, and its list is never read.
                                        int length = systemMsgEntity.toString().length();
                                        if (length > 50) {
                                            List<SystemMsgEntity.DataBeanX> systemMsgEntityData = systemMsgEntity.getData();
                                            if (systemMsgEntityData != null) {
                                                if (systemMsgEntityData.size() > 0) {
                                                    problemView.setVisibility(View.GONE);
                                                    // Fewer than 15 rows marks the end but still appends
                                                    // them. For example, 7 rows are added and isData
                                                    // becomes false.
                                                    if (systemMsgEntityData.size() < 15) {
                                                        sysMsgListView.onNoMore("没有更多系统消息");
                                                        isData = false;

                                                    }
                                                    sysMsgListView.stopLoadingMore();
                                                    systemMsgLists.addAll(systemMsgEntityData);
                                                    mSystemMsgAdapter.notifyDataSetChanged();
                                                } else {
                                                    sysMsgListView.onNoMore("没有更多系统消息");
                                                    isData = false;
                                                    sysMsgListView.stopLoadingMore();
                                                    mSystemMsgAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                sysMsgListView.onNoMore("没有更多系统消息");
                                                isData = false;
                                                sysMsgListView.stopLoadingMore();
                                                mSystemMsgAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            sysMsgListView.onNoMore("没有更多系统消息");
                                            isData = false;
                                            sysMsgListView.stopLoadingMore();
                                            mSystemMsgAdapter.notifyDataSetChanged();
                                        }


                                    } else {
                                        // A status other than 200 only stops the loading
                                        // indicator; pages keeps its advanced value and the list
                                        // is unchanged.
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
        }

    }

    /**
     * Runs on the main thread for every String posted on the default EventBus. Only the details
     * action tag triggers a read mark, and any other tag, MSGTOINDEXTAG included, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkIsReadRecive(String reciveTag) {

        if (reciveTag.equals("ToSystemMsgDetailsActivity")) {
            checkIsRead();
        }

    }

    //已读
    private void checkIsRead() {

        // Nothing happens until an item has been opened, because only initBtntItem sets dataBeanX.
        if (dataBeanX != null) {
            String dataBeanXId = dataBeanX.getId();
            // Sends a PATCH for the item's id through BroadOkGo. Errors are ignored, and the count
            // and the list stay unchanged.
            Subscription subscribe = BroadOkGo.<String>patch("https://api.example/notifications/" + dataBeanXId).tag(this)
                    .cacheKey("initDeletItem")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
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
                            if (s != null && !TextUtils.isEmpty(s)) {
                                SystemMsgEntity systemMsgEntity = new Gson().fromJson(s, SystemMsgEntity.class);
                                if (systemMsgEntity != null) {
                                    if (systemMsgEntity.getStatus_code() == 200) {
                                        // Decrements the unread count stored as "MSGNUM" in
                                        // private prefs, which defaults to 0 when absent. For
                                        // example, 3 becomes 2, and an absent count stays 0.
                                        SharedPreferences msgnum = getActivity().getSharedPreferences("MSGNUM", Context.MODE_PRIVATE);
                                        int MSGNUM = msgnum.getInt("MSGNUM", 0);
                                        if (MSGNUM > 0) {
                                            MSGNUM--;
                                        }
                                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MSGNUM", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // clear removes every key in the MSGNUM file before the
                                        // new count is written, and commit writes the change
                                        // synchronously.
                                        editor.clear();
                                        editor.putInt("MSGNUM", MSGNUM);
                                        editor.commit();
                                        // Reloads page 1 so the list reflects the server's read
                                        // state, then posts MSGTOINDEXTAG for other subscribers.
                                        pages = 1;
                                        initData(pages);
                                        mSystemMsgAdapter.notifyDataSetChanged();
                                        EventBus.getDefault().post("MSGTOINDEXTAG");

                                    }
                                }

                            }
                        }
                    });
            mSubscriptions.add(subscribe);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated, so the fragment stops receiving events once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Wired by the view binding through a debouncing listener. It resets to page 1 and reloads,
     * and it serves both the no-network panel and the error panel.
     */
    @OnClick(R.id.btnReload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReload:
                pages = 1;
                initData(pages);
                break;
        }
    }
}
