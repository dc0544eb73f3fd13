/*
 * Shows a details page: the back icon finishes the activity, and a web view loads the URL extra
 * only when the launching intent's action matches.
 */
package com.selvonix.woyuehui.systemmsg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

/**
 * 消息的“查看详情”：用 WebView 打开 action 与 extra 都叫 checkDetailsUrl 的链接
 */
public class LookMsgDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_msg_details);
        ((TextView) findViewById(R.id.toolbarCenterText)).setText("详情");
        findViewById(R.id.toolbarLeftImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // With any other action, or none, nothing is loaded and the web view stays blank.
        if ("checkDetailsUrl".equals(intent.getAction())) {
            WebView webView = (WebView) findViewById(R.id.lookMsgWebView);
            // Pages that rely on scripts only run with this switched on.
            webView.getSettings().setJavaScriptEnabled(true);
            // 链接在本页内打开，不跳浏览器
            webView.setWebViewClient(new WebViewClient());
            // getStringExtra returns null when the extra is missing.
            webView.loadUrl(intent.getStringExtra("checkDetailsUrl"));
        }
    }
}
