/*
 * Shows the user's hotel orders that still await a review in a pull-to-refresh list that can load
 * more pages, fetched page by page from an order endpoint with a bearer token. onResume,
 * pull-to-refresh and the reload button all restart at page 1 through initData, which replaces the
 * list contents, while onLoadMore advances the shared page counter and appends the next page. Both
 * paths share the orderEntities list that the adapter was built with, and a problem panel that
 * shows empty, error or no-network states. Row clicks reach onClick, which reads the view id and
 * the row index in the view tag, then opens the order detail or review screen for that row.
 */
package com.selvonix.woyuehui.myorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.adapter.WaitValueAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.myorder.ordervalue.OrderValueActivity2;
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
 * Acts as both the list's load listener and the click listener, so the adapter's row buttons and
 * the reload button are all handled in onClick.
 */
public class WaitValueFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener, View.OnClickListener {

    @BindView(R.id.WaitValueRec)
    SwipeRecyclerView WaitValueRec;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView calls unbind on it, which
     * sets the five bound view fields to null.
     */
    Unbinder unbinder;
    private WaitValueAdapter waitValueAdapter;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    /**
     * orderEntities is the list instance handed to the adapter, so it is changed in place (clear,
     * addAll, remove) followed by notifyDataSetChanged; assigning a new list after onCreateView
     * would leave the adapter showing the old one.
     */
    private List<OrderEntity.DataBean> orderEntities, orderEntities2;

    /**
     * Read from preferences in onCreateView and again on every onResume, so a token saved while
     * another screen was open is used when this one comes back.
     */
    private String accessToken;
    /**
     * pages is the 1-based value sent as the "page" parameter; refresh, reload and resume set it
     * to 1, load-more increments it before its request and decrements it if that request errors.
     * duration, hotel_id and OrderId are filled from a row in initToHotelDetals just before being
     * copied into an intent.
     */
    private int pages = 1, duration,hotel_id,OrderId;
    private String type, start_date;
    private boolean is_voted;
    /**
     * True while another page may exist; each initData call sets it true again, and a short or
     * empty load-more page sets it false, after which load-more requests skip the progress dialog.
     */
    private boolean isData = true;
    /**
     * On message 0 this empties the shared list and refreshes the adapter on the thread that
     * created the handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                orderEntities.clear();
                waitValueAdapter.notifyDataSetChanged();
            }
        }
    };


    /**
     * Inflates the layout, binds views and wires the recycler, adapter and listeners; nothing is
     * fetched here because onResume performs the first load.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wait_value_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        orderEntities = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        WaitValueRec.getRecyclerView().setLayoutManager(linearLayoutManager);
        WaitValueRec.setOnLoadListener(this);
        Log.i("pingjia---->", "1");
        // The adapter gets the same list instance that the request callbacks later fill, plus the
        // problem panel.
        waitValueAdapter = new WaitValueAdapter(getActivity(), orderEntities, problemView);
        //给RecyclerView设置适配器
        WaitValueRec.setAdapter(waitValueAdapter);
        // Registering this fragment as the adapter's click listener is what routes row clicks into
        // onClick.
        waitValueAdapter.setOnClickListener(this);
        btnReload.setOnClickListener(this);

        return view;
    }

    /**
     * 获取待评价的酒店订单列表
     */
    private void initData(int pageNum) {
        // Loads page pageNum and replaces the whole list with it; callers pass 1. Without a
        // network connection no request is made and the list is emptied behind the no-network
        // panel.
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            Log.i("pingjia---->", "2");
            // Resetting here lets load-more show its progress dialog again after a fresh first
            // page.
            isData = true;
            // GET with the bearer token and page parameter, converted to a String; doOnSubscribe
            // shows the dialog when the request starts and observeOn delivers every callback on
            // the main thread so views can be changed there. The subscription is kept in
            // mSubscriptions.
            Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.orders.example/purchase_orders?status=uncommented")
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pageNum)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            showProgress("加载中．．．");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {
                            // Only dismisses the dialog; onNext has already updated the list and
                            // panel.
                            dismissDialog();
                            Log.i("pingjia---->", "3");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or conversion failure: stops the refresh indicator, turns
                            // off load-more, empties the list and shows the error panel with a
                            // reload button.
                            dismissDialog();
                            Log.i("pingjia---->", "4");
                            WaitValueRec.complete();
                            WaitValueRec.setLoadMoreEnable(false);
                            orderEntities.clear();
                            waitValueAdapter.notifyDataSetChanged();
                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorOrderData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }

                        @Override
                        public void onNext(String s) {
                            // Stops the pull-to-refresh indicator before the body is examined, so
                            // it ends on every branch below.
                            WaitValueRec.complete();
                            dismissDialog();
                            Log.i("pingjia---->", "5");
                            // Every branch other than a non-empty 200 page empties the list, turns
                            // off load-more and shows the problem panel; they differ only in the
                            // message and whether reload is offered.
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    // status_code is a field parsed from the response body,
                                    // checked separately from transport success.
                                    if (status_code == 200) {
                                        List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                        if (orderEntityData != null) {
                                            if (orderEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // A page of 15 or more rows is treated as full and
                                                // enables load-more; for example 15 rows enables it
                                                // and 14 rows disables it because no further page is
                                                // expected.
                                                if (orderEntityData.size() >= 15) {
                                                    WaitValueRec.setLoadMoreEnable(true);
                                                } else {
                                                    WaitValueRec.setLoadMoreEnable(false);
                                                }
                                                // Clearing before addAll makes a refresh replace the
                                                // rows instead of appending a second copy of page 1.
                                                orderEntities.clear();
                                                orderEntities.addAll(orderEntityData);
                                                waitValueAdapter.notifyDataSetChanged();
                                            } else {
                                                // An empty first page is not a failure, so the
                                                // reload button is hidden and the no-data message is
                                                // shown.
                                                WaitValueRec.setLoadMoreEnable(false);
                                                orderEntities.clear();
                                                waitValueAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        } else {
                                            // A missing data array is handled the same as an empty
                                            // one.
                                            WaitValueRec.setLoadMoreEnable(false);
                                            orderEntities.clear();
                                            waitValueAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else {
                                        // Any body status other than 200 shows the not-logged-in
                                        // message with a reload button, whatever the actual code.
                                        WaitValueRec.setLoadMoreEnable(false);
                                        orderEntities.clear();
                                        waitValueAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorUnLogin);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    // A body that parses to a null object shows the data-error
                                    // panel.
                                    WaitValueRec.setLoadMoreEnable(false);
                                    orderEntities.clear();
                                    waitValueAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorOrderData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }

                            } else {
                                // A null or empty response string also shows the data-error panel
                                // with reload.
                                WaitValueRec.setLoadMoreEnable(false);
                                orderEntities.clear();
                                waitValueAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorOrderData);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                    });
            mSubscriptions.add(wholeOrderSubscribe);
        } else {
            // No network: the list is emptied and the no-network image, text and reload label are
            // shown.
            orderEntities.clear();
            waitValueAdapter.notifyDataSetChanged();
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
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, so they are unusable from this point.
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1 and replaces the list.
        Log.i("pingjia---->", "6");
        pages = 1;
        initData(pages);
    }

    /**
     * 加载更多订单
     */
    @Override
    public void onLoadMore() {
        Log.i("pingjia---->", "7");
        // Requests the next page and appends it to the shared list. Without network pages is left
        // unchanged and the no-network panel is shown instead.
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            // Incremented before the request so the parameter names the next page; onError undoes
            // it, so after page 1 a failed request moves pages from 2 back to 1 and the next
            // attempt asks for page 2 again.
            ++pages;
            WaitValueRec.setLoadMoreEnable(true);
            Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.orders.example/purchase_orders?status=uncommented")
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pages)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The dialog appears only while more data is expected.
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
                            // Rolls the page counter back so the failed page can be requested
                            // again.
                            --pages;
                            dismissDialog();
                            WaitValueRec.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // Ends the footer loading state before the body is examined.
                            WaitValueRec.stopLoadingMore();
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // A parsed entity whose string form is 80 characters or
                                        // shorter is treated as the end of the list.
                                        if (orderEntity.toString().length() > 80) {
                                            List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                            if (orderEntityData != null){
                                                if(orderEntityData.size() > 0){
                                                    problemView.setVisibility(View.GONE);
                                                    // Fewer than 15 rows marks the last page: for
                                                    // example 9 rows are still appended, then the footer
                                                    // shows its no-more message and isData becomes
                                                    // false.
                                                    if (orderEntityData.size() < 15) {
                                                        WaitValueRec.onNoMore("没有更多订单");
                                                        isData = false;
                                                    }
                                                    WaitValueRec.stopLoadingMore();
                                                    // Appends without clearing, unlike initData, so
                                                    // earlier pages stay in place.
                                                    orderEntities.addAll(orderEntityData);
                                                    waitValueAdapter.notifyDataSetChanged();
                                                }else{
                                                    // An empty page ends paging without changing the
                                                    // rows already shown.
                                                    WaitValueRec.onNoMore("没有更多订单");
                                                    isData = false;
                                                    WaitValueRec.stopLoadingMore();
                                                    waitValueAdapter.notifyDataSetChanged();
                                                }
                                            }else{
                                                // A missing data array also ends paging.
                                                WaitValueRec.onNoMore("没有更多订单");
                                                isData = false;
                                                WaitValueRec.stopLoadingMore();
                                                waitValueAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // Ends paging without calling stopLoadingMore again;
                                            // it was already called at the top of onNext.
                                            WaitValueRec.onNoMore("没有更多订单");
                                            isData = false;
                                            waitValueAdapter.notifyDataSetChanged();
                                        }
                                    } else if (status_code == 401) {
                                        WaitValueRec.stopLoadingMore();
                                        Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                    } else if (status_code == 422) {
                                        WaitValueRec.stopLoadingMore();
                                        String errorMessage = orderEntity.getMessage();
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }else {
                                        // Any other status only stops the footer loader.
                                        WaitValueRec.stopLoadingMore();
                                    }
                                }
                            }else{
                                // A null or empty body only stops the footer loader, and pages
                                // keeps its incremented value.
                                WaitValueRec.stopLoadingMore();
                            }
                        }
                    });
            mSubscriptions.add(wholeOrderSubscribe);
        } else {
            // Without network the rows already loaded are cleared too, and the no-network panel is
            // shown.
            orderEntities.clear();
            waitValueAdapter.notifyDataSetChanged();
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
     * 接口回调方法
     */
    @Override
    public void onClick(View v) {
        // The clicked view's id picks the action; for row views the tag is cast to int and used as
        // an index into orderEntities.
        switch (v.getId()) {
            case R.id.itemLinear1:
                int toMyOrderHotelDetalsPosition = (int) v.getTag();
                initToMyOrderHotelDetals(toMyOrderHotelDetalsPosition);
                break;
            case R.id.OrderStateBtn:
                int toValue = (int) v.getTag();
                initToValue(toValue);
                break;
            case R.id.btnReload:
                // Reload starts again at page 1, like pull-to-refresh.
                pages = 1;
                initData(pages);
                break;
            default:
                break;
        }
    }

    /**
     * 待评价
     */
    private void initToValue(int toValue) {
        // Opens the review screen with the row object itself as the "OrderEntityDataBean" extra
        // and a fixed action string.
        OrderEntity.DataBean valueDataBean = orderEntities.get(toValue);
        Intent intent = new Intent(getActivity(), OrderValueActivity2.class);
        intent.setAction("initToValue");
        intent.putExtra("OrderEntityDataBean", valueDataBean);
        startActivity(intent);
    }

    /**
     * 根据item 进入相对应的酒店详情
     */
    private void initToHotelDetals(int toHotelDetalsPosition) {
        // Copies the row's fields into this fragment's fields and then into extras for the hotel
        // detail screen.
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toHotelDetalsPosition);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotelBean = wholeDataBean.getHotel();
            duration = wholeDataBean.getDuration();
            start_date = wholeDataBean.getStart_date();
            type =  wholeDataBean.getType();
            OrderId = wholeDataBean.getId();
            hotel_id = wholeDataBean.getHotel_id();
            if(hotelBean != null){
                // If the row has no hotel, is_voted keeps whatever value the previous call left.
                is_voted = hotelBean.isIs_voted();
            }
            intent.setAction("ORDERTOHOTELDETAILS");
            // These four are sent as strings by concatenating with "", so a duration of 3 becomes
            // "3" and a null start_date becomes "null"; hotel_id and is_voted keep their types.
            intent.putExtra("start_date", "" + start_date);
            intent.putExtra("duration", "" + duration);
            intent.putExtra("type", "" + type);
            intent.putExtra("OrderId", "" + OrderId);
            intent.putExtra("hotel_id", hotel_id);
            intent.putExtra("is_voted", is_voted);
            startActivity(intent);
        }
    }

    /**
     * 跳转到酒店订单详情页面
     */
    private void initToMyOrderHotelDetals(int toMyOrderHotelDetalsPosition) {
        // Opens the order detail screen for the row at this index.
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toMyOrderHotelDetalsPosition);
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotel = wholeDataBean.getHotel();
            // The avatar extra is added only when both the hotel and its profile are present.
            if (hotel != null) {
                OrderEntity.DataBean.HotelBean.ProfileBeanX profileBean = hotel.getProfile();
                if (profileBean != null) {
                    String avatar = profileBean.getBig_avatar();
                    intent.putExtra("avatar", avatar);
                }
            }

        }
        // The row object is always passed under "OrderEntityDataBean", even when it is null.
        intent.putExtra("OrderEntityDataBean", wholeDataBean);
        startActivity(intent);
    }

    /**
     * 根据下标删除某条订单
     */
    private void initDeletItemByPos(int deletPosition) {

        // Sends a DELETE for the order id at this index, and on a 200 body status removes the same
        // index from the list.
        OrderEntity.DataBean dataBean = orderEntities.get(deletPosition);
        if (dataBean != null) {
            int id = dataBean.getId();
            Subscription wholeOrderSubscribe = OkGo.<String>delete("https://api.orders.example/purchase_orders/" + id)
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // The progress dialog shows while the delete request runs.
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
                            // Transport errors go to the shared response handler.
                            mRespHandler.handleFailure(e);
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // Removes by the index taken at call time, then redraws
                                        // the whole list.
                                        orderEntities.remove(deletPosition);
                                        waitValueAdapter.notifyDataSetChanged();
                                    } else if (status_code == 401) {
                                        Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        // A 401 on delete shows a toast and opens the login screen
                                        // with a custom transition.
                                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                    } else if (status_code == 422) {
                                        String errorMessage = orderEntity.getMessage();
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }
                    });
            mSubscriptions.add(wholeOrderSubscribe);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes: reloads the token and refetches page 1, so
        // returning from another screen shows fresh data.
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        pages = 1;
        initData(pages);
    }

}
