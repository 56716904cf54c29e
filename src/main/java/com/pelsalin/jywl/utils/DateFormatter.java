/*
 * Formats dates with a new SimpleDateFormat on each call, so callers on different threads share no
 * formatter; formatMillis wraps epoch milliseconds in a Date first.
 */
package com.pelsalin.jywl.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateFormatter {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static final String yearFormat = "yyyy";

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }
}
