/*
 * Shows a hotel comment screen made of a toolbar, a rating bar, comment text and a list view, all
 * taken from the activity_hotel_comment layout. onCreate inflates the layout, binds the views
 * through ButterKnife and then sets the toolbar title to white text; the back image is the only
 * click handler and it closes the screen.
 */
package com.selvonix.woyuehui.index.search.hoteldetail.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;

/**
 * 酒店评论页面
 */

public class HotelCommentActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.commentTextView)
    TextView commentTextView;
    @BindView(R.id.commentRatingBar)
    RatingBar commentRatingBar;
    @BindView(R.id.sumCommentTextViewLinear)
    LinearLayout sumCommentTextViewLinear;
    @BindView(R.id.commentsLine)
    TextView commentsLine;
    @BindView(R.id.commentsListView)
    ListView commentsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_comment);
        // Binding has to follow setContentView because ButterKnife looks the views up in the
        // inflated layout; before it every bound field is null, so the title calls below would
        // throw.
        ButterKnife.bind(this);
        toolbarCenterText.setText("评论");
        toolbarCenterText.setTextColor(Color.WHITE);

    }


    /**
     * Only the back image is routed here, so the default branch is never reached from the bindings
     * shown.
     */
    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                finish();
                break;
            default:
                break;
        }
    }
}
