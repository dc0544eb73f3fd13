// Stand-in for TinyPinyin: hands on to pinyin4j (upper case, no tones; other characters stay as they are).
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin {
    public static String toPinyin(String str, String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            String[] py = null;
            try {
                // For a character with several readings pinyin4j's first one is taken, so the
                // result may differ from TinyPinyin's own choice.
                py = PinyinHelper.toHanyuPinyinStringArray(str.charAt(i), format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            sb.append(i > 0 ? separator : "").append(py != null && py.length > 0 ? py[0] : String.valueOf(str.charAt(i)));
        }
        return sb.toString();
    }
}
