/*
 * Checks the refresh lifecycle that the auto-refreshing base gives a subclass, on Robolectric's
 * main looper, whose clock moves only when idle advances it. Each update draws at once and
 * registers only one widget receiver, however often update runs. The tick task type follows the
 * variant, and ticks repeat at that task's period. Destroy stops both the ticks and the receiver,
 * and a later update starts them again.
 */
package flc.ast.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.stark.appwidget.lib.WidgetBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import tasks.MinuteTickTask;
import tasks.SecondTickTask;
import widget.AutoRefreshAppWidgetView;

@RunWith(RobolectricTestRunner.class)
public class AutoRefreshAppWidgetViewTest {

    /** A widget built on the base, as one with either variant would be. */
    static class CountingView extends AutoRefreshAppWidgetView {
        /**
         * Counts drawContent calls, because the subclass replaces drawing, so updates and ticks
         * show up only here.
         */
        int draws;

        CountingView(int variant) {
            super(1, variant);
        }

        @Override
        public void drawContent(Context context) {
            draws++;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void keepsOneTickPendingUntilDestroyedAndStartsAgain() {
        for (int variant = 0; variant < 2; variant++) {
            CountingView view = new CountingView(variant);
            view.update(app);
            view.update(app);
            // Each update draws straight away, without waiting for a tick.
            assertEquals(2, view.draws);
            // Variant 0 gets the minute task and variant 1 the second task.
            assertTrue(variant == 0 ? view.refreshTask instanceof MinuteTickTask : view.refreshTask instanceof SecondTickTask);
            // The second update did not register a second receiver.
            assertEquals(1, widgetReceivers(app));
            idle(1);
            // The first tick comes within a second of the update, even for the minute variant.
            assertEquals(3, view.draws);
            // The next tick comes one period later: 60 s for variant 0, 1 s for variant 1.
            idle(variant == 0 ? 60 : 1);
            assertEquals(4, view.draws);

            view.destroy();
            assertEquals(0, widgetReceivers(app));
            // Two minutes with no draw shows that no tick is still posted.
            idle(120);
            assertEquals(4, view.draws);

            view.update(app);
            assertEquals(1, widgetReceivers(app));
            idle(1);
            // The update makes it 5 and the first tick makes it 6, so a destroyed view can be
            // started again.
            assertEquals(6, view.draws);
            // Leaves no receiver registered before the next variant runs.
            view.destroy();
        }
    }

    static int widgetReceivers(Application app) {
        // Counts only the library's widget receivers and ignores every other receiver type.
        return (int) shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getBroadcastReceiver() instanceof WidgetBroadcastReceiver).count();
    }

    static void idle(int seconds) {
        // Moves the main looper's clock forward and runs each runnable that falls due, including
        // ticks that repost themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
