/*
 * Lays out a hotel's images as square thumbnails, three across the screen, and opens PhotoActivity
 * when one is tapped. Each cell is a plain ImageView sized in onCreateViewHolder from the screen
 * width and the margins given to the constructor. Binding loads the image path with Glide and tags
 * the cell with its position. The shared click listener reads that position back and sends it,
 * with every image path in the list, to PhotoActivity, so the context must be an Activity.
 */
package com.selvonix.woyuehui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelValueEntity;
import com.selvonix.woyuehui.utils.DisplayUtils;
import com.selvonix.woyuehui.utils.Dp2PxUtils;
import com.selvonix.woyuehui.utils.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter2 extends RecyclerView.Adapter {
	private static final int TYPE_SINGLE = 1;
	private static final int TYPE_MULTI = 2;


	private static final String TAG = "PhotoAdapter2.class";
	private int size;
	protected Context mContext;
	private List<HotelValueEntity.DataBean.ImagesBean> imgPaths ;
	/**
	 * Side margins in pixels, converted once from the dp values passed in.
	 */
	private final int left;
	private final int right;

	public PhotoAdapter2(List<HotelValueEntity.DataBean.ImagesBean> imgPaths, Context context , int leftMargin, int rightMargin) {
		this.imgPaths = imgPaths;
		mContext = context;
		this.left = DisplayUtils.dip2px(mContext,leftMargin);
		this.right = DisplayUtils.dip2px(mContext,rightMargin);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(mContext);
		int screenW = DisplayUtils.getScreenW(mContext);

		// The space left after both margins and a further 40dp is split into three. For example,
		// on a 1080px screen with 15dp margins, if both helpers convert at density 3:
		// (1080-45-45-120)/3 = 290px per side.
		size = (screenW-left-right- Dp2PxUtils.dp2px(mContext,40))/3;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.bottomMargin = DisplayUtils.dip2px(mContext, 5.0F);
		imageView.setLayoutParams(layoutParams);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		return new PhotoViewHolder(imageView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
		ImageView currentView = (ImageView)photoViewHolder.itemView;
		ViewCompat.setTransitionName(currentView, "photo");
		// The position is stored under the view's own id as key, and the listener reads it back
		// with the same key.
		currentView.setTag(currentView.getId(),position);
		currentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		currentView.setOnClickListener(mListener);
		// The same drawable shows while loading and when loading fails; the later dontAnimate call
		// takes the place of the crossFade.
		Glide.with(mContext)
				.load(imgPaths.get(position).getPath())
				.placeholder(R.drawable.hoteloder)
				.error(R.drawable.hoteloder)
				.crossFade()
				.dontAnimate()
				.into(currentView);

	}

	@Override
	public int getItemCount() {
		return imgPaths.size();
	}

	public class PhotoViewHolder extends RecyclerView.ViewHolder {

		PhotoViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Sends the tapped position and all image paths in list order, so the position indexes
	 * straight into urls.
	 */
	private View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, PhotoActivity.class);
			intent.putExtra("position", ((Integer)v.getTag(v.getId())).intValue());
			ArrayList<String> urls = new ArrayList<>();
			for (int i = 0; i < imgPaths.size(); i++) {
				String path = imgPaths.get(i).getPath();
				urls.add(path);
			}
			intent.putStringArrayListExtra("urls",urls);

			// The context is cast to Activity right after starting the viewer, to fade it in; a
			// context that is not an Activity fails with ClassCastException at that point.
			mContext.startActivity(intent);
			((Activity)mContext).overridePendingTransition(R.anim.fade_in, 0);
		}
	};
}
