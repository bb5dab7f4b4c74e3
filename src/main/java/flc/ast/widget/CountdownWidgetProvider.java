/*
 * Keeps one countdown view for each home-screen widget id, in a static map shared by all eight
 * style providers. The providers differ only in the style index they pass up: Style1 gives 0 and
 * so on, up to Style8, which gives 7. An update creates the view the first time it sees an id,
 * then asks the view to redraw. Deleting a widget destroys its view and drops it from the map, so
 * a later update of that id starts a fresh view.
 */
package flc.ast.widget;

import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.SparseArray;

import widget.CountdownAppWidgetView;

/** Starts one countdown view per widget id, in the style its subclass gives. */
public abstract class CountdownWidgetProvider extends AppWidgetProvider {

    /** The views of all widgets that exist, by widget id. */
    static final SparseArray<CountdownAppWidgetView> views = new SparseArray<>();

    /**
     * A 0-based index, fixed per subclass and handed to each view this provider creates.
     */
    private final int styleIndex;

    protected CountdownWidgetProvider(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            CountdownAppWidgetView view = views.get(appWidgetId);
            if (view == null) {
                // Created only for an id not yet in the map, so repeated updates reuse the same
                // view for that widget.
                view = new CountdownAppWidgetView(appWidgetId, styleIndex);
                views.put(appWidgetId, view);
            }
            // Runs on every update, for new and existing views alike.
            view.update(context);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            CountdownAppWidgetView view = views.get(appWidgetId);
            // Ids that onUpdate never saw have no view and are skipped.
            if (view != null) {
                view.destroy();
                // Removing the id frees it, so the next onUpdate for that id builds a new view.
                views.remove(appWidgetId);
            }
        }
    }

    public static class Style1 extends CountdownWidgetProvider {
        public Style1() { super(0); }
    }

    public static class Style2 extends CountdownWidgetProvider {
        public Style2() { super(1); }
    }

    public static class Style3 extends CountdownWidgetProvider {
        public Style3() { super(2); }
    }

    public static class Style4 extends CountdownWidgetProvider {
        public Style4() { super(3); }
    }

    public static class Style5 extends CountdownWidgetProvider {
        public Style5() { super(4); }
    }

    public static class Style6 extends CountdownWidgetProvider {
        public Style6() { super(5); }
    }

    public static class Style7 extends CountdownWidgetProvider {
        public Style7() { super(6); }
    }

    public static class Style8 extends CountdownWidgetProvider {
        public Style8() { super(7); }
    }
}
