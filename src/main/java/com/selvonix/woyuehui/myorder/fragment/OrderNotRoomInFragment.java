/*
 * Shows a paged list of paid purchase orders fetched from a REST endpoint, and lets the user
 * cancel an order or open its details. onCreateView binds the views, builds the adapter over the
 * shared orderEntities list and loads page 1. A refresh or a tap on the reload button also goes
 * back to page 1 through initData, which replaces the list, while onLoadMore asks for the next
 * page and appends it. All four request chains deliver results on the main thread and add their
 * subscription to mSubscriptions, and the failure paths of the list loads swap the list for a
 * problem panel with an image, a message and an optional reload button. Cancelling an order takes
 * a confirmation dialog, then a refund POST, then a DELETE that removes the row; the bearer token
 * is read from preferences on creation and again on every resume.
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
import com.selvonix.woyuehui.adapter.OrderNotRoomInAdapter;
import com.selvonix.woyuehui.base.BaseFragment;
import com.selvonix.woyuehui.entity.OrderEntity;
import com.selvonix.woyuehui.entity.OrderPriceOutEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.HotelDetailActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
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
 * 订单<Fragment>
 */
public class OrderNotRoomInFragment extends BaseFragment implements SwipeRecyclerView.OnLoadListener,View.OnClickListener{
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView; the bound
     * view fields below are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.OrderNotRoomInRec)
    SwipeRecyclerView OrderNotRoomInRec;
    /**
     * Shared problem panel. It is hidden when a page has rows, and shown with an image and a
     * message for errors, empty results or no network. It is also handed to the adapter.
     */
    @BindView(R.id.problemView)
    LinearLayout problemView;
    @BindView(R.id.problemImg)
    ImageView problemImg;
    @BindView(R.id.problemText)
    TextView problemText;
    /**
     * Its clicks reach onClick, which reloads page 1. It is hidden for an empty but successful
     * result, and shown with reload text for errors and for no network.
     */
    @BindView(R.id.btnReload)
    TextView btnReload;
    //分页
    private int pages = 1;
    /**
     * Draws orderEntities directly, so every change to that list here is followed by
     * notifyDataSetChanged.
     */
    private OrderNotRoomInAdapter orderNotRoomInAdapter;
    /**
     * The one backing list for the adapter. Page-1 loads replace its contents, load-more appends
     * to it, and a successful delete removes a row. The int positions that onClick reads from view
     * tags index into this list.
     */
    private List<OrderEntity.DataBean> orderEntities;
    private List<OrderEntity.DataBean> orderEntities2;
    /**
     * Sent as "Bearer <token>" in the Authorization header of every request. Because requests read
     * it at build time, a value changed in onResume applies to the next request.
     */
    private String accessToken;
    private AlertDialog dialogInde;
    /**
     * This field and the ones down to hotel_id are filled from a row by initToHotelDetals just
     * before they are copied into the intent extras.
     */
    private int duration;
    private String start_date;
    private String type;
    private int OrderId;
    private boolean is_voted;
    private int hotel_id;
    /**
     * Starts true. A load-more page that comes back short, empty or with a short body sets it to
     * false. While it is false, load-more requests skip their progress dialog. initData sets it
     * back to true.
     */
    private boolean isData =true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.activity_order_paied_fragment, container,false);
        unbinder = ButterKnife.bind(this, view);
        //从偏好设置中获取Token
        accessToken = PreferenceUtils.getString(getActivity(), "token");
        //创建订单数据列表
        orderEntities = new ArrayList<OrderEntity.DataBean>();
        // The SwipeRecyclerView wraps an inner RecyclerView, which needs a layout manager before
        // it can show any rows.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        OrderNotRoomInRec.getRecyclerView().setLayoutManager(mLayoutManager);
        //设置分页
        OrderNotRoomInRec.setOnLoadListener(this);
        //为recy设置适配器
        orderNotRoomInAdapter = new OrderNotRoomInAdapter(getActivity(), orderEntities, problemView);
        // The adapter gets the same list instance that the loaders mutate, so it is created only
        // once and never replaced.
        OrderNotRoomInRec.setAdapter(orderNotRoomInAdapter);
        // Row buttons report to onClick below, which expects each clicked view to carry its row
        // position as an Integer tag.
        orderNotRoomInAdapter.setOnClickListener(this);
        btnReload.setOnClickListener(this);
        //初始化数据pages===1
        pages=1;
        // Results are delivered through the main-thread scheduler, so onNext and onError run only
        // after this method returns; the adapter above already exists.
        initData(pages);
        return view;
    }
/**
 * Clears the list and redraws when it receives a message whose what is 0; messages with any other
 * what value change nothing.
 */
private Handler handler=new Handler(){
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what==0){
            orderEntities.clear();
            orderNotRoomInAdapter.notifyDataSetChanged();
        }
    }
};
    //初始化数据
    private void initData(int pageNum) {
// When the connectivity check fails, no request is sent; the offline branch ends the refresh
// spinner and shows the no-wifi panel instead.
if (NetWorkUtils.isNetAvailable(getActivity())){
    // Resets the last-page flag so that load-more after a refresh shows its progress dialog again.
    isData=true;
    // Every caller passes page 1, so the list built here always starts from the first page.
    // Load-more then continues from the pages counter.
    Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.orders.example/purchase_orders?status=paid")
            .tag(this)
            .cacheKey("WholeOrder")
            .headers("Authorization","Bearer "+accessToken)
            .params("page",pageNum)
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
                    // A transport failure empties the list, turns off load-more and shows the
                    // error panel with the reload button.
                    dismissDialog();
                    // Ends the pull-to-refresh state. onNext does the same, as does the offline
                    // branch, so the spinner stops in each outcome.
                    OrderNotRoomInRec.complete();
                    OrderNotRoomInRec.setLoadMoreEnable(false);
                    orderEntities.clear();
                    orderNotRoomInAdapter.notifyDataSetChanged();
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
                    OrderNotRoomInRec.complete();
                    dismissDialog();
                    // A null or empty body falls through to the final else branch, which shows the
                    // order-data error with reload.
                    if (s != null && !TextUtils.isEmpty(s)) {
                        OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                        if (orderEntity != null) {
                            int status_code = orderEntity.getStatus_code();
                            // Only status_code 200 can fill the list. Any other code shows the
                            // not-logged-in message with the reload button.
                            if (status_code == 200) {
                                List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                if (orderEntityData!=null){
                                    if (orderEntityData.size() > 0) {
                                        problemView.setVisibility(View.GONE);
                                        // A page of at least 15 rows enables load-more, and a
                                        // shorter one is treated as the last page. For example, 15
                                        // rows turns load-more on, while 9 rows turns it off.
                                        if (orderEntityData.size()>=15){
                                            OrderNotRoomInRec.setLoadMoreEnable(true);
                                        }else {
                                            OrderNotRoomInRec.setLoadMoreEnable(false);
                                        }
                                        // This is always page 1, so the old rows are replaced
                                        // rather than appended to.
                                        orderEntities.clear();
                                        orderEntities.addAll(orderEntityData);
                                        orderNotRoomInAdapter.notifyDataSetChanged();
                                    } else {
                                        // An empty page counts as a valid result with no orders,
                                        // so the message is notHotelData and the reload button
                                        // stays hidden.
                                        OrderNotRoomInRec.setLoadMoreEnable(false);
                                        orderEntities.clear();
                                        orderNotRoomInAdapter.notifyDataSetChanged();
                                        problemView.setVisibility(View.VISIBLE);
                                        problemImg.setVisibility(View.VISIBLE);
                                        problemText.setVisibility(View.VISIBLE);
                                        btnReload.setVisibility(View.GONE);
                                        problemImg.setImageResource(R.mipmap.notpage);
                                        problemText.setText(R.string.notHotelData);
                                    }
                                }else {
                                    OrderNotRoomInRec.setLoadMoreEnable(false);
                                    orderEntities.clear();
                                    orderNotRoomInAdapter.notifyDataSetChanged();
                                    problemView.setVisibility(View.VISIBLE);
                                    problemImg.setVisibility(View.VISIBLE);
                                    problemText.setVisibility(View.VISIBLE);
                                    btnReload.setVisibility(View.GONE);
                                    problemImg.setImageResource(R.mipmap.notpage);
                                    problemText.setText(R.string.notHotelData);
                                }
                            }
                            else {
                                OrderNotRoomInRec.setLoadMoreEnable(false);
                                orderEntities.clear();
                                orderNotRoomInAdapter.notifyDataSetChanged();
                                problemView.setVisibility(View.VISIBLE);
                                problemImg.setVisibility(View.VISIBLE);
                                problemText.setVisibility(View.VISIBLE);
                                btnReload.setVisibility(View.VISIBLE);
                                problemImg.setImageResource(R.mipmap.notpage);
                                problemText.setText(R.string.errorUnLogin);
                                btnReload.setText(R.string.notDatareloadtext);
                            }
                        }
                        else {
                            OrderNotRoomInRec.setLoadMoreEnable(false);
                            orderEntities.clear();
                            orderNotRoomInAdapter.notifyDataSetChanged();
                            problemView.setVisibility(View.VISIBLE);
                            problemImg.setVisibility(View.VISIBLE);
                            problemText.setVisibility(View.VISIBLE);
                            btnReload.setVisibility(View.VISIBLE);
                            problemImg.setImageResource(R.mipmap.notpage);
                            problemText.setText(R.string.errorOrderData);
                            btnReload.setText(R.string.notDatareloadtext);
                        }
                    }
                    else {
                        OrderNotRoomInRec.setLoadMoreEnable(false);
                        orderEntities.clear();
                        orderNotRoomInAdapter.notifyDataSetChanged();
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
    // Kept in the mSubscriptions collection, which the other request methods here also add to.
    mSubscriptions.add(wholeOrderSubscribe);
}else {
    // When offline, the spinner is ended and the rows are dropped, so the no-wifi panel is not
    // hidden behind stale data. The load-more setting is left as it was.
    OrderNotRoomInRec.complete();
    orderEntities.clear();
    orderNotRoomInAdapter.notifyDataSetChanged();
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
     * Releases the ButterKnife binding. The bound view fields are cleared by unbind, so view code
     * must not run after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 means the next onLoadMore asks for page 2.
        pages =1;
        initData(pages);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // When offline, pages is not advanced; the loaded rows are cleared and the no-wifi panel
        // is shown instead.
        if (NetWorkUtils.isNetAvailable(getActivity())){
            // The counter moves forward before the request. onError, 401, 422 and other non-200
            // codes move it back. For example, pages goes 2 → 3, a failure returns it to 2, and
            // the next attempt asks for page 3 again. A null body or null parse keeps the advanced
            // value.
            pages++;
            // Keeps the load-more trigger enabled while this request runs.
            OrderNotRoomInRec.setLoadMoreEnable(true);
            Subscription wholeOrderSubscribe = OkGo.<String>get("https://api.orders.example/purchase_orders?status=paid")
                    .tag(this)
                    .cacheKey("WholeOrder")
                    .headers("Authorization","Bearer "+accessToken)
                    .params("page", pages)
                    .getCall(StringConvert.create(), RxAdapter.<String>create())
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            //设置标志位，没有更多数据的时候不加载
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
                            // Rolls the counter back so that a retry requests the same page again.
                            pages--;
                            dismissDialog();
                            OrderNotRoomInRec.stopLoadingMore();
                        }

                        @Override
                        public void onNext(String s) {
                            // Ends the loading-more state first. Each branch below may call it
                            // again.
                            OrderNotRoomInRec.stopLoadingMore();
                            dismissDialog();
                            if (s != null && !TextUtils.isEmpty(s)) {
                                OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                if (orderEntity != null) {
                                    int status_code = orderEntity.getStatus_code();
                                    if (status_code == 200) {
                                        // A 200 reply whose toString is 80 characters or shorter
                                        // is treated as the end of the list, without reading data.
                                        if (orderEntity.toString().length() > 80) {

                                            List<OrderEntity.DataBean> orderEntityData = orderEntity.getData();
                                            if (orderEntityData != null) {
                                                if (orderEntityData.size() > 0) {
                                                    problemView.setVisibility(View.GONE);
                                                    // A short page is still appended but marked as the
                                                    // last one. For example, 7 rows are added, the
                                                    // footer shows the no-more text, and isData turns
                                                    // false.
                                                    if (orderEntityData.size() < 15) {
                                                        OrderNotRoomInRec.onNoMore("没有更多订单");
                                                        /*
                                                        * 设置标志位
                                                        * */
                                                        isData=false;
                                                    }
                                                    OrderNotRoomInRec.stopLoadingMore();
                                                    // Appends after the earlier pages. Unlike initData,
                                                    // this never clears the list.
                                                    orderEntities.addAll(orderEntityData);
                                                    orderNotRoomInAdapter.notifyDataSetChanged();
                                                } else {
                                                    // An empty page marks the end. pages stays advanced,
                                                    // so a later load-more asks for the following page
                                                    // number.
                                                    OrderNotRoomInRec.onNoMore("没有更多订单");
                                                    isData=false;
                                                    OrderNotRoomInRec.stopLoadingMore();
                                                    orderNotRoomInAdapter.notifyDataSetChanged();
                                                }
                                            } else {
                                                OrderNotRoomInRec.onNoMore("没有更多订单");
                                                isData=false;
                                                OrderNotRoomInRec.stopLoadingMore();
                                                orderNotRoomInAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            OrderNotRoomInRec.onNoMore("没有更多订单");
                                            isData=false;
                                            orderNotRoomInAdapter.notifyDataSetChanged();
                                        }
                                    } else if (status_code == 401) {
                                        pages--;
                                        OrderNotRoomInRec.stopLoadingMore();
                                        Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                    } else if (status_code == 422) {
                                        pages--;
                                        OrderNotRoomInRec.stopLoadingMore();
                                        String errorMessage = orderEntity.getMessage();
                                        Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pages--;
                                        OrderNotRoomInRec.stopLoadingMore();
                                    }
                                } else {
                                    OrderNotRoomInRec.stopLoadingMore();
                                }
                            } else {
                                OrderNotRoomInRec.stopLoadingMore();
                            }
                        }

                    });
            mSubscriptions.add(wholeOrderSubscribe);
        }else {
            // When offline during load-more, all loaded pages are dropped and the no-wifi panel is
            // shown. pages is left unchanged.
            orderEntities.clear();
            orderNotRoomInAdapter.notifyDataSetChanged();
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
        // The two row cases cast the view tag to int, so those views must carry an Integer tag, or
        // the cast throws.
        switch (v.getId()){

            //取消按钮
            case R.id.OrderStateBtn:
                // The tag is the row's position in orderEntities at the time the row was drawn.
                int toPay= (int) v.getTag();
                initTotoCacel(toPay);
                break;
            /*
            * 跳转至订单详细界面OrderDetailsActivity
            * */
            case R.id.itemLinear1:
                int toMyOrderHotelDetalsPosition= (int) v.getTag();
                initToMyOrderHotelDetals(toMyOrderHotelDetalsPosition);
                break;
            //重新加载
            case R.id.btnReload:
                // Reload always restarts from page 1 and replaces the list.
                pages=1;
                initData(pages);
                break;
            default:
                break;
        }
    }

    /*
     * 点击取消触发的弹窗closeAlert
     * */
    private void initTotoCacel(int toPay) {
        // List.get throws IndexOutOfBoundsException if the position is outside the current list.
        OrderEntity.DataBean dataBean=orderEntities.get(toPay);
        if (dataBean!=null) {
            // The order id is captured now, so the refund targets this order even if the list
            // changes while the dialog is open.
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
                    // Both buttons close the dialog through the dialogInde field. That field is
                    // assigned by builder.create() below, before show(), so it is set before any
                    // click can happen.
                    dialogInde.dismiss();
                    initGoOrderPriceOut(priceOutId, toPay);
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
            // Each call builds a new dialog and overwrites dialogInde with it.
            dialogInde = builder.create();
            dialogInde.setCanceledOnTouchOutside(true);
            dialogInde.show();
            /*
        * Dialog尺寸设置
        * */
            WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialogInde.getWindow().getAttributes();  //获取对话框当前的参数值
            p.height = (int) (d.getHeight() * 0.215);   //高度设置为屏幕的0.215
            p.width = (int) (d.getWidth() * 0.75);    //宽度设置为屏幕的0.75
            // Replaces the window's default background with the app's drawable, so only the
            // dialog's own shape is drawn.
            dialogInde.getWindow().setBackgroundDrawableResource(R.drawable.shapeindexexit);
            dialogInde.getWindow().setAttributes(p);     //设置生效
          /*
        * End
        * */
        }
    }
/*
     * 点击取消事件触发的Api
     *参数一：订单id
     * 参数二：点击触发的item存储于Data中的角标
     * */
    private void initGoOrderPriceOut(int priceOutId, final int toPay) {
        // Cancelling takes two calls: this POST to the refund endpoint, then, only on status 200,
        // a DELETE of the same order, found again in the list by its id. The row leaves the list
        // only when that second call also returns 200.
        Subscription orderPriceOutSubscribe = OkGo.<String>post("https://api.orders.example/purchase_orders/"+priceOutId+"/refund")
                .tag(this)
                .cacheKey("initOrderPriceOut")
                .headers("Authorization","Bearer "+accessToken)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure goes to the shared response handler; the list is not
                        // touched.
                        dismissDialog();
                        mRespHandler.handleFailure(e);
                    }

                    @Override
                    public void onNext(String s) {
                        dismissDialog();
                        // A null or empty body, or a body that parses to null, produces no toast
                        // and no list change.
                        if (s != null && !TextUtils.isEmpty(s)) {
                            OrderPriceOutEntity orderPriceOutEntity = new Gson().fromJson(s, OrderPriceOutEntity.class);
                            if (orderPriceOutEntity != null) {
                                int status_code = orderPriceOutEntity.getStatus_code();
                                if (status_code == 200) {
                                    Toast.makeText(getActivity(), "取消成功", Toast.LENGTH_SHORT).show();
                                  // The row is found again by id, because a refresh or an earlier
                                  // delete may have moved it. For example, order 42 was at
                                  // position 3 when tapped, and after a refresh it is at 1, so
                                  // index 1 is deleted. If it is not found (-1), no DELETE is
                                  // sent.
                                  int currentPos = indexOfOrder(priceOutId);
                                  if (currentPos >= 0) {
                                      initDeletItemByPos(currentPos);
                                  }
                                } else {
                                    // A non-200 refund shows the server's message and leaves the
                                    // row in the list.
                                    Toast.makeText(getActivity(), orderPriceOutEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                });
        mSubscriptions.add(orderPriceOutSubscribe);
    }



    /*
   * 至酒店详情--未用
   * */
    private void initToHotelDetals(int toHotelDetalsPosition) {
        // The intent is built first, but the activity starts only when the row is non-null.
        Intent intent = new Intent(getActivity(), HotelDetailActivity.class);
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toHotelDetalsPosition);
        if (wholeDataBean != null) {
            OrderEntity.DataBean.HotelBean hotelBean = wholeDataBean.getHotel();
            // These values go into the extras as strings through + "", so a null start_date or
            // type becomes the text "null". hotel_id and is_voted stay typed as int and boolean.
            duration = wholeDataBean.getDuration();
            start_date = wholeDataBean.getStart_date();
            type = wholeDataBean.getType();
            OrderId = wholeDataBean.getId();
            hotel_id = wholeDataBean.getHotel_id();
            // If the row has no hotel, is_voted keeps whatever value an earlier call left in the
            // field.
            if (hotelBean != null) {
                is_voted = hotelBean.isIs_voted();
            }
            intent.setAction("ORDERTOHOTELDETAILS");
            intent.putExtra("start_date", start_date + "");
            intent.putExtra("duration", duration + "");
            intent.putExtra("type", type + "");
            intent.putExtra("OrderId", OrderId + "");
            intent.putExtra("hotel_id", hotel_id);
            intent.putExtra("is_voted", is_voted);
            startActivity(intent);
        }

    }

    /**
     * 至订单详情
     */
    private void initToMyOrderHotelDetals(int toMyOrderHotelDetalsPosition) {
        // Throws IndexOutOfBoundsException for a position outside the list. A null row still opens
        // the details screen, just without an avatar.
        OrderEntity.DataBean wholeDataBean = orderEntities.get(toMyOrderHotelDetalsPosition);
        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
        if (wholeDataBean != null){
            OrderEntity.DataBean.HotelBean hotel = wholeDataBean.getHotel();
            // The avatar extra is added only when the row, its hotel and the hotel's profile are
            // all non-null.
            if (hotel!=null){
                OrderEntity.DataBean.HotelBean.ProfileBeanX profileBean = hotel.getProfile();
                if (profileBean!=null){
                    String avatar = profileBean.getBig_avatar();
                    intent.putExtra("avatar",avatar);
                }
            }
        }
        // Passes the whole row object as an extra, which the putExtra overloads accept only for
        // Serializable or Parcelable types.
        intent.putExtra("OrderEntityDataBean", wholeDataBean);
        startActivity(intent);
    }

    /*
    * 删除订单，成功后从列表中移除
    * */
    private void initDeletItemByPos(final int deletPosition) {
            // Called after a successful refund with the row's current position. The row object
            // read here is the one removed on success.
            OrderEntity.DataBean dataBean=orderEntities.get(deletPosition);
            if (dataBean!=null){
                int id=dataBean.getId();
                // Uses the same cache key as the list loads.
                Subscription wholeOrderSubscribe = OkGo.<String>delete("https://api.orders.example/purchase_orders/"+id)
                        .tag(this)
                        .cacheKey("WholeOrder")
                        .headers("Authorization","Bearer "+accessToken)
                        .getCall(StringConvert.create(), RxAdapter.<String>create())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // Shows the deleting progress dialog when the subscription starts.
                                // onNext and onError both dismiss it.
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
                                // A transport failure goes to the shared handler; the row stays in
                                // the list.
                                mRespHandler.handleFailure(e);
                            }
                            @Override
                            public void onNext(String s) {
                                dismissDialog();
                                if (s!=null&&!TextUtils.isEmpty(s)){
                                    OrderEntity orderEntity = new Gson().fromJson(s, OrderEntity.class);
                                    if (orderEntity!=null){
                                        int status_code = orderEntity.getStatus_code();
                                        if (status_code==200){
                                            // The item captured when the request started is
                                            // removed as an object, so a refreshed list is not
                                            // affected.
                                            orderEntities.remove(dataBean);
                                            orderNotRoomInAdapter.notifyDataSetChanged();
                                        }else if (status_code==401){
                                            Toast.makeText(getActivity(), "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                            getActivity().overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                        }else if (status_code==422){
                                            String errorMessage = orderEntity.getMessage();
                                            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                                        }else {
                                            Toast.makeText(getActivity(), orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        });
                mSubscriptions.add(wholeOrderSubscribe);
            }

    }
    /**
     * Scans the list in order and returns the index of the first row with this id, skipping null
     * rows, or -1 if there is none. For example, with ids [7, 42, 9] and orderId 42, the result is
     * 1.
     */
    private int indexOfOrder(int orderId) {
        for (int i = 0; i < orderEntities.size(); i++) {
            OrderEntity.DataBean bean = orderEntities.get(i);
            if (bean != null && bean.getId() == orderId) {
                return i;
            }
        }
        return -1;
    }
    @Override
    public void onResume() {
        // Re-reading here means a token stored while this fragment was paused is used by every
        // later request.
        super.onResume();
        //从偏好设置中获取Token
        accessToken = PreferenceUtils.getString(getActivity(), "token");
    }
}
