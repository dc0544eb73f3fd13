/*
 * Shows the signed-in user's orders as a paged list with pull-to-refresh and load-more, fetched
 * from the purchase_orders endpoint with a bearer token read from preferences. initData fetches
 * page 1, replaces the whole list and rebuilds the adapter, while onLoadMore asks for the next
 * page and appends it; both switch one shared problemView between error, empty and offline states.
 * Row clicks come back through onClick: an item opens the order details screen, and the state
 * button starts a two-step flow. That flow is a cancel confirmation, a refund POST, a second
 * confirmation and then a DELETE that removes the order from the list. The orderEntities list, the
 * pages counter, the isData flag, deleteOrderId and dialogInde are the state these steps share,
 * and a posted "ORDERPATCANCEL" string reloads page 1.
 */
package com.selvonix.woyuehui.myorder.fragment;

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
import com.selvonix.woyuehui.adapter.WholeOrderAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.entity.OrderPriceOutEntity;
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
 * Listens to clicks from adapter rows and the reload button, and to pull-to-refresh and load-more
 * events of the swipe list, all routed to the methods below.
 */
public class WholeOrderFragment extends BaseFragment implements View.OnClickListener, SwipeRecyclerView.OnLoadListener {
    @BindView(R.id.wholeOrderRec)
    SwipeRecyclerView wholeOrderRec;
    /**
     * Holds the ButterKnife binding created in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    @BindView(R.id.btnReload)
    TextView btnReload;
    @BindView(R.id.problemView)
    LinearLayout problemView;

    /**
     * The single list every adapter here is built over; view tags carry positions into it, page-1
     * loads clear and refill it, and load-more pages are appended to it.
     */
    private List<OrderEntity.DataBean> orderEntities;
    private WholeOrderAdapter wholeOrderAdapter;
    /**
     * Whichever confirmation dialog was built last; the buttons of both dialogs dismiss through
     * this field rather than through their own builder result.
     */
    private AlertDialog dialogInde;

    private List<OrderEntity.DataBean> orderEntities2;
    /**
     * duration, start_date, type, OrderId, hotel_id and is_voted are written only by
     * initToHotelDetals from the chosen order just before its intent is built; is_voted keeps its
     * earlier value when that order has no hotel.
     */
    private int duration;
    private String start_date, type;
    private int OrderId;

    private int hotel_id;
    private boolean is_voted;

    /**
     * Sent as "Bearer " plus this value on every request; read in onCreateView and again in
     * onResume.
     */
    private String accessToken;

    /**
     * Set true whenever a page-1 load starts and false once a load-more response shows there are
     * no further orders; while false, load-more requests run without the progress dialog.
     */
    private boolean isData = true;
    /**
     * One-based page number sent as the "page" parameter; reset to 1 for refresh, reload and the
     * cancel event, raised before each load-more and lowered again when that load fails.
     */
    private int pages = 1;
    /**
     * Id of the order confirmed in the first cancel dialog; the delete step looks the order up by
     * this id instead of trusting a saved position.
     */
    private int deleteOrderId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before anything else, because the token read, the list setup and
        // initData all touch bound views or need them ready.
        View view = inflater.inflate(R.layout.activity_whole_order_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        accessToken = PreferenceUtils.getString(getActivity(),"token");
        // Paired with the unregister call in onDestroyView, so cancel events arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        orderEntities = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        wholeOrderRec.getRecyclerView().setLayoutManager(linearLayoutManager);
        wholeOrderRec.setOnLoadListener(this);
        pages = 1;
        // initData runs before wholeOrderAdapter is created just below; its offline branch
        // therefore checks for null, and its network callbacks are delivered through the
        // main-thread scheduler after this method has set the adapter.
        initData(pages);
        // The adapter also receives problemView, so it can reach the same empty/error panel this
        // fragment toggles.
        wholeOrderAdapter = new WholeOrderAdapter(getActivity(), orderEntities, problemView);
        wholeOrderRec.setAdapter(wholeOrderAdapter);
        wholeOrderAdapter.setOnClickListener(this);

        btnReload.setOnClickListener(this);
        return view;
    }

    //接受取消订单的消息，重新加载订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCallBackCacelTag(String payCacelTag) {
        // Any String posted on the default EventBus arrives here; only the exact tag
        // "ORDERPATCANCEL" triggers a fresh page-1 load.
        if (payCacelTag.equals("ORDERPATCANCEL")) {
            pages = 1;
            initData(pages);
        }
    }

    /*
    * 初始化全部订单数据
    * */
    private void initData(int pageNum) {
        // Connectivity is checked first; without a network no request is made and the offline
        // panel is shown instead.
        if(NetWorkUtils.isNetAvailable(getActivity())){
        isData = true;
        //获取订单列表
        Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.booking.example/purchase_orders")
                .tag(this)
                .cacheKey("WholeOrder")
                .headers("Authorization", "Bearer " + accessToken)
                .params("page", pageNum)
                .getCall(StringConvert.create(), RxAdapter.create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the request is subscribed, so the progress dialog appears
                        // before any network work starts.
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
                        // A failed page-1 load empties the list, stops the refresh indicator,
                        // turns off load-more and shows the order-data error with a reload button.
                        dismissDialog();
                        wholeOrderRec.complete();
                        wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                        orderEntities.clear();
                        wholeOrderAdapter.notifyDataSetChanged();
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
                        // The refresh indicator and progress dialog are closed before parsing, so
                        // every outcome below leaves them closed.
                        wholeOrderRec.complete();
                        dismissDialog();
                        // Outcome selection: an empty body or unparsable entity shows the
                        // order-data error, a status other than 200 shows the not-logged-in text,
                        // and a null or empty data list shows the no-data panel; all of these show
                        // a reload button except the no-data panel.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                int status_code = orderEntity.getStatus_code();
                                if (status_code == 200) {
                                    List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                    if (orderEntityData != null) {
                                        if (orderEntityData.size() > 0) {
                                            problemView.setVisibility(View.GONE);
                                            // A page with 15 or more orders is treated as full and
                                            // enables load-more; with, say, 12 orders it is taken
                                            // as the last page and load-more is turned off.
                                            if (orderEntityData.size() >= 15) {
                                                wholeOrderRec.setLoadMoreEnable(true);//启用加载更多
                                            } else {
                                                wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                                            }
                                            // The list contents are replaced in place, then a new
                                            // adapter is bound; setOnClickListener must be
                                            // repeated on it, or row clicks would stop reaching
                                            // onClick.
                                            orderEntities.clear();
                                            orderEntities.addAll(orderEntityData);
                                            wholeOrderAdapter = null;
                                            wholeOrderAdapter = new WholeOrderAdapter(getActivity(), orderEntities, problemView);
                                            wholeOrderRec.setAdapter(wholeOrderAdapter);
                                            wholeOrderAdapter.setOnClickListener(WholeOrderFragment.this);
                                            wholeOrderAdapter.notifyDataSetChanged();

                                        } else {
                                            wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                                            orderEntities.clear();
                                            wholeOrderAdapter.notifyDataSetChanged();
                                            problemView.setVisibility(View.VISIBLE);
                                            problemImg.setVisibility(View.VISIBLE);
                                            problemText.setVisibility(View.VISIBLE);
                                            // The reload button is hidden here because an empty
                                            // order list is a valid result rather than a failure.
                                            btnReload.setVisibility(View.GONE);
                                            problemImg.setImageResource(R.mipmap.notpage);
                                            problemText.setText(R.string.notHotelData);
                                        }
                                    } else {
                                        wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                                        orderEntities.clear();
                                        wholeOrderAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.GONE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelData);
                                    }
                                }else{
                                    // Any non-200 status on page 1 is shown with the not-logged-in
                                    // message and a reload button.
                                    wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                                    orderEntities.clear();
                                    wholeOrderAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.VISIBLE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.errorUnLogin);
                                    btnReload.setText(R.string.notDatareloadtext);

                                }

                            } else {
                                wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                                orderEntities.clear();
                                wholeOrderAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorOrderData);
                                btnReload.setText(R.string.notDatareloadtext);

                            }

                        } else {
                            wholeOrderRec.setLoadMoreEnable(false);//禁用加载更多
                            orderEntities.clear();
                            wholeOrderAdapter.notifyDataSetChanged();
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
        }else{
            // Offline: the list is emptied and the no-network image, text and reload label are
            // shown.
            orderEntities.clear();
            //首次加载时适配器尚未创建
            if (wholeOrderAdapter != null) {
                wholeOrderAdapter.notifyDataSetChanged();
            }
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
        // Unregisters from EventBus and releases the view bindings, matching the register and bind
        // calls in onCreateView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//反注册EventBus
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses the page-1 path, which also sets isData back to true.
        pages = 1;
        initData(pages);
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only with a network; otherwise the offline branch below clears everything
        // shown.
        if(NetWorkUtils.isNetAvailable(getActivity())){
        // The page number is raised before the request; for example from 1 to 2, and if that
        // request fails it is set back to 1 so the next attempt asks for page 2 again.
        pages += 1;
        wholeOrderRec.setLoadMoreEnable(true);
        //获取订单列表
        Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.booking.example/purchase_orders")
                .tag(this)
                .cacheKey("WholeOrder")
                .headers("Authorization", "Bearer " + accessToken)
                .params("page", pages)
                .getCall(StringConvert.create(), RxAdapter.create())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Once the last page has been reached, further load-more requests run
                        // without a progress dialog.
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
                        // Rolls back the page number raised before this request.
                        pages -= 1;
                        dismissDialog();
                        wholeOrderRec.stopLoadingMore();
                    }

                    @Override
                    public void onNext(String s) {
                        // The load-more indicator is stopped first, so every branch below leaves
                        // it stopped.
                        wholeOrderRec.stopLoadingMore();
                        dismissDialog();
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                            if (orderEntity != null) {
                                int status_code = orderEntity.getStatus_code();
                                if (status_code == 200) {
                                    // Only entities whose string form is longer than 80 characters
                                    // are read for data; shorter ones are treated as the end of
                                    // the list.
                                    if (orderEntity.toString().length() > 80) {
                                        List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                        if (orderEntityData != null) {
                                            if (orderEntityData.size() > 0) {
                                                problemView.setVisibility(View.GONE);
                                                // A short page is still appended, but fewer than 15
                                                // orders marks it as the last; with 7 orders they
                                                // are added and "没有更多订单" is shown.
                                                if (orderEntityData.size() < 15) {
                                                    wholeOrderRec.onNoMore("没有更多订单");
                                                    isData = false;
                                                }
                                                wholeOrderRec.stopLoadingMore();
                                                orderEntities.addAll(orderEntityData);
                                                wholeOrderAdapter.notifyDataSetChanged();

                                            } else {
                                                // An empty page ends paging; the page number keeps
                                                // its raised value.
                                                wholeOrderRec.onNoMore("没有更多订单");
                                                isData = false;
                                                wholeOrderRec.stopLoadingMore();
                                                wholeOrderAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            wholeOrderRec.onNoMore("没有更多订单");
                                            isData = false;
                                            wholeOrderRec.stopLoadingMore();
                                            wholeOrderAdapter.notifyDataSetChanged();

                                        }
                                    } else {
                                        wholeOrderRec.onNoMore("没有更多订单");
                                        isData = false;
                                        wholeOrderAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // A non-200 status rolls the page number back, so the same
                                    // page is requested next time.
                                    pages -= 1;
                                    wholeOrderRec.stopLoadingMore();
                                }

                            } else {
                                wholeOrderRec.stopLoadingMore();
                            }

                        } else {
                            wholeOrderRec.stopLoadingMore();
                        }

                    }
                });
        mSubscriptions.add(wholeOrderSubscribe);
        }else{
            // Going offline during load-more drops every order already shown, not just the
            // requested page, and shows the offline panel.
            orderEntities.clear();
            wholeOrderAdapter.notifyDataSetChanged();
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
        // Positions come from view tags: the row uses its plain tag and the state button a tag
        // keyed by its own id; both casts require an Integer to be stored there.
        switch (v.getId()) {
            case R.id.itemLinear1:
                int toMyOrderHotelDetalsPosition = (int) v.getTag();
                //处理数据到那个界面
                initToMyOrderHotelDetals(toMyOrderHotelDetalsPosition);

                break;
            case R.id.OrderStateBtn:
                int toValue = (int) v.getTag(R.id.OrderStateBtn);
                initPriceOut(toValue);
                break;
            case R.id.btnReload:
                // Reload behaves like pull-to-refresh and starts again from page 1.
                pages = 1;
                initData(pages);
                break;


        }
    }

    /**
     * toValue is an index into orderEntities, captured when this dialog is built. The refund
     * request uses the order id read from it, and the later delete looks that order up by id.
     */
    private void initPriceOut(final int toValue) {
        // The dialog is only built when the order at that position is non-null.
        OrderEntity.DataBean dataBean = orderEntities.get(toValue);
        if (dataBean != null) {
            final int priceOutId = dataBean.getId();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.priceindialog_layout, null);
            builder.setView(view1);

            TextView tishiTextView = (TextView) view1.findViewById(R.id.tishiTextView);
            tishiTextView.setText("提示");
            TextView baseContentText = (TextView) view1.findViewById(R.id.baseContentText);
            baseContentText.setText("确认要取消订单吗？");

            TextView btnOKbase = (TextView) view1.findViewById(R.id.btnOKbase);
            btnOKbase.setText("确定");
            btnOKbase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogInde.dismiss();
                    // The id is saved before the refund request, so the later delete step can find
                    // this order by id.
                    deleteOrderId = priceOutId;
                    initGoOrderPriceOut(priceOutId, toValue);

                }
            });

            TextView btnCacelbase = (TextView) view1.findViewById(R.id.btnCacelbase);
            btnCacelbase.setText("取消");
            btnCacelbase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogInde.dismiss();
                }
            });


            dialogInde = builder.create();
            dialogInde.setCanceledOnTouchOutside(true);
            dialogInde.show();
            // The dialog window is sized from the display: 21.5% of its height and 75% of its
            // width, so 1920 by 1080 gives 412 by 810 pixels.
            WindowManager m = (WindowManager) getActivity().getSystemService("window");
            Display d = m.getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes();
            p.height = (int) (d.getHeight() * 0.215);
            p.width = (int) (d.getWidth() * 0.75);
            dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
            dialogInde.getWindow().setAttributes(p);
        }

    }

    /**
     * Posts a refund for the given order; status 200 shows a toast and opens the second
     * confirmation with the same position, and any other status shows the server message.
     */
    private void initGoOrderPriceOut(int priceOutId, final int toValue) {
        Subscription orderPriceOutSubscribe = OkGo.<String>post("https://api.booking.example/purchase_orders/" + priceOutId + "/refund")
                .tag(this)
                .cacheKey("initOrderPriceOut")
                .headers("Authorization", "Bearer " + accessToken)
                .getCall(StringConvert.create(), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Network failures are passed to mRespHandler instead of being shown here.
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // An empty body or an unparsable response is ignored without any message.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderPriceOutEntity orderPriceOutEntity = new Gson().fromJson(s, OrderPriceOutEntity.class);
                            if (orderPriceOutEntity != null) {
                                int status_code = orderPriceOutEntity.getStatus_code();
                                if (status_code == 200) {

                                    Toast.makeText(getActivity(), "退款成功", Toast.LENGTH_SHORT).show();
                                    initDeletItemByPos(toValue);

                                } else {
                                    Toast.makeText(getActivity(), orderPriceOutEntity.getMessage(), Toast.LENGTH_SHORT).show();

                                }

                            }
                        }
                    }
                });
        mSubscriptions.add(orderPriceOutSubscribe);

    }

    /*
    * 去支付界面
    * */
    private void initTotoPay(int toPay) {
        // Opens the payment screen with action "initWholeTotoPay" and the whole order at that
        // position as the "OrderEntityDataBean" extra.
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toPay);
        Intent intent = new Intent(getActivity(), OrderPayActivity.class);
        intent.setAction("initWholeTotoPay");
        intent.putExtra("OrderEntityDataBean", wholeDataBean);
        startActivity(intent);

    }

    /*
        * 酒店详情界面
        * */
    private void initToHotelDetals(int toHotelDetalsPosition) {
        // Opens hotel details with action "ORDERTOHOTELDETAILS"; start_date, duration, type and
        // OrderId are sent as strings, while hotel_id stays an int and is_voted a boolean.
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toHotelDetalsPosition);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotelBean = wholeDataBean.getHotel();
            duration = wholeDataBean.getDuration();
            start_date = wholeDataBean.getStart_date();
            type = wholeDataBean.getType();
            OrderId = wholeDataBean.getId();
            hotel_id = wholeDataBean.getHotel_id();
            if (hotelBean != null) {
                is_voted = hotelBean.isIs_voted();

            }
            intent.setAction("ORDERTOHOTELDETAILS");
            // Appending "" turns each value into text, so a duration of 3 is sent as "3" and a
            // missing start_date as "null".
            intent.putExtra("start_date", start_date + "");
            intent.putExtra("duration", duration + "");
            intent.putExtra("type", type + "");
            intent.putExtra("OrderId", OrderId + "");
            intent.putExtra("hotel_id", hotel_id);
            intent.putExtra("is_voted", is_voted);
            startActivity(intent);

        }

    }

    /*
           * 我的订单酒店详情界面
           * */
    private void initToMyOrderHotelDetals(int toMyOrderHotelDetalsPosition) {
        // Opens order details; the "avatar" extra is added only when the order has both a hotel
        // and a profile.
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


        // The order is put on the intent even when it is null.
        intent.putExtra("OrderEntityDataBean", wholeDataBean);

        startActivity(intent);


    }

    /*
        删除订单条目，后跟新数据
        * */
    private void initDeletItemByPos(final int deletPosition) {
        // Second confirmation, shown after a successful refund, using the same layout and the same
        // window sizing as initPriceOut.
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
            public void onClick(View view) {
                dialogInde.dismiss();

                // The position is forwarded, but the delete step finds its order through
                // deleteOrderId.
                initGoOrderDelete(deletPosition);

            }
        });

        TextView btnCacelbase = (TextView) view1.findViewById(R.id.btnCacelbase);
        btnCacelbase.setText("取消");
        btnCacelbase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInde.dismiss();

            }
        });


        dialogInde = builder.create();
        dialogInde.setCanceledOnTouchOutside(true);
        dialogInde.show();
        WindowManager m = (WindowManager) getActivity().getSystemService("window");
        Display d = m.getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes();
        p.height = (int) (d.getHeight() * 0.215);
        p.width = (int) (d.getWidth() * 0.75);
        dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
        dialogInde.getWindow().setAttributes(p);


    }

    /*
    删除订单
    * */
    private void initGoOrderDelete(final int deletPosition) {
        // If the order with that id is no longer in the list, for example after a reload replaced
        // it, nothing is sent.
        final OrderEntity.DataBean dataBean = findOrderById(deleteOrderId);
        if (dataBean != null) {
            int id = dataBean.getId();

            // Deletes the order by the id read from the found entry, not by the list position.
            Subscription wholeOrderSubscribe = OkGo.<String>delete("https://api.booking.example/purchase_orders/" + id)
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization", "Bearer " + accessToken)
                    .getCall(StringConvert.create(), RxAdapter.create())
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
                            mRespHandler.handleFailure(e);
                        }

                        @Override
                        public void onNext(String s) {
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    // Status 200 removes the order, 401 shows a timeout toast and
                                    // opens the login screen, 422 shows the server message, and
                                    // any other status does nothing.
                                    if (status_code == 200) {
                                        // Removes the row of the cancelled order, then binds a new
                                        // adapter, so the click listener is set again.
                                        orderEntities.remove(dataBean);
                                        wholeOrderAdapter = null;
                                        wholeOrderAdapter = new WholeOrderAdapter(getActivity(), orderEntities, problemView);
                                        wholeOrderRec.setAdapter(wholeOrderAdapter);
                                        wholeOrderAdapter.setOnClickListener(WholeOrderFragment.this);
                                        wholeOrderAdapter.notifyDataSetChanged();

                                    } else if (status_code == 401) {
                                        Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                        // Applies the slide animation to the move to the login
                                        // screen.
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

    /*
        重新读取token
    * */

    @Override
    public void onResume() {
        super.onResume();
        // Reading the token again here means a token saved while another screen was in front is
        // used by the next request.
        accessToken = PreferenceUtils.getString(getActivity(),"token");

    }


    /**
     * Linear search that skips null entries and returns the first order with a matching id, or
     * null when none matches.
     */
    private OrderEntity.DataBean findOrderById(int orderId) {
        for (OrderEntity.DataBean bean : orderEntities) {
            if (bean != null && bean.getId() == orderId) {
                return bean;
            }
        }
        return null;
    }

    /**
     * A message with what equal to 0 empties the list and refreshes the adapter; every other
     * message only reaches the default handling.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                orderEntities.clear();
                wholeOrderAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }





}
