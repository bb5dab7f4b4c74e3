// Stand-in for the app maker's widget library (not served by any registry): the base of a widget
// view, with only the members this project calls.
package com.stark.appwidget.lib;

import android.content.Context;

public abstract class BaseAppWidgetView {

    protected final int appWidgetId;

    public BaseAppWidgetView(int appWidgetId) {
        this.appWidgetId = appWidgetId;
    }

    public abstract void update(Context context);

    public abstract void destroy();
}
