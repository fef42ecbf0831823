/*
 * View binding for fragment_tool_box, whose root is itself the RecyclerView, so rootView and
 * recycler hold the same object. inflate never attaches while inflating, so the parent only shapes
 * the root's layout params, and it adds the root to the parent itself only when attachToParent is
 * true.
 */
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.clean.aqqlws.R;

/** fragment_tool_box: the list of tools is its root. */
public final class FragmentToolBoxBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView recycler;

    private FragmentToolBoxBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.recycler = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentToolBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        RecyclerView root = (RecyclerView) inflater.inflate(R.layout.fragment_tool_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentToolBoxBinding(root);
    }
}
