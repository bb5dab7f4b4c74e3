package tasks;

import android.content.Context;

import widget.AutoRefreshAppWidgetView;

/** Redraws its widget and runs again a minute later on the widget's handler. */
public class MinuteTickTask extends TickTask {

    public MinuteTickTask(int id, AutoRefreshAppWidgetView view, Context context) {
        super(id, view, context, 60_000);
    }
}
