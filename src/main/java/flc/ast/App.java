package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.w_2;

import flc.ast.utils.AppHolder;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        AppHolder.sp = new w_2(getSharedPreferences("countdown", MODE_PRIVATE));
    }
}
