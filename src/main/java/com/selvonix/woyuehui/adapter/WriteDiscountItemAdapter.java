/*
 * Binds a list of hotel discount entries to list rows. getView inflates or recycles a row, fills
 * its tag, title and description based on the entry's type, and then colours the row. The
 * colouring depends on two public fields, index and isSelected, which callers set directly and
 * which are read on each row's next getView.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.HotelIsDiscountEntity;

import java.util.List;

public class WriteDiscountItemAdapter extends BaseAdapter {


    private Context context;
    /**
     * Backing list. It must not be null, because getCount, getItem and getView read it directly.
     * The caller's list itself is kept, so later changes to it show on the next redraw.
     */
    private List<HotelIsDiscountEntity.DataBean> disCountEntities;
    /**
     * Position of the row that may be drawn as selected. It starts at 0, so row 0 is the candidate
     * until a caller sets another value.
     */
    public int index;
    private View.OnClickListener onClickListener;
    /**
     * Matters only for the row at index: true draws it with the selected icon and black text, and
     * false draws it grey like every other row.
     */
    public boolean isSelected;

    public WriteDiscountItemAdapter(Context context, List<HotelIsDiscountEntity.DataBean> disCountEntities) {

        this.context = context;
        this.disCountEntities = disCountEntities;

    }

    @Override
    public int getCount() {
        return disCountEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return disCountEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        WriteDiscountItemAdapter.DisCountHolder disCountHolder;


        // A new row is inflated without attaching it to parent. Its child views are looked up once
        // and kept in a holder stored as the view's tag, so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_writediscountitem, parent, false);
            disCountHolder = new WriteDiscountItemAdapter.DisCountHolder();
            disCountHolder.WriteHuiTag = (TextView) convertView.findViewById(R.id.WriteHuiTag);
            disCountHolder.WriteHuiTitle = (TextView) convertView.findViewById(R.id.WriteHuiTitle);
            disCountHolder.WriteHuiContent = (TextView) convertView.findViewById(R.id.WriteHuiContent);
            disCountHolder.WriteHuiSelectedImg = (ImageView) convertView.findViewById(R.id.WriteHuiSelectedImg);

            disCountHolder.writeDiscountItem = (LinearLayout) convertView.findViewById(R.id.writeDiscountItem);
            convertView.setTag(disCountHolder);

        } else {
            disCountHolder = (WriteDiscountItemAdapter.DisCountHolder) convertView.getTag();
        }
        final HotelIsDiscountEntity.DataBean dataBean = disCountEntities.get(position);
        if (dataBean != null) {
            // type must be non-null, since equals is called on it. Only "discount" and "down" set
            // the texts; for any other type the three texts are left as they were, so a recycled
            // row keeps the earlier content.
            String type = dataBean.getType();
            if (type.equals("discount")) {

                disCountHolder.WriteHuiTag.setText("折");
                disCountHolder.WriteHuiTitle.setText(dataBean.getName());
                disCountHolder.WriteHuiContent.setText(dataBean.getDescription());
            } else if (type.equals("down")) {
                disCountHolder.WriteHuiTag.setText("惠");
                disCountHolder.WriteHuiTitle.setText(dataBean.getName());
                disCountHolder.WriteHuiContent.setText(dataBean.getDescription());


            }

            // Example: with index 2 and isSelected false, row 2 and all other rows get the grey
            // icon and grey text (171,169,169). With isSelected true, only row 2 turns black with
            // the selected icon.
            if (index == position) {
                if (isSelected) {

                    disCountHolder.WriteHuiSelectedImg.setImageResource(R.mipmap.selected);
                    disCountHolder.WriteHuiTitle.setTextColor(Color.BLACK);
                    disCountHolder.WriteHuiContent.setTextColor(Color.BLACK);
                } else {
                    disCountHolder.WriteHuiSelectedImg.setImageResource(R.mipmap.chosegray);
                    disCountHolder.WriteHuiTitle.setTextColor(Color.argb(255,171,169,169));
                    disCountHolder.WriteHuiContent.setTextColor(Color.argb(255,171,169,169));
                }
            } else {

                disCountHolder.WriteHuiSelectedImg.setImageResource(R.mipmap.chosegray);
                disCountHolder.WriteHuiTitle.setTextColor(Color.argb(255,171,169,169));
                disCountHolder.WriteHuiContent.setTextColor(Color.argb(255,171,169,169));
            }

        }
        return convertView;
    }

    class DisCountHolder {

        ImageView WriteHuiSelectedImg;
        TextView WriteHuiTag, WriteHuiTitle, WriteHuiContent;
        LinearLayout writeDiscountItem;

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
