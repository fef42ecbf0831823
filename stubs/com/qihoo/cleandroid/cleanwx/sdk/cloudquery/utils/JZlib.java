/*
 * Stand-in for the WeChat/QQ cleaner SDK's native-library loader. The cleaner here is Java
 * (MMCleanNativeImpl), so there is no library to load.
 */
package com.qihoo.cleandroid.cleanwx.sdk.cloudquery.utils;

import android.content.Context;

public final class JZlib {
    public static boolean a(Context context) {
        return true;
    }
}
