/*
 * Lists phone contacts with a substring filter and one highlighted row. userEntitAll holds the
 * caller's full list and userEntitCur holds the list on screen. That list is either the full one
 * or userEntitContain as refilled by queryUser, and resetUser switches back to the full list. Each
 * getView also copies the name and number of the first shown entry into the two TextViews passed
 * to the constructor.
 */
package com.selvonix.woyuehui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.PhoneUserEntity;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneUserAdapter extends BaseAdapter {
    private Context context;
    private List<PhoneUserEntity> userEntitAll;
    private List<PhoneUserEntity> userEntitContain;
    private List<PhoneUserEntity> userEntitCur;
    /**
     * Index of the highlighted row. It is 0 by default and counts within userEntitCur, so after a
     * filter it refers to the filtered rows.
     */
    public int selectedPosition;
    private boolean isCkeck;
    private String userName;
    private String userPhone;
    private TextView replaceUserName;
    private TextView replacePhone;

    /**
     * The list is held by reference, and userEntitAll and userEntitCur start as the same object.
     */
    public CallPhoneUserAdapter(Context context, List<PhoneUserEntity> userEntit, TextView replaceUserName, TextView replacePhone) {
        this.context = context;
        this.userEntitAll = userEntit;
        this.userEntitCur = userEntit;
        this.userEntitContain = new ArrayList<PhoneUserEntity>();
        this.replaceUserName = replaceUserName;
        this.replacePhone = replacePhone;
    }
    /**
     * Keeps, in order, each non-null entry whose name or number contains query, matching case
     * exactly. The same list object is cleared and refilled on each call, so earlier results are
     * lost.
     */
    public void queryUser(String query) {
        userEntitContain.clear();
        for (PhoneUserEntity userEntit : userEntitAll) {
            if (userEntit!=null){
                String userName = userEntit.getName();
                String userPhone = userEntit.getPhoneNum();
                if (userName.contains(query)||userPhone.contains(query)){
                    userEntitContain.add(userEntit);
                }
            }
        }
        this.userEntitCur = userEntitContain;
        notifyDataSetChanged();
    }
    public void resetUser() {
        this.userEntitCur = userEntitAll;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return userEntitCur.size();
    }

    @Override
    public Object getItem(int i) {
        return userEntitCur.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        CallPhoneUserHolder callPhoneUserHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_callphoneitem, viewGroup, false);
            callPhoneUserHolder = new CallPhoneUserHolder();
            callPhoneUserHolder.userName = (TextView) convertView.findViewById(R.id.userName);
            callPhoneUserHolder.userPhone = (TextView) convertView.findViewById(R.id.userPhone);
            callPhoneUserHolder.selectedGreenBgHeader = (TextView) convertView.findViewById(R.id.selectedGreenBgHeader);
            callPhoneUserHolder.callLinear = (LinearLayout) convertView.findViewById(R.id.callLinear);
            convertView.setTag(callPhoneUserHolder);
        } else {
            callPhoneUserHolder = (CallPhoneUserHolder) convertView.getTag();
        }
        callPhoneUserHolder.userName.setText(userEntitCur.get(position).getName());
        callPhoneUserHolder.userPhone.setText(userEntitCur.get(position).getPhoneNum());
        // Both branches set visibility and background, since a recycled row may still show another
        // position's highlight.
        if (selectedPosition == position) {
            callPhoneUserHolder.selectedGreenBgHeader.setVisibility(View.VISIBLE);
            callPhoneUserHolder.callLinear.setBackgroundColor(Color.argb(255,242,242,242));
        } else {
            callPhoneUserHolder.callLinear.setBackgroundColor(Color.WHITE);
            callPhoneUserHolder.selectedGreenBgHeader.setVisibility(View.GONE);
        }
        // Runs on every row bind and reads index 0 of the current list, so after a filter the two
        // replace views show the first match.
        PhoneUserEntity fUserEntit = (PhoneUserEntity) userEntitCur.get(0);
        if (fUserEntit != null) {
            String fUserName = fUserEntit.getName();
            String fUserPhone = fUserEntit.getPhoneNum();
            // Concatenating with "" turns a null name or number into the text "null".
            replaceUserName.setText(fUserName + "");
            replacePhone.setText(fUserPhone + "");
        }
        return convertView;
    }

    /**
     * Caches the row's child views in the row tag so recycled rows skip findViewById.
     */
    class CallPhoneUserHolder {
        TextView userName;
        TextView userPhone;
        TextView selectedGreenBgHeader;
        LinearLayout callLinear;
    }
}
