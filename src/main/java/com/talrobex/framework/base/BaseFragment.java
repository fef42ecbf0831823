/*
 * Keeps the host activity in a public field from attach onward; it is null before the first attach
 * and is not cleared on detach.
 */
package com.talrobex.framework.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The app's base tab page: activity is its host, set on attach.
 */
public class BaseFragment extends Fragment {
    public FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
    }
}
