/*
 * Lenient conversions for values that arrive as strings; each returns a fallback instead of
 * throwing.
 */
package com.pellavia.mfexam.utils;

import com.pellavia.mfexam.constant.Constant;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * 字符串转int，空或非数字为0
     */
    public static int to(String value) {
        try {
            // Surrounding spaces are dropped, so " 42 " gives 42. Null, "4.5" or a number outside
            // the int range gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 百分比（0-100），总数为0时为0
     */
    public static int getBaiFenBi(int part, int total) {
        if (total == 0) {
            return 0;
        }
        // Integer division rounds down, so 2 of 3 gives 66.
        return part * 100 / total;
    }

    /**
     * 毫秒时间字符串转 yyyy-MM-dd HH:mm:ss，空或非数字为""
     */
    public static String getStrTimes(String millis) {
        try {
            // Formats in the device's default locale and time zone.
            return new SimpleDateFormat(Constant.YEAR_DATEFORMAT, Locale.getDefault()).format(new Date(Long.parseLong(millis.trim())));
        } catch (Exception e) {
            return "";
        }
    }
}
