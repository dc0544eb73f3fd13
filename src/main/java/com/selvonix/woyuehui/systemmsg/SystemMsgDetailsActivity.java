/*
 * Shows one system message's title, content and time, and opens a linked page when the message
 * carries a URL. onCreate fills the views only when the launching intent has the action
 * "ToSystemMsgDetailsActivity". It reads the title, content, url and created_at extras, then posts
 * that same action string on the default EventBus. The stored url is the state shared with the
 * click path: onViewClicked either closes the screen or, through initToCheckDetails, starts
 * LookMsgDetailsActivity with that url.
 */
package com.selvonix.woyuehui.systemmsg;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.SystemMsgEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class SystemMsgDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.msgDetailsTitleTextView)
    TextView msgDetailsTitleTextView;
    @BindView(R.id.msgDetailsContentTextView)
    TextView msgDetailsContentTextView;
    @BindView(R.id.msgCheckDetailsTextView)
    TextView msgCheckDetailsTextView;
    @BindView(R.id.msgDetailsTimeTextView)
    TextView msgDetailsTimeTextView;

    private SystemMsgEntity.DataBeanX systemMsgDetailsEntity;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_details);
        ButterKnife.bind(this);
        Intent intent=getIntent();
        String action=intent.getAction();
        // With any other action, or none, the layout's default texts stay in place and no event is
        // posted.
        if (action!=null&&!TextUtils.isEmpty(action)&&action.equals("ToSystemMsgDetailsActivity")){
            Bundle bundle=getIntent().getExtras();
            String title=bundle.getString("title");
            String content=bundle.getString("content");
            url=bundle.getString("url");
            String created_at=bundle.getString("created_at");
            toolbarCenterText.setText("消息详情");
            msgDetailsTitleTextView.setText(title);
            msgDetailsContentTextView.setText(content);
            // The link is shown only for a non-empty url, and GONE also removes its space, so a
            // message without a link leaves no gap.
            if (url!=null&&!TextUtils.isEmpty(url)){
                msgCheckDetailsTextView.setVisibility(View.VISIBLE);
                // setFlags replaces the paint flags with the underline flag, so the visible link
                // text is drawn underlined.
                msgCheckDetailsTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }else {
                msgCheckDetailsTextView.setVisibility(View.GONE);
            }
            // created_at is read as "yyyy-MM-dd HH:mm:ss" and shown as "yy/MM/dd", which drops the
            // time of day and the century digits.
            long time = getTime(created_at);
            String timeSr=getTimeSr(time);
            msgDetailsTimeTextView.setText(timeSr);
            // Subscribers to String events on the default bus receive this string once the details
            // have been filled in.
            EventBus.getDefault().post("ToSystemMsgDetailsActivity");
        }
    }

    /**
     * Parses timeStr in the device's default time zone and returns epoch milliseconds. Text that
     * does not match the pattern is logged and gives 0, which getTimeSr then renders as the
     * epoch's date.
     */
    public static long getTime(String timeStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            time = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * callers.
     */
    public static String getTimeSr(long time){
        SimpleDateFormat format=new SimpleDateFormat("yy/MM/dd");
        Date date=new Date(time);
        String res=format.format(date);
        return res;
    }
    @OnClick({R.id.toolbarLeftImg, R.id.msgCheckDetailsTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            case R.id.msgCheckDetailsTextView:
                initToCheckDetails();
                break;
        }
    }

    /**
     * The url goes out under the extra key "checkDetailsUrl", the same string that is set as the
     * action.
     */
    private void initToCheckDetails() {
        Intent intent=new Intent(this,LookMsgDetailsActivity.class);
        intent.setAction("checkDetailsUrl");
        intent.putExtra("checkDetailsUrl",url);
        startActivity(intent);
    }
}
