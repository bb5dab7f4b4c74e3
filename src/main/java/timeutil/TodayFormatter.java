package timeutil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodayFormatter {

    /** Today's date formatted with the given pattern. */
    public static String formatToday(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
