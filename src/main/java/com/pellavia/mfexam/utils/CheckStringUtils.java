/*
 * Helpers for phone numbers: one checks the format and the other masks the middle digits for
 * display.
 */
package com.pellavia.mfexam.utils;

public class CheckStringUtils {

    /**
     * 是否为11位手机号
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 手机号中间四位显示为*，如138****1234
     */
    public static String PhoneEncryption(String phone) {
        // Expects at least seven characters, such as a number that passed checkPhone; shorter
        // input throws.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
