/*
 * Shows orders in a RecyclerView, one inflated order row per list entry, and for unpaid orders
 * picks the state text and action button from the expiry time and payment type. onBindViewHolder
 * fills a reused holder from the entry and may start a CountDownTimer that switches the row to the
 * timed-out state when the expiry passes; the holder keeps that timer so the next bind can cancel
 * it. The listener passed to setOnClickListener is attached to the row and to the pay button, each
 * tagged with the row position so the listener can tell which order was clicked.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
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
import com.selvonix.woyuehui.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class OrderNotPayAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read at bind and count time, so later changes to the caller's list show only after the
     * adapter is notified.
     */
    private List<OrderEntity.DataBean> orderEntities;
    /**
     * Null until setOnClickListener is called; rows bound before then get a null listener.
     */
    private View.OnClickListener onClickListener;
    private LinearLayout emptView;
    private int pay_type;
    private String type;

    public OrderNotPayAdapter(Context context, List<OrderEntity.DataBean> orderEntities, LinearLayout emptView) {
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
            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // Holders are reused for other positions, so the timer from the previous bind is
            // cancelled; otherwise its onFinish would later mark this row's new order as timed
            // out.
            if (orderViewHolder.timer != null) {
                orderViewHolder.timer.cancel();
                orderViewHolder.timer = null;
            }
            // Restores the text colors captured when the holder was built, undoing the green that
            // the pay-at-hotel branch may have set on an earlier bind.
            orderViewHolder.OrderState1.setTextColor(orderViewHolder.stateColors);
            // Cleared so a reused button does not keep a listener from a previous order; only the
            // online-payment branch attaches it again.
            orderViewHolder.OrderStateBtn.setOnClickListener(null);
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
            pay_type = dataBean.getPay_type();
            final String expired_at = dataBean.getExpired_at();
            String start_date = dataBean.getStart_date();

            // Statuses containing "unpaid" go through the expiry checks and statuses containing
            // "expired" get the timed-out state; any other status leaves the state text and button
            // as the holder's previous bind set them.
            if (stau.contains("unpaid")) {

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long timeCur = Calendar.getInstance().getTime().getTime();

                try {
                    // expired_at must match the pattern above, or the ParseException is caught
                    // below and the state views are left unchanged.
                    long expired_time = sdf.parse(expired_at).getTime();
                    // The expiry check comes first, so an expired order shows the timeout text and
                    // no button whatever its payment type.
                    if (expired_time <= timeCur) {
                        orderViewHolder.OrderState1.setText("订单超时");
                        orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                    } else if (pay_type == 1) {
                        orderViewHolder.OrderState1.setText("待付款");
                        orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                        orderViewHolder.OrderStateBtn.setText("去支付");
                        orderViewHolder.OrderStateBtn.setOnClickListener(onClickListener);
                        orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                        orderViewHolder.OrderStateBtn.setTag(position);

                        // Counts down the remaining milliseconds in one-second steps; for an order
                        // expiring in 90 seconds, onFinish fires about 90 seconds later and
                        // switches this row to the timeout text with the button gone.
                        CountDownTimer timer = new CountDownTimer(expired_time - timeCur, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                String times = TimeUtils.stampToDate(millisUntilFinished + "");
                                String min = times.substring(14, 16);
                                String sec = times.substring(17, 19);
                            }

                            @Override
                            public void onFinish() {
                                orderViewHolder.OrderState1.setText("订单超时");
                                orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                            }
                        };
                        timer.start();
                        // Kept on the holder so the next bind of this holder can cancel it.
                        orderViewHolder.timer = timer;
                    } else {
                        // Any other pay_type shows the pay-at-hotel label in green; this button
                        // gets no listener, since it was cleared above.
                        orderViewHolder.OrderState1.setText("待付款");
                        orderViewHolder.OrderState1.setTextColor(Color.argb(255, 23, 208, 144));
                        orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                        orderViewHolder.OrderStateBtn.setText("到店付");
                        orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                        CountDownTimer downTimer = new CountDownTimer(expired_time - timeCur, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long ms = millisUntilFinished / 1000;
                                int day = (int) (ms / 60 / 60 / 24);
                                int hour = (int) (ms / 60 / 60 % 24);
                                int min = (int) (ms / 60 % 60);
                                int sec = (int) (ms % 60);
                            }

                            @Override
                            public void onFinish() {
                                orderViewHolder.OrderState1.setText("订单超时");
                                orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                            }
                        };
                        downTimer.start();
                        orderViewHolder.timer = downTimer;
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (stau.contains("expired")) {
                orderViewHolder.OrderState1.setText("订单超时");
                orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
            }

            dataBean.getRoom_detail();

            int duration = dataBean.getDuration();
            // start_date is read by character position, so it must begin with a yyyy-MM-dd date;
            // month and day are parsed to int, so a month written 05 shows as 5.
            if (start_date != null && !TextUtils.isEmpty(start_date)) {
                String yearCur = start_date.substring(0, 4);
                int monthCur = Integer.parseInt(start_date.substring(5, 7));
                int dayCur = Integer.parseInt(start_date.substring(8, 10));
                orderViewHolder.stayIn1.setText(yearCur + "-" + monthCur + "-" + dayCur);
                // GregorianCalendar takes a zero-based month, hence the -1 here and +1 when
                // printing, and by default rolls an overflowing day forward: day 30 of a 31-day
                // month plus 3 nights becomes day 2 of the next month.
                Calendar leave = new GregorianCalendar(Integer.parseInt(yearCur), monthCur - 1, dayCur + duration);
                orderViewHolder.stayLeave1.setText(leave.get(Calendar.YEAR) + "-" + (leave.get(Calendar.MONTH) + 1) + "-" + leave.get(Calendar.DAY_OF_MONTH) + " 12:00");
            }

            type = dataBean.getType();
            if (type.contains("hourly")) {
                // The price text is ¥ followed by the paid amount's string form.
                orderViewHolder.tv_OrderPrice.setText("¥" + dataBean.getPaid());
            } else {
                orderViewHolder.tv_OrderPrice.setText("¥" + dataBean.getPaid());
            }
            // The row's tag is its position, so the shared listener can look up the order that was
            // clicked.
            orderViewHolder.itemLinear1.setTag(position);
            orderViewHolder.itemLinear1.setOnClickListener(onClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return orderEntities.size();
    }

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
        /**
         * Countdown started by the last bind, or null; onBindViewHolder cancels it before reusing
         * the holder.
         */
        CountDownTimer timer;
        /**
         * Colors of the state text as inflated, captured once so each bind can restore them.
         */
        ColorStateList stateColors;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read after bind, once OrderState1 has been assigned.
            stateColors = OrderState1.getTextColors();
        }

    }

    /**
     * Must be called before rows are bound; each bound row keeps whatever listener was current at
     * its bind.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
