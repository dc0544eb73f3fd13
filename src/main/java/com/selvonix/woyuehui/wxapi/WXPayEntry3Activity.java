/*
 * Receives WeChat payment results and shows a toast for success, error or user cancel. For each of
 * those three outcomes it then asks the backend for the order's status by transaction id. The JSON
 * reply, parsed with Gson, drives the result screen: status 200 with "paid" or "unpaid" sets the
 * image and text, and 401 opens the login screen. The token read in onCreate and refreshed in
 * onResume is sent as a bearer header. The buttons either close the screen or return to the home
 * activity.
 */
package com.selvonix.woyuehui.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okrx.RxAdapter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.WexinPayStatusEntity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.loginand.LoginActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class WXPayEntry3Activity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    @BindView(R.id.successsImg)
    ImageView successsImg;
    @BindView(R.id.paySuccessPointText)
    TextView paySuccessPointText;
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.btn_to_order)
    Button btn_to_order;
    /**
     * Created in onCreate and reused by onNewIntent, which Android only calls on an instance that
     * already exists.
     */
    private IWXAPI api;
    private String accessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_success);
        // Binding comes before handleIntent so the views exist by the time the status reply
        // updates them.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        accessToken = PreferenceUtils.getString(WXPayEntry3Activity.this, "token");
        Intent intent=getIntent();
        // Hands the launching intent to the SDK, which dispatches any result it carries to onReq
        // or onResp on this activity.
        api.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when this activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled: errCode 0 is success, -1 a general error and -2 a
        // user cancel. Any other code shows nothing and queries nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                Toast.makeText(this, "支付成功!", Toast.LENGTH_LONG).show();
                // transaction must be non-null here. Its trimmed value identifies the payment in
                // the status query.
                String transactionId = resp.transaction.trim();
                //微信支付成功后-查询后台订单状态
                initUpWeixinPayStatus(transactionId);

            } else if (resp.errCode == -1) {
                // The failure and cancel branches still query, because the server's recorded
                // status, not the SDK code, decides what the result screen shows.
                Toast.makeText(this, "支付失败!", Toast.LENGTH_LONG).show();
                String transactionId = resp.transaction.trim();
                //查询后台订单状态
                initUpWeixinPayStatus(transactionId);
            } else if (resp.errCode == -2) {
                Toast.makeText(this, "支付失败!", Toast.LENGTH_LONG).show();
                String transactionId = resp.transaction.trim();
                //查询后台订单状态
                initUpWeixinPayStatus(transactionId);
            }
        }
    }

    /**
     * Posts transaction_id with the bearer token, converts the body to a String through OkGo's Rx
     * adapter and delivers it on the main thread, so onNext may touch views directly. The request
     * is tagged with this activity, so OkGo.cancelTag(this) can cancel it.
     */
    private void initUpWeixinPayStatus(String transactionId) {
        OkGo.post("https://api.example/wxpay/query")
                .tag(this)
                .cacheKey("initUpWeixinPayStatus")
                .headers("Authorization", "Bearer " + accessToken)
                .params("transaction_id", transactionId)
                .getCall(StringConvert.create(), RxAdapter.<String>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String response) {
                        // An empty body is skipped before parsing.
                        if (response != null && !TextUtils.isEmpty(response)) {
                            Gson myGson = new Gson();
                            WexinPayStatusEntity wexinPayStatusEntity = myGson.fromJson(response, WexinPayStatusEntity.class);
                            if (wexinPayStatusEntity != null) {
                                int status_code = wexinPayStatusEntity.getStatus_code();
                                // Only 200 and 401 have an effect; any other status_code leaves
                                // the screen unchanged.
                                switch (status_code) {
                                    case 200:
                                        WexinPayStatusEntity.DataBean data = wexinPayStatusEntity.getData();
                                        if (data != null) {
                                            String paidStatus = data.getStatus();
                                            // equals is called on paidStatus, so a null status
                                            // throws and ends in onError. Any string other than
                                            // "paid" or "unpaid" changes nothing.
                                            if (paidStatus.equals("paid")) {
                                                Toast.makeText(WXPayEntry3Activity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                                successsImg.setImageResource(R.drawable.order_success);
                                                paySuccessPointText.setText("预订成功");
                                            } else if (paidStatus.equals("unpaid")) {
                                                Toast.makeText(WXPayEntry3Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                                successsImg.setImageResource(R.drawable.order_failed);
                                                paySuccessPointText.setText("支付失败");
                                            }
                                        }
                                        break;
                                    case 401:
                                        Toast.makeText(WXPayEntry3Activity.this, "登录超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        //401去登录界面
                                        startActivity(new Intent(WXPayEntry3Activity.this, LoginActivity.class));
                                        // Must follow startActivity so the custom animation
                                        // applies to that transition.
                                        overridePendingTransition(R.anim.button_in, R.anim.button_out);
                                        break;

                                }


                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a token stored while this screen was covered, for example by the login screen
        // opened on a 401.
        accessToken = PreferenceUtils.getString(WXPayEntry3Activity.this, "token");
    }

    @OnClick({R.id.toolbarLeftImg, R.id.btn_to_order})
    public void onViewClicked(View view) {
        // Both buttons route here, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.btn_to_order:
                // Opens home with fragId "3", passes each order-flow activity class to
                // ActivityStackManager.findActivity, and then finishes so this screen is not
                // returned to.
                Intent intent = new Intent(this, NewIndexActivity.class);
                intent.putExtra("fragId", "3");
                startActivity(intent);
                ActivityStackManager.findActivity(OrderWaitActivity.class);
                ActivityStackManager.findActivity(OrderDetailsActivity.class);
                ActivityStackManager.findActivity(WriteActivity.class);
                ActivityStackManager.findActivity(OrderPayActivity.class);
                finish();
        }
    }
}
