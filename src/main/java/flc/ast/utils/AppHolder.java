package flc.ast.utils;

import com.blankj.utilcode.util.SPUtils;

/** What the whole app shares; set when the app starts. */
public class AppHolder {

    /** The app's preferences, read by every countdown style. */
    public static SPUtils sp;
}
