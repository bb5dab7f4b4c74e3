// Stand-in for the app maker's widget library (not served by any registry): a receiver that
// redraws its widget view whenever it receives a broadcast.
package com.stark.appwidget.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WidgetBroadcastReceiver extends BroadcastReceiver {

    private final BaseAppWidgetView view;
    private final int code;

    public WidgetBroadcastReceiver(BaseAppWidgetView view, int code) {
        this.view = view;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        view.update(context);
    }
}
