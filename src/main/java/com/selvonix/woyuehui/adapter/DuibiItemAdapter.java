/*
 * Lists entries of a comparison list, at most four. Each row shows the second comma-separated
 * field of its string and a delete icon. getCount also shows or hides the empty-state TextView
 * given to the constructor, so that view follows the list size each time the count is read.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvonix.woyuehui.R;

import java.util.ArrayList;

public class DuibiItemAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> compareList;

    public DuibiItemAdapter(Context context, ArrayList<String> compareList, TextView floatNotDataTextView) {
        this.context = context;
        this.compareList = compareList;
        this.FloatNotDataTextView = floatNotDataTextView;
    }

    private TextView FloatNotDataTextView;
    private View.OnClickListener onClickListener;
    @Override
    public int getCount() {
        // Counting doubles as the empty-state check: a size of 0 shows the hint view, and any
        // other size hides it.
        if (compareList.size()==0){
            FloatNotDataTextView.setVisibility(View.VISIBLE);
        }else {
            FloatNotDataTextView.setVisibility(View.GONE);
        }
        // Caps the rows at four. Sizes 0 to 4 show every entry, while 5 or more show only the
        // first four, e.g. 7 entries give 4 rows.
        return compareList.size()<5?compareList.size():4;
    }

    @Override
    public Object getItem(int position) {
        return compareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        DuibiItemHolder duibiItemHolder;
        if (convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_duibiitem, viewGroup, false);
            duibiItemHolder = new DuibiItemHolder();
            duibiItemHolder.duibiItemTitle = (TextView) convertView.findViewById(R.id.duibiItemTitle);
            duibiItemHolder.duibiItemDelet = (ImageView) convertView.findViewById(R.id.duibiItemDelet);
            convertView.setTag(duibiItemHolder);
        }else {
            duibiItemHolder = (DuibiItemHolder) convertView.getTag();
        }
        if (compareList.size()>0){
            // Each entry needs at least two comma-separated fields. For "a,b,c" the title is b.
            String[] ComparestringArr = compareList.get(position).split(",");
            duibiItemHolder.duibiItemTitle.setText(ComparestringArr[1]);
            // The delete icon carries its row position so the shared listener knows which entry
            // was tapped.
            duibiItemHolder.duibiItemDelet.setTag(position);
            duibiItemHolder.duibiItemDelet.setOnClickListener(onClickListener);
        }
        return convertView;
    }

    class DuibiItemHolder{
        TextView duibiItemTitle;
        ImageView duibiItemDelet;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
