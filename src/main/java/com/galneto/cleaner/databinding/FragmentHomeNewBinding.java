/*
 * Groups the fragment_home_new views as public final fields under a ScrollView root, all handed in
 * through one public constructor. It has no inflate or bind, so the caller does every lookup and
 * fixes which view fills which field. Each field is set once at construction and cannot be swapped
 * later, so a change in the layout needs a new binding.
 */
package com.galneto.cleaner.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galneto.cleaner.business.safe.view.HomeScanIndicator;

/** The views of fragment_home_new that HomeFragment uses; HomeFragment finds them itself. */
public final class FragmentHomeNewBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Button btApkClean;
    public final Button btAppUninstall;
    public final Button btChargingMaintenance;
    public final Button btRepeatFileClean;
    public final ConstraintLayout ctlChargingMaintenance;
    public final ConstraintLayout ctlContent;
    public final ConstraintLayout ctlHomeNotificationClean;
    public final ConstraintLayout ctlHomeQqClean;
    public final ConstraintLayout ctlHomeVipFunctionPowerSave;
    public final ConstraintLayout ctlHomeVipFunctionSpeedup;
    public final ConstraintLayout ctlHomeWxClean;
    public final FrameLayout flAd;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so
     * hiding it hides the whole set.
     */
    public final Group groupDeepCleanLock;
    /**
     * Same kind of Group as groupDeepCleanLock.
     */
    public final Group groupPowerSaveLock;
    public final ConstraintLayout homeFunctionCooling;
    public final ConstraintLayout homeFunctionSpeedup;
    public final ConstraintLayout homeFunctionVirusKill;
    public final ConstraintLayout homeFunctionWholeClean;
    /**
     * HomeScanIndicator is the app's own view class.
     */
    public final HomeScanIndicator homeScanIndicator;
    public final ImageButton ibPermissionWarn;
    public final ImageView ivDeepCleanLock;
    public final ImageView ivPowerSaveLock;
    public final TextView tvHomeVipFunction;
    /**
     * Held as an ImageView, not a TextView.
     */
    public final ImageView tvHomeVipFunctionLabel;
    public final TextView tvVipFunctionPowerSaveUnlock;
    public final TextView tvVipFunctionSpeedupUnlock;
    /**
     * ViewPager2 pages through a RecyclerView adapter that the user of this binding supplies.
     */
    public final ViewPager2 viewScan;

    /**
     * There are 28 parameters, and runs of them share a type: four Buttons, eight
     * ConstraintLayouts and several TextViews and ImageViews. Passing two same-typed views in the
     * wrong order compiles but links each field to the other view.
     */
    public FragmentHomeNewBinding(ScrollView rootView, Button btApkClean, Button btAppUninstall,
            Button btChargingMaintenance, Button btRepeatFileClean, ConstraintLayout ctlChargingMaintenance,
            ConstraintLayout ctlContent, ConstraintLayout ctlHomeNotificationClean,
            ConstraintLayout ctlHomeQqClean, ConstraintLayout ctlHomeVipFunctionPowerSave,
            ConstraintLayout ctlHomeVipFunctionSpeedup, ConstraintLayout ctlHomeWxClean, FrameLayout flAd,
            Group groupDeepCleanLock, Group groupPowerSaveLock, ConstraintLayout homeFunctionCooling,
            ConstraintLayout homeFunctionSpeedup, ConstraintLayout homeFunctionVirusKill,
            ConstraintLayout homeFunctionWholeClean, HomeScanIndicator homeScanIndicator,
            ImageButton ibPermissionWarn, ImageView ivDeepCleanLock, ImageView ivPowerSaveLock,
            TextView tvHomeVipFunction, ImageView tvHomeVipFunctionLabel,
            TextView tvVipFunctionPowerSaveUnlock, TextView tvVipFunctionSpeedupUnlock, ViewPager2 viewScan) {
        this.rootView = rootView;
        this.btApkClean = btApkClean;
        this.btAppUninstall = btAppUninstall;
        this.btChargingMaintenance = btChargingMaintenance;
        this.btRepeatFileClean = btRepeatFileClean;
        this.ctlChargingMaintenance = ctlChargingMaintenance;
        this.ctlContent = ctlContent;
        this.ctlHomeNotificationClean = ctlHomeNotificationClean;
        this.ctlHomeQqClean = ctlHomeQqClean;
        this.ctlHomeVipFunctionPowerSave = ctlHomeVipFunctionPowerSave;
        this.ctlHomeVipFunctionSpeedup = ctlHomeVipFunctionSpeedup;
        this.ctlHomeWxClean = ctlHomeWxClean;
        this.flAd = flAd;
        this.groupDeepCleanLock = groupDeepCleanLock;
        this.groupPowerSaveLock = groupPowerSaveLock;
        this.homeFunctionCooling = homeFunctionCooling;
        this.homeFunctionSpeedup = homeFunctionSpeedup;
        this.homeFunctionVirusKill = homeFunctionVirusKill;
        this.homeFunctionWholeClean = homeFunctionWholeClean;
        this.homeScanIndicator = homeScanIndicator;
        this.ibPermissionWarn = ibPermissionWarn;
        this.ivDeepCleanLock = ivDeepCleanLock;
        this.ivPowerSaveLock = ivPowerSaveLock;
        this.tvHomeVipFunction = tvHomeVipFunction;
        this.tvHomeVipFunctionLabel = tvHomeVipFunctionLabel;
        this.tvVipFunctionPowerSaveUnlock = tvVipFunctionPowerSaveUnlock;
        this.tvVipFunctionSpeedupUnlock = tvVipFunctionSpeedupUnlock;
        this.viewScan = viewScan;
    }

    /**
     * Returns the ScrollView that holds the whole screen.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
