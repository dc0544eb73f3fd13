/*
 * Shows the signed-in user's unpaid orders in a pull-to-refresh list that loads more pages on
 * demand, using JSON pages fetched with OkGo and parsed with Gson into OrderEntity. onCreateView
 * binds the views, reads the stored token, registers on EventBus and requests page one. onRefresh,
 * the reload button and a matching EventBus string all restart at page one through initData, which
 * replaces the list, while onLoadMore appends the next page. The adapter is always built over the
 * shared orderEntities list, so changes to that list show only after the adapter is notified or
 * rebuilt. Taps arrive in onClick with list positions in view tags and open detail or payment
 * screens, and a confirm dialog can lead to a DELETE request that removes one order.
 */
package com.selvonix.woyuehui.myorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.selvonix.woyuehui.adapter.OrderNotPayAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.utils.NetWorkUtils;
import com.selvonix.woyuehui.utils.PreferenceUtils;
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
 * Serves as the load listener for the swipe list (refresh and load-more) and as the click listener
 * shared by the adapter's item views and the reload button.
 */
public class OrderNotPayFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener, View.OnClickListener {


    @BindView(R.id.notPayOrderRec)
    SwipeRecyclerView notPayOrderRec;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields must not be used.
     */
    Unbinder unbinder;
    /**
     * orderEntities is the list every adapter instance is built over, so code here mutates it in
     * place and then notifies or rebuilds the adapter.
     */
    private List<OrderEntity.DataBean> orderEntities, orderEntities2;
    private OrderNotPayAdapter orderNotPayAdapter;
    private AlertDialog dialogInded;
    /**
     * Current page number: reset to 1 before any full reload, incremented by onLoadMore and
     * decremented again when that request errors, so a retry asks for the same page.
     */
    private int pages = 1;
    private String start_date, type;
    /**
     * Filled from the tapped order just before being copied into the hotel-details intent.
     */
    private int duration, OrderId, hotel_id;
    /**
     * isData is reset to true when page one is requested and set to false once load-more finds no
     * further rows; while false, load-more shows no progress dialog.
     */
    private boolean is_voted, isData = true;
    /**
     * Sent as a bearer token on every request; re-read in onResume so a token saved after logging
     * in again is used by later requests.
     */
    private String accessToken;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_order_not_pay_fragment, container, false);
        // Binding must come first, since every step below uses the @BindView fields.
        unbinder = ButterKnife.bind(this, view);
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        // The view can be recreated for the same fragment while unregistering happens only in
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh list per created view; the adapter built below keeps this same instance.
        orderEntities = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        notPayOrderRec.getRecyclerView().setLayoutManager(linearLayoutManager);
        notPayOrderRec.setOnLoadListener(this);
        pages = 1;
        // The adapter also gets problemView, the panel used below for error, empty and offline
        // messages.
        orderNotPayAdapter = new OrderNotPayAdapter(getActivity(), orderEntities, problemView);
        notPayOrderRec.setAdapter(orderNotPayAdapter);
        // Item clicks from the adapter are routed to this fragment's onClick.
        orderNotPayAdapter.setOnClickListener(this);
        // The response is delivered on the main thread, and the adapter above is already set.
        initData(pages);
        btnReload.setOnClickListener(this);

        return view;
    }

    /**
     * Receives every String posted to the default EventBus on the main thread; only the exact tag
     * below triggers a reload from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCallBackCacelTag(String payCacelTag) {
        if (payCacelTag.equals("ORDERPATCANCEL")) {
            pages = 1;
            initData(pages);
        }
    }


    /**
     * Loads page pageNum and replaces the list with it. Offline shows the no-network panel; a
     * request error, an empty body or a body that parses to null shows the error panel with a
     * reload button; status 200 with rows shows the list; 200 with null or no rows shows the empty
     * panel without reload; any other status shows the not-logged-in text with reload.
     */
    private void initData(int pageNum) {
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            // Re-arms the load-more progress dialog for this fresh listing.
            isData = true;
            // All three requests here share tag(this) and the cache key "WholeOrder"; the page
            // number is sent as the "page" query parameter.
            Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.hotel-orders.example/purchase_orders?status=unpaid")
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

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            // complete() ends the refresh indicator, whether the refresh was
                            // pulled by the user or started in code.
                            notPayOrderRec.complete();
                            notPayOrderRec.setLoadMoreEnable(false);
                            // Clearing the list means a failed refresh also removes orders that
                            // were shown before.
                            orderEntities.clear();
                            orderNotPayAdapter.notifyDataSetChanged();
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
                            notPayOrderRec.complete();
                            dismissDialog();
                            // An empty body goes to the same error panel as a body that cannot be
                            // read.
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);

                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    // The status checked is the status_code field inside the JSON
                                    // body, not the HTTP status.
                                    if (status_code == 200) {
                                        List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                        if (orderEntityData == null) {
                                            notPayOrderRec.setLoadMoreEnable(false);
                                            orderEntities.clear();
                                            orderNotPayAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        } else {
                                            if (orderEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // Fifteen rows is treated as a full page: a reply of
                                                // 15 rows enables load-more, while a reply of 9
                                                // disables it because no further page is expected.
                                                if (orderEntityData.size() >= 15) {
                                                    notPayOrderRec.setLoadMoreEnable(true);
                                                } else {
                                                    notPayOrderRec.setLoadMoreEnable(false);
                                                }
                                                // The list is refilled in place, then a new adapter
                                                // is built over it and attached; the click listener
                                                // must be set again because it belongs to the new
                                                // instance.
                                                orderEntities.clear();
                                                orderEntities.addAll(orderEntityData);
                                                orderNotPayAdapter = null;
                                                orderNotPayAdapter = new OrderNotPayAdapter(getActivity(), orderEntities, problemView);
                                                notPayOrderRec.setAdapter(orderNotPayAdapter);
                                                orderNotPayAdapter.setOnClickListener(OrderNotPayFragment.this);
                                                orderNotPayAdapter.notifyDataSetChanged();
                                            } else {
                                                notPayOrderRec.setLoadMoreEnable(false);
                                                orderEntities.clear();
                                                orderNotPayAdapter.notifyDataSetChanged();
                                                problemView.setVisibility(View.VISIBLE);
                                                problemImg.setVisibility(View.VISIBLE);
                                                problemText.setVisibility(View.VISIBLE);
                                                btnReload.setVisibility(View.GONE);
                                                problemImg.setImageResource(R.mipmap.notpage);
                                                problemText.setText(R.string.notHotelData);
                                            }
                                        }
                                    } else {
                                        notPayOrderRec.setLoadMoreEnable(false);
                                        orderEntities.clear();
                                        orderNotPayAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.VISIBLE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.errorUnLogin);
                                        btnReload.setText(R.string.notDatareloadtext);
                                    }
                                } else {
                                    notPayOrderRec.setLoadMoreEnable(false);
                                    orderEntities.clear();
                                    orderNotPayAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorOrderData);
                                    btnReload.setText(R.string.notDatareloadtext);
                                }
                            } else {
                                notPayOrderRec.setLoadMoreEnable(false);
                                orderEntities.clear();
                                orderNotPayAdapter.notifyDataSetChanged();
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
            // The subscription is kept in mSubscriptions, inherited from BaseFragment.
            mSubscriptions.add(wholeOrderSubscribe);

        } else {
            orderEntities.clear();
            orderNotPayAdapter.notifyDataSetChanged();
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
     * Only the views are released here; the EventBus registration lasts until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Pull-to-refresh starts over at page one and replaces, rather than extends, the list.
     */
    @Override
    public void onRefresh() {
        pages = 1;
        initData(pages);
    }

    /**
     * Requests the page after the last one loaded and appends its rows to the list.
     */
    @Override
    public void onLoadMore() {
        if (NetWorkUtils.isNetAvailable(getActivity())) {
            // The counter is raised before the request; for example, if page 3 errors, onError
            // brings it back to 2 so the next load-more asks for 3 again.
            pages++;
            notPayOrderRec.setLoadMoreEnable(true);
            Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.hotel-orders.example/purchase_orders?status=unpaid")
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .params("page", pages)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Once isData is false, later load-more requests run without a
                            // progress dialog.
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
                            dismissDialog();
                            notPayOrderRec.stopLoadingMore();
                            // Undoes the earlier increment so the same page is requested next
                            // time.
                            pages--;
                        }

                        @Override
                        public void onNext(String s) {
                            notPayOrderRec.stopLoadingMore();
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);

                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // A reply whose OrderEntity.toString() has 80 characters
                                        // or fewer is taken to mean there are no more orders, and
                                        // getData is not read.
                                        if (orderEntity.toString().length() > 80) {
                                            List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                            if (orderEntityData == null) {
                                                // No data list: the end-of-list footer is shown and
                                                // isData is cleared.
                                                notPayOrderRec.onNoMore("没有更多订单");
                                                isData = false;
                                                notPayOrderRec.stopLoadingMore();
                                                orderNotPayAdapter.notifyDataSetChanged();
                                            } else {
                                                if (orderEntityData.size() > 0) {
                                                    problemView.setVisibility(View.GONE);
                                                    // A short page marks the end: for example, 7 rows
                                                    // are still appended, but the end-of-list footer is
                                                    // shown and isData becomes false.
                                                    if (orderEntityData.size() < 15) {
                                                        notPayOrderRec.onNoMore("没有更多订单");
                                                        isData = false;
                                                    }
                                                    notPayOrderRec.stopLoadingMore();
                                                    // Appends rather than replaces, so earlier pages
                                                    // stay in the list.
                                                    orderEntities.addAll(orderEntityData);
                                                    orderNotPayAdapter.notifyDataSetChanged();
                                                } else {
                                                    notPayOrderRec.onNoMore("没有更多订单");
                                                    isData = false;
                                                    notPayOrderRec.stopLoadingMore();
                                                    orderNotPayAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        } else {
                                            notPayOrderRec.onNoMore("没有更多订单");
                                            isData = false;
                                            orderNotPayAdapter.notifyDataSetChanged();

                                        }
                                    } else if (status_code == 401) {
                                        notPayOrderRec.stopLoadingMore();
                                        Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();

                                    } else if (status_code == 422) {
                                        notPayOrderRec.stopLoadingMore();
                                        String errorMessage = orderEntity.getMessage();
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    } else {
                                        notPayOrderRec.stopLoadingMore();
                                    }
                                } else {
                                    notPayOrderRec.stopLoadingMore();
                                }
                            } else {
                                notPayOrderRec.stopLoadingMore();
                            }

                        }
                    });
            mSubscriptions.add(wholeOrderSubscribe);
        } else {
            // Offline during load-more empties the whole list and shows the no-network panel;
            // pages is unchanged because the increment happens only in the online branch.
            orderEntities.clear();
            orderNotPayAdapter.notifyDataSetChanged();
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
    public void onClick(View v) {
        // Item views carry their list position as an Integer tag; the (int) cast unboxes it, so a
        // missing tag would throw here.
        switch (v.getId()) {
            case R.id.itemLinear1:
                // The position indexes orderEntities, so it must still be valid for the list's
                // current contents.
                int toMyOrderHotelDetalsPosition = (int) v.getTag();
                initToMyOrderHotelDetals(toMyOrderHotelDetalsPosition);
                break;
            case R.id.OrderStateBtn:
                int toPay = (int) v.getTag();
                initTotoPay(toPay);
                break;
            case R.id.btnReload:
                // Same effect as pull-to-refresh: reset to page one and reload.
                pages = 1;
                initData(pages);
                break;
        }
    }

    private void initTotoPay(int toPay) {
        // Passes the whole order bean to the payment screen, with an action string that marks this
        // entry point.
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toPay);
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.setAction("initWholeTotoPay");
        intent.putExtra("OrderEntityDataBean", wholeDataBean);
        startActivity(intent);
    }

    /**
     * Copies the order's fields into the instance fields and then into extras. start_date,
     * duration, type and OrderId are sent as strings built with "" +, so a null start_date arrives
     * as "null" and a duration of 3 as "3"; hotel_id stays an int and is_voted a boolean.
     */
    private void initToHotelDetals(int toHotelDetalsPosition) {
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);

        OrderEntity.DataBean wholeDataBean = orderEntities.get(toHotelDetalsPosition);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotelBean = wholeDataBean.getHotel();
            duration = wholeDataBean.getDuration();
            start_date = wholeDataBean.getStart_date();
            type = wholeDataBean.getType();
            OrderId = wholeDataBean.getId();
            hotel_id = wholeDataBean.getHotel_id();
            // When the order has no hotel, is_voted keeps whatever value an earlier call left in
            // the field.
            if (hotelBean != null) {
                is_voted = hotelBean.isIs_voted();
            }
            intent.setAction("ORDERTOHOTELDETAILS");
            intent.putExtra("start_date", "" + start_date);
            intent.putExtra("duration", "" + duration);
            intent.putExtra("type", "" + type);
            intent.putExtra("OrderId", "" + OrderId);
            intent.putExtra("hotel_id", hotel_id);
            intent.putExtra("is_voted", is_voted);

            startActivity(intent);
        }

    }

    private void initToMyOrderHotelDetals(int toMyOrderHotelDetalsPosition) {
        // Opens the order details screen and adds an avatar extra only when both the order's hotel
        // and its profile are present.
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toMyOrderHotelDetalsPosition);
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotel = wholeDataBean.getHotel();
            if (hotel != null) {
                OrderEntity.DataBean.HotelBean.ProfileBeanX profileBean = hotel.getProfile();
                if (profileBean != null) {
                    String avatar = profileBean.getBig_avatar();
                    intent.putExtra("avatar", avatar);
                }
            }
        }
        // This runs outside the null check, so a null entry still starts the details screen, with
        // a null bean extra.
        intent.putExtra("OrderEntityDataBean", wholeDataBean);
        startActivity(intent);
    }

    private void initDeletItemByPos(final int deletPosition) {
        // Builds a confirmation dialog from a custom layout: the OK button closes it and deletes
        // the order at deletPosition, and the cancel button only closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.priceindialog_layout, null);
        builder.setView(view1);
        TextView tishiTextView = (TextView) view1.findViewById(R.id.tishiTextView);
        tishiTextView.setText("提示信息");
        TextView baseContentText = (TextView) view1.findViewById(R.id.baseContentText);
        baseContentText.setText("您确认要取消此订单吗？");
        TextView btnOKbase = (TextView) view1.findViewById(R.id.btnOKbase);
        btnOKbase.setText("确定");
        btnOKbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialogInded is assigned below before show(), so it is set by the time either
                // button can be clicked.
                dialogInded.dismiss();
                initGoOrderDelete(deletPosition);
            }
        });
        TextView btnCacelbase = (TextView) view1.findViewById(R.id.btnCacelbase);
        btnCacelbase.setText("取消");
        btnCacelbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInded.dismiss();
            }
        });
        dialogInded = builder.create();
        // Touching outside the dialog also closes it without deleting anything.
        dialogInded.setCanceledOnTouchOutside(true);
        dialogInded.show();
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogInded.getWindow().getAttributes();
        // Sizes the window relative to the display: on a 1920 by 1080 display the height is
        // (int)(1920 × 0.215) = 412 and the width is (int)(1080 × 0.75) = 810.
        p.height = (int) (d.getHeight() * 0.215);
        p.width = (int) (d.getWidth() * 0.75);
        dialogInded.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
        dialogInded.getWindow().setAttributes(p);
    }


    /**
     * Sends a DELETE for the id of the order at deletPosition. On a 200 status that order is
     * removed and the adapter is rebuilt.
     */
    private void initGoOrderDelete(final int deletPosition) {
        // The bean is captured here, and on success it is removed by object rather than by index,
        // so a list that changed while the request ran still loses the right row.
        final OrderEntity.DataBean dataBean = orderEntities.get(deletPosition);
        if (dataBean != null) {
            int id = dataBean.getId();
            Subscription wholeOrderSubscribe = OkGo.<String>delete("https://api.hotel-orders.example/purchase_orders/" + id)
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Shows a progress dialog while the delete request runs.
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
                            // Request failures go to mRespHandler from the base class instead of
                            // updating the panel.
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
                                        // remove(Object) drops the first element equal to the
                                        // captured bean.
                                        orderEntities.remove(dataBean);
                                        orderNotPayAdapter = null;
                                        // As in initData, a new adapter is built over the same
                                        // list, attached, and given this fragment as its click
                                        // listener.
                                        orderNotPayAdapter = new OrderNotPayAdapter(getActivity(), orderEntities, problemView);
                                        notPayOrderRec.setAdapter(orderNotPayAdapter);
                                        orderNotPayAdapter.setOnClickListener(OrderNotPayFragment.this);
                                        orderNotPayAdapter.notifyDataSetChanged();
                                    } else if (status_code == 401) {
                                        Toast.makeText(getActivity(),"登录超时，请重新登录",Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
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

    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the fragment; a message with what == 0 empties the list and notifies the
     * adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                orderEntities.clear();
                orderNotPayAdapter.notifyDataSetChanged();
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored token each time the fragment resumes, so later requests send the
        // current value.
        accessToken = PreferenceUtils.getString(getActivity(), "token");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView, so this instance gets no more events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
