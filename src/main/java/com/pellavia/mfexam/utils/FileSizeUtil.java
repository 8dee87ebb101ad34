/*
 * Turns a byte count into a short size label in B, KB, MB or GB.
 */
package com.pellavia.mfexam.utils;

import java.util.Locale;

public class FileSizeUtil {

    /**
     * 字节数转为可读大小，如1.23MB
     */
    public static String FormetFileSize(long size) {
        if (size < 1024) {
            // A negative count shows as 0B.
            return Math.max(size, 0) + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot; for example, 1536 gives 1.50KB.
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
