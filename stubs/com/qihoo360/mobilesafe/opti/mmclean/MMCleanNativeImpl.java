/*
 * Stand-in for the WeChat/QQ cleaner's native library, which cannot be had: a Java cleaner with
 * the same members. It walks WeChat's (version 0) or QQ's (version 1) folders on storage by a
 * rule table, reports categories and sizes to the listeners the engine sets, lists items, keeps
 * the selection, deletes the selected files and reports what it removed.
 */
package com.qihoo360.mobilesafe.opti.mmclean;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.scan.ClusterCallback;
import app.scan.DeleteListener;
import app.scan.NativeResultCallback;
import app.scan.ProgressListener;
import app.scan.ReportListener;
import app.scan.ScanCallbacks;
import app.scan.ScanHost;
import app.scan.SelectionListener;
import app.scan.SnapShotListener;
import callbacks.QueryOptions;
import cleanwx.sdk.CategoryKeys;
import cleanwx.sdk.ar;

public class MMCleanNativeImpl {
    private static final HashMap<Integer, MMCleanNativeImpl> HANDLES = new HashMap<Integer, MMCleanNativeImpl>();
    private static int lastHandle;

    public int b_3;
    public int r;
    public boolean q;
    public final AtomicBoolean g = new AtomicBoolean(false);
    public String d;
    public QueryOptions e;
    public int f;
    public long s;
    public long t;
    public HashMap u;
    public ScanHost h;
    public ScanCallbacks i;
    public SelectionListener j;
    public DeleteListener k;
    public ProgressListener l;
    public ClusterCallback m;
    public NativeResultCallback n;
    public ReportListener o;
    public SnapShotListener p;

    private final Context context;
    private final int version;
    private final LinkedHashMap<Integer, Node> nodes = new LinkedHashMap<Integer, Node>();
    private long lastItemId;

    /**
     * One rule of the table, and the files it matched. dirs are relative to a storage root; "*"
     * stands for any one folder. Roots hold no dirs; their children hold the files.
     */
    private static final class Node {
        final int id;
        final int parent;
        final String name;
        final boolean select;
        final String[] dirs;
        final ArrayList<TrashInfo> items = new ArrayList<TrashInfo>();

        Node(int id, int parent, String name, boolean select, String... dirs) {
            this.id = id;
            this.parent = parent;
            this.name = name;
            this.select = select;
            this.dirs = dirs;
        }
    }

    private static Node[] rules(int version) {
        if (version == 0) {
            String data = "Android/data/com.tencent.mm/MicroMsg";
            return new Node[]{
                    new Node(1, -1, "Junk files", true),
                    new Node(11, 1, "Cache", true, "Android/data/com.tencent.mm/cache", "tencent/MicroMsg/CDNTemp"),
                    new Node(12, 1, "Moments cache", true, "tencent/MicroMsg/*/sns", data + "/*/sns"),
                    new Node(13, 1, "Logs", true, "tencent/MicroMsg/xlog", "tencent/MicroMsg/crash", data + "/xlog"),
                    new Node(2, -1, "Chat images", false),
                    new Node(21, 2, "Chat images", false, "tencent/MicroMsg/*/image2", data + "/*/image2"),
                    new Node(22, 2, "Saved images", false, "tencent/MicroMsg/WeiXin", "Pictures/WeiXin"),
                    new Node(3, -1, "Chat videos", false),
                    new Node(31, 3, "Chat videos", false, "tencent/MicroMsg/*/video", data + "/*/video"),
                    new Node(4, -1, "Voice messages", false),
                    new Node(41, 4, "Voice messages", false, "tencent/MicroMsg/*/voice2", data + "/*/voice2"),
                    new Node(5, -1, "Received files", false),
                    new Node(51, 5, "Received files", false, "tencent/MicroMsg/Download", data + "/Download")};
        }
        String data = "Android/data/com.tencent.mobileqq/Tencent/MobileQQ";
        return new Node[]{
                new Node(1, -1, "Junk files", true),
                new Node(11, 1, "Cache", true, "Android/data/com.tencent.mobileqq/cache", "tencent/MobileQQ/diskcache"),
                new Node(12, 1, "Logs", true, "tencent/MobileQQ/log", data + "/log"),
                new Node(13, 1, "Avatar cache", true, "tencent/MobileQQ/head", data + "/head"),
                new Node(2, -1, "Chat images", false),
                new Node(21, 2, "Chat images", false, "tencent/MobileQQ/chatpic", data + "/chatpic"),
                new Node(22, 2, "Saved images", false, "tencent/QQ_Images", "Pictures/QQ"),
                new Node(3, -1, "Chat videos", false),
                new Node(31, 3, "Short videos", false, "tencent/MobileQQ/shortvideo", data + "/shortvideo"),
                new Node(4, -1, "Voice messages", false),
                new Node(41, 4, "Voice messages", false, "tencent/MobileQQ/*/ptt", data + "/*/ptt"),
                new Node(5, -1, "Received files", false),
                new Node(51, 5, "Received files", false, "tencent/QQfile_recv", "Android/data/com.tencent.mobileqq/Tencent/QQfile_recv")};
    }

    public MMCleanNativeImpl(Context context, int version, String dataFile) {
        this.context = context;
        this.version = version;
        this.d = dataFile;
    }

    private static MMCleanNativeImpl of(int handle) {
        synchronized (HANDLES) {
            return HANDLES.get(handle);
        }
    }

    /**
     * Opens a handle for this cleaner.
     */
    public boolean k() {
        synchronized (HANDLES) {
            if (b_3 == 0) {
                b_3 = ++lastHandle;
                HANDLES.put(b_3, this);
            }
        }
        return true;
    }

    /**
     * Frees the handle and what the scans found.
     */
    public synchronized void c() {
        synchronized (HANDLES) {
            HANDLES.remove(b_3);
        }
        b_3 = 0;
        q = false;
        nodes.clear();
    }

    /**
     * Item lists are made at once on the caller's thread, so there is no query left to cancel.
     */
    public void h(int type, int subtype) {
    }

    public synchronized void i(int type, int subtype) {
        k.deleteCategory(type, subtype);
        long size = deleteSelected(nodes.get(CategoryKeys.keyOf(type, subtype)));
        k.onCategoryDeleted(type, subtype, size);
    }

    public synchronized void g(String ids, boolean userDel) {
        k.onBatchStart();
        long size = 0;
        for (String id : ids.split("\\|")) {
            if (!id.isEmpty()) {
                size += deleteSelected(nodes.get(Integer.parseInt(id)));
            }
        }
        k.onBatchDeleted(size);
    }

    /**
     * spec "array:seq,id;id;" names the groups to delete; otherwise the category's own selection.
     */
    public synchronized void j(int type, int subtype, String spec) {
        k.deleteCategory(type, subtype);
        long size = 0;
        if (spec.startsWith("array:")) {
            for (String id : spec.substring(spec.indexOf(',') + 1).split(";")) {
                if (!id.isEmpty()) {
                    size += deleteSelected(nodes.get(Integer.parseInt(id)));
                }
            }
        } else {
            size = deleteSelected(nodes.get(CategoryKeys.keyOf(type, subtype)));
        }
        k.onCategoryDeleted(type, subtype, size);
    }

    /**
     * Selects the given items of a category, or all of them when none are given.
     */
    public synchronized void e(int type, int subtype, boolean select, long[] ids) {
        Node node = nodes.get(CategoryKeys.keyOf(type, subtype));
        for (TrashInfo item : items(node)) {
            if (ids.length == 0 || contains(ids, item.a)) {
                item.c = select;
            }
        }
        reportTree(node);
    }

    public String l() {
        return new File(context.getCacheDir(), "mmclean_snapshot_" + version).getPath();
    }

    public static void nativeQuery(int handle, int session, String rootPaths, boolean onMainThread) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.scan(rootPaths);
        }
    }

    public static void nativeClusterQuery(int handle, int session, String spec) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.cluster(spec);
        }
    }

    public static void nativeGetItems(int handle, int session, int type, int subtype) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.deliverItems(type, subtype);
        }
    }

    public static void nativeClusterGetItems(int handle, int session, int type, int subtype) {
        nativeGetItems(handle, session, type, subtype);
    }

    public static void nativeSelect(int handle, int session, int type, int subtype, boolean select, String extra) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.e(type, subtype, select, new long[0]);
        }
    }

    public static void nativeSelectItem(int handle, int session, int type, int subtype, long id, boolean select) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.e(type, subtype, select, new long[]{id});
        }
    }

    /**
     * Takes one item out of its category, and off the disk when reallyDelete is set.
     */
    public static void nativeDeleteItem(int handle, int session, int type, int subtype, long id, boolean reallyDelete) {
        MMCleanNativeImpl impl = of(handle);
        if (impl == null) {
            return;
        }
        synchronized (impl) {
            Node node = impl.nodes.get(CategoryKeys.keyOf(type, subtype));
            for (TrashInfo item : impl.items(node)) {
                if (item.a == id && (!reallyDelete || new File(item.b).delete() || !new File(item.b).exists())) {
                    impl.remove(item);
                }
            }
            impl.report(node);
        }
    }

    public static void nativeStopNoWait(int handle) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.g.set(true);
        }
    }

    public static void nativeStopNotQuit(int handle) {
        nativeStopNoWait(handle);
    }

    public static void nativeClusterStop(int handle, int session) {
        nativeStopNoWait(handle);
    }

    /**
     * The last scan's figures: version, cost in ms, total bytes and bytes per category.
     */
    public static void nativeGetReport(int handle, int session) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null && impl.o != null) {
            impl.o.onReportBack("version=" + impl.version + ";cost=" + impl.s + ";total=" + impl.t + ";categories=" + impl.u);
        }
    }

    public static void nativeCreateSnapShot(int handle, int session, String path) {
        MMCleanNativeImpl impl = of(handle);
        if (impl == null) {
            return;
        }
        if (impl.p != null) {
            impl.p.onBuildStart();
        }
        boolean written = impl.writeItems(new File(path));
        if (impl.h != null) {
            impl.h.onSnapShotScanResult(written);
        }
    }

    public static void nativeDumpData(int handle, int session, String dir) {
        MMCleanNativeImpl impl = of(handle);
        if (impl != null) {
            impl.writeItems(new File(dir, "mmclean_dump_" + impl.version + ".txt"));
        }
    }

    /**
     * The rules are built in; a manual rule file adds none.
     */
    public static void nativeInsertManualRule(int handle, int session, String file) {
    }

    /**
     * The name list kept in a data file, one name a line.
     */
    public static List b(Context context, String path, String key) {
        ArrayList<String> names = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                names.add(line);
            }
        } catch (IOException e) {
            names.clear();
        }
        return names;
    }

    /**
     * Reports each category (parents first) and that the list is complete, walks the folders
     * rule by rule with size updates as it goes, then the end. A stop ends it without the end.
     */
    private synchronized void scan(String rootPaths) {
        nodes.clear();
        for (Node node : rules(version)) {
            nodes.put(node.id, node);
            CategoryInfo info = new CategoryInfo();
            info.a = node.id;
            info.b = node.parent;
            info.c = node.name;
            h.onCategoryFound(info);
        }
        h.onCategoryListReady();
        for (Node node : nodes.values()) {
            if (node.parent != -1) {
                walk(node, rootPaths);
                update(node, true);
                update(nodes.get(node.parent), false);
            }
        }
        for (Node node : nodes.values()) {
            if (node.parent == -1) {
                update(node, true);
            }
        }
        if (!g.get()) {
            h.onScanFinish();
        }
    }

    private void walk(Node node, String rootPaths) {
        for (String root : rootPaths.split("\\|")) {
            for (String dir : node.dirs) {
                collect(new File(root), dir.split("/"), 0, node);
            }
        }
    }

    private void collect(File file, String[] parts, int index, Node node) {
        if (g.get()) {
            return;
        }
        if (index < parts.length && !"*".equals(parts[index])) {
            collect(new File(file, parts[index]), parts, index + 1, node);
            return;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            if (index < parts.length) {
                if (child.isDirectory()) {
                    collect(child, parts, index + 1, node);
                }
            } else if (child.isDirectory()) {
                collect(child, parts, index, node);
            } else {
                TrashInfo item = new TrashInfo();
                item.a = ++lastItemId;
                item.b = child.getAbsolutePath();
                item.c = node.select;
                item.d = child.length();
                node.items.add(item);
            }
        }
    }

    /**
     * Duplicate files: this app's files (WeChat's under 130, QQ's under 140) grouped by size and
     * content; the engine's filter keeps the groups of two or more.
     */
    private synchronized void cluster(String spec) {
        long start = System.currentTimeMillis();
        int own = version == 0 ? 130 : 140;
        ArrayList<TrashInfo> files = new ArrayList<TrashInfo>();
        HashMap<Long, Integer> sizes = new HashMap<Long, Integer>();
        if (nodes.isEmpty()) {
            for (Node node : rules(version)) {
                nodes.put(node.id, node);
                walk(node, TextUtils.join("|", ar.a(context)));
            }
        }
        for (Iterator<Node> it = nodes.values().iterator(); it.hasNext(); ) {
            Node node = it.next();
            if (node.id >= 130) {
                it.remove();
            } else {
                files.addAll(node.items);
                for (TrashInfo file : node.items) {
                    sizes.put(file.d, sizes.containsKey(file.d) ? 2 : 1);
                }
            }
        }
        ArrayList<CategoryInfo> roots = new ArrayList<CategoryInfo>();
        for (String part : spec.substring(spec.indexOf(':') + 1).split("\\|")) {
            CategoryInfo root = new CategoryInfo();
            root.a = Integer.parseInt(part.substring(0, part.indexOf(':')));
            root.b = -1;
            root.i = new ArrayList<CategoryInfo>();
            roots.add(root);
            m.onCategoryStart(root.a);
            nodes.put(root.a, new Node(root.a, -1, "", false));
            if (root.a == own) {
                LinkedHashMap<String, CategoryInfo> groups = new LinkedHashMap<String, CategoryInfo>();
                for (int index = 0; index < files.size() && !g.get(); index++) {
                    TrashInfo file = files.get(index);
                    String key = file.d + (sizes.get(file.d) > 1 ? ":" + hash(new File(file.b)) : "");
                    CategoryInfo group = groups.get(key);
                    if (group == null) {
                        group = new CategoryInfo();
                        group.a = own * 1000 + groups.size();
                        group.b = own;
                        group.c = new File(file.b).getName();
                        group.k = new ArrayList<TrashInfo>();
                        groups.put(key, group);
                        root.i.add(group);
                    }
                    group.k.add(file);
                    group.e += file.d;
                    m.onStep(index + 1, files.size(), file.b);
                }
                for (CategoryInfo group : m.filterCategory(root).i) {
                    Node node = new Node(group.a, own, group.c, false);
                    node.items.addAll(group.k);
                    nodes.put(node.id, node);
                    m.onGroupFound(group);
                    root.e += group.e;
                }
            }
            m.onCategoryUpdate(root.a, root.e, 0, true);
        }
        m.onFinish(System.currentTimeMillis() - start, roots);
    }

    private static String hash(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int read = in.read(buffer); read > 0; read = in.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return file.getPath();
        }
    }

    private synchronized void deliverItems(int type, int subtype) {
        i.onItemsStart(type, subtype);
        i.onItemsLoaded(type, subtype, items(nodes.get(CategoryKeys.keyOf(type, subtype))));
    }

    /**
     * Deletes the selected files of a category and its children; what could not be deleted
     * stays. Returns the bytes removed.
     */
    private long deleteSelected(Node node) {
        long size = 0;
        for (TrashInfo item : items(node)) {
            if (item.c && (new File(item.b).delete() || !new File(item.b).exists())) {
                remove(item);
                size += item.d;
            }
        }
        reportTree(node);
        return size;
    }

    private void remove(TrashInfo item) {
        for (Node node : nodes.values()) {
            node.items.remove(item);
        }
    }

    private ArrayList<TrashInfo> items(Node node) {
        ArrayList<TrashInfo> list = new ArrayList<TrashInfo>();
        if (node != null) {
            list.addAll(node.items);
            for (Node child : nodes.values()) {
                if (child.parent == node.id) {
                    list.addAll(child.items);
                }
            }
        }
        return list;
    }

    private long[] sums(Node node) {
        long[] sums = new long[2];
        for (TrashInfo item : items(node)) {
            sums[0] += item.d;
            sums[1] += item.c ? item.d : 0;
        }
        return sums;
    }

    private void update(Node node, boolean done) {
        long[] sums = sums(node);
        h.updateCategory(node.id, sums[0], sums[1], done);
    }

    private void reportTree(Node node) {
        if (node != null) {
            for (Node child : nodes.values()) {
                if (child.parent == node.id) {
                    report(child);
                }
            }
        }
        report(node);
    }

    /**
     * Sends a category's sums, and its parent's, to the engine.
     */
    private void report(Node node) {
        if (node == null || l == null) {
            return;
        }
        long[] sums = sums(node);
        l.onCategoryUpdate(node.parent == -1 ? node.id : node.parent, node.parent == -1 ? -1 : node.id, sums[0], sums[1]);
        if (node.parent != -1) {
            report(nodes.get(node.parent));
        }
    }

    private boolean writeItems(File file) {
        try (FileWriter writer = new FileWriter(file)) {
            for (Node node : nodes.values()) {
                for (TrashInfo item : node.items) {
                    writer.write(node.id + ";" + item.a + ";" + item.d + ";" + item.b + "\n");
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean contains(long[] ids, long id) {
        for (long each : ids) {
            if (each == id) {
                return true;
            }
        }
        return false;
    }
}
