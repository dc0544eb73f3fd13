/*
 * Shows the result of an order payment from the launching intent's action string. The two success
 * actions set the success image and the "booking succeeded" text, and the two failure actions set
 * the failure image and the "payment failed" text. A missing or unrecognised action leaves the
 * layout as inflated. The screen registers with ActivityStackBaseManager on create and on every
 * resume, and it rereads the stored token at those same points.
 */
package com.selvonix.woyuehui.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.index.search.hoteldetail.writeorder.WriteActivity;
import com.selvonix.woyuehui.index.search.orderwait.OrderWaitActivity;
import com.selvonix.woyuehui.myorder.orderdetails.OrderDetailsActivity;
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.newstyle.NewIndexActivity;
import com.selvonix.woyuehui.utils.ActivityStackBaseManager;
import com.selvonix.woyuehui.utils.ActivityStackManager;
import com.selvonix.woyuehui.utils.PreferenceUtils;

public class WXPayEntry2Activity extends BaseActivity{
	private static final String TAG = "WXPayEntryActivity";
	@BindView(R.id.toolbarLeftImg)
	ImageView toolbarLeftImg;
	@BindView(R.id.toolbarCenterText)
	TextView toolbarCenterText;
	@BindView(R.id.successsImg)
	ImageView successsImg;
	@BindView(R.id.paySuccessPointText)
	TextView paySuccessPointText;
	private String accessToken;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay_success);
		// Binding must follow setContentView because the bound views are looked up in the inflated
		// layout, and every @BindView field stays null until this call.
		ButterKnife.bind(this);
		ActivityStackBaseManager.addActivity(this);
		// Cached from preferences under "token" and read again in onResume, so the field reflects
		// a token saved while this screen was paused.
		accessToken = PreferenceUtils.getString(WXPayEntry2Activity.this, "token");
		toolbarCenterText.setText("支付订单");
		Intent intent = getIntent();
		String action = intent.getAction();
		// Null and empty actions both fall through with no change. The matches are exact and
		// case-sensitive, so "alipaysucess" matches nothing.
		if (action != null) {
			if (!TextUtils.isEmpty(action)) {
				if (action.equals("ALIPAYSUCESS")) {
					successsImg.setImageResource(R.drawable.order_success);
					paySuccessPointText.setText("预订成功");
				} else if (action.equals("ALIPAYFAILD")) {
					successsImg.setImageResource(R.drawable.order_failed);
					paySuccessPointText.setText("支付失败 ");
				} else if (action.equals("WEIXINFAILD")) {
					successsImg.setImageResource(R.drawable.order_failed);
					paySuccessPointText.setText("支付失败");
				} else if (action.equals("WEIXINSUCESS")) {
					successsImg.setImageResource(R.drawable.order_success);
					paySuccessPointText.setText("预订成功");
				}
			}
		}

	}

	@OnClick(R.id.toolbarLeftImg)
	public void onViewClicked(View view) {
		// The back arrow just finishes. The btn_to_order branch starts NewIndexActivity with extra
		// fragId "3", passes each order-flow activity class to ActivityStackManager.findActivity,
		// and then finishes this screen.
		switch (view.getId()) {
			case R.id.toolbarLeftImg:
				finish();
				break;
			case R.id.btn_to_order:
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
	@Override
	protected void onResume() {
		super.onResume();
		accessToken = PreferenceUtils.getString(WXPayEntry2Activity.this, "token");
		// onResume also runs right after onCreate, so on first launch addActivity is called twice
		// for the same instance.
		ActivityStackBaseManager.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
