/*
 * Binds the views of activity_virus_scan, three rings, a back light, a scanning image and three
 * texts, under a FrameLayout root. bind looks each one up in a fixed order and builds the binding
 * only when all eight are found. Otherwise it throws with the name of the first view it could not
 * find, so a returned binding always has every field set. The inflate methods create the tree and
 * hand it to bind.
 */
package com.galneto.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.clean.aqqlws.R;

public final class ActivityVirusScanBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView innerRing;
    public final ImageView ivDangerAppScanning;
    public final ImageView ivVirusScanBackLight;
    public final ImageView middleRing;
    public final ImageView outerRing;
    public final TextView tvDangerAppCount;
    public final TextView tvVirusScan;
    public final TextView tvVirusScanPackageName;

    private ActivityVirusScanBinding(FrameLayout rootView, ImageView innerRing, ImageView ivDangerAppScanning,
            ImageView ivVirusScanBackLight, ImageView middleRing, ImageView outerRing, TextView tvDangerAppCount,
            TextView tvVirusScan, TextView tvVirusScanPackageName) {
        this.rootView = rootView;
        this.innerRing = innerRing;
        this.ivDangerAppScanning = ivDangerAppScanning;
        this.ivVirusScanBackLight = ivVirusScanBackLight;
        this.middleRing = middleRing;
        this.outerRing = outerRing;
        this.tvDangerAppCount = tvDangerAppCount;
        this.tvVirusScan = tvVirusScan;
        this.tvVirusScanPackageName = tvVirusScanPackageName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityVirusScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always given false, so bind receives the layout's root and not the parent.
     * addView attaches it only for attachToParent, which needs a non-null parent.
     */
    public static ActivityVirusScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_virus_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the id of the lookup in progress. When a lookup returns null, the nesting
     * falls through with that id still set. For example, if middle_ring is absent, control reaches
     * the throw with id equal to R.id.middle_ring, and the lookups after it never run.
     * findChildViewById searches the root's children, not the root itself.
     */
    public static ActivityVirusScanBinding bind(View rootView) {
        int id = R.id.inner_ring;
        ImageView innerRing = ViewBindings.findChildViewById(rootView, id);
        if (innerRing != null) {
            id = R.id.iv_danger_app_scanning;
            ImageView ivDangerAppScanning = ViewBindings.findChildViewById(rootView, id);
            if (ivDangerAppScanning != null) {
                id = R.id.iv_virus_scan_back_light;
                ImageView ivVirusScanBackLight = ViewBindings.findChildViewById(rootView, id);
                if (ivVirusScanBackLight != null) {
                    id = R.id.middle_ring;
                    ImageView middleRing = ViewBindings.findChildViewById(rootView, id);
                    if (middleRing != null) {
                        id = R.id.outer_ring;
                        ImageView outerRing = ViewBindings.findChildViewById(rootView, id);
                        if (outerRing != null) {
                            id = R.id.tv_danger_app_count;
                            TextView tvDangerAppCount = ViewBindings.findChildViewById(rootView, id);
                            if (tvDangerAppCount != null) {
                                id = R.id.tv_virus_scan;
                                TextView tvVirusScan = ViewBindings.findChildViewById(rootView, id);
                                if (tvVirusScan != null) {
                                    id = R.id.tv_virus_scan_package_name;
                                    TextView tvVirusScanPackageName = ViewBindings.findChildViewById(rootView, id);
                                    if (tvVirusScanPackageName != null) {
                                        return new ActivityVirusScanBinding((FrameLayout) rootView, innerRing,
                                                ivDangerAppScanning, ivVirusScanBackLight, middleRing, outerRing,
                                                tvDangerAppCount, tvVirusScan, tvVirusScanPackageName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the first absent id, which goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning a partial binding is what guarantees every field is
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
