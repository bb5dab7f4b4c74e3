/*
 * Keeps an app widget refreshing on its own. The constructor registers a WidgetBroadcastReceiver
 * with an empty IntentFilter, and update re-creates that receiver whenever destroy has dropped it.
 * update also makes a main-looper Handler and a tick task, lets the subclass render through
 * drawContent, and then posts the task 1000 ms ahead. destroy unregisters the receiver, cancels
 * the pending post and drops the handler, so a later update rebuilds them. Variant 0 uses
 * MinuteTickTask and any other value uses SecondTickTask.
 */
package widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.stark.appwidget.lib.BaseAppWidgetView;
import com.stark.appwidget.lib.WidgetBroadcastReceiver;

import tasks.MinuteTickTask;
import tasks.SecondTickTask;

import stark.common.basic.utils.BroadcastReceiverUtil;

public abstract class AutoRefreshAppWidgetView extends BaseAppWidgetView {

    /**
     * Chooses the setup branch; it is set once here, so the constructor, update and destroy all
     * see the same value.
     */
    public final int variant;

    /**
     * Shared between update and destroy; a null field means update must build it again.
     */
    public BroadcastReceiver receiver;
    public Handler handler;
    /**
     * Kept across destroy, so a later update reuses the task built with the context of the first
     * update.
     */
    public Runnable refreshTask;

    public AutoRefreshAppWidgetView(int appWidgetId, int variant) {
        super(appWidgetId);
        this.variant = variant;

        // Registers at construction, so the receiver is live before the first update; variants 0
        // and 1 get the same second argument (2 and 4) that update gives them.
        switch (variant) {
            case 1:
                if (receiver == null) {
                    receiver = new WidgetBroadcastReceiver(this, 4);
                    IntentFilter filter = new IntentFilter();
                    BroadcastReceiverUtil.registerReceiver(receiver, filter);
                }
                break;
            default:
                if (receiver == null) {
                    receiver = new WidgetBroadcastReceiver(this, 2);
                    IntentFilter filter = new IntentFilter();
                    BroadcastReceiverUtil.registerReceiver(receiver, filter);
                }
                break;
        }
    }

    @Override
    public final void destroy() {
        switch (variant) {
            case 0:
                if (receiver != null) {
                    BroadcastReceiverUtil.unregisterReceiver(receiver);
                    receiver = null;
                }
                if (handler != null) {
                    handler.removeCallbacks(refreshTask);
                    handler = null;
                }
                break;
            default:
                if (receiver != null) {
                    BroadcastReceiverUtil.unregisterReceiver(receiver);
                    receiver = null;
                }
                if (handler != null) {
                    handler.removeCallbacks(refreshTask);
                    handler = null;
                }
                break;
        }
    }

    @Override
    public final void update(Context context) {
        switch (variant) {
            case 0:
                if (receiver == null) {
                    receiver = new WidgetBroadcastReceiver(this, 2);
                    IntentFilter filter = new IntentFilter();
                    BroadcastReceiverUtil.registerReceiver(receiver, filter);
                }
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                if (refreshTask == null) {
                    refreshTask = new MinuteTickTask(6, this, context);
                }
                drawContent(context);
                // Clearing any pending post first leaves at most one scheduled run of refreshTask,
                // however often update is called.
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 1000);
                break;
            default:
                if (receiver == null) {
                    receiver = new WidgetBroadcastReceiver(this, 4);
                    IntentFilter filter = new IntentFilter();
                    BroadcastReceiverUtil.registerReceiver(receiver, filter);
                }
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                if (refreshTask == null) {
                    refreshTask = new SecondTickTask(7, this, context);
                }
                drawContent(context);
                handler.removeCallbacks(refreshTask);
                handler.postDelayed(refreshTask, 1000);
                break;
        }
    }

    /**
     * Called once per update, after the receiver, handler and task exist and before the next tick
     * is posted.
     */
    public abstract void drawContent(Context context);
}
