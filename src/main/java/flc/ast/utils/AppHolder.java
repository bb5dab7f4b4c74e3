package flc.ast.utils;

import com.blankj.utilcode.util.w_2;

/** What the whole app shares; set when the app starts. */
public class AppHolder {

    /** The app's preferences, read by every countdown style. */
    public static w_2 sp;
}
