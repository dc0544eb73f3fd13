/*
 * A full-screen dimming overlay that leaves a hole over one target view and places a
 * caller-supplied hint view beside it. The Builder fills the private fields, and build() moves the
 * hint view into the overlay. show() then attaches the overlay to the Activity's content frame.
 * onLayout positions the hint from the target's window location, and dispatchDraw paints the dim
 * color outside the hole before drawing the children on top; hide() detaches the overlay again.
 */
package com.selvonix.woyuehui.utils.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * 新手引导蒙层：盖住整个界面，在目标View处挖出圆形或圆角矩形的亮区，提示View放在目标的某个方向上；
 * 点击蒙层任意处回调 OnClickCallback
 */
public class GuideView extends RelativeLayout {

    public enum Direction {
        LEFT_TOP, RIGHT
    }

    public enum MyShape {
        CIRCULAR, RECTANGULAR
    }

    public interface OnClickCallback {
        void onClickedGuideView();
    }

    private View targetView;
    private View customGuideView;
    private Direction direction = Direction.RIGHT;
    private MyShape shape = MyShape.CIRCULAR;
    private int offsetX, offsetY, radius;
    /**
     * ARGB: black at alpha 0xcc, about 80% opaque.
     */
    private int bgColor = 0xcc000000;
    /**
     * Reused on every draw and reset before each rebuild.
     */
    private final Path path = new Path();

    private GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public void show() {
        // The cast requires the overlay to have been built with an Activity context.
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        // Calling show() twice does not add the overlay twice.
        if (getParent() == null) {
            content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Forces a new layout pass so the hint is placed against the target's current position.
        requestLayout();
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * 目标View在本蒙层坐标中的位置
     */
    private RectF targetRect() {
        int[] target = new int[2];
        int[] self = new int[2];
        // Both locations are window coordinates, so their difference is the target's offset inside
        // the overlay: a target at (100, 300) and an overlay at (0, 75) give a rect starting at
        // (100, 225).
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float l = target[0] - self[0];
        float t = target[1] - self[1];
        return new RectF(l, t, l + targetView.getWidth(), t + targetView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (customGuideView == null || targetView == null) {
            return;
        }
        RectF rect = targetRect();
        int w = customGuideView.getMeasuredWidth();
        int h = customGuideView.getMeasuredHeight();
        // LEFT_TOP：提示在目标左上方；RIGHT：提示在目标右侧，顶端对齐
        float x = direction == Direction.LEFT_TOP ? rect.left - w : rect.right;
        // With LEFT_TOP, the hint's bottom-right corner lands on the target's top-left corner.
        // Offsets are added afterwards, so setOffset(10, 0) shifts the hint 10 px right.
        float y = direction == Direction.LEFT_TOP ? rect.top - h : rect.top;
        int left = (int) x + offsetX;
        int top = (int) y + offsetY;
        customGuideView.layout(left, top, left + w, top + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // Inverse filling makes the clip cover everything outside the shape, so the dim color is
        // painted around the hole, not in it. With no target, the empty path clips to the whole
        // view and everything is dimmed.
        path.setFillType(Path.FillType.INVERSE_WINDING);
        if (targetView != null) {
            RectF rect = targetRect();
            if (shape == MyShape.CIRCULAR) {
                // With no radius set, the circle spans the target's larger side plus 10 px: an 80
                // by 40 target gives 80 / 2 + 10 = 50.
                float r = radius > 0 ? radius : Math.max(rect.width(), rect.height()) / 2 + 10;
                path.addCircle(rect.centerX(), rect.centerY(), r, Path.Direction.CW);
            } else {
                // For the rectangle, radius is the corner rounding, so the default 0 gives square
                // corners.
                path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            }
        }
        // save and restore limit the clip to the dim fill, so the children are drawn unclipped.
        canvas.save();
        canvas.clipPath(path);
        canvas.drawColor(bgColor);
        canvas.restore();
        // Children are drawn after the fill, so the hint view appears above the dimming.
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private final GuideView guideView;

        private Builder(Context context) {
            guideView = new GuideView(context);
        }

        public static Builder newInstance(Context context) {
            return new Builder(context);
        }

        public Builder setTargetView(View target) {
            guideView.targetView = target;
            return this;
        }

        public Builder setCustomGuideView(View view) {
            guideView.customGuideView = view;
            return this;
        }

        public Builder setDirction(Direction direction) {
            guideView.direction = direction;
            return this;
        }

        public Builder setOffset(int x, int y) {
            guideView.offsetX = x;
            guideView.offsetY = y;
            return this;
        }

        public Builder setShape(MyShape shape) {
            guideView.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            guideView.radius = radius;
            return this;
        }

        public Builder setBgColor(int color) {
            guideView.bgColor = color;
            return this;
        }

        public Builder setOnclickListener(final OnClickCallback callback) {
            // setOnClickListener also makes the overlay clickable, so a tap anywhere on it is
            // consumed and passed to the callback.
            guideView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onClickedGuideView();
                }
            });
            return this;
        }

        public GuideView build() {
            if (guideView.customGuideView != null) {
                // A hint view still attached elsewhere is detached first, since a view can have
                // only one parent.
                ViewGroup parent = (ViewGroup) guideView.customGuideView.getParent();
                if (parent != null) {
                    parent.removeView(guideView.customGuideView);
                }
                // These are RelativeLayout params with the hint sized to its content; onLayout
                // then sets its position.
                guideView.addView(guideView.customGuideView,
                        new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return guideView;
        }
    }
}
