/*
 * Shows the signed-in user's saved hotels in a two-column pull-to-refresh grid, loaded page by
 * page from a web service with the stored bearer token, and lets the user open a hotel's details
 * or remove it from the saved list. initGetData loads the first page and replaces the contents of
 * the shared hotels list. onLoadMore requests the next page and appends to that list.
 * initColectHotelDelet removes one entry once the server's reply confirms the delete. All three
 * change the same list that ColectAdapter renders, and the same problemView overlay shows the
 * no-network, empty and error states. status_code keeps the last parsed response code, so onResume
 * can re-read the token after a 401.
 */
package com.selvonix.woyuehui.mycolect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.ColectAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.constant.Constant;
import com.selvonix.woyuehui.entity.HotelEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Serves two roles: it is the click listener for views inside the adapter's items (onClick), and
 * the refresh and load-more listener for the swipe list.
 */
public class MyColectActivity extends BaseActivity implements View.OnClickListener, SwipeRecyclerView.OnLoadListener {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.colectSwipeRecyclerView)
    SwipeRecyclerView colectSwipeRecyclerView;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    /**
     * Created once in onCreate around the hotels list below; every change to that list is followed
     * by notifyDataSetChanged on this adapter.
     */
    private ColectAdapter colectAdapter;
    /**
     * Only one list object is kept for the activity's life. The code below clears it, adds to it
     * or removes from it, but never assigns a new list.
     */
    private List<HotelEntity.DataBean> hotels; // 酒店数据
    /**
     * Read once in onCreate and re-read in onResume only after a 401; it is sent as "Bearer " +
     * token on every request.
     */
    private String accessToken; // 用户登录时的token
    /**
     * Holds the status code from the last list response that parsed. A 401 from either list load
     * makes onResume reload the token.
     */
    private int status_code;
    /**
     * Stays true while more pages may exist. onLoadMore sets it false after a short or empty page,
     * and from then on load-more requests run without a progress dialog. initGetData sets it back
     * to true.
     */
    private boolean isData = true;

    /**
     * The page number last requested. onCreate, refresh and reload set it to 1, onLoadMore adds 1
     * before each request, and a failed load-more takes it back.
     */
    private int pages = 1; // 页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_colect);
        ButterKnife.bind(this);

        // 添加Activity
        ActivityStackBaseManager.addActivity(this);

        // The token is read from preferences under the key "token".
        accessToken = PreferenceUtils.getString(MyColectActivity.this, "token");

        toolbarCenterText.setText("我的收藏");

        // The grid has two columns, so saved hotels appear in pairs per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        RecyclerView recyclerView = colectSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(gridLayoutManager);
        hotels = new ArrayList<>();
        colectAdapter = new ColectAdapter(this, hotels);
        colectAdapter.setOnClickListener(this);
        colectSwipeRecyclerView.setAdapter(colectAdapter);
        // The swipe view calls onRefresh on pull-down and onLoadMore on reaching the end, and both
        // come back to this activity.
        colectSwipeRecyclerView.setOnLoadListener(this);

        pages = 1;
        // The first load always asks for page 1 and fills the list from empty.
        initGetData(pages);
    }

    /**
     * 初始化收藏列表数据
     */
    private void initGetData(final int pageNum) {
        // The network is checked before any request. When offline, no request is sent and the
        // no-network overlay with a reload button is shown.
        boolean netAvailable = NetWorkUtils.isNetAvailable(this);
        if (netAvailable) {
            // Resetting isData here means a fresh first page turns load-more progress dialogs back
            // on after a previous "no more" state.
            isData = true;
            // GET with the bearer header and the page number as a query parameter; the cache key
            // "myColected" is shared with onLoadMore's request.
            Subscription myColectedSubscribe = OkGo.<String>get("https://api.hotel-service.example" + Constant.MYCOLECTEDBODY)
                    .headers("Authorization", "Bearer " + accessToken)
                    .cacheKey("myColected")
                    .tag(this)
                    .params("page", pageNum) // 页码
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("请求中···");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On a transport failure the refresh indicator stops, load-more is
                            // turned off, the list is emptied and the error overlay with its
                            // reload button is shown.
                            dismissDialog();
                            colectSwipeRecyclerView.complete();
                            colectSwipeRecyclerView.setLoadMoreEnable(false);
                            hotels.clear();
                            colectAdapter.notifyDataSetChanged();

                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorColectData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }

                        @Override
                        public void onNext(String s) {
                            colectSwipeRecyclerView.complete();
                            dismissDialog();
                            colectSwipeRecyclerView.complete();
                            // A null or empty body skips parsing and falls to the final else,
                            // which shows the error overlay.
                            if (s != null && !TextUtils.isEmpty(s)) {
                                HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                                if (hotelEntity != null) {
                                    status_code = hotelEntity.getStatus_code();
                                    // Only code 200 reads the data. Any other code empties the
                                    // list and shows the error overlay with the reload button.
                                    if (status_code == 200) {
                                        List<HotelEntity.DataBean> hotelEntityData = hotelEntity.getData();
                                        if (hotelEntityData != null) {
                                            if (hotelEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // A page of 15 or more items turns load-more on, on
                                                // the reading that another page may follow. For
                                                // example, 15 items enable it and 9 items disable
                                                // it.
                                                if (hotelEntityData.size() >= 15) {
                                                    colectSwipeRecyclerView.setLoadMoreEnable(true);
                                                } else {
                                                    colectSwipeRecyclerView.setLoadMoreEnable(false); // 禁止加载更多
                                                }
                                                // The list is replaced, not appended to, because
                                                // this path always loads page 1.
                                                hotels.clear();
                                                hotels.addAll(hotelEntityData);
                                                colectAdapter.notifyDataSetChanged();
                                            } else {
                                                // A successful response with zero hotels shows the
                                                // "no hotels" message. The reload button is hidden
                                                // because retrying would give the same empty result.
                                                colectSwipeRecyclerView.setLoadMoreEnable(false);
                                                hotels.clear();
                                                colectAdapter.notifyDataSetChanged();

                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        } else {
                                            // A null data list is handled the same way as an empty
                                            // one.
                                            colectSwipeRecyclerView.setLoadMoreEnable(false);
                                            hotels.clear();
                                            colectAdapter.notifyDataSetChanged();

                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else {
                                        // A non-200 status is handled like a transport error, with
                                        // the reload button shown.
                                        colectSwipeRecyclerView.setLoadMoreEnable(false);
                                        hotels.clear();
                                        colectAdapter.notifyDataSetChanged();

                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorColectData);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    // When Gson returns null for a non-empty body, the same error
                                    // overlay is used.
                                    colectSwipeRecyclerView.setLoadMoreEnable(false);
                                    hotels.clear();
                                    colectAdapter.notifyDataSetChanged();

                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorColectData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }
                            } else {
                                // An empty body shows the same error overlay as a failed request.
                                colectSwipeRecyclerView.setLoadMoreEnable(false);
                                hotels.clear();
                                colectAdapter.notifyDataSetChanged();

                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorColectData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                    }); // 订阅
            // 将订阅添加到管理器
            mSubscriptions.add(myColectedSubscribe);
        } else {
            // The offline branch clears whatever was shown before and switches the overlay to the
            // no-wifi image and text. The reload button then calls initGetData again.
            hotels.clear();
            colectAdapter.notifyDataSetChanged();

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
     * ButterKnife routes these two ids here through MyColectActivity_ViewBinding. Back closes the
     * screen, and reload starts over from page 1.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnReload:
                pages = 1;
                initGetData(pages);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Click events from the adapter's item views arrive here, each carrying its list position
        // as a view tag.
        switch (v.getId()) {
            case R.id.colectHotelImg: // 单个收藏酒店图片点击
                // The image click reads a tag stored under the key R.id.colectHotelImg. The cast
                // to int needs an Integer there; a missing tag would fail when unboxing.
                int hotelImgPosition = (int) v.getTag(R.id.colectHotelImg);
                initGoHotelDetails(hotelImgPosition);
                break;
            case R.id.colectHotelDeletImg: // 收藏酒店删除点击
                // The delete click reads the view's unkeyed tag instead, so its position must be
                // stored as the plain tag.
                final int position = (int) v.getTag();
                initColectHotelDelet(position);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到酒店详情界面
     *
     * @param hotelImgPosition 点击的位置
     */
    private void initGoHotelDetails(int hotelImgPosition) {
        // HotelDetailActivity receives the action "MyColectToHotelDetail" and the hotel entry
        // under the extra "MyColectToHotelDetailBean". The putExtra call requires DataBean to be
        // Serializable or Parcelable.
        Intent intent = new Intent(this, HotelDetailActivity.class);
        intent.setAction("MyColectToHotelDetail");
        // The position indexes hotels directly, so it must be within the list's current size.
        intent.putExtra("MyColectToHotelDetailBean", hotels.get(hotelImgPosition));
        startActivity(intent);
    }

    /**
     * 删除已收藏的酒店
     *
     * @param position 删除的位置
     */
    private void initColectHotelDelet(final int position) {
        // 获取删除的酒店id
        final int hotelId = hotels.get(position).getId();
        // The hotel id is read before the request and placed between two URL constants, giving
        // prefix + id + suffix. The request is a DELETE with the bearer header.
        Subscription unColectSubscribe = OkGo.<String>delete("https://api.hotel-service.example" + Constant.COLECTBADYQ + hotelId + Constant.COLECTBADYH)
                .tag(this)
                .cacheKey("initColect")
                .headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The progress dialog opens when the subscription starts and is closed in
                        // every outcome below.
                        showProgress("删除中···");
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
                        // Transport failures go to the shared response handler and are not shown
                        // as a toast here.
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        // Success is judged by whether the reply text contains "200" anywhere. Any
                        // other non-empty reply shows the failure toast.
                        if (!TextUtils.isEmpty(s) && s != null) {
                            boolean skiptologin = s.contains("200");
                            if (skiptologin) {
                                dismissDialog();
                                Toast.makeText(MyColectActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();

                                // The index captured at click time is removed. remove(int) removes
                                // by position, not by value.
                                hotels.remove(position);
                                colectAdapter.notifyDataSetChanged();

                                // Removing the last hotel shows the "no hotels" overlay without a
                                // reload button, matching the empty state in initGetData.
                                if (hotels.size() == 0) {
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.GONE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelData);
                                }
                            } else {
                                dismissDialog();
                                Toast.makeText(MyColectActivity.this, "删除失败!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dismissDialog();
                            Toast.makeText(MyColectActivity.this, "删除失败!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // 将订阅添加到管理器
        mSubscriptions.add(unColectSubscribe);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1, which replaces the list instead of appending
        // to it.
        pages = 1;
        initGetData(pages);
    }

    @Override
    public void onLoadMore() {
        // When offline, the page counter is not moved. The list is cleared and the no-wifi overlay
        // is shown, as in initGetData.
        boolean netAvailable = NetWorkUtils.isNetAvailable(this);
        if (netAvailable) {
            // The counter moves before the request, so page 1 goes to 2 here. It is moved back
            // if the request fails.
            pages = pages + 1;

            // Load-more is turned on before the request; the response handlers below decide
            // whether it stays available.
            colectSwipeRecyclerView.setLoadMoreEnable(true);
            Subscription myColectedSubscribe = OkGo.<String>get("https://api.hotel-service.example" + Constant.MYCOLECTEDBODY)
                    .headers("Authorization", "Bearer " + accessToken)
                    .cacheKey("myColected")
                    .tag(this)
                    .params("page", pages) // 页码
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Once isData is false, later load-more requests still run, just
                            // without the dialog.
                            if (isData) {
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
                            pages = pages - 1;
                            dismissDialog();
                            colectSwipeRecyclerView.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // The load-more footer is stopped first in every branch, so the swipe
                            // view leaves its loading state whatever the outcome.
                            dismissDialog();

                            colectSwipeRecyclerView.stopLoadingMore();
                            HotelEntity hotelEntity = new Gson().fromJson(s, HotelEntity.class);
                            if (hotelEntity != null) {

                                status_code = hotelEntity.getStatus_code();
                                if (status_code == 200) {

                                    // 判断是否有数据,如果没有数据给出提示
                                    int length = hotelEntity.toString().length();
                                    // Data is read only when the parsed entity's string form is
                                    // longer than 50 characters. At or below that length the
                                    // response is treated as having no more hotels.
                                    if (length > 50) {
                                        List<HotelEntity.DataBean> data = hotelEntity.getData();
                                        if (data != null) {
                                            if (data.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // Fewer than 15 items marks this as the last page,
                                                // but those items are still appended. For example, 7
                                                // items show the "no more" footer, set isData false,
                                                // and then add all 7.
                                                if (data.size() < 15) {
                                                    colectSwipeRecyclerView.onNoMore("没有更多收藏酒店");
                                                    isData = false;
                                                }
                                                colectSwipeRecyclerView.stopLoadingMore();
                                                // Here the new page is appended to the existing
                                                // hotels, unlike the replace done in initGetData.
                                                hotels.addAll(data);
                                                colectAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty page and a null data list both end paging
                                                // with the "no more" footer and leave the list as it
                                                // is.
                                                colectSwipeRecyclerView.onNoMore("没有更多收藏酒店");
                                                isData = false;
                                                colectSwipeRecyclerView.stopLoadingMore();
                                                colectAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            colectSwipeRecyclerView.onNoMore("没有更多收藏酒店");
                                            isData = false;
                                            colectSwipeRecyclerView.stopLoadingMore();
                                            colectAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        colectSwipeRecyclerView.onNoMore("没有更多收藏酒店");
                                        isData = false;
                                        colectSwipeRecyclerView.stopLoadingMore();
                                        colectAdapter.notifyDataSetChanged();
                                    }

                                } else if (status_code == 401) {
                                    // After a 401 the user is sent to login. status_code stays
                                    // 401, so onResume re-reads the token when the user comes
                                    // back.
                                    colectSwipeRecyclerView.stopLoadingMore();
                                    Toast.makeText(MyColectActivity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                    goActivity(LoginActivity.class);
                                    overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                } else if (status_code == 422) {
                                    // For 422 the server's message field is shown as a toast.
                                    colectSwipeRecyclerView.stopLoadingMore();
                                    String errorMessage = hotelEntity.getMessage();
                                    Toast.makeText(MyColectActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any other code only stops the loading footer and shows
                                    // nothing else.
                                    colectSwipeRecyclerView.stopLoadingMore();
                                }
                            } else {
                                colectSwipeRecyclerView.stopLoadingMore();
                            }
                        }
                    }); // 订阅
            // 将订阅添加到管理器
            mSubscriptions.add(myColectedSubscribe);
        } else {
            // If the network is lost during load-more, everything already loaded is cleared and
            // the no-wifi overlay takes over.
            hotels.clear();
            colectAdapter.notifyDataSetChanged();

            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 添加Activity
        ActivityStackBaseManager.addActivity(this);
        // After a 401, the token is read again from preferences and the list is put into its
        // refreshing state. status_code itself is not reset here; it changes only with the next
        // parsed response.
        if (status_code == 401) {
            accessToken = PreferenceUtils.getString(MyColectActivity.this, "token");
            colectSwipeRecyclerView.setRefreshing(true);
        }
    }


}
