/*
 * Drives the all-orders RecyclerView: each OrderEntity.DataBean is drawn into a
 * layout_orderitemview row, with a status label and an action button chosen from the order's
 * status string. For unpaid orders, the expiry time is compared with now. While still payable, the
 * row gets a CountDownTimer that switches it to the timed-out state at expiry, and the holder
 * keeps that timer so the next bind of the same row cancels it first. Depending on status, the
 * button either opens OrderPayActivity or OrderValueActivity2 directly with the bean as an extra,
 * or forwards to the listener from setOnClickListener, which also receives clicks on whole rows.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.selvonix.woyuehui.myorder.orderpay.OrderPayActivity;
import com.selvonix.woyuehui.myorder.ordervalue.OrderValueActivity2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class WholeOrderAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<OrderEntity.DataBean> orderEntities;
    /**
     * Reassigned on every bind and read later in that same bind, so it never carries a value for a
     * particular row.
     */
    private String type;
    private LinearLayout emptView;
    //声明事件监听
    private View.OnClickListener onClickListener;
    /**
     * Also per-bind scratch: holds the pay type of the current item. Only the values 1 and 2
     * change the button.
     */
    private int pay_type;
    /**
     * Static, so it is one slot shared by all adapter instances. Each unpaid, unexpired bind
     * overwrites it with the timer just started; the reference for each row is kept in the
     * holder's timer field.
     */
    public static CountDownTimer countTimer;
    //创建构造函数
    public WholeOrderAdapter(Context context, List<OrderEntity.DataBean> orderEntities, LinearLayout emptView) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //获取当前条目的数据
        OrderEntity.DataBean dataBean=orderEntities.get(position);

        if(dataBean!=null) {
            //把holder转出我们定义的自己的holder
            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            // Rows are recycled. Without this, a timer started for a previous order would keep
            // running and later overwrite this row's status in onFinish.
            if(orderViewHolder.timer!=null){
                orderViewHolder.timer.cancel();
                orderViewHolder.timer=null;
            }

            OrderEntity.DataBean.HotelBean hotelBean=dataBean.getHotel();
            if(hotelBean!=null){
                OrderEntity.DataBean.HotelBean.ProfileBeanX profileBean=hotelBean.getProfile();
                if(profileBean!=null){
                    Glide.with(context).load(profileBean.getBig_avatar()).placeholder(R.drawable.hoteloder).error(R.drawable.hoteloder).crossFade().dontAnimate().into(orderViewHolder.orderImg1);
                }
                orderViewHolder.orderTitle1.setText(hotelBean.getName());
            }

          orderViewHolder.orderNumber.setText(dataBean.getOrder_number());
          //配置订单状态
          String stau=dataBean.getStatus();
          pay_type=dataBean.getPay_type();
          String expired_At=dataBean.getExpired_at();
          final String StarDate=dataBean.getStart_date();
          type=dataBean.getType();
          // Order matters because contains is a substring test: "unpaid" contains "paid" and
          // "uncommented" contains "commented". Each longer status is therefore checked before the
          // shorter one it contains.
          if(stau.contains("unpaid")){
              //订单状态 /unpaid 未支付/paid 已支付/uncommented 未评价/commented 已评价/expired 已逾期/refunded 已退款
              SimpleDateFormat simpleDate=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Date date=Calendar.getInstance().getTime();
              final long starttime=date.getTime();
              try {
                  Date date1=simpleDate.parse(expired_At);
                  final long Expire=date1.getTime();
                  // Both values are epoch milliseconds. An expiry at or before now shows the
                  // timed-out label and hides the button.
                  if(Expire<=starttime){
                      orderViewHolder.OrderState1.setText("订单超时");
                      orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                  }else{
                      orderViewHolder.OrderState1.setText("待付款");
                      orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                      // pay_type 1 gets 去支付 and a listener that opens OrderPayActivity. pay_type 2
                      // gets 到店付 and has its listener cleared, so a recycled button does not keep
                      // an earlier pay listener.
                      if(pay_type==1){
                          orderViewHolder.OrderStateBtn.setText("去支付");
                      }else if(pay_type==2){
                          orderViewHolder.OrderStateBtn.setText("到店付");
                      }

                      orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                      if(pay_type==1){
                          orderViewHolder.OrderStateBtn.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  // Looks up the list when the click happens, using the position
                                  // captured at bind time. The bean found there is sent as the
                                  // OrderEntityDataBean extra with action initWholeTotoPay.
                                  OrderEntity.DataBean valueDataBean=orderEntities.get(position);
                                  Intent intent=new Intent(context,OrderPayActivity.class);
                                  intent.setAction("initWholeTotoPay");
                                  intent.putExtra("OrderEntityDataBean",valueDataBean);
                                  context.startActivity(intent);
                              }
                          });
                      }else if(pay_type==2){
                          orderViewHolder.OrderStateBtn.setOnClickListener(null);
                      }

                      //开启支付倒计时
                      countTimer = new CountDownTimer(Expire-starttime, 1000){//第一个参数表示总时间，第二个表示间隔时间
                          @Override
                          public void onTick(long millisUntilFinished) {
                              //计算剩余的天、时、分、秒
                              millisUntilFinished=millisUntilFinished/1000;
                              int day=(int)(millisUntilFinished/60/60/24);//获取总的天数
                              int hour=(int)(millisUntilFinished/60/60%24);//获取小时数，有余数
                              int minute=(int)(millisUntilFinished/60%60);
                              int second=(int)(millisUntilFinished%60);
                          }
                          @Override
                          public void onFinish() {
                              //计时结束，显示订单超时
                              orderViewHolder.OrderState1.setText("订单超时");
                              orderViewHolder.OrderStateBtn.setVisibility(View.GONE);

                          }
                      };
                      countTimer.start();
                      // Stored in the holder so that the next bind of this row can cancel it.
                      orderViewHolder.timer=countTimer;
                  }
              } catch (ParseException e) {
                  e.printStackTrace();
              }
          }else if(stau.contains("paid")){
              //  /unpaid 未支付/paid 已支付/uncommented 未评价/commented 已评价/expired 已逾期/refunded 已退款
              SimpleDateFormat simpleDate=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
              Date date1=Calendar.getInstance().getTime();
              final long starttime=date1.getTime();
              try {
                  // The start date is parsed with the full date-time pattern, so a start date
                  // without a time part throws ParseException and no status view is set.
                  Date date2=simpleDate.parse(StarDate);
                  final long StartTime=date2.getTime();
                  // Milliseconds left until the start date; this is negative once the start has
                  // passed.
                  long centerTime=StartTime-starttime;
                  // Orders whose type contains "bidding" never get a cancel button.
                  if(type.contains("bidding")){
                      orderViewHolder.OrderState1.setText("待入住");
                      orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                  }else{
                      // 6*60*60*1000 is 21,600,000 ms, which is six hours. A start within that
                      // window, or one already past, hides the button; a start 7 hours away shows
                      // 取消订单.
                      if(centerTime<=6*60*60*1000){
                          orderViewHolder.OrderState1.setText("待入住");
                          orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
                      }else{
                          orderViewHolder.OrderState1.setText("待入住");
                          orderViewHolder.OrderStateBtn.setText("取消订单");
                          orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
                          // This tag is keyed by R.id.OrderStateBtn, unlike the row's plain tag,
                          // so the shared listener has to read it with getTag(R.id.OrderStateBtn).
                          orderViewHolder.OrderStateBtn.setTag(R.id.OrderStateBtn,position);
                          orderViewHolder.OrderStateBtn.setOnClickListener(onClickListener);
                      }
                  }

              } catch (ParseException e) {
                  e.printStackTrace();
              }

          } else if(stau.contains("uncommented")){
              orderViewHolder.OrderState1.setText("待评价");
              orderViewHolder.OrderStateBtn.setText("去评价");
              orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
              // Opens OrderValueActivity2 with action initToValue and the bean found at this
              // position when clicked.
              orderViewHolder.OrderStateBtn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      OrderEntity.DataBean valueDataBean=orderEntities.get(position);
                      Intent intent=new Intent(context,OrderValueActivity2.class);
                      intent.setAction("initToValue");
                      intent.putExtra("OrderEntityDataBean",valueDataBean);
                      context.startActivity(intent);
                  }
              });

          }else if(stau.contains("refunded")){
              orderViewHolder.OrderState1.setText("已退款");
              orderViewHolder.OrderStateBtn.setText("已退款");
              orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
              // setClickable(false) disables taps without removing a listener set by an earlier
              // bind. A later setOnClickListener call on this button makes it clickable again.
              orderViewHolder.OrderStateBtn.setClickable(false);
          }else if (stau.contains("commented")){
              orderViewHolder.OrderState1.setText("已完成");
              orderViewHolder.OrderStateBtn.setText("已评价");
              orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
              orderViewHolder.OrderStateBtn.setClickable(false);

          }else if (stau.contains("expired")){
              orderViewHolder.OrderState1.setText("订单超时");
              orderViewHolder.OrderStateBtn.setVisibility(View.GONE);
          }else if (stau.contains("unused")){
              orderViewHolder.OrderState1.setText("待评价");
              orderViewHolder.OrderStateBtn.setText("去评价");
              orderViewHolder.OrderStateBtn.setVisibility(View.VISIBLE);
              orderViewHolder.OrderStateBtn.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      OrderEntity.DataBean valueDataBean=orderEntities.get(position);
                      Intent intent=new Intent(context,OrderValueActivity2.class);
                      intent.setAction("initToValue");
                      intent.putExtra("OrderEntityDataBean",valueDataBean);
                      context.startActivity(intent);
                  }
              });
          };
          //配置房间
            dataBean.getRoom_detail();
            int SDay=dataBean.getDuration();
            // No start date means the stay fields are not filled.
            if(StarDate==null||TextUtils.isEmpty(StarDate)){

            }else{
                // The fixed substring offsets need a yyyy-MM-dd prefix. parseInt strips leading
                // zeros, so "07" is shown as 7.
                String AccTYear=StarDate.substring(0,4);
                String AccTMonth=StarDate.substring(5,7);//获取月份
                int AccTMon=Integer.parseInt(AccTMonth);
                String AccTDay=StarDate.substring(8,10);//获取日期
                int AccTDa=Integer.parseInt(AccTDay);
                orderViewHolder.stayIn1.setText(AccTYear+"-"+AccTMon+"-"+AccTDa+"");
                // The lenient calendar rolls extra days into the next month: day 28 plus a
                // duration of 5 in a 30-day month becomes day 3 of the next month.
                Calendar leave=new GregorianCalendar(Integer.parseInt(AccTYear),AccTMon-1,AccTDa+SDay);
                orderViewHolder.stayLeave1.setText(leave.get(Calendar.YEAR)+"-"+(leave.get(Calendar.MONTH)+1)+"-"+leave.get(Calendar.DAY_OF_MONTH)+" 12:00");
            }

            if(type.contains("hourly")){
                orderViewHolder.tv_OrderPrice.setText("¥"+dataBean.getPaid());
            }else{
                orderViewHolder.tv_OrderPrice.setText("¥"+dataBean.getPaid());
            }

            //条目点击事件
            orderViewHolder.itemLinear1.setTag(position);
            orderViewHolder.itemLinear1.setOnClickListener(onClickListener);
        }


    }

    //重写返回的条目个数
    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so a change to it needs a notify call before the
        // RecyclerView sees it.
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
        /**
         * The timer running this row's countdown, or null. It is set only for unpaid, unexpired
         * orders and is cancelled at the start of every bind.
         */
        CountDownTimer timer;
        public OrderViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields. The timer field is not a view and starts out null.
            ButterKnife.bind(this,itemView);
        }

    }
}
