// Stand-in for an obfuscated utility class of the app's build: hands on to utilcodex's TimeUtils.
package com.blankj.utilcode.util;

import com.blankj.utilcode.constant.TimeConstants;

import java.text.DateFormat;

public class N_2 {

    /** Now, formatted with the given format. */
    public static String b(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    /** Days from time2 to time1, both parsed with the given format. */
    public static long d(String time1, String time2, DateFormat format) {
        return TimeUtils.getTimeSpan(time1, time2, format, TimeConstants.DAY);
    }

    /** Whether the year of the given time is a leap year. */
    public static boolean e(String time, DateFormat format) {
        return TimeUtils.isLeapYear(time, format);
    }
}
