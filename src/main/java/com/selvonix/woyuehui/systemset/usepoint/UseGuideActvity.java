/*
 * Shows a help page in a WebView, loading the URL passed in the starting Intent only when that
 * Intent's action is "guideUrl". onCreate binds the views and sets the toolbar title. It then
 * stores the URL in guideUrl before initWebView configures the WebView and loads it, so guideUrl
 * must be set before initWebView runs. A Chrome client drives the progress bar during loading, and
 * the toolbar's left image and the back key both close the screen.
 */
package com.selvonix.woyuehui.systemset.usepoint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class UseGuideActvity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Set only from the "guideUrl" extra in onCreate, and left null when the action does not
     * match, in which case nothing is loaded.
     */
    private String guideUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_guide_actvity);
        ButterKnife.bind(this);
        toolbarCenterText.setText("使用指南");
        Intent intent = getIntent();
        String action = intent.getAction();
        // A missing or empty action, or any action other than "guideUrl", leaves the WebView
        // empty, so only the title is shown.
        if (action != null && !TextUtils.isEmpty(action)) {
            if (action.equals("guideUrl")) {
                guideUrl = intent.getStringExtra("guideUrl");
                initWebView();
            }
        }
    }

    private void initWebView() {
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hides the bar once loading reports 100. Any lower value re-shows the bar if an
                // earlier load hid it, so a later navigation reporting 10 makes it visible again
                // at 10.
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
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });
        wvContent.loadUrl(guideUrl);
    }

    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The Activity default finishes the screen, so the WebView's page history is not walked
        // back first.
        super.onBackPressed();
        finish();
    }
}
