/*
 * Draws countdown widgets. Each redraw reads a label and a target month-day from AppHolder.sp
 * under keys tied to the style, and fills empty values with fallbacks. It counts the days from
 * today to that month-day, wrapping a date already passed by a year. It renders the count, mostly
 * as a bitmap in a bundled font, and then pushes the views through AppWidgetManager. With variant
 * 0 the base class pairs these redraws with MinuteTickTask. When style 2 has no saved date, it
 * works out its default from the LunarCalendarData tables by summing the year's lunar month
 * lengths into a solar month-day.
 */
package widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;

import flc.ast.R;
import flc.ast.utils.AppHolder;
import lunar.LunarCalendarData;
import timeutil.TodayFormatter;

import stark.common.basic.utils.BitmapUtil;

/**
 * Each instance serves one widget id and one style, both fixed at construction.
 */
public final class CountdownAppWidgetView extends AutoRefreshAppWidgetView {

    /**
     * Picks the layout: values 0 to 6 map to countdown layouts 1 to 7, and any other value maps to
     * layout 8, each with its own preference keys and fallback texts.
     */
    public final int styleIndex;

    public CountdownAppWidgetView(int appWidgetId, int styleIndex) {
        // Variant 0 makes the base class register receiver mode 2 and schedule MinuteTickTask.
        super(appWidgetId, 0);
        this.styleIndex = styleIndex;
    }

    /**
     * Builds a fresh RemoteViews on every call, so each field the layout shows must be set again
     * before updateAppWidget replaces the widget's views.
     */
    @Override
    public final void drawContent(Context context) {
        switch (styleIndex) {
            case 0: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_1);
                // AppHolder.sp is read on every draw, so values saved by the app show at the next
                // redraw.
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown1_text", "距离生日");
                String targetDate = preferences.getString("key_countdown1_date", "");

                // An empty saved value counts as unset: the name falls back to a string resource
                // and the date to a fixed month-day, both in the M-d form that the span
                // calculation parses.
                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_1_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "10-1";
                }

                remoteViews.setTextViewText(R.id.appwidget_countdown_1_name, name);

                // Both strings parse with the same pattern and no year, so both land in the same
                // default year and the span is target minus today in whole days: target 10-1 seen
                // on 9-28 gives 3.
                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                // A date already passed this year gives a negative span, so a year's length is
                // added: 365, or 366 when next year is a leap year. For example, 10-1 seen on 10-3
                // gives -2, then 363 or 364.
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                // Drawing the number into a bitmap lets it use the bundled asset font at the given
                // size, while text set with setTextViewText takes the layout's own style.
                Bitmap bitmap = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.BLACK, 30, "font/ziti6.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_1_countdown_bg, bitmap);

                // Pushes the finished views for this widget id only; other widgets of the provider
                // are left as they are.
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 1: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_2);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown2_text", "距离国庆节");
                String targetDate = preferences.getString("key_countdown2_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_2_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "10-1";
                }

                // The weekday and the date are drawn below as two more bitmaps, white at size 15
                // in the same font as the count.
                String week = TodayFormatter.formatToday("EEEE");
                String date = TimeUtils.getNowString(new SimpleDateFormat("MM月dd日"));

                remoteViews.setTextViewText(R.id.appwidget_countdown_2_name, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                // #50ffffff is white with alpha 0x50, so the large count is drawn partly
                // transparent.
                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.parseColor("#50ffffff"), 42, "font/ziti5.ttf");
                Bitmap bitmap2 = BitmapUtil.text2BmpWithAssetFont(context, week,
                        Color.WHITE, 15, "font/ziti5.ttf");
                Bitmap bitmap3 = BitmapUtil.text2BmpWithAssetFont(context, date,
                        Color.WHITE, 15, "font/ziti5.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_2_countdown_bg, bitmap1);
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_2_week_bg, bitmap2);
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_2_date_bg, bitmap3);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 2: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_3);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown3_text", "除夕还有");
                String targetDate = preferences.getString("key_countdown3_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_3_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    // No saved date: derive a default solar month-day from the lunar calendar table
                    String year = TodayFormatter.formatToday("yyyy");
                    // The lunar year in progress: this year's (for 2026 the table index below is
                    // 126), or last year's before this year's lunar new year's day. nextYear is
                    // next year's number.
                    int lunarYear = Integer.parseInt(year);
                    // thisYearInfo serves only the comparison on the next line; the fields used
                    // later come from yearInfo of the possibly adjusted lunarYear.
                    int thisYearInfo = LunarCalendarData.lunarInfo[lunarYear - 1900];
                    // Bits 5-6 times 100 plus bits 0-4 form a month-day number comparable with
                    // today's Mdd: fields of 2 and 10 make 210, and a today of 203 is smaller, so
                    // the lunar year steps back one.
                    if (Integer.parseInt(TodayFormatter.formatToday("Mdd")) < (thisYearInfo >> 5 & 3) * 100 + (thisYearInfo & 0x1f)) {
                        lunarYear--;
                    }
                    int nextYear = Integer.parseInt(year) + 1;
                    // Gregorian rule for next year (divisible by 4 but not by 100, or divisible by
                    // 400); it is used only for the leap-month-12 case below.
                    boolean isLeapYear = nextYear % 4 == 0 && nextYear % 100 != 0 || nextYear % 400 == 0;
                    // Keeps yearIndex between 0 and 199: outside 1900–2099 the draw throws.
                    if (lunarYear < 1900 || lunarYear > 2099) {
                        throw new IllegalArgumentException("Illegal lunar date, must be like that:\n\tyear : 1900~2099\n\tmonth : 1~12\n\tday : 1~30");
                    }
                    int[] lunarInfo = LunarCalendarData.lunarInfo;
                    int yearIndex = lunarYear - 1900;
                    int yearInfo = lunarInfo[yearIndex];
                    // dayOffset becomes a zero-based day of the year for the start day: when bits
                    // 5-6 equal 2, day 10 gives 10 + 30 = 40, while any other value turns day 10
                    // into 9.
                    int springDay = yearInfo & 0x1f;
                    int dayOffset = springDay - 1;
                    if ((yearInfo & 0x60) >> 5 == 2) {
                        dayOffset = springDay + 30;
                    }
                    // Shift binds tighter than &, and minus tighter than shift, so month m tests
                    // bit 19 - (m - 1). A clear bit adds 29 days and a set bit adds 30.
                    for (int lunarMonth = 1; lunarMonth < 12; lunarMonth++) {
                        if ((lunarInfo[yearIndex] & 524288 >> lunarMonth - 1) == 0) {
                            dayOffset += 29;
                        } else {
                            dayOffset += 30;
                        }
                    }
                    // Bits 20-23; zero takes the no-leap path on the next line.
                    int leapMonth = (0xf00000 & yearInfo) >> 20;
                    // The last month (the thirteenth after a leap month) adds its own length, which
                    // ends the offset on the eve.
                    dayOffset += (yearInfo & 524288 >> (leapMonth == 0 ? 11 : 12)) == 0 ? 29 : 30;
                    // With a leap month, the length read from bit 8 (524288 >> 11) is added once
                    // more, so thirteen lengths are summed. A leap month of 12 counts only when
                    // next year is a Gregorian leap year, and values above 12 never count.
                    if (leapMonth != 0 && (12 > leapMonth || 12 == leapMonth && isLeapYear)) {
                        if ((524288 >> 12 - 1 & yearInfo) == 0) {
                            dayOffset += 29;
                        } else {
                            dayOffset += 30;
                        }
                    }
                    // If the sum passes the year's end (366 days, or 365 when lunarYear is not
                    // divisible by 4), the date moves into the next year. It subtracts 366 when
                    // the old year was divisible by 4 (the new one is then 1 mod 4), and 365
                    // otherwise.
                    if (dayOffset > 366 || lunarYear % 4 != 0 && dayOffset > 365) {
                        lunarYear++;
                        if (lunarYear % 4 == 1) {
                            dayOffset -= 366;
                        } else {
                            dayOffset -= 365;
                        }
                    }
                    int[] solarDate = new int[3];
                    int month = 1;
                    // Walks the months, treating solarDaysBeforeMonth[month] as the end bound and
                    // [month - 1] as the start bound, each raised by one after February when
                    // lunarYear is divisible by 4. If no month matches, the loop stops at 13 and
                    // the date stays 0-0.
                    while (month < 13) {
                        int[] daysBeforeMonth = LunarCalendarData.solarDaysBeforeMonth;
                        int monthEnd = daysBeforeMonth[month];
                        int yearMod = lunarYear % 4;
                        if (yearMod == 0 && month > 2) {
                            monthEnd++;
                        }
                        // In a year divisible by 4, the day just past February's table bound is
                        // taken as February's extra day, numbered dayOffset - 31.
                        if (yearMod == 0 && month == 2 && monthEnd + 1 == dayOffset) {
                            solarDate[1] = month;
                            dayOffset -= 31;
                            solarDate[2] = dayOffset;
                            break;
                        }
                        if (monthEnd < dayOffset) {
                            month++;
                            continue;
                        }
                        // The month is fixed from here; the branches below only pick the day
                        // number.
                        solarDate[1] = month;
                        int monthStart = daysBeforeMonth[month - 1];
                        int adjustedStart;
                        if (yearMod == 0 && month > 2) {
                            adjustedStart = monthStart + 1;
                        } else {
                            adjustedStart = monthStart;
                        }
                        // When the offset is past the month's start, the day is the difference:
                        // offset 40 with start 31 gives day 9.
                        if (dayOffset > adjustedStart) {
                            solarDate[2] = dayOffset - adjustedStart;
                        } else if (dayOffset == adjustedStart) {
                            if (yearMod == 0 && month == 2) {
                                solarDate[2] = daysBeforeMonth[month] - monthStart + 1;
                            } else {
                                solarDate[2] = daysBeforeMonth[month] - monthStart;
                            }
                        } else {
                            // An offset below the start bound is used as the day itself.
                            solarDate[2] = dayOffset;
                        }
                        break;
                    }
                    solarDate[0] = lunarYear;
                    // Written in the same M-d form as the saved dates, so the span code below
                    // parses it unchanged.
                    targetDate = solarDate[1] + "-" + solarDate[2];
                }

                String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd"));

                remoteViews.setTextViewText(R.id.appwidget_countdown_3_name, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                // A derived or saved date goes through the same span rule as every style, so a
                // passed date wraps by a year.
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.BLACK, 40, "font/ziti4.otf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_3_countdown_bg, bitmap1);
                // Today's date is set as plain text wrapped in dashes, while the count stays a
                // bitmap.
                remoteViews.setTextViewText(R.id.appwidget_countdown_3_date_bg, "-" + today + "-");

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 3: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_4);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown4_text", "距离情人节");
                String targetDate = preferences.getString("key_countdown4_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_4_state);
                }
                // Style 3 sets the count as plain text with no asset-font bitmap, and defaults to
                // 2-14.
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "2-14";
                }

                remoteViews.setTextViewText(R.id.appwidget_countdown_4_name, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                remoteViews.setTextViewText(R.id.appwidget_countdown_4_countdown_bg, day);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 4: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_5);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown5_text", "距离妈妈的生日");
                String targetDate = preferences.getString("key_countdown5_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_5_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "10-1";
                }

                String date = TodayFormatter.formatToday("yyyy.MM.dd");
                // Styles 4 and 5 and the default style all draw this same
                // appwidget_countdown_5_say string.
                String say = context.getString(R.string.appwidget_countdown_5_say);

                // Here the name is also drawn as a bitmap, so it takes the asset font instead of
                // going through setTextViewText.
                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, name,
                        Color.parseColor("#78563F"), 15, "font/ziti2.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_5_name_bg, bitmap1);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                Bitmap bitmap2 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.parseColor("#78563F"), 30, "font/ziti2.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_5_day_bg, bitmap2);

                Bitmap bitmap3 = BitmapUtil.text2BmpWithAssetFont(context, say,
                        Color.parseColor("#78563F"), 30, "font/ziti2.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_5_say_bg, bitmap3);

                Bitmap bitmap4 = BitmapUtil.text2BmpWithAssetFont(context, date,
                        Color.parseColor("#78563F"), 15, "font/ziti2.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_5_date_bg, bitmap4);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 5: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_6);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown6_text", "距离情人节");
                String targetDate = preferences.getString("key_countdown6_date", "");

                if (TextUtils.isEmpty(name)) {
                    // An empty name takes the same fallback resource as style 3.
                    name = context.getString(R.string.appwidget_countdown_4_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "2-14";
                }

                String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd"));
                String say = context.getString(R.string.appwidget_countdown_5_say);

                remoteViews.setTextViewText(R.id.appwidget_countdown_6_name_bg, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.BLACK, 30, "font/ziti5.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_6_day_bg, bitmap1);

                // #50333333 is dark grey at alpha 0x50, so the saying reads lighter than the black
                // count.
                Bitmap bitmap2 = BitmapUtil.text2BmpWithAssetFont(context, say,
                        Color.parseColor("#50333333"), 12, "font/ziti5.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_6_say_bg, bitmap2);

                // The date stays plain text here, unlike the count and saying bitmaps.
                remoteViews.setTextViewText(R.id.appwidget_countdown_6_date_bg, date);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            case 6: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_7);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown7_text", "距离考驾照");
                String targetDate = preferences.getString("key_countdown7_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_7_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "10-1";
                }

                remoteViews.setTextViewText(R.id.appwidget_countdown_7_name_bg, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                // The count is white in the otf font; this style sets no date or saying.
                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.WHITE, 30, "font/ziti4.otf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_7_day_bg, bitmap1);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
            // Any styleIndex other than 0 to 6 lands here, using layout 8 and the countdown8 keys.
            default: {
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_countdown_8);
                SPUtils preferences = AppHolder.sp;
                String name = preferences.getString("key_countdown8_text", "考科目二");
                String targetDate = preferences.getString("key_countdown8_date", "");

                if (TextUtils.isEmpty(name)) {
                    name = context.getString(R.string.appwidget_countdown_8_state);
                }
                if (TextUtils.isEmpty(targetDate)) {
                    targetDate = "10-1";
                }

                remoteViews.setTextViewText(R.id.appwidget_countdown_8_name_bg, name);

                SimpleDateFormat format = new SimpleDateFormat("M-d");
                String todayInMMdd = TimeUtils.getNowString(format);
                long daysLeft = TimeUtils.getTimeSpan(targetDate, todayInMMdd, format, TimeConstants.DAY);
                String day = daysLeft < 0 ?
                        (daysLeft + (TimeUtils.isLeapYear(String.valueOf(Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy"))) + 1), new SimpleDateFormat("yyyy")) ? 366 : 365)) + "" : daysLeft + "";

                String say = context.getString(R.string.appwidget_countdown_5_say);

                Bitmap bitmap1 = BitmapUtil.text2BmpWithAssetFont(context, day,
                        Color.parseColor("#823C12"), 24, "font/ziti7.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_8_day_bg, bitmap1);

                Bitmap bitmap2 = BitmapUtil.text2BmpWithAssetFont(context, say,
                        Color.parseColor("#823C12"), 12, "font/ziti7.ttf");
                remoteViews.setImageViewBitmap(R.id.appwidget_countdown_8_say_bg, bitmap2);

                // The default style sets no date field, only the name, count and saying.
                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews);
                break;
            }
        }
    }
}
