/*
 * Draws a horizontal two-thumb range slider and reports both thumb positions as numbers scaled by
 * intMaxNum. The thumb centres live in centerX and center2X. Touch handling moves and clamps them
 * and asks for a redraw. onDraw turns them into fractions of the view width, paints the track,
 * thumbs and labels, and passes the numbers to the listener. onSizeChanged first places both
 * thumbs at the track ends.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class CirCleSugester extends View {


    private boolean isDown=false;
    private Paint m_paint;
    private Paint n_paint;
    private Paint m_Linepaint;
    private Paint m_Qpaint;
    private Paint m_Hpaint;
    private float radius;
    private float radius2;
    private float centerX;
    private float centerY;
    private float center2X;
    private float center2Y;
    private float mCurrentQPercent;
    private float mCurrentHPercent;
    private int mCurrentQNum;
    private int mCurrentHNum;
    private float mSum;
    private Paint mTextPaint;

    /**
     * True while a thumb is held; a held thumb gets a smaller green dot inside its white circle.
     */
    private boolean isDownq;
    private boolean isDownh;
    private GestureDetector m_gestureDetector;
    /**
     * Set on each press: true when the press landed within radius of the left or right thumb
     * centre.
     */
    private boolean touch_bool;
    private boolean touch_bool2;
    /**
     * Set on move and release: true when the point lies in the band that thumb may be dragged in.
     */
    private boolean touch_boolm;
    private boolean touch_boolu;
    private boolean touch_bool2m;
    private boolean touch_bool2u;
    /**
     * Scale for the reported numbers; with 100, a right thumb at the far end reads 100.
     */
    private int intMaxNum=100;

    public void setIntMaxNum(int intMaxNum) {
        this.intMaxNum = intMaxNum;
    }

    public CirCleSugester(Context context) {
        this(context,null);
    }
    public CirCleSugester(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public CirCleSugester(Context context, @Nullable AttributeSet attrs,int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        m_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_paint.setColor(Color.argb(255,5,204,135));
        m_paint.setShadowLayer(2f,0,0, Color.BLACK);
        // A software layer lets the shadows set on the thumb paints be drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);

        n_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        n_paint.setColor(Color.WHITE);
        n_paint.setShadowLayer(2f,0,0, Color.BLACK);
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);


        m_Linepaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_Linepaint.setColor(Color.argb(255,5,204,135));
        m_Linepaint.setStrokeWidth(5);


        m_Qpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_Qpaint.setColor(Color.argb(255,176,180,186));
        m_Qpaint.setStrokeWidth(5);

        m_Hpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        m_Hpaint.setColor(Color.argb(255,176,180,186));
        m_Hpaint.setStrokeWidth(5);

        mTextPaint = new Paint();
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(21);

        setClickable(true);


        // At density 2, 12 dp gives a 24 pixel thumb radius and 8 dp a 16 pixel inner dot.
        radius = dp2px(12);
        radius2 = dp2px(8);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthmode = MeasureSpec.getMode(widthMeasureSpec); //获取宽的模式
        int widthsize = MeasureSpec.getSize(widthMeasureSpec); //获取宽的尺寸
        int heightsize = MeasureSpec.getSize(heightMeasureSpec); //获取高的尺寸
        // Only an exact width takes the given width and height; any other mode keeps the size from
        // super.onMeasure.
        if (widthmode == MeasureSpec.EXACTLY){
            setMeasuredDimension(widthsize,heightsize);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Puts both thumbs at the track ends, 2 pixels in from the edges, on the vertical middle;
        // with width 400 and radius 24, centerX is 26 and center2X 374. A size change therefore
        // resets any dragging.
        if(w > 0) {
            centerX = radius + 2;
        }
        if(h > 0){
            centerY = h/2;
        }
        if(w > 0) {
            center2X = getWidth() - radius - 2;
        }
        if(h > 0){
            center2Y = h/2;
        }
    }
    private int   dp2px(int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,getResources().getDisplayMetrics());
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mSum = getWidth();

        //将当前的圆的坐标算出的滑动条的百分比用于同时改变两个televison
        mCurrentQPercent = (centerX - radius -2) / mSum;
        // The left fraction counts from the left end of the track, and the right one adds radius
        // plus 2 back; with width 400 and radius 24 the start positions give 0/400 = 0 and (374 +
        // 26)/400 = 1, which become 0 and 100.
        mCurrentHPercent = (center2X + radius +2) / mSum;

        //用于显示滑动百分比到界面Text上
        mCurrentQNum =(int) (mCurrentQPercent*intMaxNum);
        mCurrentHNum =(int) (mCurrentHPercent*intMaxNum);
        // The whole track is drawn green, then grey segments run from each end to its thumb,
        // leaving green only between the thumbs.
        canvas.drawLine((float)radius+2,centerY,(float)getWidth()-radius-2,centerY, m_Linepaint);
        canvas.drawLine((float)radius+2,centerY,(float)centerX,centerY, m_Qpaint);
        canvas.drawLine((float)getWidth()-radius-2,center2Y,(float)center2X,center2Y, m_Hpaint);
        if (isDownq) {
            canvas.drawCircle(centerX, centerY, radius, n_paint);//大白圈
            canvas.drawCircle(centerX, centerY, radius2, m_paint);//小绿圈
        } else if(!isDownq) {
            canvas.drawCircle(centerX, centerY, radius, n_paint);
        }
        // Labels append a 0 to the number: 35 reads 350, and 100 reads 1000+ and shifts half a
        // radius left. 0 stays 0. Each label is drawn one and a half radii above its thumb.
        if (mCurrentQNum==100){
            canvas.drawText(mCurrentQNum+"0+",(float)centerX-(float)radius/2,(float)centerY-(float)radius*3/2,mTextPaint);
        }else if (mCurrentQNum==0){
            canvas.drawText(""+mCurrentQNum,(float)centerX,(float)centerY-(float)radius*3/2,mTextPaint);
        }else {
            canvas.drawText(mCurrentQNum+"0",(float)centerX,(float)centerY-(float)radius*3/2,mTextPaint);
        }
        if (isDownh) {
            canvas.drawCircle(center2X, center2Y, radius, n_paint);//大白圈
            canvas.drawCircle(center2X, center2Y, radius2, m_paint);//小绿圈
        } else if(!isDownh){
            canvas.drawCircle(center2X, center2Y, radius, n_paint);
        }
        if (mCurrentHNum==100){
            canvas.drawText(mCurrentHNum+"0+",(float)center2X-(float)radius/2,(float)center2Y-(float)radius*3/2,mTextPaint);
        } else if(mCurrentHNum==0){
            canvas.drawText(""+mCurrentHNum,(float)center2X,(float)center2Y-(float)radius*3/2,mTextPaint);
        } else {
            canvas.drawText(mCurrentHNum+"0",(float)center2X,(float)center2Y-(float)radius*3/2,mTextPaint);
        }

        // Called on every draw while a listener is set.
        if (onCirCleChangeListener != null) {
            onCirCleChangeListener.onCircleChangeListner(mCurrentQNum,mCurrentHNum);
        }
    }

    /*
       Touch事件拦截
       */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The override never calls super, so onTouchEvent and click listeners don't get these
        // events; the hit tests run first, then the switch below moves the thumbs.
        if(ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // A press grabs a thumb only inside its outer circle, with the distance truncated to
            // whole pixels.
            if(getDistanceByPoint((int)centerX, (int)centerY, (int)ev.getX(), (int)ev.getY()) < radius)
            {
                touch_bool = true;//是否可滑动
            }
            else
            {
                touch_bool = false;
            }
            if(getDistanceByPoint((int)center2X, (int)center2Y, (int)ev.getX(), (int)ev.getY()) < radius)
            {
                touch_bool2 = true;
            }
            else
            {
                touch_bool2 = false;
            }
        }else if (ev.getAction()==MotionEvent.ACTION_MOVE){
            // Left band: x from 0 to width minus 3 radii minus 2, and y between 20 above centerY
            // and 20 above getBottom; with width 400 and radius 24, x runs to 326.
            if (ev.getX()>=0&&ev.getX()<=getWidth()-3*radius-2&&ev.getY()>centerY-20&&ev.getY()<getBottom()-(20))
            {
                touch_boolm = true;//是否可滑动
            }
            else
            {
                touch_boolm = false;
            }
            // Right band: x above 3 radii plus 2 and up to width minus half a radius, so 74 to 388
            // with width 400 and radius 24.
            if (ev.getX()>3*radius+2&&ev.getX()<=getWidth()-radius/2&&ev.getY()>center2Y-20&&ev.getY()<getBottom()-(20))
            {
                touch_bool2m = true;//是否可滑动
            }
            else
            {
                touch_bool2m = false;
            }
        }else if (ev.getAction()==MotionEvent.ACTION_UP){
            if (ev.getX()>=0&&ev.getX()<=getWidth()-3*radius-2&&ev.getY()>centerY-(20)&&ev.getY()<getBottom()-(20))
            {
                touch_boolu = true;//是否可滑动
            }
            else
            {
                touch_boolu = false;
            }
            if (ev.getX()>3*radius+2&&ev.getX()<=getWidth()-radius/2&&ev.getY()>center2Y-(20)&&ev.getY()<getBottom()-(20))
            {
                touch_bool2u = true;//是否可滑动
            }
            else
            {
                touch_bool2u = false;
            }
        }
            // Other actions, such as cancel, match no case and change nothing, yet the event is
            // still consumed.
            switch (ev.getAction())
            {
                case MotionEvent.ACTION_DOWN:
                    if (touch_bool) {
                        isDownq = true;
                        centerX = ev.getX();
                        centerY = centerY;
                        // The track ends are checked before the gap to the right thumb, so the
                        // left thumb stays between radius plus 2 and width minus 3 radii minus 2,
                        // and at least 2 radii left of center2X. With the right thumb at 150, a
                        // touch at 140 gives 140 + 48 > 150, which moves it to 102.
                        if (centerX < radius + 2) {
                            centerX = radius + 2;
                        } else if (centerX > getWidth() - radius - 2 * radius - 2) {
                            centerX = getWidth() - radius - 2 * radius - 2;
                        } else if (centerX + 2 * radius > center2X) {
                            centerX = center2X - 2 * radius;
                        } else {
                            centerX = centerX;
                        }
                    }
                    if (touch_bool2){
                        isDownh=true;
                        center2X=ev.getX();
                        center2Y=center2Y;
                        // The right thumb mirrors this: at most width minus radius minus 2, at
                        // least 3 radii plus 2, and at least 2 radii right of centerX; at width
                        // 400 and radius 24 that is 74 to 374.
                        if (center2X>getWidth()-radius-2){
                            center2X=getWidth()-radius-2;
                        }else if (center2X<3*radius+2){
                            center2X=3*radius+2;
                        }else if (center2X<centerX+2*radius){
                            center2X=centerX+2*radius;
                        }else {
                            center2X=center2X;
                        }
                    }
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    // On release a thumb loses its pressed look and takes the release point only
                    // if the press began on it and the release lies in its band; otherwise it
                    // keeps its last move position and stays drawn as pressed.
                    if (touch_boolu && touch_bool) {
                        isDownq = false;
                        centerX = ev.getX();
                        centerY = centerY;
                        if (centerX < radius + 2) {
                            centerX = radius + 2;
                        } else if (centerX > getWidth() - radius - 2 * radius - 2) {
                            centerX = getWidth() - radius - 2 * radius - 2;
                        } else if (centerX + 2 * radius > center2X) {
                            centerX = center2X - 2 * radius;
                        } else {
                            centerX = centerX;
                        }
                    }
                    if (touch_bool2u&&touch_bool2){
                        isDownh=false;
                        center2X=ev.getX();
                        center2Y=center2Y;
                        if (center2X>getWidth()-radius-2){
                            center2X=getWidth()-radius-2;
                        }else if (center2X<3*radius+2){
                            center2X=3*radius+2;
                        }else if (center2X<centerX+2*radius){
                            center2X=centerX+2*radius;
                        }else {
                            center2X=center2X;
                        }
                    }
                    postInvalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move drags a thumb only while the press began on it and the point is
                    // inside its band; outside the band the thumb stays put.
                    if (touch_boolm&&touch_bool) {
                        isDownq = true;
                        centerX = ev.getX();
                        centerY = centerY;
                        if (centerX < radius + 2) {
                            centerX = radius + 2;
                        } else if (centerX > getWidth() - radius - 2 * radius - 2) {
                            centerX = getWidth() - radius - 2 * radius - 2;
                        } else if (centerX + 2 * radius > center2X) {
                            centerX = center2X - 2 * radius;
                        } else {
                            centerX = centerX;
                        }
                    }
                    if (touch_bool2m&&touch_bool2){
                        isDownh=true;
                        center2X=ev.getX();
                        center2Y=center2Y;
                        if (center2X>getWidth()-radius-2){
                            center2X=getWidth()-radius-2;
                        }else if (center2X<3*radius+2){
                            center2X=3*radius+2;
                        }else if (center2X<centerX+2*radius){
                            center2X=centerX+2*radius;
                        }else {
                            center2X=center2X;
                        }
                    }
                    postInvalidate();
                    break;
            }

        return true;
    }
    /**
     * 两点之间的距离
     *
     */
    private int getDistanceByPoint(int x1, int y1, int x2, int y2) {
        float squareValue = Math.abs((x1 - x2) * (x1 - x2) + (y1 - y2)
                * (y1 - y2));
        return Math.abs((int) Math.sqrt(squareValue));
    }



    private OnCirCleChangeListener onCirCleChangeListener;
    public void setOnCirCleChangeListener(OnCirCleChangeListener onCirCleChangeListener) {
        this.onCirCleChangeListener = onCirCleChangeListener;
    }

    /**
     * The first argument is the left thumb's number and the second the right's, both without the 0
     * the labels append.
     */
    public interface OnCirCleChangeListener{
        public void onCircleChangeListner(int qRC,int hRC);
    }

}
