/*
 * Draws a square ring gauge with two animated phases. startCavSecond posts message 2 to
 * secondCirClehandler, which runs a 4 s animator that pushes mCurrentStep from 0 to 4000. Each
 * update redraws, and onDraw shows a short arc travelling around the ring plus the percentage
 * mCurrentStep/4000*100. stopCavSecond cancels that scan, switches isStartSecond off and
 * isStartThree on, and animates mResultStep from 0 to the given value over 1 s. That value is
 * drawn as an arc covering mResultStep/mStepMax of a full turn, with the matching percentage.
 * setStepMax must get a positive value before stopCavSecond, because the result phase divides by
 * it.
 */
package com.selvonix.woyuehui.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.selvonix.woyuehui.R;

public class ClearView extends View {
    // 大环外环线颜色
    private int mOneClearColor = Color.GRAY;
    // 大环内环线颜色
    private int mTwoClearColor = Color.RED;
    // 小环颜色
    private int mThreeClearColor = Color.YELLOW;
    // 环中央文字颜色
    private int mInnerClearTextColor = Color.BLACK;
    // 大环宽度
    private float mBorderClearWidth = 20;
    // 环中央的字体大小
    private int mInnerClearTextSize = 20;
    /**
     * Scan progress in animator units: 0 to 4000 during a scan, reset to 0 when the scan stops.
     */
    private float mCurrentStep = 0;
    private Paint mOneClearPaint;
    private Paint mTwoClearPaint;
    private Paint mThreeClearPaint;
    private Paint mInnerClearTextPaint;
    private Paint mPercentClearTextPaint;
    private Paint mStatusClearTextPaint;

    // 内环是否正在扫描
    private boolean isStartSecond = false;
    // 是否显示已使用的小环
    private boolean isStartThree = false;
    // 小环宽度
    private float mThreeBorderClearWidth = 20;
    // 环右上角的百分号字体大小
    private int mPercentClearTextSize = 20;
    // 环下划线已清理的字体大小
    private int mStatusClearTextSize = 20;
    /**
     * Denominator for the result phase; stays 0 until setStepMax is called.
     */
    private int mStepMax = 0;
    /**
     * Result progress, animated from 0 up to the value passed to stopCavSecond.
     */
    private float mResultStep;
    private float mSecondStep = 0;
    // 当前的内环扫描动画
    private ValueAnimator mScanAnimator;

    public ClearView(Context context) {
        this(context, null);
    }

    public ClearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the ClearView styleable array; any attribute not set
        // in XML keeps the field default above. The paints below are built afterwards, so they
        // capture these values once.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearView);
        mOneClearColor = a.getColor(0, mOneClearColor);
        mTwoClearColor = a.getColor(1, mTwoClearColor);
        mThreeClearColor = a.getColor(2, mThreeClearColor);
        mInnerClearTextColor = a.getColor(4, mInnerClearTextColor);
        // The widths come back as float pixels; the three text sizes use getDimensionPixelSize,
        // which rounds to whole pixels.
        mBorderClearWidth = a.getDimension(3, mBorderClearWidth);
        mThreeBorderClearWidth = a.getDimension(6, mThreeBorderClearWidth);
        mInnerClearTextSize = a.getDimensionPixelSize(5, mInnerClearTextSize);
        mPercentClearTextSize = a.getDimensionPixelSize(7, mPercentClearTextSize);
        mStatusClearTextSize = a.getDimensionPixelSize(8, mStatusClearTextSize);
        a.recycle();

        //画笔一：实现外环
        mOneClearPaint = new Paint();
        mOneClearPaint.setAntiAlias(true);
        mOneClearPaint.setColor(mOneClearColor);
        mOneClearPaint.setStrokeWidth(mBorderClearWidth);
        mOneClearPaint.setStyle(Paint.Style.STROKE);
        mOneClearPaint.setStrokeCap(Paint.Cap.ROUND);

        //画笔二：实现内环扫描
        mTwoClearPaint = new Paint();
        mTwoClearPaint.setAntiAlias(true);
        mTwoClearPaint.setColor(mTwoClearColor);
        mTwoClearPaint.setStrokeWidth(mBorderClearWidth);
        mTwoClearPaint.setStyle(Paint.Style.STROKE);
        mTwoClearPaint.setStrokeCap(Paint.Cap.ROUND);

        //画笔三：实现小环
        mThreeClearPaint = new Paint();
        mThreeClearPaint.setAntiAlias(true);
        mThreeClearPaint.setColor(mThreeClearColor);
        mThreeClearPaint.setStrokeWidth(mThreeBorderClearWidth);
        mThreeClearPaint.setStyle(Paint.Style.STROKE);

        //画笔四：实现环中央的字体
        mInnerClearTextPaint = new Paint();
        mInnerClearTextPaint.setFakeBoldText(true);
        //设置抗锯齿
        mInnerClearTextPaint.setAntiAlias(true);
        mInnerClearTextPaint.setColor(mInnerClearTextColor);
        mInnerClearTextPaint.setTextSize(mInnerClearTextSize);

        //画笔六：实现环右上角的百分号字体
        mPercentClearTextPaint = new Paint();
        mPercentClearTextPaint.setFakeBoldText(true);
        //设置抗锯齿
        mPercentClearTextPaint.setAntiAlias(true);
        mPercentClearTextPaint.setColor(mInnerClearTextColor);
        mPercentClearTextPaint.setTextSize(mPercentClearTextSize);

        //画笔五：实现环中央下划线的字体
        mStatusClearTextPaint = new Paint();
        //设置抗锯齿
        mStatusClearTextPaint.setAntiAlias(true);
        mStatusClearTextPaint.setColor(mInnerClearTextColor);
        mStatusClearTextPaint.setTextSize(mStatusClearTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sides become the smaller of the two spec sizes, so the ring stays circular; e.g.
        // 1080 by 600 measures as 600 by 600.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int minSize = (width > height) ? height : width;
        setMeasuredDimension(minSize, minSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A stroke is centred on its path, so insetting the big ring by its stroke width keeps the
        // thick stroke inside the view.
        RectF rectF = new RectF(mBorderClearWidth, mBorderClearWidth, getWidth()
                - mBorderClearWidth, getHeight() - mBorderClearWidth);

        // The small ring is inset by only four fifths of its own width, e.g. 16 px for the default
        // 20. It therefore sits slightly outside the big ring's path at 20 px.
        RectF threerectF = new RectF(mThreeBorderClearWidth / 5 * 4, mThreeBorderClearWidth / 5 * 4, getWidth()
                - mThreeBorderClearWidth / 5 * 4, getHeight() - mThreeBorderClearWidth / 5 * 4);

        // A full 360-degree sweep draws the whole background ring, starting at six o'clock.
        canvas.drawArc(rectF, 90, 360, false, mOneClearPaint);

        //计算中央字体的宽，高
        String mInnersStripCountText = "60";
        // "60" is a fixed two-digit template. Its bounds, not those of the real number, set the
        // number's left edge and the gap to the percent sign, so the layout does not shift as the
        // digits change.
        Rect mInnersStripCountRect = new Rect();
        mInnerClearTextPaint.getTextBounds(mInnersStripCountText, 0, mInnersStripCountText.length(), mInnersStripCountRect);
        int mInnertextWidth = getWidth() / 2 - mInnersStripCountRect.width() / 2;
        Paint.FontMetricsInt mInnerfontMetricsInt = mInnerClearTextPaint.getFontMetricsInt();
        // Half the font's full height minus its bottom moves the baseline so the text is
        // vertically centred on getHeight()/2; e.g. top -30 and bottom 8 give dy 19 - 8 = 11.
        int mInnerDy = (mInnerfontMetricsInt.bottom - mInnerfontMetricsInt.top) / 2 - mInnerfontMetricsInt.bottom;
        int mInnertextBaseline = getHeight() / 2 + mInnerDy;

        //计算百分号的宽，高
        if (isStartSecond && !isStartThree()) {
            // Drawn only in the scan phase; startCavSecond and stopCavSecond set the two flags
            // together, so this block and the result block below normally exclude each other.
            String mPercentText = "%";
            Rect mPercentRect = new Rect();
            mPercentClearTextPaint.getTextBounds(mPercentText, 0, mPercentText.length(), mPercentRect);
            // The percent sign starts 5 dp right of the template's right edge, and its baseline is
            // 7 dp below a centred one.
            int mPercenttextWidth = mInnertextWidth + mInnersStripCountRect.width() + sp2px(5);
            Paint.FontMetricsInt mPercentfontMetricsInt = mPercentClearTextPaint.getFontMetricsInt();
            int mPercentDy = (mPercentfontMetricsInt.bottom - mPercentfontMetricsInt.top) / 2 - mPercentfontMetricsInt.bottom;
            // During the scan the number is mCurrentStep/4000*100 truncated to an int, running
            // from 0 to 100 over the animator's 4000 units.
            int mPercenttextBaseline = getHeight() / 2 + mPercentDy + sp2px(7);
            //画出环右上角的百分号
            canvas.drawText(mPercentText, mPercenttextWidth, mPercenttextBaseline, mPercentClearTextPaint);
            //画出环中央的扫描百分比
            canvas.drawText((int) (mCurrentStep / 4000 * 100) + "", mInnertextWidth, mInnertextBaseline, mInnerClearTextPaint);
        }

        //清理完成显示清理的百分比
        if (isStartThree()) {
            String mInnersStripCountText1 = "60";
            Rect mInnersStripCountRect1 = new Rect();
            mInnerClearTextPaint.getTextBounds(mInnersStripCountText1, 0, mInnersStripCountText1.length(), mInnersStripCountRect1);
            int mInnertextWidth1 = getWidth() / 2 - mInnersStripCountRect1.width() / 2;
            Paint.FontMetricsInt mInnerfontMetricsInt1 = mInnerClearTextPaint.getFontMetricsInt();
            int mInnerDy1 = (mInnerfontMetricsInt1.bottom - mInnerfontMetricsInt1.top) / 2 - mInnerfontMetricsInt1.bottom;
            int mInnertextBaseline1 = getHeight() / 2 + mInnerDy1;
            // mResultStep is a float, so this is floating-point division; e.g. a result of 30 out
            // of a max of 50 shows 60.
            canvas.drawText((int) (mResultStep / mStepMax * 100) + "", mInnertextWidth1, mInnertextBaseline1, mInnerClearTextPaint);

            //计算百分号的宽，高
            String mPercentText1 = "%";
            Rect mPercentRect1 = new Rect();
            mPercentClearTextPaint.getTextBounds(mPercentText1, 0, mPercentText1.length(), mPercentRect1);
            int mPercenttextWidth1 = mInnertextWidth1 + mInnersStripCountRect1.width() + sp2px(5);
            Paint.FontMetricsInt mPercentfontMetricsInt1 = mPercentClearTextPaint.getFontMetricsInt();
            int mPercentDy1 = (mPercentfontMetricsInt1.bottom - mPercentfontMetricsInt1.top) / 2 - mPercentfontMetricsInt1.bottom;
            int mPercenttextBaseline1 = getHeight() / 2 + mPercentDy1 + sp2px(7);
            //画出环右上角的百分号
            canvas.drawText(mPercentText1, mPercenttextWidth1, mPercenttextBaseline1, mPercentClearTextPaint);
        }

        //计算下划线的宽，高
        String mButtonText = "已扫描";
        Rect mButtonTextRect = new Rect();
        mStatusClearTextPaint.getTextBounds(mButtonText, 0, mButtonText.length(), mButtonTextRect);
        int mtextWidth = getWidth() / 2 - mButtonTextRect.width() / 2;
        Paint.FontMetricsInt mBuytonfontMetricsInt = mStatusClearTextPaint.getFontMetricsInt();
        int mButtonDy = (mBuytonfontMetricsInt.bottom - mBuytonfontMetricsInt.top) / 2 - mBuytonfontMetricsInt.bottom;
        // The status label sits below the number: the centred baseline, plus the template's
        // height, plus 10 dp.
        int mButtontextBaseline = getHeight() / 2 + mButtonDy + mInnersStripCountRect.height() + sp2px(10);

        if (isStartSecond) {
            //画出环中央下划线处的已扫描字体
            canvas.drawText(mButtonText, mtextWidth, mButtontextBaseline, mStatusClearTextPaint);
            // The scan arc is drawn after the text, on the same rect as the background ring, so it
            // overlays that ring.
            initDrawSecondCircle(canvas, rectF);
        }

        if (isStartThree()) {
            String mButtonText1 = "已使用";
            canvas.drawText(mButtonText1, mtextWidth, mButtontextBaseline, mStatusClearTextPaint);
            // The small ring uses threerectF and is drawn last, on top of everything else.
            initDrawThreeCircle(canvas, threerectF);
        }

    }

    //把 dp 转成 px
    private int sp2px(int dp) {
        // Converts dp (COMPLEX_UNIT_DIP) with the display density and truncates; e.g. 5 at density
        // 3 gives 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }

    //初始化扫描内圈
    private void initDrawSecondCircle(Canvas canvas, RectF rect) {
        // The start angle moves step/6 degrees on from twelve o'clock (270). Over the full 4000
        // units the 20-degree arc travels about 667 degrees, nearly two turns, slowing under the
        // decelerate interpolator.
        float mProgress = mCurrentStep / 6;
        canvas.drawArc(rect, 270 + mProgress, 20, false, mTwoClearPaint);
    }

    //初始化已使用的外圈
    private void initDrawThreeCircle(Canvas canvas, RectF rect) {
        // The sweep is mResultStep/mStepMax of 360 degrees, clockwise from twelve o'clock; e.g. 25
        // of 100 gives 90 degrees, a quarter ring.
        float mProgress = mResultStep / mStepMax * 360;
        canvas.drawArc(rect, 270, mProgress, false, mThreeClearPaint);
    }

    /**
     * Only stores the max and does not redraw; the value is read at the next onDraw in the result
     * phase.
     */
    public synchronized void setStepMax(int mStepMax) {
        this.mStepMax = mStepMax;
    }

    /**
     * Each call triggers a redraw; the scan animator calls this on every frame.
     */
    public synchronized void setmCurrentStep(float mCurrentStep) {
        this.mCurrentStep = mCurrentStep;
        invalidate();
    }

    public synchronized void setmResultStep(float mResultStep) {
        this.mResultStep = mResultStep;
        invalidate();
    }

    private boolean isStartSecond() {
        return isStartSecond;
    }


    private boolean isStartThree() {
        return isStartThree;
    }


    /**
     * 动画开始扫描内环
     */
    public void startCavSecond() {
        // Step and flags are reset before posting, so the first frames draw the scan phase from
        // zero with no result ring.
        mCurrentStep = 0;
        isStartThree = false;
        isStartSecond = true;
        // The animator is started from the handler rather than here. stopCavSecond removes a
        // still-pending message 2, so a scan that has not yet begun cannot start after a stop.
        secondCirClehandler.sendEmptyMessage(2);
    }

    /**
     * 动画停止扫描内环，开始绘制外环
     */
    public void stopCavSecond(float resultStep) {
        isStartSecond = false;
        secondCirClehandler.removeMessages(2);
        // Cancelling stops further updates to mCurrentStep, which would otherwise keep redrawing
        // scan progress over the result phase.
        if (mScanAnimator != null) {
            mScanAnimator.cancel();
        }
        mCurrentStep = 0;
        // Resetting through the setter invalidates, so the view redraws with the new flags.
        setmCurrentStep(mCurrentStep);
        isStartThree = true;

        // A 1 s decelerating tween from 0 to resultStep; each frame goes through setmResultStep,
        // which redraws the view.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, resultStep);
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float mSecondSTep = (float) animation.getAnimatedValue();
                setmResultStep(mSecondSTep);
            }
        });
        valueAnimator.start();
    }

    /**
     * 内环的动画
     */
    private Handler secondCirClehandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2 is handled; any other code is ignored.
            switch (msg.what) {
                case 2: {
                    // Runs from 0 to 4000 over 4000 ms, one unit per millisecond on average. It is
                    // kept in mScanAnimator so that stopCavSecond can cancel it.
                    ValueAnimator valueAnimator = ObjectAnimator.ofFloat(0f, 4000f);
                    mScanAnimator = valueAnimator;
                    valueAnimator.setDuration(4000);
                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float mSecondSTep = (float) animation.getAnimatedValue();
                            mCurrentStep = mSecondSTep;
                            setmCurrentStep(mSecondSTep);
                        }
                    });
                    valueAnimator.start();
                    break;
                }
            }
        }
    };
}
