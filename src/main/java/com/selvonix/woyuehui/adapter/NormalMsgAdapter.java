/*
 * Lists entries holding a name, a phone number and a default flag, one row per DataBean, with the
 * phone shown masked. onCreateViewHolder inflates the row and binds its views, and
 * onBindViewHolder fills them from the entry at that position. Every row's edit, delete and body
 * views share one click listener given through setOnClickListener.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.NormalMsgEntity;
import com.selvonix.woyuehui.utils.SlideLayout;

import java.util.List;

public class NormalMsgAdapter extends RecyclerView.Adapter {
    private List<NormalMsgEntity.DataBean> normalMsgEntities;
    private Context context;
    private View.OnClickListener onClickListener;
    private View view;

    public NormalMsgAdapter(Context context, List<NormalMsgEntity.DataBean> normalMsgEntities, View view) {
        this.context = context;
        this.normalMsgEntities = normalMsgEntities;
        this.view = view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_normalmsgitem2, parent, false);
        return new NormalMsgViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NormalMsgViewHolder viewHolder = (NormalMsgViewHolder) holder;

        String name = normalMsgEntities.get(position).getName();
        viewHolder.normalmsgUserName.setText(name);

        String phone = normalMsgEntities.get(position).getPhone();
        // An empty phone clears both fields. The full number goes into replace, and the masked
        // form into normalmsgIDCard.
        if (phone != null && !TextUtils.isEmpty(phone)) {
            viewHolder.replace.setText(phone);
            // Keeps characters 0–2 and 8–10 and replaces 3–7 with five asterisks, so 12345678901
            // becomes 123*****901. A phone shorter than 11 characters throws
            // StringIndexOutOfBoundsException.
            String phoneCur = phone.substring(0, 3) + "*****" + phone.substring(8, 11);
            viewHolder.normalmsgIDCard.setText(phoneCur);
        } else {
            viewHolder.replace.setText("");
            viewHolder.normalmsgIDCard.setText("");
        }

        NormalMsgEntity.DataBean dataBean = normalMsgEntities.get(position);
        if (dataBean != null) {
            boolean defaults = dataBean.isDefaults();
            // The default entry shows its header and a grey background. Other entries hide the
            // header with INVISIBLE, which keeps its space so rows stay aligned, and reset to
            // white, which a recycled row needs.
            if (defaults) {
                viewHolder.normalmsgGreenBgHeader.setVisibility(View.VISIBLE);
                viewHolder.normalmsgLinear.setBackgroundColor(Color.argb(255, 242, 242, 242));
            } else {
                viewHolder.normalmsgGreenBgHeader.setVisibility(View.INVISIBLE);
                viewHolder.normalmsgLinear.setBackgroundColor(Color.WHITE);
            }
        }

        // The plain tag carries the position and the keyed tag carries this row's SlideLayout. The
        // listener can then tell which entry to edit and reach the sliding layout the tap came
        // from.
        viewHolder.normalmsgModify.setOnClickListener(onClickListener);
        viewHolder.normalmsgModify.setTag(position);
        viewHolder.normalmsgModify.setTag(R.id.normalmsgSwilayout, viewHolder.normalmsgSwilayout);

        // Delete is tagged the same way as edit, so the one listener must tell them apart by the
        // clicked view's id.
        viewHolder.normalmsgDelet.setOnClickListener(onClickListener);
        viewHolder.normalmsgDelet.setTag(position);
        viewHolder.normalmsgDelet.setTag(R.id.normalmsgSwilayout, viewHolder.normalmsgSwilayout);

        // The row body gets the listener but no tag, so its position cannot be read from the view.
        viewHolder.normalmsgLinear.setOnClickListener(onClickListener);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return normalMsgEntities.size();
    }

    class NormalMsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalmsgGreenBgHeader)
        TextView normalmsgGreenBgHeader;
        @BindView(R.id.normalmsgUserName)
        TextView normalmsgUserName;
        @BindView(R.id.normalmsgIDCard)
        TextView normalmsgIDCard;
        @BindView(R.id.normalmsgLinear)
        LinearLayout normalmsgLinear;
        @BindView(R.id.normalmsgModify)
        ImageView normalmsgModify;
        @BindView(R.id.normalmsgDelet)
        ImageView normalmsgDelet;
        @BindView(R.id.normalmsgSwilayout)
        SlideLayout normalmsgSwilayout;
        @BindView(R.id.replace)
        TextView replace;

        public NormalMsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
