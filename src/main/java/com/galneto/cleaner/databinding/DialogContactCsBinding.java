/*
 * Wraps a ConstraintLayout root and two TextViews handed to its public constructor. It has no
 * inflate or bind, so whoever builds it chooses where the views come from.
 */
package com.galneto.cleaner.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The views of dialog_contact_cs that ContactCsDialog keeps; the dialog finds them itself. */
public final class DialogContactCsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvClickToCopy;
    public final TextView tvContent;

    public DialogContactCsBinding(ConstraintLayout rootView, TextView tvClickToCopy, TextView tvContent) {
        this.rootView = rootView;
        this.tvClickToCopy = tvClickToCopy;
        this.tvContent = tvContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
