// Stand-in for the app maker's common library (not served by any registry): registers receivers
// with the application context.
package stark.common.basic.utils;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.blankj.utilcode.util.Utils;

public class BroadcastReceiverUtil {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Utils.getApp().registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver(BroadcastReceiver receiver) {
        Utils.getApp().unregisterReceiver(receiver);
    }
}
