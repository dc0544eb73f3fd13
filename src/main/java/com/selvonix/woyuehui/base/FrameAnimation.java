/*
 * SurfaceView that loops an array of drawable resources as an animation on a background thread.
 * start and stop flip the running flag and notify the listener. A draw thread is spawned only when
 * running, a ready surface and a non-empty frame array all hold, whichever of start or
 * surfaceCreated comes last. The loop exits when running or surfaceReady turns false, or when
 * drawThread no longer points at it, so clearing that field retires the current thread.
 */
package com.selvonix.woyuehui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 逐帧动画：在 SurfaceView 上按 gapTime 间隔循环画出一组 drawable，start 后直到 stop。
 * 只有 surface 建好后才开画线程，surface 没建好时 start/stop 只记状态、回调监听。
 */
public class FrameAnimation extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    private int[] bitmapResourceIds;
    private int gapTime = 100;
    private OnFrameFinishedListener onFrameFinishedListener;
    /**
     * Volatile because the draw thread reads these fields while the UI-side callbacks write them.
     */
    private volatile boolean running;
    private volatile boolean surfaceReady;
    /**
     * The draw loop keeps going only while this matches its own thread, which lets stop and
     * surfaceDestroyed end it by setting null.
     */
    private volatile Thread drawThread;

    public FrameAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Surface lifecycle callbacks gate drawing, so registering here is needed before any frame
        // can appear.
        getHolder().addCallback(this);
    }

    public void setBitmapResoursID(int[] bitmapResourceIds) {
        this.bitmapResourceIds = bitmapResourceIds;
    }

    public void setGapTime(int gapTime) {
        this.gapTime = gapTime;
    }

    public void setOnFrameFinisedListener(OnFrameFinishedListener onFrameFinishedListener) {
        this.onFrameFinishedListener = onFrameFinishedListener;
    }

    public void start() {
        if (running) {
            // Repeated calls are ignored, so onStart fires only once per run.
            return;
        }
        running = true;
        if (onFrameFinishedListener != null) {
            onFrameFinishedListener.onStart();
        }
        startDrawing();
    }

    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        // The thread is not interrupted; it sees the change at its next loop check, which can be
        // up to one gapTime later.
        drawThread = null;
        if (onFrameFinishedListener != null) {
            onFrameFinishedListener.onStop();
        }
    }

    /**
     * Synchronized so two callers cannot both see drawThread as null and spawn two threads.
     */
    private synchronized void startDrawing() {
        if (running && surfaceReady && drawThread == null && bitmapResourceIds != null && bitmapResourceIds.length > 0) {
            // If an old thread is still sleeping after a quick stop and start, it sees that
            // drawThread has changed and exits, leaving only this one.
            drawThread = new Thread(this, "FrameAnimation");
            drawThread.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startDrawing();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // A later surfaceCreated starts a fresh thread from frame 0 if the animation is still
        // running.
        drawThread = null;
    }

    @Override
    public void run() {
        int index = 0;
        while (running && surfaceReady && drawThread == Thread.currentThread()) {
            drawFrame(bitmapResourceIds[index]);
            // Wraps around: with 4 frames the index goes 0, 1, 2, 3, 0.
            index = (index + 1) % bitmapResourceIds.length;
            try {
                Thread.sleep(gapTime);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void drawFrame(int resId) {
        SurfaceHolder holder = getHolder();
        Canvas canvas = holder.lockCanvas();
        // lockCanvas gives null when the surface is not available; the frame is then skipped.
        if (canvas == null) {
            return;
        }
        try {
            // Clears the previous frame to transparent so frames with transparent areas do not
            // pile up.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
            if (drawable != null) {
                // 等比缩放后居中
                int w = canvas.getWidth(), h = canvas.getHeight();
                // Drawables with no intrinsic size report -1 and fall back to the canvas size,
                // which gives a scale of 1 on that axis.
                int dw = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : w;
                int dh = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : h;
                // Example: on a 400x300 canvas a 200x200 frame gets scale = min(2, 1.5) = 1.5, so
                // it is drawn at 300x300 with bounds (50,0)-(350,300).
                float scale = Math.min((float) w / dw, (float) h / dh);
                int sw = (int) (dw * scale), sh = (int) (dh * scale);
                drawable.setBounds((w - sw) / 2, (h - sh) / 2, (w + sw) / 2, (h + sh) / 2);
                drawable.draw(canvas);
            }
        } finally {
            // In finally so a locked canvas is posted back even if drawing throws; otherwise later
            // lockCanvas calls would not succeed.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    public interface OnFrameFinishedListener {

        void onStart();

        void onStop();
    }
}
