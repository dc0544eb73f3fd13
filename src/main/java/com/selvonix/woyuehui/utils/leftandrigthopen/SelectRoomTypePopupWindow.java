/*
 * A bottom popup with three pickers whose results go back into TextViews owned by the caller. Room
 * types become radio buttons in one group, the fixed LEVELS fill another, and the room count is a
 * number stepped by minus and plus. The constructor builds all the choices, preselects them from
 * the TextViews' current text and wires the buttons. Only OK writes back; cancel just dismisses.
 */
package com.selvonix.woyuehui.utils.leftandrigthopen;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvonix.woyuehui.R;
import com.selvonix.woyuehui.entity.IndexRoomTypeEntity;

import java.util.List;

/**
 * 出价的房间属性底部弹窗：房型（服务器给的房型列表）、房间数（1-10）、酒店档次。
 * 打开时按几个TextView当前的内容选中；点确定后把房型名、房间数、房型id、档次写回这几个TextView
 */
public class SelectRoomTypePopupWindow extends PopupWindow {

    private static final String[] LEVELS = {"经济", "舒适", "高档", "豪华", "特色"};
    private static final int MAX_ROOMS = 10;

    /**
     * Shared by the minus, plus and OK listeners, and kept within 1 to MAX_ROOMS.
     */
    private int roomNum = 1;

    public SelectRoomTypePopupWindow(Activity context, final TextView roomTypeView, final TextView roomNumView,
                                     final List<IndexRoomTypeEntity.DataBean> roomTypes,
                                     final TextView roomTypeIdView, final TextView hotelLevelView) {
        super(context);
        View menuView = LayoutInflater.from(context).inflate(R.layout.popup_select_room_type, null);
        final RadioGroup roomTypeGroup = (RadioGroup) menuView.findViewById(R.id.roomTypeGroup);
        final RadioGroup hotelLevelGroup = (RadioGroup) menuView.findViewById(R.id.hotelLevelGroup);
        final TextView roomNumText = (TextView) menuView.findViewById(R.id.roomNumText);

        String currentType = roomTypeView.getText().toString();
        for (int i = 0; i < roomTypes.size(); i++) {
            RadioButton button = addChoice(context, roomTypeGroup, "" + roomTypes.get(i).getName(), i);
            // The first button is checked by default and a later match replaces it, since a
            // RadioGroup keeps one checked button: with types A, B, C and current text "B", B ends
            // up checked.
            if (i == 0 || button.getText().toString().equals(currentType)) {
                roomTypeGroup.check(button.getId());
            }
        }
        String currentLevel = hotelLevelView.getText().toString();
        for (int i = 0; i < LEVELS.length; i++) {
            RadioButton button = addChoice(context, hotelLevelGroup, LEVELS[i], i);
            if (i == 0 || LEVELS[i].equals(currentLevel)) {
                hotelLevelGroup.check(button.getId());
            }
        }
        try {
            // The current count text is clamped to 1..10: "15" becomes 10, "0" becomes 1, and text
            // that is not a number falls back to 1.
            roomNum = Math.max(1, Math.min(MAX_ROOMS, Integer.parseInt(roomNumView.getText().toString().trim())));
        } catch (NumberFormatException e) {
            roomNum = 1;
        }
        roomNumText.setText("" + roomNum);
        menuView.findViewById(R.id.roomNumMinus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                roomNum = Math.max(1, roomNum - 1);
                roomNumText.setText("" + roomNum);
            }
        });
        menuView.findViewById(R.id.roomNumPlus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at MAX_ROOMS, and minus above stops at 1.
                roomNum = Math.min(MAX_ROOMS, roomNum + 1);
                roomNumText.setText("" + roomNum);
            }
        });
        menuView.findViewById(R.id.roomTypeCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        menuView.findViewById(R.id.roomTypeOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty room type list leaves no button checked, so the type and id views keep
                // their text.
                View type = roomTypeGroup.findViewById(roomTypeGroup.getCheckedRadioButtonId());
                if (type != null) {
                    IndexRoomTypeEntity.DataBean bean = roomTypes.get((Integer) type.getTag());
                    roomTypeView.setText("" + bean.getName());
                    roomTypeIdView.setText("" + bean.getId());
                }
                roomNumView.setText("" + roomNum);
                View level = hotelLevelGroup.findViewById(hotelLevelGroup.getCheckedRadioButtonId());
                // A level button is always checked here, because the first one is preselected.
                hotelLevelView.setText(LEVELS[(Integer) level.getTag()]);
                dismiss();
            }
        });

        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes focus and key input while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }

    private RadioButton addChoice(Activity context, RadioGroup group, String text, int index) {
        RadioButton button = new RadioButton(context);
        // generateViewId gives each dynamic button a unique id, which the RadioGroup needs to
        // track the checked one.
        button.setId(View.generateViewId());
        button.setText(text);
        // The tag holds the position in the source list or in LEVELS, so OK can map the checked
        // button back to its entry.
        button.setTag(index);
        group.addView(button);
        return button;
    }
}
