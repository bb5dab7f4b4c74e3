package tasks;

import android.content.Context;

import widget.AutoRefreshAppWidgetView;

/** Redraws its widget and runs again a second later on the widget's handler. */
public class SecondTickTask extends TickTask {

    public SecondTickTask(int id, AutoRefreshAppWidgetView view, Context context) {
        super(id, view, context, 1_000);
    }
}
