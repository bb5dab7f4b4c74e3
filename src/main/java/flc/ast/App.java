/*
 * At startup, initialises the utility library, then puts the "countdown" preferences in
 * AppHolder.sp for the widgets to read.
 */
package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.utils.AppHolder;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppHolder.sp = SPUtils.getInstance("countdown");
    }
}
