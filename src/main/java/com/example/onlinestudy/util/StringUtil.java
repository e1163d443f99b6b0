package com.example.onlinestudy.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//字符串工具类
public class StringUtil {
    /**
     * 检测一个字符串是否和指定字符串相同，s为null时返回false，区分大小写
     *
     * @param s         A string to compare.
     * @param otherWord The string to compare it to.
     * @return If the string are the same.
     */
    public static boolean isEqual(String s, String otherWord) {
        if (s == null) {
            return false;
        }
        else {
            // A null s gives false even when otherWord is also null.
            return s.equals(otherWord);
        }
    }

    /**
     * 判断字符串是否为空、null或"null"
     *
     * @param s The string to test. <p>If null, will return true.</p>
     * @return True if string is null, empty or "null".
     */
    public static boolean isEmptyOrNull(String s) {
        // The "null" check is case-sensitive, so "NULL" counts as non-empty.
        return TextUtils.isEmpty(s) || "null".equals(s);
    }

    /**
     * 验证是否为第一位为0的数字串
     *
     * @param number 数字
     * @return 是否为“01234”这样的数字格式
     */
    public static boolean isZeroPrefixed(String number) {
        // Matches "0" alone and "0123", but not "" or anything with non-digits. number must not be
        // null.
        Pattern pattern = Pattern.compile("^0\\d*$");
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }
}
