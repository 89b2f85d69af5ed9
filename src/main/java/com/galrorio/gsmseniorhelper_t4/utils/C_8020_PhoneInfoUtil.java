package com.galrorio.gsmseniorhelper_t4.utils;

import android.os.Build;

/**
 * 手机信息
 */
public class C_8020_PhoneInfoUtil {

    /**
     * The major Android version, from Build.VERSION.RELEASE: "5.1.1" gives 5.
     */
    public static int getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        return Integer.valueOf(release.split("\\.")[0]);
    }
}
