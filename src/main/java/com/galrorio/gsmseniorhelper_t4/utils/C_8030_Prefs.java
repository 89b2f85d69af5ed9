/*
 * Thin wrappers over private SharedPreferences files named by the caller, such as
 * "gsmsoscall_pref" and "hostpwd_pref", holding only strings.
 */
package com.galrorio.gsmseniorhelper_t4.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的读写
 */
public class C_8030_Prefs {

    /**
     * Returns the string stored under key in the given file, or "" when there is none.
     */
    public static String getPreference(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }

    public static void savePreference(Context context, String file, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // commit() writes before returning, so a screen started right after sees the value; its
        // result is not checked.
        prefs.edit().putString(key, value).commit();
    }

    public static void removePreference(Context context, String file, String key) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // After removal getPreference returns "" for that key again.
        prefs.edit().remove(key).commit();
    }
}
