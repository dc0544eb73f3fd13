/*
 * Removes "-", "+", "_" and spaces, then strips a leading 86 country code. For example, "+86
 * 138-0000-0000" becomes "13800000000".
 */
package com.selvonix.woyuehui.utils;

/*手机号处理*/
public class PhoneSplitUtils {
    public static String phoneSplitUtils(String str) {
        String acceptPhone ;
        str = str.replace("-","");
        str = str.replace("+","");
        str = str.replace("_","");
        str = str.replace(" ","");
        if (str.startsWith("86") && str.length() > 3 ){
            str = str.substring(2, str.length());
        }
        acceptPhone = str;
        return acceptPhone;
    }

}
