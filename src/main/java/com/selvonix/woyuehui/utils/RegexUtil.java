/*
 * Whole-string regex checks that answer false for null input.
 */
package com.selvonix.woyuehui.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * input 整体匹配 regex 时为真
     */
    public static boolean match(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    /**
     * 全部由数字组成（非空）
     */
    public static boolean isNumeric(String str) {
        // The + needs at least one digit, so "" is false while "007" is true.
        return str != null && Pattern.matches("[0-9]+", str);
    }
}
