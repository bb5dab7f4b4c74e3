/*
 * Drives each of the eight countdown styles through Robolectric's app widget manager: it writes
 * the name and date preferences, creates or updates a widget, then reads back the inflated views.
 * Text views are compared as strings. Image views are compared by drawing the expected bitmap with
 * the same helper and checking that the pixels match. Other tests pin style 3's default of the eve
 * of lunar New Year and the minute refresh that rereads preferences until the widget is deleted.
 * Views live in the provider's static map, so an @After hook deletes them all to keep ticks and
 * receivers from carrying into later tests.
 */
package flc.ast.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Year;
import java.util.Date;

import flc.ast.R;
import flc.ast.utils.AppHolder;
import lunar.LunarCalendarData;
import stark.common.basic.utils.BitmapUtil;
import tasks.MinuteTickTask;
import widget.CountdownAppWidgetView;

/**
 * Native graphics gives bitmaps real pixels, so sameAs on drawn text tells different renderings
 * apart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CountdownWidgetTest {

    /** Style 5's colour; it alone draws its name as a bitmap, at size 15 in its count's font. */
    private static final int CAPTION = Color.parseColor("#78563F");

    // Per style: provider, layout, name view, count view, the count's colour, size and font, the
    // fallback name and the default date (null: from the lunar table).
    private static final Object[][] STYLES = {
            {CountdownWidgetProvider.Style1.class, R.layout.appwidget_countdown_1, R.id.appwidget_countdown_1_name,
                    R.id.appwidget_countdown_1_countdown_bg, Color.BLACK, 30, "font/ziti6.ttf", R.string.appwidget_countdown_1_state, "10-1"},
            {CountdownWidgetProvider.Style2.class, R.layout.appwidget_countdown_2, R.id.appwidget_countdown_2_name,
                    R.id.appwidget_countdown_2_countdown_bg, Color.parseColor("#50ffffff"), 42, "font/ziti5.ttf", R.string.appwidget_countdown_2_state, "10-1"},
            {CountdownWidgetProvider.Style3.class, R.layout.appwidget_countdown_3, R.id.appwidget_countdown_3_name,
                    R.id.appwidget_countdown_3_countdown_bg, Color.BLACK, 40, "font/ziti4.otf", R.string.appwidget_countdown_3_state, null},
            {CountdownWidgetProvider.Style4.class, R.layout.appwidget_countdown_4, R.id.appwidget_countdown_4_name,
                    R.id.appwidget_countdown_4_countdown_bg, 0, 0, null, R.string.appwidget_countdown_4_state, "2-14"},
            {CountdownWidgetProvider.Style5.class, R.layout.appwidget_countdown_5, R.id.appwidget_countdown_5_name_bg,
                    R.id.appwidget_countdown_5_day_bg, CAPTION, 30, "font/ziti2.ttf", R.string.appwidget_countdown_5_state, "10-1"},
            {CountdownWidgetProvider.Style6.class, R.layout.appwidget_countdown_6, R.id.appwidget_countdown_6_name_bg,
                    R.id.appwidget_countdown_6_day_bg, Color.BLACK, 30, "font/ziti5.ttf", R.string.appwidget_countdown_4_state, "2-14"},
            {CountdownWidgetProvider.Style7.class, R.layout.appwidget_countdown_7, R.id.appwidget_countdown_7_name_bg,
                    R.id.appwidget_countdown_7_day_bg, Color.WHITE, 30, "font/ziti4.otf", R.string.appwidget_countdown_7_state, "10-1"},
            {CountdownWidgetProvider.Style8.class, R.layout.appwidget_countdown_8, R.id.appwidget_countdown_8_name_bg,
                    R.id.appwidget_countdown_8_day_bg, Color.parseColor("#823C12"), 24, "font/ziti7.ttf", R.string.appwidget_countdown_8_state, "10-1"},
    };

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This shadow creates widgets and hands back each one's inflated view and its provider
     * instance.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void eachStyleShowsSavedOrFallbackNameAndCount() throws Exception {
        // The loop index is the provider's 0-based style index, which save turns into 1-based
        // keys.
        for (int style = 0; style < STYLES.length; style++) {
            Object[] spec = STYLES[style];
            // Saved before the widget is created, so the very first draw already reads them.
            save(style, "名字" + style, "3-15");
            @SuppressWarnings("unchecked")
            int id = widgets.createWidget((Class<CountdownWidgetProvider>) spec[0], (int) spec[1]);
            View view = widgets.getViewFor(id);
            assertAllViewsShown(view);
            // Every name is checked in CAPTION colour at size 15 with the style's own font; colour
            // and size matter only where the name is an image view.
            assertShows(view, (int) spec[2], "名字" + style, CAPTION, 15, (String) spec[6]);
            // With date 3-15, the count is the number of days from today to the next 15 March.
            assertShows(view, (int) spec[3], count("3-15"), (int) spec[4], (int) spec[5], (String) spec[6]);

            // An empty name and date make the widget fall back to its state string and its default
            // date.
            save(style, "", "");
            // Redraws by calling the provider's update for this one id, as the launcher would.
            widgets.getAppWidgetProviderFor(id).onUpdate(app, AppWidgetManager.getInstance(app), new int[]{id});
            view = widgets.getViewFor(id);
            assertShows(view, (int) spec[2], app.getString((int) spec[7]), CAPTION, 15, (String) spec[6]);
            // Style 3 has no fixed default, since its date comes from the lunar table and has its
            // own test.
            if (spec[8] != null) {
                assertShows(view, (int) spec[3], count((String) spec[8]), (int) spec[4], (int) spec[5], (String) spec[6]);
            }
        }
    }

    @Test
    public void newYearsEveDefaultsToTheDayBeforeTheNextLunarNewYear() throws Exception {
        LocalDate today = LocalDate.now();
        LocalDate newYear = lunarNewYearsDay(today.getYear());
        // On New Year's Day itself the next year's date is used, so the target is always after
        // today; when today is the eve, the count is 0.
        if (!today.isBefore(newYear)) {
            newYear = lunarNewYearsDay(today.getYear() + 1);
        }
        LocalDate eve = newYear.minusDays(1);
        // Index 2 is Style3, and the empty date makes it use its default.
        save(2, "", "");
        int id = widgets.createWidget(CountdownWidgetProvider.Style3.class, R.layout.appwidget_countdown_3);
        assertShows(widgets.getViewFor(id), R.id.appwidget_countdown_3_countdown_bg,
                count(eve.getMonthValue() + "-" + eve.getDayOfMonth()), Color.BLACK, 40, "font/ziti4.otf");
    }

    @Test
    public void widgetRedrawsEveryMinuteUntilDeleted() {
        save(0, "一", "");
        int id = widgets.createWidget(CountdownWidgetProvider.Style1.class, R.layout.appwidget_countdown_1);
        CountdownAppWidgetView widget = CountdownWidgetProvider.views.get(id);
        // Style 1's view refreshes with the minute task.
        assertTrue(widget.refreshTask instanceof MinuteTickTask);
        assertEquals(1, AutoRefreshAppWidgetViewTest.widgetReceivers(app));

        save(0, "二", "");
        AutoRefreshAppWidgetViewTest.idle(1);
        // The first tick, at most a second after creation, rereads the preferences and shows 二.
        assertEquals("二", name(id));
        save(0, "三", "");
        AutoRefreshAppWidgetViewTest.idle(59);
        // Sixty seconds in, the next tick has not yet run, so 三 is not shown.
        assertEquals("二", name(id));
        AutoRefreshAppWidgetViewTest.idle(1);
        // The tick one minute after the first picks up 三.
        assertEquals("三", name(id));

        widgets.getAppWidgetProviderFor(id).onDeleted(app, new int[]{id});
        assertEquals(0, AutoRefreshAppWidgetViewTest.widgetReceivers(app));
        save(0, "四", "");
        AutoRefreshAppWidgetViewTest.idle(120);
        // No tick ran after deletion, so 四 never appears.
        assertEquals("三", name(id));
    }

    /** The launcher removes every widget the test added; the provider's views outlive a test. */
    @After
    public void deleteWidgets() {
        // Deletes through each id's provider so that every view is destroyed; the loop ends
        // because onDeleted removes the key it is given.
        while (CountdownWidgetProvider.views.size() > 0) {
            int id = CountdownWidgetProvider.views.keyAt(0);
            widgets.getAppWidgetProviderFor(id).onDeleted(app, new int[]{id});
        }
    }

    private void save(int style, String text, String date) {
        // Keys are 1-based: style index 0 writes key_countdown1_text and key_countdown1_date.
        AppHolder.sp.put("key_countdown" + (style + 1) + "_text", text);
        AppHolder.sp.put("key_countdown" + (style + 1) + "_date", date);
    }

    private static LocalDate lunarNewYearsDay(int year) {
        // Rows start at 1900, so year 1900 is row 0; the code reads bits 5 and 6 as the month and
        // bits 0 to 4 as the day.
        int info = LunarCalendarData.lunarInfo[year - 1900];
        // Shift binds tighter than &, so info >> 5 & 3 is (info >> 5) & 3, a month from 0 to 3.
        return LocalDate.of(year, info >> 5 & 3, info & 31);
    }

    private String name(int id) {
        // Reads style 1's name view only, so this helper suits Style1 widgets.
        return ((TextView) widgets.getViewFor(id).findViewById(R.id.appwidget_countdown_1_name)).getText().toString();
    }

    /** The count a style shows for a month-day: the days to it, next year's when it has passed. */
    private static String count(String monthDay) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("M-d");
        // Both sides are parsed from "M-d" text, so they share the pattern's default year and the
        // difference is counted in whole days, rounded toward zero by the division.
        long days = (format.parse(monthDay).getTime() - format.parse(format.format(new Date())).getTime()) / 86_400_000L;
        // A negative count means the day has passed, so a year's length is added: target 1-2 with
        // today 12-30 gives -362, plus 365 is 3, or 4 when next year is a leap year.
        return String.valueOf(days < 0 ? days + (Year.isLeap(Year.now().getValue() + 1) ? 366 : 365) : days);
    }

    /** A text view shows the text; an image view shows it drawn in the given colour, size and font. */
    private void assertShows(View root, int id, String text, int color, int size, String font) {
        View view = root.findViewById(id);
        if (view instanceof TextView) {
            assertEquals(text, ((TextView) view).getText().toString());
        } else {
            ImageView image = (ImageView) view;
            // The expected bitmap comes from the same helper with the same inputs, so equal pixels
            // confirm text, colour, size and font; the text doubles as the failure message.
            assertTrue(text, BitmapUtil.text2BmpWithAssetFont(app, text, color, size, font)
                    .sameAs(((BitmapDrawable) image.getDrawable()).getBitmap()));
        }
    }

    /**
     * Checks only the root's direct children: each must be a text view with text or an image view
     * with a drawable, and any other view type fails the cast.
     */
    private static void assertAllViewsShown(View root) {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                assertTrue(((TextView) child).getText().length() > 0);
            } else {
                assertNotNull(((ImageView) child).getDrawable());
            }
        }
    }
}
