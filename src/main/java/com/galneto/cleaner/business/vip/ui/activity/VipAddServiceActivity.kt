/*
 * Shows a subscription agreement screen with an embedded WebView for the agreement page, the price
 * and period from the launching intent, and a countdown that starts payment when it runs out.
 * While the activity is at least created, price lists pushed through VipDataRepository.priceFlow
 * are fed into the view model. joinMembership reports device info and statistics, then calls
 * PayRequestService.pay in lifecycleScope. It turns the PayResult into a result code, a toast or a
 * dialog: 2001 on success, 2000 on cancel, failure or network error. onActivityResult passes 2001
 * up as this screen's result and finishes on 2000.
 */
package com.galneto.cleaner.business.vip.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.TypedValue
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.ui.viewmodel.VipIntroViewModel
import com.galneto.cleaner.business.vip.util.ViewModelFactory
import com.galneto.cleaner.data.user.UserRepository
import com.galneto.cleaner.databinding.ActivityAddServiceAgreementBinding
import com.talrobex.framework.view.HintView
import device.DeviceInfoProvider
import devicereport.DeviceReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigHolder
import stats.StatisticsManager
import toast.ToastUtils
import app.vip.actions.VipCloseAndReturnListener
import app.vip.actions.VipDismissListener
import app.vip.actions.VipDispatchClickListener
import app.vip.actions.VipWebChromeClient
import app.vip.actions.VipWebViewClient
import vipdata.VipDataRepository
import vipdata.VipDataSource
import vipdialog.VipLoadingDialog
import pay.PayRequestService
import pay.PayResult
import vipsource.VipSourceManager

/**
 * viewModel and the onSafeCreate and joinMembership hooks come from VipIntroductionBaseActivity;
 * onSafeCreate must assign viewModel before the price collector or payment code reads it.
 */
class VipAddServiceActivity : VipIntroductionBaseActivity() {
    /**
     * Built lazily, so the dialog exists only once a payment has ended without success.
     */
    private val dialog: VipLoadingDialog by lazy {
        VipLoadingDialog(this)
    }
    /**
     * Assigned first thing in onSafeCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAddServiceAgreementBinding

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onSafeCreate(savedInstanceState: Bundle?) {
        super.onSafeCreate(savedInstanceState)
        binding = ActivityAddServiceAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The WebView is built in code and later added to varAgreement with MATCH_PARENT on both
        // axes.
        val protocolWeb = WebView(this).apply {
            // 记录开始准备加载协议的时间戳
            val startTime = System.currentTimeMillis()
            webChromeClient = VipWebChromeClient()
            webViewClient = VipWebViewClient(this@VipAddServiceActivity, this)
            // isInEditMode is false on a device, so these settings are applied at runtime.
            if (!isInEditMode) {
                isFocusable = true
                isFocusableInTouchMode = true
                setSaveEnabled(true)
                settings.run {
                    // File access from the page is turned off, while JavaScript, DOM storage and
                    // database storage are turned on.
                    allowFileAccess = false
                    allowFileAccessFromFileURLs = false
                    allowUniversalAccessFromFileURLs = false
                    setSupportMultipleWindows(true)
                    builtInZoomControls = false
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                }
            }
        }
        protocolWeb.loadUrl("https://sjapi.example/cms/clear/clean_qnqlgj/page/hyxy.html")
        protocolWeb.scrollTo(0, 550)
            binding.varAgreement.addView(protocolWeb, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Logged once each time the screen is created.
        StatisticsManager.getInstance().onEvent("new_event", "new_event_dingyue_xieyi_show")

        // 1. 获取 ViewModel 实例
        viewModel = ViewModelProvider(this, ViewModelFactory(VipDataSource())) [VipIntroViewModel::class.java]
            // A missing extra gives null, and setting null text leaves the view empty.
            val price = intent.getStringExtra("vip_price")
        val time = intent.getStringExtra("vip_time")
        val yearVipPrice = intent.getStringExtra("year_vip_price")

        // repeatOnLifecycle restarts collection whenever the lifecycle reaches CREATED again and
        // stops it on destroy; empty item lists are skipped, so the current items stay.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                VipDataRepository.priceFlow.collect { data ->
                    // 确保在UI线程更新
                    if (data.items.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            // resetItems runs before updatePriceList on every non-empty emission.
                            viewModel.resetItems(); viewModel.updatePriceList(data.items)
                        }
                    }
                }
            }
        }
        binding.varMoneyNumber.text = price
        binding.vipTime.text = time
        // Nothing in this class changes the hint's state after this.
        binding.hint.showState(HintView.State.LOADING)
        TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.vipTime, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // Text shrinks in 1sp steps between 18sp and 10sp to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.vipTime, 10, 18, 1, TypedValue.COMPLEX_UNIT_SP)
        val vipDate = intent.getIntExtra("vip_date", 30)
        // Maps the day count to a period label: 30 gives month, 90 gives three months, 365 gives
        // year, 36500 gives lifetime. Any other value falls back to month, and so does a missing
        // extra, which defaults to 30.
        val vipPeriod = when (vipDate) {
            30 -> {
                "月"
            }

            90 -> {
                "3月"
            }

            365 -> {
                "年"
            }

            36500 -> {
                "终身"
            }

            else -> {
                "月"
            }
        }
        binding.vipAnnualFee.text= getString(R.string.vip_add_server_agreement, vipPeriod, yearVipPrice)
        try {
            // The default applies only when the config is null or the key is absent; an
            // unparseable string makes parseColor throw, and the catch keeps the layout's colour.
            val textColor = RemoteConfigHolder.config?.optString("vip_agreement_content_color", "#66000000") ?: "#66000000"
            binding.vipAnnualFee.setTextColor(Color.parseColor(textColor))
        }catch (e: Exception){
            // 颜色配置无效时保持默认颜色
        }
        // This local shadows the activity's intent only inside onSafeCreate; joinMembership still
        // reads the launching intent.
        val intent = Intent(this@VipAddServiceActivity, VipPayGuideActivity::class.java)
        // The config value is in seconds, so the default 5 gives 5000 ms.
        val timerMillis = (RemoteConfigHolder.config?.optInt("vip_agreement_timer_interval", 5) ?: 5) * 1000L
        // The extra second keeps the first shown count near the configured seconds; for example,
        // 5000 ms runs about 6000 ms, and each tick shows the whole seconds left.
        val timer  = object : CountDownTimer(1000L + timerMillis, 1000L) {
            // When the countdown ends, purchase starts automatically, with no tap needed.
            override fun onFinish() {
                joinMembership()
                StatisticsManager.getInstance().onEvent("new_event", "new_event_dingyue_xieyi_click")
            }

            override fun onTick(millisUntilFinished: Long) = with(binding) {
                closeTime.text = getString(R.string.vip_add_server_countdown, (millisUntilFinished / 1000).toString())
                // Cancelling once the page is finishing or destroyed also stops onFinish, so
                // purchase is not started after the page closes.
                if (isFinishing || isDestroyed) {
                    cancel()
                }
            }
        }
        // A zero or negative interval never starts the timer and shows the label with an empty
        // number.
        if (timerMillis <= 0L) {
            binding.closeTime.text = getString(R.string.vip_add_server_countdown, "")
        }else{
            timer.start()
        }
        // The cancel button gets the timer, the guide-page intent and the launch values, including
        // the derived period label.
        binding.btCancelAddService.setOnClickListener(VipCloseAndReturnListener(timer, intent, price, time, yearVipPrice, vipPeriod, this))
        // The countdown label is clickable too, with the timer, this activity and 0.
        binding.closeTime.setOnClickListener(VipDispatchClickListener(timer, this, 0))
    }

    /**
     * 加入会员/支付流程入口
     */
    override fun joinMembership() {
        // Device info is reported before any purchase statistics.
        DeviceInfoProvider.getInstance().report(DeviceReport())
        StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_buy")

        // 购买按钮点击统计（拼接 extra_open_vip_from）
        val openVipFrom = if (VipSourceManager.source.isNotEmpty()) {
            VipSourceManager.source
        } else {
            intent.getStringExtra("extra_open_vip_from")
        }
        // A non-empty VipSourceManager.source wins over the intent extra; for example, source
        // "home" logs "dingyue_click_buy_home". If both are empty or null, only the generic event
        // is logged.
        if (!openVipFrom.isNullOrEmpty()) {
            val buyClickTongjiId = String.format("dingyue_click_buy_%s", openVipFrom)
            StatisticsManager.getInstance().onEvent("dingyue_status", buyClickTongjiId)
        }
        // 调用支付服务
        lifecycleScope.launch {
            val payType = "alipay"
            if (payType != "alipay") {
                throw RuntimeException("不支持的支付平台")
            }
            val payService = PayRequestService()
            // Defaults to plan id 1 when the extra is absent.
            val vipId = intent.getIntExtra("vip_id", 1)
            // pay runs inside lifecycleScope, so if the activity is destroyed first, the coroutine
            // is cancelled and none of the handling below runs.
            val result = payService.pay(this@VipAddServiceActivity,
                UserRepository.getInstance().id,
                "",
                vipId,
                DeviceInfoProvider.getInstance().device())

            // 处理支付结果
            if (result == PayResult.Success) {
                val paySuccessTongjiId = "dingyue_pay_success"
                StatisticsManager.getInstance().onEvent("dingyue_status", paySuccessTongjiId)
                // 拼接 vip_price 和 extra_open_vip_from
                val vipPrice = intent.getStringExtra("vip_price")
                val openVipFrom = intent.getStringExtra("extra_open_vip_from")
                // Price "30" from "home" gives "dingyue_pay_success_30_home"; a missing extra is
                // formatted as "null".
                val successTongjiId = String.format("dingyue_pay_success_%s_%s", vipPrice, openVipFrom)
                StatisticsManager.getInstance().onEvent("dingyue_status", successTongjiId)
            } else {
                // For Cancel, Failure and NetworkError, the branches below replace 2001 with 2000,
                // and the last setResult is the one returned.
                setResult(2001)
                // 显示支付失败弹窗
                dialog.show()
                // The dismiss listener is attached after show on each failed attempt.
                dialog.setOnDismissListener(VipDismissListener(this@VipAddServiceActivity))
                // 支付失败统计
                val payFailTongjiId = "dingyue_pay_fail"
                StatisticsManager.getInstance().onEvent("dingyue_status", payFailTongjiId)
            }

            // 处理支付结果
            when (result) {
                PayResult.Success -> {
                    // 支付成功：延迟刷新会员数据，并关闭当前页面
                    setResult(2001)
                    // VipSourceManager.scope is not tied to this activity, so the refresh still
                    // runs two seconds after finish; cancel() then ends only this launched
                    // coroutine.
                    VipSourceManager.scope.launch {
                        delay(2000)
                        viewModel.loadData()
                        cancel()
                    }
                    // The page closes at once, without waiting for the delayed refresh.
                    finish()
                }

                PayResult.Cancel -> {
                    // 用户取消：提示取消信息
                    ToastUtils.show(getString(R.string.pay_cancel))
                    setResult(2000)
                }

                is PayResult.Failure -> {
                    // 支付失败：提示失败信息
                    setResult(2000)
                    ToastUtils.show(R.string.pay_fail)
                }

                is PayResult.NetworkError -> {
                    // 网络错误：提示网络异常
                    setResult(2000)
                    ToastUtils.show(R.string.net_error)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only 2001 and 2000 from a child activity are acted on; any other code is ignored.
        when (resultCode) {
            2001 -> {
                setResult(2001)
            }

            2000 -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Equal to Activity.RESULT_CANCELED, which is also 0.
         */
        const val NO_RESULT_CODE = 0
    }
}
