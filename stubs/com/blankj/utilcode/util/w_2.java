// Stand-in for an obfuscated utility class of the app's build: holds the app's preferences.
package com.blankj.utilcode.util;

import android.content.SharedPreferences;

public class w_2 {

    public final SharedPreferences a;

    public w_2(SharedPreferences a) {
        this.a = a;
    }
}
