/*
 * An edit text that appends one input filter to whatever filters it already has; each insertion is
 * scanned character by character, and characters matching isEmoji are dropped.
 */
package com.selvonix.woyuehui.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * 过滤表情符号的输入框
 */
public class EmojiFilterEditText extends AppCompatEditText {

    public EmojiFilterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Copying and extending the array keeps filters set from XML, such as a maximum length,
        // instead of replacing them.
        InputFilter[] existing = getFilters();
        InputFilter[] filters = Arrays.copyOf(existing, existing.length + 1);
        filters[existing.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean dropped = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmoji(c)) {
                        dropped = true;
                    } else {
                        kept.append(c);
                    }
                }
                // Returning null accepts the input unchanged, and a string replaces it: typing "a"
                // followed by a surrogate-pair emoji drops both halves and inserts just "a".
                return dropped ? kept.toString() : null;
            }
        };
        setFilters(filters);
    }

    /**
     * 代理对（大部分表情）、杂项符号与丁贝符区间、变体选择符
     */
    private static boolean isEmoji(char c) {
        // Each half of a surrogate pair is rejected on its own, so every character outside the
        // Basic Multilingual Plane is removed, not only emoji.
        return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0xFE00 && c <= 0xFE0F) || c == 0x200D;
    }
}
