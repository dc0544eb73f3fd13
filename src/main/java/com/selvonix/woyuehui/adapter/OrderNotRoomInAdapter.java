/*
 * Shows orders awaiting check-in in a RecyclerView with the same row layout as the unpaid list,
 * and decides whether a cancel button appears. onBindViewHolder fills each reused holder from its
 * entry: for statuses containing "paid" it shows the waiting state and offers cancellation only
 * for non-bidding orders whose check-in is more than six hours away. The listener from
 * setOnClickListener receives clicks on the row and on the cancel button, each tagged with the
 * position.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.selvonix.woyuehui.entity.OrderEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

// 待入住
public class OrderNotRoomInAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<OrderEntity.DataBean> orderEntities;
    private View.OnClickListener onClickListener;
    private LinearLayout emptView;
    private String type;

    public OrderNotRoomInAdapter(Context context, List<OrderEntity.DataBean> orderEntities, LinearLayout emptView) {
        this.context = context;
        this.orderEntities = orderEntities;
        this.emptView = emptView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_orderitemview, parent, false);
        OrderViewHolder orderViewHolder = new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderEntity.DataBean dataBean = orderEntities.get(position);
        if (dataBean != null) {
            // Read first because both the cancel decision and the price text use it.
            type = dataBean.getType();
            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            OrderEntity.DataBean.HotelBean hotelBean = dataBean.getHotel();

            if (hotelBean != null) {
                orderViewHolder.orderTitle1.setText(hotelBean.getName());

                OrderEntity.DataBean.HotelBean.ProfileBeanX profile = hotelBean.getProfile();
                if (profile != null) {
                    Glide.with(context)
                            .load(profile.getBig_avatar())
                            .placeholder(R.drawable.hoteloder)
                            .error(R.drawable.hoteloder)
                            .crossFade()
                            .dontAnimate()
                            .into(orderViewHolder.orderImg1);
                }
            }
            orderViewHolder.orderNumber.setText(dataBean.getOrder_number());

            String stau = dataBean.getStatus();
            final String expired_at = dataBean.getExpired_at();
            String start_date = dataBean.getStart_date();
            // Only statuses containing "paid" set the state text and cancel button here.
            if (stau.contains("paid")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long timeCur = Calendar.getInstance().getTime().getTime();
                long startTime;
                try {
                    // Milliseconds until check-in, negative once start_date has passed. start_date
                    // must include the time part, or parsing fails and the cancel button is
                    // hidden.
                    startTime = simpleDateFormat.parse(start_date).getTime() - timeCur;
                    // Bidding orders never get the cancel button, however much time is left.
                    if (type.contains("bidding")) {
                        orderViewHolder.OrderState1.setText("待入住");
                        orderViewHolder.OrderStateBtn.setText("取消订单");
                        orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                    } else if (startTime <= (long) 21600000) {//3600000 * 6
                        orderViewHolder.OrderState1.setText("待入住");
                        orderViewHolder.OrderStateBtn.setText("取消订单");
                        orderViewHolder.OrderStateBtn.setVisibility(View.GONE);

                    } else {
                        orderViewHolder.OrderState1.setText("待入住");
                        orderViewHolder.OrderStateBtn.setText("取消订单");
                        orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                        // The position tag lets the shared listener find the order to cancel.
                        orderViewHolder.OrderStateBtn.setTag(position);
                        orderViewHolder.OrderStateBtn.setOnClickListener(onClickListener);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparsable start_date still shows the waiting state, but the cancel
                    // button stays hidden.
                    orderViewHolder.OrderState1.setText("待入住");
                    orderViewHolder.OrderStateBtn.setText("取消订单");
                    orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                    orderViewHolder.OrderStateBtn.setTag(position);
                }
            }

            dataBean.getRoom_detail();

            int duration = dataBean.getDuration();
            // The first ten characters of start_date must be a yyyy-MM-dd date; month and day
            // become ints, so 05 is shown as 5.
            if (start_date != null && !TextUtils.isEmpty(start_date)) {
                String yearCur = start_date.substring(0, 4);
                int monthCur = Integer.parseInt(start_date.substring(5, 7));
                int dayCur = Integer.parseInt(start_date.substring(8, 10));
                orderViewHolder.stayIn1.setText(yearCur + "-" + monthCur + "-" + dayCur);
                // The month is zero-based, hence -1 here and +1 when printing; a day past the
                // month's end rolls into the next month, and the leave time is always shown as
                // 12:00.
                Calendar leave = new GregorianCalendar(Integer.parseInt(yearCur), monthCur - 1, dayCur + duration);
                orderViewHolder.stayLeave1.setText(leave.get(Calendar.YEAR) + "-" + (leave.get(Calendar.MONTH) + 1) + "-" + leave.get(Calendar.DAY_OF_MONTH) + " 12:00");
            }

            if (type.contains("hourly")) {
                orderViewHolder.tv_OrderPrice.setText("¥" + dataBean.getPaid());
            } else {
                orderViewHolder.tv_OrderPrice.setText("¥" + dataBean.getPaid());
            }
            // The row's tag is its position, read by the shared listener on click.
            orderViewHolder.itemLinear1.setTag(position);
            orderViewHolder.itemLinear1.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {

        return orderEntities.size();
    }

    /**
     * Holds the row's views only; no timer or saved colors, since this adapter starts no countdown
     * and never changes the text color.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        @BindView(R.id.orderTitle1)
        TextView orderTitle1;
        @BindView(R.id.OrderState1)
        TextView OrderState1;
        @BindView(R.id.orderImg1)
        ImageView orderImg1;
        @BindView(R.id.stayIn1)
        TextView stayIn1;
        @BindView(R.id.stayLeave1)
        TextView stayLeave1;
        @BindView(R.id.tv_OrderPrice)
        TextView tv_OrderPrice;
        @BindView(R.id.OrderStateBtn)
        TextView OrderStateBtn;
        @BindView(R.id.itemLinear1)
        LinearLayout itemLinear1;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Call before rows are bound; rows keep the listener current at their bind.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
