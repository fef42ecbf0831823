package com.galneto.cleaner.business.clean;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.clean.aqqlws.R;
import com.galneto.cleaner.business.adware.AdWareActivity;
import com.galneto.cleaner.business.result.fragment.CommonResultAnimActivity;
import com.galneto.cleaner.business.vip.ui.activity.VirusVipGuideActivity;
import com.galneto.cleaner.databinding.ActivityVirusScanBinding;
import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.framework.base.BaseFrameActivity;

import virus.ProcessScanner;

import java.util.ArrayList;
import java.util.Objects;

import statusbar.StatusBarHelper;

import app.ui.handlers.AnimationUpdateListener;
import app.ui.handlers.ScanPauseShowListener;
import app.ui.handlers.VirusAdListener;
import app.ui.handlers.VirusInterstitialAdCallback;
import app.ui.handlers.VirusRewardAdCallback;

import stats.StatisticsManager;

import ads.AdBase;

import scan.ScanListener;
import scan.ScanPauseShower;

import scanmodel.ScanProgress;

import vip.VipIntentHelper;

import dialog.ScanExitDialog;

import app.AppContextHolder;

import utils.ByteSizeUtils;

/**
 * 病毒扫描页
 */

public class VirusKillActivity extends BaseFrameActivity implements ScanListener, ScanPauseShower {
    public static final int DEFAULT_VALUE = 0;
    public static Intent createIntent() {
        return new Intent(AppContextHolder.context, VirusKillActivity.class);
    }

    // binding
    public ActivityVirusScanBinding binding;

    public int dangerCount = 0, shownAdCount;
    public final Handler handler = new Handler();
    // anim
    public ValueAnimator rotateAnimator;
    public ObjectAnimator scanLineAnimator;

    //  data
    public ProcessScanner scanner;
    public AdBridgeLoader adLoader;
    // status
    public boolean paused = false,
            finishPending = false;
    public AdBase primaryAd, secondaryAd;

    @Override
    public final void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        binding = ActivityVirusScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // data
        scanner = ProcessScanner.Holder.INSTANCE;
        scanner.listeners.add(this);
        binding.getRoot().getBackground().setLevel(3);
        StatusBarHelper.setStatusBarColor(this, R.color.safety_color_safe);

        final float maxTranslation = ByteSizeUtils.dpToPx(this, 260);
        // anim
        scanLineAnimator = ObjectAnimator.ofFloat(binding.ivVirusScanBackLight, View.TRANSLATION_Y, 0, maxTranslation, 0);
        scanLineAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanLineAnimator.setInterpolator(new LinearInterpolator());
        scanLineAnimator.setDuration(1000);
        scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);

        rotateAnimator = ValueAnimator.ofFloat(0, 360);
        rotateAnimator.setDuration(1000);//持续时间
        rotateAnimator.setInterpolator(new LinearInterpolator());//线性
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);//匀速无限转动
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));

        binding.tvDangerAppCount.setVisibility(View.INVISIBLE);
        binding.ivDangerAppScanning.setVisibility(View.VISIBLE);
        // ad
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.posId = "virus_scan_ad";
        builder.context = this;
        builder.lifecycleOwner = this;
        builder.useCache = false;
        builder.autoShow = false;
        builder.interstitialCallback = new VirusInterstitialAdCallback(this);
        builder.rewardCallback = new VirusRewardAdCallback(this);
        builder.adListener = new VirusAdListener(this);
        adLoader = builder.build();
        adLoader.load();
        scanner.startScan();
    }

    @Override
    public final void onScanStart() {
        rotateAnimator.start();
        scanLineAnimator.start();
    }

    @Override
    public final void onScanProgress(ScanProgress progress) {
        // 处理 progress
        binding.tvVirusScan.setText(progress.label);
        binding.tvVirusScanPackageName.setText(progress.packageName);
        int size = new ArrayList<>(scanner.dangerItems).size();
        if (size > dangerCount) {
            dangerCount = size;

            binding.getRoot().getBackground().setLevel(1);
            StatusBarHelper.setStatusBarColor(this, R.color.safety_color_danger);
            binding.tvDangerAppCount.setVisibility(View.VISIBLE);
            binding.ivDangerAppScanning.setVisibility(View.INVISIBLE);
            binding.tvDangerAppCount.setText(getString(R.string.scan_result, dangerCount));


        }
    }

    @Override
    public final void onFinish(boolean isQuit) {
        if (isQuit) {
            StatisticsManager.getInstance().onEvent("virus", "scan_pause_quit");
            scanner.scanning = false;
            if (!scanner.scanDisposable.isDisposed()) {
                scanner.scanDisposable.dispose();
            }
            scanner.listeners.remove(this);
            finish();
        } else {
            StatisticsManager.getInstance().onEvent("virus", "scan_pause_continue");
            scanner.startScan();
        }
    }

    @Override
    public final void onScanFinished() {
        rotateAnimator.end();
        scanLineAnimator.end();
        StatisticsManager.getInstance().onEvent("virus", "scan_done");
        if (paused) {
            finishPending = true;
            return;
        }
        if (!showAdIfReady()) {
            openResultPage();
        }
    }

    public final boolean showAdIfReady() {
        if (primaryAd == null) return false;
        shownAdCount += 1;
        adLoader.show(primaryAd);
        if (!"reward_video".equals(primaryAd.adType)) {
            if (secondaryAd != null) {
                shownAdCount += 1;
                adLoader.show(secondaryAd);
            }
        }
        return true;
    }

    public final void openResultPage() {
        if (VipIntentHelper.ENABLED && !VipIntentHelper.INSTANCE.isVip()) {
            Objects.requireNonNull(VipIntentHelper.INSTANCE.vipConfig());
            startActivity(new Intent(this, VirusVipGuideActivity.class));
            finish();
            return;
        }

        if (dangerCount == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra_page_type", 18);
            bundle.putString("extra_stat_prefix", "clean_done");
            Intent intent = new Intent(this, CommonResultAnimActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            StatisticsManager.getInstance().onEvent("virus", "safe_result_show");
        } else {
            startActivity(new Intent(this, AdWareActivity.class));
        }
        finish();
    }

    @Override
    public final void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        if (finishPending) {
            finishPending = false;
            scanLineAnimator.cancel();
            if (!showAdIfReady()) {
                openResultPage();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // anim
        rotateAnimator.cancel();
        scanLineAnimator.cancel();
        // data
        scanner.listeners.remove(this);
    }

    @Override
    public final void onBackPressed() {
        ScanExitDialog dialog = new ScanExitDialog(this);
        dialog.setOnShowListener(ScanPauseShowListener.INSTANCE);
        dialog.listener = this;
        dialog.show();
        if (!scanner.scanDisposable.isDisposed()) {
            scanner.scanDisposable.dispose();
        }
    }

}
