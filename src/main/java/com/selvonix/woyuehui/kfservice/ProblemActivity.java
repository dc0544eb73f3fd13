/*
 * Shows one FAQ question and answer passed from KFServiceActivity. When started with the
 * "answerAction" action and a parcelable "dataBean" extra, it builds two TextViews in code: a
 * colored question line and a plain answer line. These are added to LinearProblem and
 * LinearAnswer. Any other start, such as one with no action or no extra, leaves both containers as
 * laid out, with only the toolbar title set.
 */
package com.selvonix.woyuehui.kfservice;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.base.BaseActivity;
import com.selvonix.woyuehui.entity.ProblemItemEntity;

public class ProblemActivity extends BaseActivity {

    @BindView(R.id.toolbarLeftImg)
    ImageView toolbarLeftImg;
    @BindView(R.id.toolbarCenterText)
    TextView toolbarCenterText;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolBar)
    LinearLayout toolBar;
    @BindView(R.id.LinearProblem)
    LinearLayout LinearProblem;
    @BindView(R.id.LinearAnswer)
    LinearLayout LinearAnswer;

    /**
     * Assigned only from the intent extra. It stays null when the action or the extra is missing.
     */
    private ProblemItemEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem);
        ButterKnife.bind(this);
        toolbarCenterText.setText("常见问题");
        Intent intent = getIntent();
        String action = intent.getAction();
        if (action != null && !TextUtils.isEmpty(action)) {
            // Only the exact action string set by KFServiceActivity's item click fills the page.
            if (action.equals("answerAction")) {
                dataBean = intent.getParcelableExtra("dataBean");
                if (dataBean != null) {
                    String question = dataBean.getQuestion();
                    String answer = dataBean.getAnswer();

                    SpannableStringBuilder spBuilderQuest = new SpannableStringBuilder();
                    // Created in code rather than inflated, so it uses TextView defaults for size
                    // and padding.
                    TextView textViewQuest = new TextView(ProblemActivity.this);

                    spBuilderQuest.append("问");
                    spBuilderQuest.append(":");

                    spBuilderQuest.append(question);
                    CharacterStyle characterStyle = new ForegroundColorSpan(Color.argb(255, 5, 204, 135));
                    // The span end adds 2 to cover the prefix characters "问" and ":". For example,
                    // a 10-character question colors indices 0 to 12, which is the whole line.
                    spBuilderQuest.setSpan(characterStyle, 0, (question.length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textViewQuest.setText(spBuilderQuest);
                    LinearProblem.addView(textViewQuest);

                    SpannableStringBuilder spBuilderAnswer = new SpannableStringBuilder();
                    TextView textViewAnswer = new TextView(ProblemActivity.this);
                    spBuilderAnswer.append("答");
                    spBuilderAnswer.append(":");
                    // No span is set on the answer line, so it keeps the default text color.
                    spBuilderAnswer.append(answer);
                    textViewAnswer.setText(spBuilderAnswer);
                    LinearAnswer.addView(textViewAnswer);
                }
            }
        }
    }

    @OnClick(R.id.toolbarLeftImg)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarLeftImg:
                this.finish();
                break;
        }
    }
}
