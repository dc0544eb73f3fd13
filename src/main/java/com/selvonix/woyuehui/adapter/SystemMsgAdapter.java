/*
 * Shows system messages in a RecyclerView, one row each, with an unread dot, a portrait, a title,
 * the content and a short date. onBindViewHolder reads each message and its nested data. getTime
 * turns the creation text into milliseconds, and getTimeSr then turns that into a date string. The
 * delete area and the row body share one click listener, and each carries the row position as its
 * tag. The listener can therefore tell which view was tapped and for which message.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.SystemMsgEntity;
import com.selvonix.woyuehui.utils.CircleImageView;
import com.selvonix.woyuehui.utils.SlideLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SystemMsgAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference. The row count and the bound data come straight from it.
     */
    private List<SystemMsgEntity.DataBeanX> systemMsgLists;
    private LinearLayout emptView;
    private View.OnClickListener onClickListener;

    public SystemMsgAdapter(Context context, List<SystemMsgEntity.DataBeanX> systemMsgLists, LinearLayout emptyView) {
        this.context = context;
        this.systemMsgLists = systemMsgLists;
        this.emptView = emptyView;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_systemmsgitem, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MsgViewHolder msgHolder = (MsgViewHolder) holder;
        SystemMsgEntity.DataBeanX dataBeanX = systemMsgLists.get(position);
        // A null entry skips all content binding. The click wiring after this block still runs.
        if (dataBeanX != null) {
            String read_at = dataBeanX.getRead_at();
            // A missing read time marks the message as unread and shows the red dot. Any non-null
            // value hides the dot.
            if (read_at == null) {
                msgHolder.systemMsgItemRedPoint.setVisibility(View.VISIBLE);
            } else {
                msgHolder.systemMsgItemRedPoint.setVisibility(View.GONE);
            }
            // Without an avatar the app logo is loaded instead, so each row bound here shows a
            // picture.
            if (dataBeanX.getBig_avatar() == null) {
                Glide.with(context).load(R.mipmap.logo_sgin).into(msgHolder.systemMsgItemPortrait);
            } else {
                Glide.with(context).load(dataBeanX.getBig_avatar()).into(msgHolder.systemMsgItemPortrait);
            }
            SystemMsgEntity.DataBeanX.DataBean dataBeanXData = dataBeanX.getData();
            if (dataBeanXData != null) {
                String title = dataBeanXData.getTitle();//标题
                String content = dataBeanXData.getContent();//内容
                String created_at = dataBeanXData.getCreated_at();//时间
                msgHolder.systemMsgItemTitle.setText(title);//标题
                msgHolder.systemMsgItemContent.setText(content);//内容
                //时间
                long time = getTime(created_at);
                String timeSr = getTimeSr(time);
                msgHolder.systemMsgItemTime.setText(timeSr);
            }
        }

        msgHolder.systemMsgItemDelet.setOnClickListener(onClickListener);
        // The tag holds the adapter position at bind time, and the shared listener reads it to
        // find the message. It is set again on each bind, so it follows the holder when it is
        // reused.
        msgHolder.systemMsgItemDelet.setTag(position);
        msgHolder.systemMsgItemLinear.setOnClickListener(onClickListener);
        msgHolder.systemMsgItemLinear.setTag(position);
    }

    /**
     * 解析时间字符串为毫秒值
     */
    public static long getTime(String timeStr) {
        // Returns 0 when the text is null or does not match the pattern. Only ParseException is caught.
        long time = 0;
        if (timeStr == null) {
            return time;
        }
        try {
            // A new formatter per call keeps no state between calls, which matters because
            // SimpleDateFormat is not thread-safe. Parsing uses the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            time = sdf.parse(timeStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 转换时间格式
     */
    public static String getTimeSr(long time) {
        // Gives a two-digit year, month and day joined by slashes, in the default time zone. A
        // time of 0, as getTime returns on failure, formats to the epoch day.
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
        Date date = new Date(time);
        String res = sdf.format(date);
        return res;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, so it changes whenever rows shift.
        return position;
    }

    @Override
    public int getItemCount() {
        // No extra rows are added, so an empty list gives zero rows.
        return systemMsgLists.size();
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.systemMsgItemDelet)
        LinearLayout systemMsgItemDelet;
        @BindView(R.id.systemMsgItemPortrait)
        CircleImageView systemMsgItemPortrait;
        @BindView(R.id.systemMsgItemRedPoint)
        ImageView systemMsgItemRedPoint;
        @BindView(R.id.systemMsgItemTitle)
        TextView systemMsgItemTitle;//标题
        @BindView(R.id.systemMsgItemContent)
        TextView systemMsgItemContent;//内容
        @BindView(R.id.systemMsgItemLinear)
        LinearLayout systemMsgItemLinear;
        @BindView(R.id.systemMsgSwipe)
        SlideLayout systemMsgSwipe;
        @BindView(R.id.systemMsgItemTime)
        TextView systemMsgItemTime;//时间

        public MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
