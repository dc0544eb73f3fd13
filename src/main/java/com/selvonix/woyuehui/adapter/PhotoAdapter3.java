/*
 * Shows the images of a MyValueEntity record as square thumbnails, three to a line, and opens
 * PhotoActivity at the tapped image. onCreateViewHolder sizes each ImageView cell from the screen
 * width minus the margins passed to the constructor. onBindViewHolder loads the path with Glide
 * and stores the position in the cell. The one click listener turns that position and the full
 * list of paths into extras for PhotoActivity, which requires the context to be an Activity.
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
import com.selvonix.woyuehui.entity.MyValueEntity;
import com.selvonix.woyuehui.utils.DisplayUtils;
import com.selvonix.woyuehui.utils.Dp2PxUtils;
import com.selvonix.woyuehui.utils.PhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter3 extends RecyclerView.Adapter {
	private static final int TYPE_SINGLE = 1;
	private static final int TYPE_MULTI = 2;


	private static final String TAG = "PhotoAdapter2.class";
	private int size;
	protected Context mContext;
	private List<MyValueEntity.DataBean.ImagesBean> imgPaths;

	private final int left;
	/**
	 * Left and right margins in pixels, derived from the dp arguments at construction.
	 */
	private final  int right;

	public PhotoAdapter3(List<MyValueEntity.DataBean.ImagesBean> imgPaths, Context context, int leftMargin, int rightMargin) {
		this.imgPaths = imgPaths;
		mContext = context;
		this.left = DisplayUtils.dip2px(mContext,leftMargin);
		this.right = DisplayUtils.dip2px(mContext,rightMargin);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView imageView = new ImageView(mContext);
		int screenW = DisplayUtils.getScreenW(mContext);

		// Cell side = (screen width − both margins − 40dp) / 3. For example, if both helpers
		// convert at density 2, a 720px screen with 10dp margins gives (720-20-20-80)/3 = 200px.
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
		ImageView currentView = (ImageView) photoViewHolder.itemView;
		ViewCompat.setTransitionName(currentView, "photo");
		// The cell's id is the tag key, and onClick reads the position back with that same key.
		currentView.setTag(currentView.getId(), position);
		currentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		currentView.setOnClickListener(mListener);
		// hoteloder is shown both while the image loads and if it fails; dontAnimate, coming after
		// crossFade, takes its place.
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
	 * The position sent matches the index of the tapped image within urls, since urls is built in
	 * list order.
	 */
	private View.OnClickListener mListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mContext, PhotoActivity.class);
			intent.putExtra("position", ((Integer) v.getTag(v.getId())).intValue());
			ArrayList<String> urls = new ArrayList<>();
			for (int i = 0; i < imgPaths.size(); i++) {
				String path = imgPaths.get(i).getPath();
				urls.add(path);
			}
			intent.putStringArrayListExtra("urls", urls);

			// mContext must be an Activity; the cast that follows throws ClassCastException
			// otherwise.
			mContext.startActivity(intent);
			((Activity) mContext).overridePendingTransition(R.anim.fade_in, 0);
		}
	};
}
