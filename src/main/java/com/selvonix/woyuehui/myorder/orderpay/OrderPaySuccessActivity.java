/*
 * Shows the result of an order payment attempt, picking a success or failure icon, headline and
 * description from the launching Intent's action string. Success branches set isPaySuccess to
 * "SUCESS" and post the string "ORDERPATCANCEL" on the default EventBus. Failure branches set it
 * to "Failed". That flag later decides whether the back key and toolbar back image call
 * ActivityStackManager.findActivity on the order-wait, order-details, write and pay screens before
 * finishing. The order button opens NewIndexActivity with fragId "3", and initCkeckIsYaJin fetches
 * the user profile through OkGo and RxJava to read the deposit into cashyj.
 */
package com.selvonix.woyuehui.myorder.orderpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.AlipayResultEntity;
import com.selvonix.woyuehui.entity.DaodianPayEntity;
import com.selvonix.woyuehui.entity.PersonInfoEntity;
import com.selvonix.woyuehui.entity.WeixinPayCheckEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class OrderPaySuccessActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.successsImg)
    ImageView successsImg;
    @BindView(R.id.paySuccessPointText)
    TextView paySuccessPointText;
    @BindView(R.id.tv_order_status_desc)
    TextView tv_order_status_desc;
    @BindView(R.id.btn_to_order)
    Button btn_to_order;
    private int paid;
    /**
     * Payloads read from Intent extras: this one only in the "OrderPayALIPAYSUCESS" branch, the
     * next in "WEIXINSUCESS" and dataHotel in "ALIPAYSUCESS"; they are stored but not read again
     * here.
     */
    private DaodianPayEntity.DataBean daodianPayEntityData;
    private WeixinPayCheckEntity.DataBean weixinPayCheckEntityData;
    private AlipayResultEntity.DataBean dataHotel;
    private String accessToken;
    private String start_date;
    /**
     * Holds "SUCESS", "Failed" or null; null (no action, or an action matching no branch) is
     * handled like failure by the back handlers because they compare with "SUCESS".equals.
     */
    private String isPaySuccess;
    /**
     * Deposit amount copied from the profile response in initCkeckIsYaJin, only when the status
     * code is 200 and data is present.
     */
    private int cashyj;
    private int duration;
    private String hotelName;
    private String userPhone;
    private String avatar;
    private String userName;
    private String roomName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        ButterKnife.bind(this);
        ActivityStackBaseManager.addActivity(this);
        // Token stored under the "token" preference key, sent as a Bearer header by
        // initCkeckIsYaJin and reloaded in onResume.
        accessToken=PreferenceUtils.getString(this,"token");
        toolbarCenterText.setText("预订结果");
        Intent intent=getIntent();
        String action=intent.getAction();
        // With no action, no branch runs, so the layout's default image and texts stay and
        // isPaySuccess stays null.
        if (action!=null&&!TextUtils.isEmpty(action)) {
            // Each branch needs an exact match with the sender's action string, including the
            // spellings "SUCESS" and "FAILD".
            if (action.equals("ALIPAYSUCESS")) {
                dataHotel=intent.getParcelableExtra("dataHotel");
                successsImg.setImageResource(R.drawable.order_success);
                paySuccessPointText.setText("预定成功");
                tv_order_status_desc.setText("预定成功，请到我的订单页面查看订单");
                isPaySuccess="SUCESS";
                //发送取消订单界面的广播
                EventBus.getDefault().post("ORDERPATCANCEL");
            }else if (action.equals("OrderPayALIPAYSUCESS")){
                // Pay-at-hotel booking confirmed through the Alipay flow, so the text sends the
                // user to the front desk to pay instead of to the order list.
                daodianPayEntityData=intent.getParcelableExtra("daodianPayEntityData");
                successsImg.setImageResource(R.drawable.order_success);
                paySuccessPointText.setText("预定成功");
                tv_order_status_desc.setText("预定成功，请到酒店前台完成支付");
                isPaySuccess="SUCESS";
                //发送取消订单界面的广播
                EventBus.getDefault().post("ORDERPATCANCEL");
            }else if (action.equals("ALIPAYFAILD")){
                // Failure branches post no EventBus event and read no payload; they only change
                // the texts and set the flag.
                successsImg.setImageResource(R.drawable.order_failed);
                paySuccessPointText.setText("预定失败");
                tv_order_status_desc.setText("预定失败，请重新下单");
                isPaySuccess="Failed";
            }else if (action.equals("WEIXINFAILD")){
                successsImg.setImageResource(R.drawable.order_failed);
                paySuccessPointText.setText("支付失败");
                tv_order_status_desc.setText("本次预定失败，请重新下单");
                isPaySuccess="Failed";
            }else if (action.equals("WEIXINSUCESS")){
                weixinPayCheckEntityData=intent.getParcelableExtra("weixinPayCheckEntityData");
                successsImg.setImageResource(R.drawable.order_success);
                paySuccessPointText.setText("预定成功");
                tv_order_status_desc.setText("本次预定成功,请到订单页面查看订单");
                isPaySuccess="SUCESS";
                //发送取消订单界面的广播
                EventBus.getDefault().post("ORDERPATCANCEL");
            }else if (action.equals("DaodianPaySuccess")){
                // Unlike the other success branches, this one reads no payload extra.
                successsImg.setImageResource(R.drawable.order_success);
                paySuccessPointText.setText("预定成功");
                tv_order_status_desc.setText("预定成功，请到酒店前台完成支付");
                isPaySuccess="SUCESS";
                //发送取消订单界面的广播
                EventBus.getDefault().post("ORDERPATCANCEL");
            }else if (action.equals("DaodianPayFailed")){
                // A non-empty FailedMessage extra replaces the default failure description; an
                // empty one falls back to the fixed text.
                String failedMessage=intent.getStringExtra("FailedMessage");
                if (!failedMessage.isEmpty()){
                    tv_order_status_desc.setText(failedMessage);
                }else {
                    tv_order_status_desc.setText("本次预定失败，请重新下单");
                }
                successsImg.setImageResource(R.drawable.order_failed);
                paySuccessPointText.setText("预定失败");
                isPaySuccess="Failed";
            }
        }
    }
    //检查押金是否缴纳
    private void initCkeckIsYaJin(){
        // GET to the user endpoint tagged with this activity and cached under "getPersonIfno"; the
        // Bearer header uses whatever accessToken held when the call was built.
        Subscription getPersonInfoSubscribe= OkGo.get("https://api.hotel-booking.example/user")
                .tag(this)
                .cacheKey("getPersonIfno")
                .headers("Authorization","Bearer "+accessToken)
                .getCall(StringConvert.create(), RxAdapter.create())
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

                    // Runs on the main thread because of observeOn; a null or empty body is
                    // ignored, and so is a response whose JSON Gson maps to null.
                    @Override
                    public void onNext(String s) {
                        if (s!=null&&!TextUtils.isEmpty(s)){
                            PersonInfoEntity personInfoEntity=new Gson().fromJson(s,PersonInfoEntity.class);
                            if (personInfoEntity!=null){
                                // The trim applies only to the empty literal, so this is just the
                                // status code turned into a string, e.g. 200 becomes "200".
                                String status_code = personInfoEntity.getStatus_code() + "".trim();
                                // Only a 200 response updates cashyj; 422, 401 and any other code
                                // leave it unchanged.
                                if (status_code.equals("200")){
                                    PersonInfoEntity.DataBean datayj = personInfoEntity.getData();
                                    if (datayj!=null){
                                        datayj.getProfile();
                                        //获取用户的押金
                                        cashyj = datayj.getCash();
                                        //判断押金已经缴纳，跳过
                                        if (cashyj>0){
                                        }
                                    }
                                }else if (status_code.equals("422")){

                                }else if (status_code.equals("401")){

                                }
                            }
                        }
                    }
                });
        // Kept in the base class's mSubscriptions together with the activity's other
        // subscriptions.
        mSubscriptions.add(getPersonInfoSubscribe);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return to the foreground so a token changed on another screen is used
        // by later requests.
        accessToken=PreferenceUtils.getString(this,"token");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Both bound views reach this one handler through the view binding and are told apart by id.
     */
    @OnClick({R.id.toolbarLeftImg, R.id.btn_to_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                // On success, the four order-flow screens are passed to ActivityStackManager
                // before this screen finishes; on failure or a null flag it only finishes.
                if ("SUCESS".equals(isPaySuccess)) {
                    ActivityStackManager.findActivity(OrderWaitActivity.class);
                    ActivityStackManager.findActivity(OrderDetailsActivity.class);
                    ActivityStackManager.findActivity(WriteActivity.class);
                    ActivityStackManager.findActivity(OrderPayActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_to_order:
                // The string extra fragId "3" is passed to NewIndexActivity, which is started
                // before this screen finishes.
                Intent to_order=new Intent(OrderPaySuccessActivity.this,NewIndexActivity.class);
                to_order.putExtra("fragId","3");
                startActivity(to_order);
                // Unlike the back path, these lookups run whether the booking succeeded or failed.
                ActivityStackManager.findActivity(OrderWaitActivity.class);
                ActivityStackManager.findActivity(OrderDetailsActivity.class);
                ActivityStackManager.findActivity(WriteActivity.class);
                ActivityStackManager.findActivity(OrderPayActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same success and failure split as the toolbar back image, so the hardware back key and
        // the toolbar act alike.
        if ("SUCESS".equals(isPaySuccess)) {
            ActivityStackManager.findActivity(OrderWaitActivity.class);
            ActivityStackManager.findActivity(OrderDetailsActivity.class);
            ActivityStackManager.findActivity(WriteActivity.class);
            ActivityStackManager.findActivity(OrderPayActivity.class);
            finish();
        } else {
            finish();
        }
        super.onBackPressed();

    }
}
