/*
 * Shows one hotel's reviews in a paged list that can be refreshed by swiping. onCreate reads the
 * token from preferences and, only for the "lookEvalueIntent" action, the hotel name, id and star
 * score from the intent. It then binds the adapter to the shared hotels list and requests page 1.
 * initGetHotelValue replaces the list with a first page and shows either the rating header or a
 * problem panel, while onLoadMore fetches the next page and appends it. Swipe refresh and the
 * reload button both reset pages to 1 and go back through initGetHotelValue.
 */
package com.selvonix.woyuehui.hotelvalue;

import android.content.Intent;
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
import com.selvonix.woyuehui.adapter.HotelValueAdapter;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.HotelValueEntity;
import com.selvonix.woyuehui.utils.DividerItemDecoration;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
import com.selvonix.woyuehui.utils.materialratingbar.MaterialRatingBar;
import com.selvonix.woyuehui.utils.statuslayout.StatusRelativeLayout;
import com.selvonix.woyuehui.utils.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class HotelValueActivity extends BaseActivity implements SwipeRecyclerView.OnLoadListener {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.hotelValueSwipeRecyclerView)
    SwipeRecyclerView hotelValueSwipeRecyclerView;
    @BindView(R.id.rePlaceImgView)
    ImageView rePlaceImgView;
    @BindView(R.id.findPassLinear2)
    StatusRelativeLayout findPassLinear2;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.valueRatingBarHeader)
    MaterialRatingBar valueRatingBarHeader;
    @BindView(R.id.hotelValueHeader)
    LinearLayout hotelValueHeader;
    @BindView(R.id.valueRatingBarHeaderTextView)
    TextView valueRatingBarHeaderTextView;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    /**
     * Built once in onCreate around hotels, so every load changes that same list in place and then
     * calls notifyDataSetChanged instead of creating a new adapter.
     */
    private HotelValueAdapter hotelValueAdapter;
    /**
     * Shared with the adapter; first-page loads clear and refill it, load-more appends to it, and
     * any problem panel clears it.
     */
    private List<HotelValueEntity.DataBean> hotels;
    /**
     * Page number of the next or current request: set to 1 for the first load, refresh and reload,
     * raised before each load-more request and lowered again if that request errors, so after two
     * successful load-mores it is 3.
     */
    private int pages = 1;
    private String accessToken;
    private String hotelNameLast; //酒店名称
    private String hotelIdLast;//酒店id
    private String hotelStarLast;//酒店评分
    /**
     * Last status_code parsed from either request; onResume compares it with 401.
     */
    private int status_code;
    /**
     * Holds the star of the first review on each non-empty page; it is only assigned in this
     * class, while the header reads hotelStarLast instead.
     */
    private double starSumNum;
    /**
     * Reset to true by every first-page load and set to false once a load-more page comes back
     * short, empty or unusable; while false, later load-more requests skip the progress dialog.
     */
    private boolean isData = true;//加载更多数据用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_value);
        ButterKnife.bind(this);
        toolbarCenterText.setText("评论");
        //获取用户的token
        accessToken = PreferenceUtils.getString(this, "token");
        //获取启动意图
        Intent intent = getIntent();
        String action = intent.getAction();
        // Only this action fills the hotel fields; with any other or no action they stay null, the
        // adapter gets a null name and initGetHotelValue sends no request.
        if (action != null && !TextUtils.isEmpty(action) && action.equals("lookEvalueIntent")) {
            //获取酒店数据
            hotelNameLast = intent.getStringExtra("hotelNameLast");
            hotelIdLast = intent.getStringExtra("hotelIdLast");
            hotelStarLast = intent.getStringExtra("hotelStarLast");
        }

        // Must exist before the adapter is built below, because the adapter is handed this exact
        // list.
        hotels = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        hotelValueSwipeRecyclerView.getRecyclerView().setLayoutManager(linearLayoutManager);

        //设置分隔线
        hotelValueSwipeRecyclerView.getRecyclerView().addItemDecoration(new DividerItemDecoration(this, 1));
        hotelValueAdapter = new HotelValueAdapter(this, hotels, hotelNameLast);
        //加载适配器
        hotelValueSwipeRecyclerView.setAdapter(hotelValueAdapter);
        //监听加载更多
        hotelValueSwipeRecyclerView.setOnLoadListener(this);

        //初始化页数
        pages = 1;

        //初始化加载酒店评价的数据
        initGetHotelValue(pages);
    }

    /**
     * Loads one page as a fresh list. Offline, it clears the list and shows the no-network panel
     * with a reload button. Online with no hotel id, it only resets isData and leaves the screen
     * as it is. Otherwise it sends the request and, on the main thread, either fills the list and
     * header or shows an error or empty panel.
     */
    private void initGetHotelValue(int pageNum) {
        if (NetWorkUtils.isNetAvailable(this)) {
            isData = true;
            //初始化评论
            if (hotelIdLast != null && !TextUtils.isEmpty(hotelIdLast)) {

                // GET on the hotel's reviews with the page number as a query parameter and the
                // stored token as a Bearer header; the request is tagged with this activity and
                // shares its cache key with the load-more request.
                Subscription getHotelValueSubscribe = OkGo.<String>get("https://api.hotel-reviews.example/hotels/" + hotelIdLast + "/reviews")
                        .tag(this)
                        .cacheKey("initGetHotelValue")
                        .headers("Authorization", "Bearer " + accessToken)
                        .params("page", pageNum)
                        .getCall(StringConvert.create(), RxAdapter.<String>create())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {

                                // Runs when the request is subscribed, so the progress dialog is
                                // up before the response can arrive; every callback below
                                // dismisses it.
                                showProgress("加载中．．．");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Network or parse failure: stops the refresh indicator, disables
                                // load-more, empties the list, hides the header and shows the
                                // error panel with a reload button.
                                dismissDialog();
                                hotelValueSwipeRecyclerView.complete();//停止刷新
                                hotelValueSwipeRecyclerView.setLoadMoreEnable(false);//不允许加载更多
                                hotels.clear();
                                hotelValueHeader.setVisibility(View.GONE);
                                hotelValueAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorHotelValueData);
                                btnReload.setText(R.string.notDatareloadtext);

                            }

                            @Override
                            public void onNext(String s) {
                                hotelValueSwipeRecyclerView.complete();//停止刷新
                                dismissDialog();
                                // A null or empty body falls through to the same error panel as a
                                // non-200 status.
                                if (s != null && !TextUtils.isEmpty(s)) {
                                    Gson gson = new Gson();
                                    HotelValueEntity hotelValueEntity = gson.fromJson(s, HotelValueEntity.class);
                                    if (hotelValueEntity != null) {
                                        status_code = hotelValueEntity.getStatus_code();
                                        // Only status 200 leads to showing data; any other status,
                                        // including 401, which onResume later checks, shows the
                                        // error panel with a reload button.
                                        if (status_code == 200) {

                                            problemView.setVisibility(View.GONE);
                                            List<HotelValueEntity.DataBean> hotelValueEntityData = hotelValueEntity.getData();
                                            if (hotelValueEntityData != null) {
                                                if (hotelValueEntityData.size() > 0) {//有数据显示
                                                    problemView.setVisibility(View.GONE);
                                                    // The cast requires the first review's star to be a
                                                    // Double at runtime, otherwise it throws.
                                                    starSumNum = (Double) hotelValueEntityData.get(0).getStar();//评分
                                                    // The header rating comes from the star string
                                                    // passed in the intent, not from the response: "4.5"
                                                    // sets the bar to 4.5 and the text to "4.5分".
                                                    valueRatingBarHeader.setRating(Float.parseFloat(hotelStarLast));
                                                    valueRatingBarHeaderTextView.setText(Float.parseFloat(hotelStarLast) + "分");
                                                    hotelValueHeader.setVisibility(View.VISIBLE);
                                                    // Fifteen items counts as a full page: 15 or more
                                                    // allows load-more, so 15 enables it and 14 disables
                                                    // it.
                                                    if (hotelValueEntityData.size() >= 15) {
                                                        //允许加载更多
                                                        hotelValueSwipeRecyclerView.setLoadMoreEnable(true);
                                                    } else {
                                                        //不允许加载更多
                                                        hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                                    }
                                                    // Clearing before adding makes refresh and reload
                                                    // replace the list rather than add to it.
                                                    hotels.clear();
                                                    hotels.addAll(hotelValueEntityData);
                                                    hotelValueAdapter.notifyDataSetChanged();

                                                } else {//没有数据显示
                                                    // An empty page shows the no-data panel with the
                                                    // reload button hidden, since retrying would return
                                                    // the same result.
                                                    hotelValueHeader.setVisibility(View.GONE);
                                                    //不允许加载更多
                                                    hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                                    hotels.clear();
                                                    hotelValueAdapter.notifyDataSetChanged();
                                                    problemView.setVisibility(View.VISIBLE);
                                                    problemImg.setVisibility(View.VISIBLE);
                                                    problemText.setVisibility(View.VISIBLE);
                                                    btnReload.setVisibility(View.GONE);
                                                    problemImg.setImageResource(R.mipmap.notpage);
                                                    problemText.setText(R.string.notHotelData);

                                                }

                                            } else {//没有数据显示
                                                //不允许加载更多
                                                hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                                // A missing data list is treated the same as an
                                                // empty one.
                                                hotelValueHeader.setVisibility(View.GONE);
                                                hotels.clear();
                                                hotelValueAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);

                                            }

                                        } else {
                                            //不允许加载更多
                                            hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                            hotelValueHeader.setVisibility(View.GONE);
                                            hotels.clear();
                                            hotelValueAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.VISIBLE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.errorHotelValueData);
                                            btnReload.setText(R.string.notDatareloadtext);

                                        }
                                    } else {
                                        //不允许加载更多
                                        hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                        hotelValueHeader.setVisibility(View.GONE);
                                        hotels.clear();
                                        hotelValueAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorHotelValueData);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    //不允许加载更多
                                    hotelValueSwipeRecyclerView.setLoadMoreEnable(false);
                                    hotelValueHeader.setVisibility(View.GONE);
                                    hotels.clear();
                                    hotelValueAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorHotelValueData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }
                            }
                        });
                // The subscription is kept in the base activity's mSubscriptions.
                mSubscriptions.add(getHotelValueSubscribe);
            }
        } else {
            hotelValueHeader.setVisibility(View.GONE);
            hotels.clear();
            hotelValueAdapter.notifyDataSetChanged();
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
     * The back arrow closes the screen; the reload button starts over from page 1, just as refresh
     * does.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.btnReload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btnReload:
                //初始化页数
                pages = 1;
                initGetHotelValue(pages);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * After a response with status 401, the token is read again from preferences on return to this
     * screen and the list is set to its refreshing state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (status_code == 401) {
            accessToken = PreferenceUtils.getString(this, "token");
            hotelValueSwipeRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Called through SwipeRecyclerView.OnLoadListener on a swipe refresh; it restarts at page 1 so
     * the first-page branch replaces the list.
     */
    @Override
    public void onRefresh() {
        //初始化页数
        pages = 1;
        initGetHotelValue(pages);
    }

    /**
     * Fetches page pages + 1 and appends it. The increment happens only when online, so the
     * offline branch leaves the page number unchanged while clearing the list and showing the
     * no-network panel.
     */
    @Override
    public void onLoadMore() {
        if (NetWorkUtils.isNetAvailable(this)) {
            //加载更多
            pages++;
            hotelValueSwipeRecyclerView.setLoadMoreEnable(true);
            if (hotelIdLast != null && !TextUtils.isEmpty(hotelIdLast)) {
                Subscription getHotelValueSubscribe = OkGo.<String>get("https://api.hotel-reviews.example/hotels/" + hotelIdLast + "/reviews")
                        .tag(this)
                        .cacheKey("initGetHotelValue")
                        .headers("Authorization", "Bearer " + accessToken)
                        .params("page", pages)
                        .getCall(StringConvert.create(), RxAdapter.<String>create())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // The progress dialog is shown only while more data is still
                                // expected.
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
                                // A failed page stops the loading indicator, steps the page back so
                                // it is requested again, and keeps the reviews already shown.
                                pages--;
                                dismissDialog();
                                hotelValueSwipeRecyclerView.stopLoadingMore();
                            }

                            @Override
                            public void onNext(String s) {
                                hotelValueSwipeRecyclerView.stopLoadingMore();
                                dismissDialog();
                                // A null or empty body only stops the load-more indicator, which
                                // was already done above; the list and page number stay as they
                                // are.
                                if (s != null && !TextUtils.isEmpty(s)) {
                                    Gson gson = new Gson();
                                    HotelValueEntity hotelValueEntity = gson.fromJson(s, HotelValueEntity.class);
                                    if (hotelValueEntity != null) {
                                        status_code = hotelValueEntity.getStatus_code();
                                        if (status_code == 200) {
                                            //内容过短视为没有数据
                                            int length = hotelValueEntity.toString().length();
                                            if (length > 60) {
                                                List<HotelValueEntity.DataBean> data = hotelValueEntity.getData();
                                                if (data != null) {
                                                    if (data.size() > 0) {//有数据显示
                                                        problemView.setVisibility(View.GONE);
                                                        starSumNum = (Double) data.get(0).getStar();
                                                        // As on the first load, the header rating comes
                                                        // from hotelStarLast; the first review's star is
                                                        // only stored.
                                                        valueRatingBarHeader.setRating(Float.parseFloat(hotelStarLast));
                                                        hotelValueHeader.setVisibility(View.VISIBLE);
                                                    } else {
                                                        hotelValueHeader.setVisibility(View.GONE);
                                                    }
                                                    if (data.size() > 0) {
                                                        problemView.setVisibility(View.GONE);
                                                        // A short page is still appended but marks the end:
                                                        // with 7 items, all 7 are added, onNoMore is shown
                                                        // and isData becomes false.
                                                        if (data.size() < 15) {
                                                            //没有更多
                                                            hotelValueSwipeRecyclerView.onNoMore("没有更多酒店评价信息");
                                                            isData = false;
                                                        }
                                                        hotelValueSwipeRecyclerView.stopLoadingMore();
                                                        // Appends to the reviews already shown rather than
                                                        // replacing them.
                                                        hotels.addAll(data);
                                                        hotelValueAdapter.notifyDataSetChanged();
                                                    } else {//没有数据显示
                                                        //没有更多
                                                        hotelValueSwipeRecyclerView.onNoMore("没有更多酒店评价信息");
                                                        isData = false;
                                                        //停止加载更多
                                                        hotelValueSwipeRecyclerView.stopLoadingMore();
                                                        hotelValueAdapter.notifyDataSetChanged();
                                                    }

                                                } else {//没有数据显示
                                                    //没有更多
                                                    hotelValueSwipeRecyclerView.onNoMore("没有更多收藏酒店");
                                                    isData = false;
                                                    //停止加载更多
                                                    hotelValueSwipeRecyclerView.stopLoadingMore();
                                                    hotelValueAdapter.notifyDataSetChanged();
                                                }

                                            } else {
                                                //没有更多
                                                hotelValueSwipeRecyclerView.onNoMore("没有更多酒店评价信息");
                                                isData = false;
                                                //停止加载更多
                                                hotelValueSwipeRecyclerView.stopLoadingMore();
                                                hotelValueAdapter.notifyDataSetChanged();
                                            }

                                        } else {
                                            // A non-200 status keeps the current list, shows the
                                            // server's message as a toast and leaves pages as it
                                            // was raised.
                                            hotelValueSwipeRecyclerView.stopLoadingMore();
                                            String errorMessage = hotelValueEntity.getMessage();
                                            Toast.makeText(HotelValueActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        hotelValueSwipeRecyclerView.stopLoadingMore();
                                    }

                                }
                            }
                        });

                mSubscriptions.add(getHotelValueSubscribe);
            }
        } else {
            hotelValueHeader.setVisibility(View.GONE);
            hotels.clear();
            hotelValueAdapter.notifyDataSetChanged();
            problemView.setVisibility(View.VISIBLE);
            problemImg.setVisibility(View.VISIBLE);
            problemText.setVisibility(View.VISIBLE);
            btnReload.setVisibility(View.VISIBLE);
            problemImg.setImageResource(R.mipmap.notwifi);
            problemText.setText(R.string.notwift);
            btnReload.setText(R.string.notwifireloadtext);
        }

    }
}
