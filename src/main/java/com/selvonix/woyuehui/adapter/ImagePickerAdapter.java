/*
 * Backs a RecyclerView grid of picked images. The adapter keeps its own copy of the caller's
 * ImageItems and, while fewer than maxImgCount are held, adds one trailing add tile. Callers
 * replace the selection with setImages and read it back with getImages. Taps reach the listener
 * with the image's index, or -1 for the add tile.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.selvonix.woyuehui.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 评价图片九宫格：已选图片后跟一个“添加”格（未达到 maxImgCount 时）。点“添加”格回调的位置为 -1
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Position reported for the add tile; it cannot clash with an image index, because those start
     * at 0.
     */
    private static final int IMAGE_ITEM_ADD = -1;

    private final Context context;
    private final int maxImgCount;
    /**
     * Owned list: setImages copies into it and getImages copies out of it, so outside lists never
     * change it directly.
     */
    private final List<ImageItem> images = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.context = context;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    /**
     * data must not be null, since addAll would throw; clearing first means each call replaces the
     * selection rather than appending to it.
     */
    public void setImages(List<ImageItem> data) {
        images.clear();
        images.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 已选图片（不含“添加”格）
     */
    public List<ImageItem> getImages() {
        return new ArrayList<>(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: with maxImgCount 9 and 3 images this gives 4 cells, the last being the add
        // tile; with 9 images it gives 9 and the add tile disappears.
        return images.size() < maxImgCount ? images.size() + 1 : images.size();
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        // Fixed at bind time and captured by the click callback, so a tap reports the index this
        // cell had when it was bound.
        final int clickPosition;
        if (position < images.size()) {
            clickPosition = position;
            Glide.with(context).load(new File(images.get(position).path)).placeholder(R.drawable.placeholder).into(holder.ivImg);
        } else {
            clickPosition = IMAGE_ITEM_ADD;
            holder.ivImg.setImageResource(R.mipmap.add_more);
        }
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, clickPosition);
                }
            }
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
