// Stand-in for the clean SDK's duplicate-file page (com.clean.sdk.repeat, not served by any
// registry): the pictures or the other files on external storage, grouped by equal content, each
// copy after a group's first selected. deleteSelected asks the host to confirm, then deletes the
// selected copies off the main thread and scans again.
package com.clean.sdk.repeat;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import callback.ConfirmCallback;

public class BaseRepeatPageFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<File> rows = new ArrayList<>();
    private final List<Integer> rowGroups = new ArrayList<>();
    private ListView listView;

    /** The page's activity: it confirms a delete and hears what was deleted. */
    public interface Host {
        void onDeleteConfirm(ConfirmCallback callback);

        void onDeleted(int groups, long size);
    }

    public static BaseRepeatPageFragment newInstance(boolean pictures) {
        BaseRepeatPageFragment page = new BaseRepeatPageFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("pictures", pictures);
        page.setArguments(arguments);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        scan(0, 0);
        return listView;
    }

    /** Scans on a worker thread and lists the groups; after a delete, the host hears of it. */
    private void scan(int deletedGroups, long deletedSize) {
        final boolean pictures = requireArguments().getBoolean("pictures");
        final File root = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            List<List<File>> groups = findDuplicates(root, pictures);
            handler.post(() -> {
                if (getView() != null) {
                    show(groups);
                    if (deletedGroups > 0) {
                        ((Host) requireActivity()).onDeleted(deletedGroups, deletedSize);
                    }
                }
            });
        }).start();
    }

    private void show(List<List<File>> groups) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_multiple_choice);
        rows.clear();
        rowGroups.clear();
        for (int g = 0; g < groups.size(); g++) {
            for (File file : groups.get(g)) {
                adapter.add((g + 1) + ". " + file.getName() + "  " + Formatter.formatFileSize(requireContext(), file.length()) + "\n" + file.getParent());
                rows.add(file);
                rowGroups.add(g);
            }
        }
        listView.setAdapter(adapter);
        for (int i = 1; i < rows.size(); i++) {
            listView.setItemChecked(i, rowGroups.get(i).equals(rowGroups.get(i - 1)));
        }
    }

    public void deleteSelected() {
        final Map<File, Integer> selected = new LinkedHashMap<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < rows.size(); i++) {
            if (checked.get(i)) {
                selected.put(rows.get(i), rowGroups.get(i));
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        ((Host) requireActivity()).onDeleteConfirm(() -> new Thread(() -> {
            Set<Integer> groups = new HashSet<>();
            long size = 0;
            for (Map.Entry<File, Integer> copy : selected.entrySet()) {
                long length = copy.getKey().length();
                if (copy.getKey().delete()) {
                    size += length;
                    groups.add(copy.getValue());
                }
            }
            final long deletedSize = size;
            handler.post(() -> scan(groups.size(), deletedSize));
        }).start());
    }

    /** Files of the page's kind, grouped by size, then by the digest of their content. */
    static List<List<File>> findDuplicates(File root, boolean pictures) {
        Map<Long, List<File>> bySize = new TreeMap<>();
        collect(root, pictures, bySize);
        List<List<File>> groups = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            Map<String, List<File>> byDigest = new TreeMap<>();
            for (int i = 0; sameSize.size() > 1 && i < sameSize.size(); i++) {
                String digest = digest(sameSize.get(i));
                if (digest != null) {
                    byDigest.computeIfAbsent(digest, key -> new ArrayList<>()).add(sameSize.get(i));
                }
            }
            for (List<File> same : byDigest.values()) {
                if (same.size() > 1) {
                    groups.add(same);
                }
            }
        }
        return groups;
    }

    private static void collect(File dir, boolean pictures, Map<Long, List<File>> bySize) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory() && !file.getName().startsWith(".")) {
                collect(file, pictures, bySize);
            } else if (file.isFile() && file.length() > 0 && (type != null && type.startsWith("image/")) == pictures) {
                bySize.computeIfAbsent(file.length(), key -> new ArrayList<>()).add(file);
            }
        }
    }

    private static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                md5.update(buffer, 0, n);
            }
            return new BigInteger(1, md5.digest()).toString(16);
        } catch (IOException | NoSuchAlgorithmException unreadable) {
            return null;
        }
    }
}
