/*
 * Static Glide helpers that turn a relative image path into a full URL under a fixed host and load
 * it into an ImageView. Each helper sets its own placeholder, error image, scaling and cache mode.
 * Most use DiskCacheStrategy.RESULT, which caches the transformed image on disk. loadIcon and both
 * loadAvatar overloads never call Glide for a null path and show the launcher icon directly.
 * loadImage and loadBanner pass null on to Glide unchanged.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.selvonix.woyuehui.R;

public class ImageRequest {

    //加载图片
    public static void loadImage(Context context, String url, ImageView view) {
        // Only a non-null path gets the host prefix and a query asking the image host for
        // quality-70 output.
        if (url != null)
            url = "http://images.example/" + url + "?x-oss-process=image/quality,Q_70";
        // asBitmap decodes to a still bitmap, so an animated image shows a single frame.
        // centerCrop fills the view and trims the overflow.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .centerCrop()
                .into(view);
    }

    //加载横幅图片
    public static void loadBanner(Context context, String url, ImageView view) {
        if (url != null)
            url = "http://www.company.example/banners/" + url;
        // Banners are not cropped, and here the error image differs from the placeholder.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .error(R.drawable.banner_place_holder)
                .placeholder(R.drawable.placeholder)
                .into(view);
    }

    //加载图标
    public static void loadIcon(Context context, String url, ImageView view) {
        if (url != null) {
            url = "http://images.example/" + url;
            // fitCenter scales the whole icon to fit inside the view without cropping.
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.ic_launcher)
                    .fitCenter()
                    .into(view);

        } else {
            view.setImageResource(R.mipmap.ic_launcher);
        }
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(Context context, String url, ImageView view) {
        if (url == null) {
            view.setImageResource(R.mipmap.ic_launcher);
        } else {
            // dontAnimate drops Glide's fade-in, so an avatar view that is reused swaps images
            // without a crossfade.
            Glide.with(context)
                    .load("http://images.example/" + url)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .dontAnimate()
                    .into(view);
        }
    }

    /**
     * 重构头像（压缩）
     */
    public static void loadAvatar(Context context, String url, ImageView view, int width, int height) {
        if (url == null) {
            view.setImageResource(R.mipmap.ic_launcher);
        } else {
            // Width and height go through DisplayUtils.dip2px and are written into the path after
            // "@" as a height-h, width-w suffix with a fixed flag string.
            width = DisplayUtils.dip2px(context, width);
            height = DisplayUtils.dip2px(context, height);
            Glide.with(context)
                    .load("http://images.example/" + url + "@" + height + "h_" + width + "w_1e_1c_1o")
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .dontAnimate()
                    .into(view);
        }
    }

    public static void loadImageWithoutCache(Context context, String url, ImageView view) {
        // Uses the launcher icon as the error image.
        loadImageWithoutCache(context, url, view, R.mipmap.ic_launcher);
    }

    public static void loadImageWithoutCache(Context context, String url, ImageView view, @DrawableRes int errorRes) {
        // The URL is used as given, with no host prefix. No disk cache strategy is set here, so
        // Glide's default applies.
        Glide.with(context)
                .load(url)
                .asBitmap()
                .error(errorRes)
                .placeholder(R.drawable.placeholder)
                .into(view);
    }

    public static void loadImageWithoutCache(Context context, Uri uri, ImageView view) {
        // Loads a Uri cropped to fill the view, with no placeholder or error image set.
        Glide.with(context).load(uri).centerCrop().into(view);
    }
}
