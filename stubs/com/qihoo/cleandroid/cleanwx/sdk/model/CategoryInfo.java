/*
 * Stand-in for the WeChat/QQ cleaner SDK's category model (its library cannot be had).
 */
package com.qihoo.cleandroid.cleanwx.sdk.model;

import java.util.ArrayList;

/**
 * a id, b parent id (-1 for a root), c name, d description, e total bytes, f selected bytes,
 * g all selected, h scan done, i children, k items.
 */
public class CategoryInfo {
    public int a;
    public int b;
    public String c;
    public String d;
    public long e;
    public long f;
    public boolean g;
    public boolean h;
    public ArrayList<CategoryInfo> i;
    public ArrayList<TrashInfo> k;

    @Override
    public String toString() {
        return a + "(" + b + ") " + c + " " + f + "/" + e;
    }
}
