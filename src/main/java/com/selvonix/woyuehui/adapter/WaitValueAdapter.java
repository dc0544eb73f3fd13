/*
 * Feeds a RecyclerView with order rows, one for each OrderEntity.DataBean in the list passed in.
 * onCreateViewHolder inflates layout_orderitemview, and OrderViewHolder binds its views.
 * onBindViewHolder then fills in the hotel name and image, a review label and button, the check-in
 * and check-out dates, and the paid amount. Clicks on the status button and on the whole row both
 * go to the single listener given to setOnClickListener, and the row position is stored as the
 * view's tag. Call setOnClickListener before rows are bound, because each bind copies the current
 * listener reference into the views.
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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class WaitValueAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * This is the caller's list held by reference, and getItemCount reads its size each time.
     */
    private List<OrderEntity.DataBean> orderEntities;
    /**
     * Overwritten on every bind, so it holds the type of the item bound most recently, not a value
     * for each row.
     */
    private String type;
    private LinearLayout emptView;
    //声明事件监听
    private View.OnClickListener onClickListener;

    //创建构造函数
    public WaitValueAdapter(Context context, List<OrderEntity.DataBean> orderEntities, LinearLayout emptView) {
        this.context = context;
        this.orderEntities = orderEntities;
        this.emptView=emptView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //把布局加载进来
         View view= LayoutInflater.from(context).inflate(R.layout.layout_orderitemview,parent,false);
        OrderViewHolder orderViewHolder=new OrderViewHolder(view);
        return orderViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //获取当前条目的数据
        OrderEntity.DataBean dataBean=orderEntities.get(position);

        // A null entry leaves the recycled row showing whatever it displayed last.
        if(dataBean!=null) {
            //把holder转出我们定义的自己的holder
            OrderViewHolder orderViewHolder = (OrderViewHolder) holder;

            OrderEntity.DataBean.HotelBean hotelBean=dataBean.getHotel();
            if(hotelBean!=null){
                orderViewHolder.orderTitle1.setText(hotelBean.getName());
                OrderEntity.DataBean.HotelBean.ProfileBeanX profileBean=hotelBean.getProfile();
                if(profileBean!=null){
                    Glide.with(context).load(profileBean.getBig_avatar()).placeholder(R.drawable.hoteloder).error(R.drawable.hoteloder).crossFade().dontAnimate().into(orderViewHolder.orderImg1);
                }
            }
            //配置订单状态
          String stau=dataBean.getStatus();
          String expired_At=dataBean.getExpired_at();
          String StarDate=dataBean.getStart_date();
          // "uncommented" and "unused" get the same label, button text and listener. Any other
          // status leaves these two views unchanged. The tag is the bare position, read back with
          // getTag().
          if(stau.contains("uncommented")){
             //订单状态 /unpaid 未支付/paid 已支付/uncommented 未评价/commented 已评价/expired 已逾期/refunded 已退款
             orderViewHolder.OrderState1.setText("待评价");
              orderViewHolder.OrderStateBtn.setText("去评价");
              orderViewHolder.OrderStateBtn.setTag(position);
              orderViewHolder.OrderStateBtn.setOnClickListener(onClickListener);
          }else if(stau.contains("unused")){
              orderViewHolder.OrderState1.setText("待评价");
              orderViewHolder.OrderStateBtn.setText("去评价");
              orderViewHolder.OrderStateBtn.setTag(position);
              orderViewHolder.OrderStateBtn.setOnClickListener(onClickListener);
          };
          //配置房间
            dataBean.getRoom_detail();

            int SDay=dataBean.getDuration();
            // An absent or empty start date skips both date fields.
            if(StarDate==null||TextUtils.isEmpty(StarDate)){

            }else{
                // The fixed offsets expect the start date to begin with yyyy-MM-dd, and a shorter
                // string throws StringIndexOutOfBoundsException. parseInt drops leading zeros, so
                // "05" is shown as 5.
                String AccTYear=StarDate.substring(0,4);
                String AccTMonth=StarDate.substring(5,7);//获取月份
                int AccTMon=Integer.parseInt(AccTMonth);
                String AccTDay=StarDate.substring(8,10);//获取日期
                int AccTDa=Integer.parseInt(AccTDay);

                orderViewHolder.stayIn1.setText(AccTYear+"-"+AccTMon+"-"+AccTDa+"");
                // The month is zero-based here, hence minus one now and plus one on output. The
                // calendar is lenient, so extra days roll over: day 30 of a 31-day month plus a
                // duration of 3 gives day 2 of the next month.
                Calendar leave=new GregorianCalendar(Integer.parseInt(AccTYear),AccTMon-1,AccTDa+SDay);
                orderViewHolder.stayLeave1.setText(leave.get(Calendar.YEAR)+"-"+(leave.get(Calendar.MONTH)+1)+"-"+leave.get(Calendar.DAY_OF_MONTH)+" 12:00");
            }
            type=dataBean.getType();
            if(type.contains("hourly")){
                orderViewHolder.tv_OrderPrice.setText("¥"+dataBean.getPaid());
            }else{
                orderViewHolder.tv_OrderPrice.setText("¥"+dataBean.getPaid());
            };

            //条目点击事件
            orderViewHolder.itemLinear1.setTag(position);
            orderViewHolder.itemLinear1.setOnClickListener(onClickListener);
        }


    }

    //重写返回的条目个数
    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw NullPointerException.
        return orderEntities.size();
    }

    //点击事件监听
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    //条目的ViewHolder
    class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderTitle1)
        TextView orderTitle1;
        @BindView(R.id.stayIn1)
        TextView stayIn1;
        @BindView(R.id.stayLeave1)
        TextView stayLeave1;
        @BindView(R.id.orderImg1)
        ImageView orderImg1;
        @BindView(R.id.OrderState1)
        TextView OrderState1;
        @BindView(R.id.tv_OrderPrice)
        TextView tv_OrderPrice;
       @BindView(R.id.itemLinear1)
        LinearLayout itemLinear1;
        @BindView(R.id.OrderStateBtn)
        TextView OrderStateBtn;
        @BindView(R.id.orderNumber)
        TextView orderNumber;
        public OrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The fields stay
            // null until this returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
