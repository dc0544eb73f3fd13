/*
 * Comment-entry screen that shows a text box and returns the typed text to the caller as its
 * result. The box's hint reads as a reply when the starting intent names a user. A touch outside
 * the box closes the screen without sending anything.
 */
package com.selvonix.woyuehui.myvalue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.utils.EmojiFilterEditText;

/**
 * Describe：写评论页面
 */

public class CommentActivity extends BaseActivity {

    /**
     * Extra key under which the caller reads the comment text from the returned intent.
     */
    public static final String COMMENT = "comment";
    @BindView(R.id.et_comment)
    EmojiFilterEditText mEtComment;
    @BindView(R.id.layout_comment)
    RelativeLayout mLayoutComment;
    @BindView(R.id.btn_send)
    TextView btnSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment);
        // Binding must come after setContentView, because the views it looks up only exist once
        // the layout is inflated.
        ButterKnife.bind(this);

        String toUserName = getIntent().getStringExtra("toUserName");
        // With no "toUserName" extra the hint is "评论"; with "A" it becomes "回复 A".
        mEtComment.setHint(toUserName == null ? "评论" : "回复 " + toUserName);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch outside the comment box closes the page
                if (event.getX() > mLayoutComment.getX() && event.getX() < mLayoutComment.getX() + mLayoutComment.getWidth()
                        && event.getY() > mLayoutComment.getY() && event.getY() < mLayoutComment.getY() + mLayoutComment.getHeight()) {
                    // The bounds are strict, so a touch exactly on the box's edge counts as
                    // outside and closes the page.
                    return false;
                } else {
                    finish();
                    return true;
                }
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.btn_send)
    public void send() {
        String comment = mEtComment.getText().toString();

        // TextUtils.isEmpty only tests for length zero, so text of only spaces is still sent.
        if (TextUtils.isEmpty(comment.toString())) {
            Toast.makeText(this, "请输入评论", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra(COMMENT, comment);
            // The result is set before finish so that finish passes it back to the caller.
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent();
        // This runs after finish has already passed on the result, so it does not replace an OK
        // result set in send.
        setResult(RESULT_CANCELED, intent);
    }
}
