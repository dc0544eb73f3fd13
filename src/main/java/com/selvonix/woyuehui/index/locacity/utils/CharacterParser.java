/*
 * Converts a string to lowercase, toneless pinyin one character at a time through pinyin4j, using
 * one shared output format set up in the private constructor. Characters for which pinyin4j gives
 * no reading, such as Latin letters and digits, are kept and lowercased.
 */
package com.selvonix.woyuehui.index.locacity.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、不带声调），非汉字原样保留（字母转小写）
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    /**
     * 如 "成都" 得到 "chengdu"
     */
    public String getPinYinSpelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (char c : chs.toCharArray()) {
            String[] pinyins = null;
            try {
                // For a character with several readings, only the first reading returned is
                // appended.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // A null or empty array, including after a format exception, falls back to the
            // lowercased character; for example, "A1" gives "a1".
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toLowerCase(c)));
        }
        return sb.toString();
    }
}
