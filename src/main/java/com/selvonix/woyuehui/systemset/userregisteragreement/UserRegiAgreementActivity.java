/*
 * Displays the user service agreement in a WebView from an HTML file bundled in the app's assets.
 * onCreate binds views, titles the toolbar and calls initWebView. initWebView enables JavaScript,
 * uses a single-column layout, attaches a Chrome client that tracks progress and then loads the
 * page. Tapping the toolbar's left image finishes the activity.
 */
package com.selvonix.woyuehui.systemset.userregisteragreement;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

public class UserRegiAgreementActivity extends BaseActivity {
    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.wv_content)
    WebView mWvContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private AnimationDrawable animationZZ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_regi_agreement);
        ButterKnife.bind(this);
        toolbarCenterText.setText("用户服务协议");
        initWebView();
    }

    private void initWebView() {
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Values under 100 re-show it if it was hidden and set
                // its progress, so a second load starting at 20 brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (View.GONE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }
        });
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors go only to the default handling, with no retry or error page of its own.
                super.onReceivedError(view, request, error);
            }
        });
        mWvContent.loadUrl("file:///android_asset/woyuehuiserviceagreement.html");
    }

    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        // Only the toolbar's left image is wired to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
        }
    }
}
