// Stand-in for the trash SDK's scan engine: finds trash in real files on external storage and
// deletes the selected items.
package com.clean.sdk.trash;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import clear.sdk.api.i.trashclear.TrashCategory;
import clear.sdk.api.i.trashclear.TrashInfo;

public final class TrashScanner {
    public static final int CATEGORY_CACHE = 32;
    public static final int CATEGORY_SYSTEM = 36;
    public static final int TYPE_APP_CACHE = 321;
    public static final int TYPE_TEMP = 361;
    public static final int TYPE_EMPTY_FOLDER = 362;
    public static final int TYPE_LOG = 363;
    public static final int TYPE_THUMBNAILS = 364;
    private static final int MAX_DEPTH = 8;

    /** App caches (this app's and those under Android/data), then temp, log, thumbnail and empty folders. */
    public static List<TrashCategory> scan(Context context) {
        File root = Environment.getExternalStorageDirectory();
        TrashCategory cache = new TrashCategory(CATEGORY_CACHE);
        add(cache, TYPE_APP_CACHE, context.getCacheDir(), context.getPackageName());
        File[] apps = new File(root, "Android/data").listFiles();
        if (apps != null) {
            for (File app : apps) {
                add(cache, TYPE_APP_CACHE, new File(app, "cache"), app.getName());
            }
        }
        TrashCategory system = new TrashCategory(CATEGORY_SYSTEM);
        walk(system, root, 0);
        List<TrashCategory> found = new ArrayList<>();
        for (TrashCategory category : new TrashCategory[]{cache, system}) {
            if (category.count > 0) {
                found.add(category);
            }
        }
        return found;
    }

    private static void walk(TrashCategory system, File dir, int depth) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                if (depth == 0 && name.equals("android")) {
                    continue;
                }
                String[] inside = child.list();
                if (name.equals(".thumbnails")) {
                    add(system, TYPE_THUMBNAILS, child, child.getName());
                } else if (inside != null && inside.length == 0) {
                    addItem(system, TYPE_EMPTY_FOLDER, child, 0);
                } else {
                    walk(system, child, depth + 1);
                }
            } else if (name.endsWith(".log")) {
                addItem(system, TYPE_LOG, child, child.length());
            } else if (name.endsWith(".tmp") || name.endsWith(".temp")) {
                addItem(system, TYPE_TEMP, child, child.length());
            }
        }
    }

    private static void add(TrashCategory category, int type, File dir, String desc) {
        long size = sizeOf(dir);
        if (size > 0) {
            addItem(category, type, dir, size).desc = desc;
        }
    }

    private static TrashInfo addItem(TrashCategory category, int type, File file, long size) {
        TrashInfo info = new TrashInfo();
        info.type = type;
        info.size = size;
        info.desc = file.getName();
        info.path = file.getAbsolutePath();
        info.isSelected = true;
        category.trashInfoList.add(info);
        recount(category);
        return info;
    }

    /** Sets the category's totals from its items. */
    public static void recount(TrashCategory category) {
        category.count = category.trashInfoList.size();
        category.size = category.selectedSize = category.selectedCount = 0;
        for (TrashInfo info : category.trashInfoList) {
            category.size += info.size;
            if (info.isSelected) {
                category.selectedCount++;
                category.selectedSize += info.size;
            }
        }
        category.isSelectedAll = category.selectedCount == category.count;
    }

    /** Deletes the selected items that have a file and are not white-listed; returns the bytes freed. */
    public static long clean(List<TrashCategory> categories) {
        long freed = 0;
        for (TrashCategory category : categories) {
            for (TrashInfo info : category.trashInfoList) {
                if (info.isSelected && !info.isInWhiteList && info.path != null) {
                    freed += delete(new File(info.path));
                }
            }
        }
        return freed;
    }

    private static long delete(File file) {
        long freed = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                freed += delete(child);
            }
        }
        long length = file.isFile() ? file.length() : 0;
        return file.delete() ? freed + length : freed;
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
