/*
 * Lets the image picker library show local images through Glide, loading each path as a File with
 * the app icon as placeholder and error image.
 */
package com.selvonix.woyuehui.utils.imgdeal;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;
import com.selvonix.woyuehui.R;

import java.io.File;

/**
 * ImagePicker 用 Glide 加载本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        Glide.with(activity)
                .load(new File(path))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
