/*
 * Builds the home screen: it inflates the layout into a binding by hand, fills a two-page or
 * one-page ViewPager2, routes taps on the feature entries to their activities, and shows a banner
 * ad tied to the view's lifecycle. A local broadcast receiver and the user LiveData observer keep
 * the lock badges and member state current while the view exists. The fields binding, safetyLevel
 * and rotateAnimator are shared by the lifecycle methods: onCreateView must run before
 * onViewCreated, and once onDestroyView nulls binding, any method that touches views would throw.
 * onResume shakes a permission warning icon until every permission is granted.
 */
package com.galneto.cleaner.home.fragment;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.AppContextHolder;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.activity.MessageBoxOpenActivity;
import com.galneto.cleaner.business.app.activity.AppUninstallActivity;
import com.galneto.cleaner.business.app.activity.InstallPkgCleanActivity;
import com.galneto.cleaner.business.battery.activity.PowerSavingActivity;
import com.galneto.cleaner.business.clean.CoolingDownActivity;
import com.galneto.cleaner.business.clean.DeepClearActivity;
import com.galneto.cleaner.business.clean.QQCleanActivity;
import com.galneto.cleaner.business.clean.RepeatCleanActivity;
import com.galneto.cleaner.business.clean.TrashCleanActivity;
import com.galneto.cleaner.business.clean.VirusKillActivity;
import com.galneto.cleaner.business.clean.WxCleanActivity;
import com.galneto.cleaner.business.safe.view.HomeScanIndicator;
import com.galneto.cleaner.data.user.UserRepository;
import com.galneto.cleaner.databinding.FragmentHomeNewBinding;
import com.galneto.cleaner.home.adapter.ScanAdapter;
import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.framework.base.BaseFragment;
import com.talrobex.newbattery.charge.ChargeProtectionActivity;
import com.talrobex.watchdog.permission.ui.AbsOneKeyPermissionActivity;

import config.IosConfigHolder;

import deepclean.DeepCleanIntents;

import homeview.HomeMemberObserver;
import homeview.HomePageChangeCallback;
import homeview.PermissionWarnAnimatorListener;

import java.util.ArrayList;

import log.AdLog;


import org.json.JSONObject;

import permission.PermissionChecker;

import remoteconfig.RemoteConfigHolder;

import stats.StatisticsManager;

import statusbar.StatusBarHelper;

import vip.VipIntentHelper;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pager pages in display order: the scan page (only when the remote switch allows it) followed
     * by the clean page, so the list holds one or two entries.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it is only valid between those
     * two callbacks.
     */
    public FragmentHomeNewBinding binding;

    public CleanFragment cleanFragment;

    /**
     * Last level applied to the background and status bar; it starts at 0 so that the first real
     * level from 1 to 3 always passes the equality check in updateSafetyLevel.
     */
    public int safetyLevel;

    /**
     * A change is applied only when the level differs and the given state equals the pager's
     * current item, e.g. with the pager on item 0 a call with state 1 is dropped, and a call
     * repeating the stored level also does nothing.
     */
    public final void updateSafetyLevel(@IntRange(from = 1, to = 3) final int newLevel, int state) {
        if (safetyLevel == newLevel) {
            return;
        }
        if (binding.viewScan.getCurrentItem() != state) {
            return;
        }
        safetyLevel = newLevel;
        // The background drawable picks its look from this level, so it stays in step with the
        // status bar color set next.
        binding.ctlContent.getBackground().setLevel(newLevel);
        applySafetyColor(newLevel);
    }

    /**
     * Level 3 selects the safe color and 1 the danger color; any other value, including 2 and the
     * initial 0, falls through to the normal color.
     */
    public final void applySafetyColor(int level) {
        if (level == 3) {
            StatusBarHelper.setStatusBarColor(activity, R.color.safety_color_safe);
        } else if (level == 1) {
            StatusBarHelper.setStatusBarColor(activity, R.color.safety_color_danger);
        } else {
            StatusBarHelper.setStatusBarColor(activity, R.color.safety_color_normal);
        }
    }

    /**
     * Built lazily on the first resume with missing permissions, reused on later resumes, and
     * discarded once permissions are granted or the view is destroyed.
     */
    public ObjectAnimator rotateAnimator;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching; it must be a ScrollView, or the cast when
        // building the binding throws ClassCastException.
        View root = getLayoutInflater().inflate(R.layout.fragment_home_new, container, false);
        Button btApkClean = requireView(root, R.id.bt_apk_clean);
        Button btAppUninstall = requireView(root, R.id.bt_app_uninstall);
        Button btChargingMaintenance = requireView(root, R.id.bt_charging_maintenance);
        Button btRepeatFileClean = requireView(root, R.id.bt_repeat_file_clean);
        ConstraintLayout ctlChargingMaintenance = requireView(root, R.id.ctl_charging_maintenance);
        ConstraintLayout ctlContent = requireView(root, R.id.ctl_content);
        // Results that are not stored are still looked up so that a layout missing any of these
        // ids fails here with a clear message.
        requireView(root, R.id.ctl_home_basic_function);
        ConstraintLayout ctlHomeNotificationClean = requireView(root, R.id.ctl_home_notification_clean);
        ConstraintLayout ctlHomeQqClean = requireView(root, R.id.ctl_home_qq_clean);
        ConstraintLayout ctlHomeVipFunctionPowerSave = requireView(root, R.id.ctl_home_vip_function_power_save);
        ConstraintLayout ctlHomeVipFunctionSpeedup = requireView(root, R.id.ctl_home_vip_function_speedup);
        ConstraintLayout ctlHomeWxClean = requireView(root, R.id.ctl_home_wx_clean);
        requireView(root, R.id.ctl_install_package_clean);
        requireView(root, R.id.ctl_repeat_file_clean);
        requireView(root, R.id.ctl_uninstall_app);
        FrameLayout flAd = requireView(root, R.id.fl_ad);
        Group groupDeepCleanLock = requireView(root, R.id.group_deep_clean_lock);
        Group groupPowerSaveLock = requireView(root, R.id.group_power_save_lock);
        ConstraintLayout homeFunctionCooling = requireView(root, R.id.home_function_cooling);
        ConstraintLayout homeFunctionSpeedup = requireView(root, R.id.home_function_speedup);
        ConstraintLayout homeFunctionVirusKill = requireView(root, R.id.home_function_virus_kill);
        ConstraintLayout homeFunctionWholeClean = requireView(root, R.id.home_function_whole_clean);
        HomeScanIndicator homeScanIndicator = requireView(root, R.id.home_scan_indicator);
        ImageButton ibPermissionWarn = requireView(root, R.id.ib_permission_warn);
        requireView(root, R.id.iv_charge_maintain);
        ImageView ivDeepCleanLock = requireView(root, R.id.iv_deep_clean_lock);
        requireView(root, R.id.iv_home_function_cooling);
        requireView(root, R.id.iv_home_function_fast_clean);
        requireView(root, R.id.iv_home_function_speedup);
        requireView(root, R.id.iv_home_function_whole_clean);
        requireView(root, R.id.iv_install_package_clean);
        ImageView ivPowerSaveLock = requireView(root, R.id.iv_power_save_lock);
        requireView(root, R.id.iv_repeat_file);
        requireView(root, R.id.iv_uninstall_app);
        requireView(root, R.id.tv_app_name);
        requireView(root, R.id.tv_charge_maintain);
        requireView(root, R.id.tv_home_deep_optimize);
        requireView(root, R.id.tv_home_function_cooling);
        requireView(root, R.id.tv_home_function_fast_clean);
        requireView(root, R.id.tv_home_function_speedup);
        requireView(root, R.id.tv_home_function_whole_clean);
        requireView(root, R.id.tv_home_notification_clean);
        requireView(root, R.id.tv_home_phone_optimize);
        requireView(root, R.id.tv_home_qq_clean);
        TextView tvHomeVipFunction = requireView(root, R.id.tv_home_vip_function);
        ImageView tvHomeVipFunctionLabel = requireView(root, R.id.tv_home_vip_function_label);
        requireView(root, R.id.tv_home_wx_clean);
        requireView(root, R.id.tv_install_package_clean);
        requireView(root, R.id.tv_repeat_file);
        requireView(root, R.id.tv_uninstall_app);
        requireView(root, R.id.tv_vip_function_power_save);
        TextView tvVipFunctionPowerSaveUnlock = requireView(root, R.id.tv_vip_function_power_save_unlock);
        requireView(root, R.id.tv_vip_function_speedup);
        TextView tvVipFunctionSpeedupUnlock = requireView(root, R.id.tv_vip_function_speedup_unlock);
        ViewPager2 viewScan = requireView(root, R.id.view_scan);
        // The constructor arguments are positional, so adding or removing a view means keeping
        // this argument order in step with the binding's constructor.
        binding = new FragmentHomeNewBinding((ScrollView) root, btApkClean, btAppUninstall, btChargingMaintenance,
                btRepeatFileClean, ctlChargingMaintenance, ctlContent, ctlHomeNotificationClean, ctlHomeQqClean,
                ctlHomeVipFunctionPowerSave, ctlHomeVipFunctionSpeedup, ctlHomeWxClean, flAd, groupDeepCleanLock,
                groupPowerSaveLock, homeFunctionCooling, homeFunctionSpeedup, homeFunctionVirusKill,
                homeFunctionWholeClean, homeScanIndicator, ibPermissionWarn, ivDeepCleanLock, ivPowerSaveLock,
                tvHomeVipFunction, tvHomeVipFunctionLabel, tvVipFunctionPowerSaveUnlock, tvVipFunctionSpeedupUnlock,
                viewScan);
        return root;
    }

    /**
     * 查找布局中必需的控件，缺失时抛出异常
     */
    private static <T extends View> T requireView(View root, int id) {
        // The generic return is an unchecked cast; a view of the wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the resource name of the missing id, which names the exact
            // layout entry that is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents with a null or empty action are ignored before the switch, which would throw
            // on a null string.
            if (intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                // Both actions refresh both lock groups at once, so either broadcast brings every
                // badge up to date.
                case "action_refresh_power_save_lock_status":
                case "action_refresh_deep_clean_lock_status":
                    refreshLockStatus();
                    break;
            }
        }
    };

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A fresh clean page is made for each new view, because the page list is rebuilt every
        // time the view is created.
        cleanFragment = new CleanFragment();

        JSONObject config = RemoteConfigHolder.INSTANCE.config;
        // The pages of an earlier view of this fragment are dropped.
        fragments.clear();
        // The scan page is on by default: a null config or a missing key both yield 1, so only an
        // explicit value such as 0 drops it, leaving the indicator invisible with one point.
        boolean safeFunctionSwitch = config == null || config.optInt("safe_function_switch", 1) == 1;
        if (safeFunctionSwitch) {
            binding.homeScanIndicator.setVisibility(View.VISIBLE);
            fragments.add(new ScanFragment());
        } else {
            binding.homeScanIndicator.setVisibility(View.INVISIBLE);
        }
        fragments.add(cleanFragment);

        // The point count always equals the page count (2, or 1 when the scan page is off), and
        // selection starts at the first page.
        binding.homeScanIndicator.setPointCount(fragments.size());
        binding.homeScanIndicator.setCurrentSelectIndex(0);
        // The child fragment manager and the view's lifecycle scope the pages to this fragment's
        // current view.
        ScanAdapter adapter = new ScanAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle(), fragments);
        binding.viewScan.setAdapter(adapter);
        binding.viewScan.registerOnPageChangeCallback(new HomePageChangeCallback(this));

        // The drawable starts at level 3 while safetyLevel is 0; because they differ, a later
        // updateSafetyLevel(3, ...) still passes the equality check and sets the status bar color.
        binding.ctlContent.getBackground().setLevel(3);
        safetyLevel = 0;
        // Needs binding, so it must come after onCreateView, as it does here.
        refreshLockStatus();

        binding.homeFunctionVirusKill.setOnClickListener(this);
        binding.homeFunctionWholeClean.setOnClickListener(this);
        binding.homeFunctionCooling.setOnClickListener(this);
        binding.homeFunctionSpeedup.setOnClickListener(this);
        binding.ctlHomeVipFunctionSpeedup.setOnClickListener(this);
        binding.ctlHomeVipFunctionPowerSave.setOnClickListener(this);
        binding.ctlHomeQqClean.setOnClickListener(this);
        binding.ctlHomeWxClean.setOnClickListener(this);
        binding.ctlHomeNotificationClean.setOnClickListener(this);

        binding.btRepeatFileClean.setOnClickListener(this);

        binding.btApkClean.setOnClickListener(this);
        binding.btAppUninstall.setOnClickListener(this);
        binding.btChargingMaintenance.setOnClickListener(this);

        binding.ibPermissionWarn.setOnClickListener(this);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // observer never sees a null binding.
        UserRepository.getInstance().userLiveData.observe(getViewLifecycleOwner(), new HomeMemberObserver(this, 0));

        // With locks disabled, these lock markers are hidden on every view creation, whatever the
        // lock state.
        if (VipIntentHelper.lockDisabled) {
            binding.ivDeepCleanLock.setVisibility(View.GONE);
            binding.tvVipFunctionSpeedupUnlock.setVisibility(View.GONE);
            binding.tvVipFunctionPowerSaveUnlock.setVisibility(View.GONE);
            binding.ivPowerSaveLock.setVisibility(View.GONE);
        }

        // When this flag is on, the virus, cooling, member-feature and charging entries are
        // removed from the layout entirely.
        if (IosConfigHolder.isEnabled()) {
            binding.homeFunctionVirusKill.setVisibility(View.GONE);
            binding.homeFunctionCooling.setVisibility(View.GONE);
            binding.tvHomeVipFunction.setVisibility(View.GONE);
            binding.tvHomeVipFunctionLabel.setVisibility(View.GONE);
            binding.ctlHomeVipFunctionSpeedup.setVisibility(View.GONE);
            binding.ctlHomeVipFunctionPowerSave.setVisibility(View.GONE);
            binding.ctlChargingMaintenance.setVisibility(View.GONE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_refresh_deep_clean_lock_status");
        intentFilter.addAction("action_refresh_power_save_lock_status");
        // Registered once per created view and unregistered in onDestroyView, so the pair must
        // stay together to avoid duplicate deliveries or a leaked receiver.
        LocalBroadcastManager.getInstance(AppContextHolder.context).registerReceiver(refreshReceiver, intentFilter);


        // The banner loads and shows itself into the ad container; no explicit load call follows.
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.posId = "home_clean_banner";
        builder.activity = activity;
        builder.context = getContext();
        builder.source = "homepage_ad";
        builder.autoLoad = true;
        builder.autoShow = true;
        builder.container = binding.flAd;

        final AdBridgeLoader adBridgeLoader = builder.build();
        AdLog.debug("dev", "加载首页广告: " + adBridgeLoader.adPos);
        // Adding the loader as a lifecycle observer ties its work to the view's lifecycle events
        // rather than the fragment's.
        getViewLifecycleOwner().getLifecycle().addObserver(adBridgeLoader);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A "show" event is recorded on every resume, not only the first one.
        trackClick("show");

        if (!PermissionChecker.isAllGranted()) {
            binding.ibPermissionWarn.setVisibility(View.VISIBLE);
            if (rotateAnimator == null) {
                // 第一个参数为旋转的对象 第二个参数为旋转的属性 ，后面几个就是传入的角度值
                rotateAnimator = ObjectAnimator.ofFloat(binding.ibPermissionWarn, View.ROTATION, 0f, 10f, -10f, 10f, -10f, 10f, -10f, 0f);
                // 动画时间
                rotateAnimator.setDuration(500);
                // 设置动画时间插值器
                rotateAnimator.setInterpolator(new LinearInterpolator());
                // 动画开始前的延迟时间
                rotateAnimator.setStartDelay(2000);
                rotateAnimator.addListener(new PermissionWarnAnimatorListener());
            }
            // Started on every resume while permissions are missing, so the shake repeats each
            // time the screen returns.
            rotateAnimator.start();
        } else {
            binding.ibPermissionWarn.setVisibility(View.GONE);
            if (rotateAnimator != null) {
                // Listeners are removed before cancel, because cancel would otherwise notify them
                // of the cancellation and end.
                rotateAnimator.removeAllListeners();
                rotateAnimator.cancel();
                rotateAnimator = null;
            }
        }
        // Re-applies the stored level each time the fragment returns; before any update, level 0
        // gives the normal color.
        applySafetyColor(safetyLevel);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        LocalBroadcastManager.getInstance(AppContextHolder.context).unregisterReceiver(refreshReceiver);
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        // Any later call to updateSafetyLevel, refreshLockStatus or onClick before a new view is
        // created would throw.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // Each branch records a "home" event with its own type and then starts the matching
        // screen.
        int id = v.getId();
        if (id == R.id.home_function_virus_kill) {
            trackClick("virus");
            startActivity(VirusKillActivity.createIntent());
        } else if (id == R.id.home_function_whole_clean) {
            trackClick("clean");
            startActivity(TrashCleanActivity.createIntent());
        } else if (id == R.id.home_function_cooling) {
            trackClick("cooling");
            startActivity(CoolingDownActivity.createIntent());
        } else if (id == R.id.home_function_speedup) {
            trackClick("speed");
            startActivity(VipIntentHelper.INSTANCE.createIntent(requireContext()));
        } else if (id == R.id.ctl_home_vip_function_speedup) {
            trackClick("deepclean");
            // When no intent is returned, the click is still tracked but nothing opens.
            final Intent intent = DeepCleanIntents.createIntent();
            if (intent != null) {
                startActivity(intent);
            }
        } else if (id == R.id.ctl_home_vip_function_power_save) {
            trackClick("power");
            startActivity(PowerSavingActivity.createIntent(requireContext()));
        } else if (id == R.id.ctl_home_qq_clean) {
            trackClick("QQ");
            startActivity(QQCleanActivity.createIntent());
        } else if (id == R.id.ctl_home_wx_clean) {
            trackClick("wechat");
            startActivity(WxCleanActivity.createIntent());
        } else if (id == R.id.ctl_home_notification_clean) {
            trackClick("pushclean");
            // This entry also records a second event under its own category.
            StatisticsManager.getInstance().onEvent("push clean", "start_click");
            startActivity(MessageBoxOpenActivity.createIntent());
        } else if (id == R.id.bt_repeat_file_clean) {
            trackClick("duplicate_files");
            startActivity(RepeatCleanActivity.createIntent(getActivity()));
        } else if (id == R.id.bt_apk_clean) {
            // When checkVip returns true, the click is neither tracked nor launched.
            if (VipIntentHelper.INSTANCE.checkVip(requireContext(), "apk_clean")) {
                return;
            }
            trackClick("apk_clean");
            startActivity(new Intent(getActivity(), InstallPkgCleanActivity.class));
        } else if (id == R.id.bt_charging_maintenance) {
            // The charging entry follows the same member check as the package clean entry.
            if (VipIntentHelper.INSTANCE.checkVip(requireContext(), "charge")) {
                return;
            }
            trackClick("charge");
            startActivity(new Intent(getActivity(), ChargeProtectionActivity.class));
        } else if (id == R.id.bt_app_uninstall) {
            trackClick("apk_uninstall");
            startActivity(new Intent(AppContextHolder.context, AppUninstallActivity.class));
        } else if (id == R.id.ib_permission_warn) {
            trackClick("permission");
            // Any exception here, including one from a null activity, is only printed, so the tap
            // silently does nothing.
            Context context = getActivity();
            try {
                Intent intent = AbsOneKeyPermissionActivity.createIntent("src_icon", true);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 刷新锁定状态
     */
    public final void refreshLockStatus() {
        // Each group is shown only while its activity reports itself locked and is removed from
        // the layout otherwise.
        binding.groupDeepCleanLock.setVisibility(DeepClearActivity.isLocked() ? View.VISIBLE : View.GONE);
        binding.groupPowerSaveLock.setVisibility(PowerSavingActivity.isLocked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Every home event shares the "home" category and differs only by type.
     */
    public final void trackClick(String type) {
        StatisticsManager.getInstance().onEvent("home", type);
    }
}
