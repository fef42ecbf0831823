package com.galneto.cleaner.business.clean;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import clear.sdk.api.i.trashclear.TrashCategory;
import clear.sdk.api.i.trashclear.TrashInfo;

import com.clean.aqqlws.R;
import com.clean.sdk.trash.BaseTrashActivity;
import com.galneto.cleaner.business.ad.CleanProcessAdActivity;
import com.galneto.cleaner.business.ad.ProcessAdManager;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.galneto.cleaner.business.vip.clean.trash.VipGuideNodeBinder;
import com.galneto.cleaner.home.MainActivity;
import com.galneto.cleaner.home.fragment.CleanFragment;
import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.framework.view.NaviBar;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.AppContextHolder;

import function.Callback;

import utils.RandomUtils;

import vip.VipIntentHelper;

import record.EntryTimeRecorder;

import monitor.ProcessMonitor;

import callback.ConfirmCallback;

import stats.StatisticsManager;

import app.init.AppInitializer;

import permission.PermissionChecker;

import status.AppStatus;

import utils.ByteSizeUtils;

import prefs.PrefUtils;

import listutil.ListUtils;

import node.NodeItem;

import guide.VipGuideInfo;

/**
 * 垃圾清理
 */
public class TrashCleanActivity extends BaseTrashActivity implements ProcessAdManager.AdProcessListener {

    public String taskAction;
    public AdBridgeLoader bannerAdLoader;

    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, TrashCleanActivity.class);
    }

    @Override
    public final void onActivityCreate(Bundle savedInstanceState) {
        AppInitializer.ensureInit();
        handleLaunchIntent(getIntent());
        EntryTimeRecorder.recordNow("last_clean_entry_time");
        try {
            taskAction = getIntent().getStringExtra("extra_task_action");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ProcessMonitor.getInstance().mark(1);
        ProcessAdManager.ProcessAdHolder.INSTANCE.register(this, "trash_clean_complete_front_ad", this);
        boolean forceScan = false;
        try {
            forceScan = getIntent().getBooleanExtra("extra_key_jump", false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        //去除窗口顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreate(savedInstanceState);
        if (!forceScan && !PermissionChecker.hasPermission(this)) {
            Intent intent = getIntent();
            //先去申请权限
            startActivity(new Intent(AppContextHolder.context, ApplyPermissionActivity.class).
                    putExtra("extra_key_jump", intent).
                    putExtra("extra_key_jump_back", MainActivity.createIntent())
            );
            finish();
        }
        StatisticsManager.getInstance().onEvent("clean_ad", "scan_page_show");
    }

    @Override
    public final void onCleanFinish(boolean isCancel, long trashSize) {
        Bundle bundle = new Bundle();
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("EXTRA_TITLE", title);
        }
        bundle.putLong("extra_trash_size", trashSize);
        bundle.putString("extra_task_action", taskAction);
        bundle.putBoolean("extra_clean_guide", cleanGuide);
        bundle.putString("extra_next_page_name", CommonResultAnimActivity.class.getName());
        bundle.putString("extra_process_ad_pos", "trash_clean_complete_front_ad");
        bundle.putInt("extra_page_type", 1);
        long firstCleanTime = PrefUtils.getLong("first_trash_clean_done_time", -1L, null);
        if (firstCleanTime < 0) {
            PrefUtils.putLong("first_trash_clean_done_time", System.currentTimeMillis(), null);
        }
        bundle.putString("extra_stat_prefix", "clean_done");
        Intent intent = CleanProcessAdActivity.createIntent(this, bundle);
        if (isCancel) {
            intent.setClass(this, CommonResultAnimActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public final void onBackPressed() {
        if (VipIntentHelper.ENABLED && !VipIntentHelper.INSTANCE.isVip()) {
            startActivity(VirusKillActivity.createIntent());
        }
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ProcessAdManager.ProcessAdHolder.INSTANCE.unregister(this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleLaunchIntent(intent);
    }

    @Override
    public final void startScanAnim() {
    }

    @Override
    public final void onScanAnimEnd() {
        scanAnimEnd = true;
    }

    @Override
    public final void onCleanStart() {
        super.onCleanStart();
    }

    @Override
    public final void initView() {
        super.initView();
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        if (!TextUtils.isEmpty(title)) {
            NaviBar naviBar = findViewById(R.id.naviBar);
            naviBar.setTitle(title);
        }
    }

    @Override
    public final List<NodeItem> getExtraNodes() {
        if (VipIntentHelper.ENABLED && !VipIntentHelper.INSTANCE.isVip()) {
            Objects.requireNonNull(VipIntentHelper.INSTANCE.vipConfig());
            VipGuideInfo info = new VipGuideInfo();
            VipGuideNodeBinder binder = new VipGuideNodeBinder(TrashCleanActivity.this);
            return ListUtils.listOf(new NodeItem(info, binder));
        }
        return null;
    }

    @Override
    public final long getMinScanTime() {
        return 300;
    }

    @Override
    public final void onListShown() {
        super.onListShown();
        CleanFragment.lastJunkSize = trashSize;
    }

    @Override
    public final void loadBannerAd(ViewGroup adLayout) {
        if (bannerAdLoader == null) {
            AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
            builder.posId = "scan_banner";
            builder.autoShow = true;
            builder.useCache = true;
            builder.context = this;
            builder.lifecycleOwner = this;
            builder.container = adLayout;
            builder.source = "clean_ad";
            builder.statPage = "scan";
            bannerAdLoader = builder.build();
            getLifecycle().addObserver(bannerAdLoader);
        }
    }

    @Override
    public final void onTrashScanned(List<TrashCategory> list) {
        if (VipIntentHelper.ENABLED && !VipIntentHelper.INSTANCE.isVip()) {
            Objects.requireNonNull(VipIntentHelper.INSTANCE.vipConfig());
            TrashCategory category = null;
            Iterator<TrashCategory> categoryIterator = list.iterator();
            while (categoryIterator.hasNext()) {
                TrashCategory category2 = categoryIterator.next();
                if (category2.type == 36) {
                    category = category2;
                    break;
                }
            }
            TrashInfo info = null;
            if (category != null && category.trashInfoList != null) {
                Iterator<TrashInfo> infoIterator = category.trashInfoList.iterator();

                while (infoIterator.hasNext()) {
                    TrashInfo trashInfo = infoIterator.next();
                    if (trashInfo.type == 363) {
                        info = trashInfo;
                        break;
                    }
                }
            }

            String from = "";
            if (info != null && info.bundle != null) {
                from = info.bundle.getString("create_from_app", "");
            }

            if ("app".equals(from)) {
                return;
            }
            long rnd = (long) RandomUtils.randomBetween(10, 20);
            long logSize = rnd * 1024 * 1024 * 1024L;
            try {
                if (info != null) {
                    //直接添加到data对象
                    info.size = info.size + logSize;
                    info.bundle.putString("create_from_app", "app");
                    category.size = category.size + logSize;
                    boolean isAllSelect = false;
                    if (!info.isSelected) {
                        info.isSelected = true;
                        //增量加
                        category.selectedCount = category.selectedCount + 1;
                    }
                    category.selectedSize = category.selectedSize + logSize;
                    isAllSelect = category.count == category.selectedCount;
                    category.isSelectedAll = isAllSelect;
                } else {
                    if (category != null) {
                        TrashInfo logInfo = new TrashInfo();
                        logInfo.type = 363;
                        logInfo.size = logSize;
                        logInfo.desc = "日志文件";
                        logInfo.clearType = 2;
                        logInfo.isInWhiteList = false;
                        logInfo.isSelected = true;
                        logInfo.bundle.putString("create_from_app", "app");
                        category.trashInfoList.add(logInfo);
                        //直接添加到data对象
                        category.size = category.size + logSize;
                        category.count = category.count + 1;
                        category.selectedCount = category.selectedCount + 1;
                        boolean isAllSelect = category.count == category.selectedCount;
                        category.selectedSize = category.selectedSize + logSize;
                        category.isSelectedAll = isAllSelect;
                    } else {
                        category = new TrashCategory(36);
                        TrashInfo logInfo = new TrashInfo();
                        logInfo.type = 363;
                        logInfo.size = logSize;
                        logInfo.desc = "日志文件";
                        logInfo.clearType = 2;
                        logInfo.isInWhiteList = false;
                        logInfo.isSelected = true;
                        logInfo.bundle.putString("create_from_app", "app");
                        category.trashInfoList.add(logInfo);
                        category.size = logSize;
                        category.count = 1;
                        category.selectedCount = 1;
                        category.selectedSize = logSize;
                        category.isSelectedAll = true;
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * 垃圾清理返回时拦截订阅页
     */
    @Override
    public final void onExitConfirm(final ConfirmCallback alertCallBack) {
        if (VipIntentHelper.INSTANCE.checkVip(this, "clean")) {
            finish();
            return;
        }
        boolean hasReminder = AppStatus.INSTANCE.hasReminder();
        if (hasReminder) {
            ByteSizeUtils.showExitDialog(this, new Callback() {
                @Override
                public Object invoke() {
                    return null;
                }
            }, new Callback() {
                @Override
                public Object invoke() {
                    alertCallBack.confirm();
                    return null;
                }
            });
            return;
        }
        alertCallBack.confirm();
    }

    public final void handleLaunchIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(4371);
        try {
            boolean isFromIcon = intent.getBooleanExtra("from_launcher", false);
            if (isFromIcon) {
                StatisticsManager.getInstance().onEvent("clean", "open_icon");
            }
            boolean fromLocalPush = intent.getBooleanExtra("from_Local_push", false);
            if (fromLocalPush) {
                StatisticsManager.getInstance().onEvent("push", "clean_click");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
