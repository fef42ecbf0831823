/*
 * Stand-in for the WeChat/QQ cleaner SDK's item model (its library cannot be had).
 */
package com.qihoo.cleandroid.cleanwx.sdk.model;

/**
 * One file: a id, b path, c selected, d bytes.
 */
public class TrashInfo {
    public long a;
    public String b;
    public boolean c;
    public long d;

    @Override
    public String toString() {
        return b;
    }
}
