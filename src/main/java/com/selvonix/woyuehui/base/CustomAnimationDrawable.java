/*
 * An AnimationDrawable that takes frames as drawable resource ids and decodes them lazily.
 * addFrame(int, int) only records ids and durations. run calls init when no frames or cached
 * bitmaps exist yet; init decodes each id at half size, caches it and adds it as a real frame.
 * After each frame step, run checks whether the last frame was reached, calls the CallBack and
 * requests a collection.
 */
package com.selvonix.woyuehui.base;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomAnimationDrawable extends AnimationDrawable {

    private CallBack callback;
    private Resources resources;
    /**
     * The maximum size Integer.MAX_VALUE combined with the default entry size of 1 means entries
     * are in practice never evicted. A bitmap is decoded again only if its cached copy was
     * recycled.
     */
    private LruCache<Integer, BitmapDrawable> cache = new LruCache<>(Integer.MAX_VALUE);
    /**
     * Stays -1 until start or stop sets it to 0. While it is -1, isLast reads the superclass's
     * frame index by reflection.
     */
    private int mCurrentIndex = -1;
    private Map<Integer, Integer> res = new HashMap<>();
    private List<Integer> ids = new ArrayList<>();
    int pageIndex = 0;


    public CustomAnimationDrawable(Resources resources) {
        super();
        this.resources = resources;
    }

    @Override
    public void start() {
        super.start();
        mCurrentIndex = 0;
    }

    @Override
    public void stop() {
        super.stop();
        mCurrentIndex = 0;
    }

    @Override
    public void addFrame(Drawable frame, int duration) {
        super.addFrame(frame, duration);
    }


    public void addFrame(int frame, int duration) {
        // For a duplicate id the map keeps one entry holding the last duration, while the list
        // keeps each occurrence. Every copy therefore plays with that last duration, and later
        // copies reuse the cached bitmap.
        res.put(frame, duration);
        ids.add(frame);
    }

    /**
     * 把登记的帧资源解码成图片加入动画，已缓存且未回收的图片直接复用
     */
    public void init() {

        for (int i = 0; i < ids.size(); i++) {
            // Each call appends all frames again. run calls init only when there are no frames or
            // no cached bitmaps, which stops repeated runs from duplicating frames.
            pageIndex = i;
            if (cache.get(ids.get(i)) == null || cache.get(ids.get(i)).getBitmap().isRecycled()) {


                BitmapFactory.Options opts = new BitmapFactory.Options();
                // 通过此方法将图片宽度和高度进行等比压缩；
                opts.inSampleSize = 2;

                // With inSampleSize 2, a 400x400 resource decodes to 200x200, a quarter of the
                // pixels.
                Bitmap bitmap = BitmapFactory.decodeResource(resources, ids.get(i), opts);
                BitmapDrawable framed = new BitmapDrawable(bitmap);

                addFrame(framed, res.get(ids.get(i)));

                cache.put(ids.get(i), framed);

            } else {
                addFrame(cache.get(ids.get(i)), res.get(ids.get(i)));
            }
        }


    }

    @Override
    public void run() {

        if (cache.size() <= 0 || getNumberOfFrames() <= 0) {
            init();
        }


        super.run();


        if (isLast()) {
            System.gc();
        }

    }


    private boolean isLast() {
        boolean last = false;
        if (getNumberOfFrames() <= 1) {
            if (callback != null) {
                callback.onEnd(this);
            }
            last = true;
        } else if (mCurrentIndex != -1) {
            // Counts one step per run after start. Example with 4 frames: start sets 0, and runs
            // then give 1, 2 and 3. Index 3 is the last, so onEnd fires, and the next run wraps to
            // 0.
            mCurrentIndex = (mCurrentIndex + 1) % getNumberOfFrames();
            if (mCurrentIndex >= getNumberOfFrames() - 1) {
                if (callback != null) {
                    callback.onEnd(this);
                }

                last = true;
            }

        } else {
            Field field = null;
            try {
                // Reads AnimationDrawable's private mCurFrame. getSuperclass names
                // AnimationDrawable only when the runtime class is exactly this one. The value is
                // copied into mCurrentIndex so later runs use the counter branch.
                field = this.getClass().getSuperclass().getDeclaredField("mCurFrame");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
            field.setAccessible(true);
            int currentIndex = 0;
            try {
                currentIndex = field.getInt(this);
                mCurrentIndex = currentIndex;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            field.setAccessible(false);

            if (currentIndex >= getNumberOfFrames() - 1) {
                if (callback != null) {
                    callback.onEnd(this);
                }
                last = true;
            }
        }
        return last;
    }

    /**
     * Given a separate name from Drawable.setCallback, which takes the invalidation callback used
     * to redraw the drawable.
     */
    public void setCallback2(CallBack callback) {
        this.callback = callback;

    }

    public interface CallBack {

        void onEnd(AnimationDrawable animationDrawable);
    }

}
