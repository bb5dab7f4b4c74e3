package tasks;

import android.content.Context;

import widget.AutoRefreshAppWidgetView;

/** Redraws its widget and runs again on the widget's handler after a fixed delay. */
abstract class TickTask implements Runnable {

    public final int id;
    private final AutoRefreshAppWidgetView view;
    private final Context context;
    private final long delayMillis;

    TickTask(int id, AutoRefreshAppWidgetView view, Context context, long delayMillis) {
        this.id = id;
        this.view = view;
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        view.drawContent(context);
        view.handler.postDelayed(this, delayMillis);
    }
}
