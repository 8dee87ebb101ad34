// Stand-in for the com.gutils library: a point in time, read as a timestamp or a formatted date.
package com.gutils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds a time in epoch milliseconds. A value below 1e12 given to the constructor is taken as
 * epoch seconds (a server may send either).
 */
public class GTimeTransform {
    private final long millis;

    public GTimeTransform() {
        this(System.currentTimeMillis());
    }

    public GTimeTransform(long time) {
        millis = time < 1000000000000L ? time * 1000 : time;
    }

    public long getTimestamp() {
        return millis;
    }

    public String toString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
