/*
 * Shows a membership purchase screen and runs its payment flow. On creation the activity inflates
 * its binding, builds the view model through a factory, wires the agreement text and buy button,
 * observes user data and finally calls the onViewsReady hook for subclasses. A subclass picks a
 * price through trackButtonClick, which must happen before buying, because joinMembership returns
 * early without a selected price. joinMembership logs events, works out the entry source, pays
 * inside lifecycleScope, and on success sets result 2001, schedules a delayed data reload and
 * finishes; back press instead sets RESULT_OK.
 */
package com.galneto.cleaner.business.vip.ui.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import com.galneto.cleaner.business.vip.ui.viewmodel.VipIntroViewModel
import com.galneto.cleaner.business.vip.util.ViewModelFactory
import com.galneto.cleaner.data.user.UserRepository
import com.galneto.cleaner.databinding.ActivityVipIntroductionBinding
import com.talrobex.framework.base.BaseFrameActivity
import device.DeviceInfoProvider
import vipdialog.VipLoadingDialog
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.DeleteListener
import pay.PayRequestService
import pay.PayResult
import span.PrivacySpan
import stats.StatisticsManager
import toast.ToastUtils
import devicereport.DeviceReport
import util.setClickListener
import vipdata.VipDataSource
import vipsource.VipSourceManager
import viewkit.ViewUtils

/**
 * 会员介绍页面
 */
open class VipIntroductionBaseActivity : BaseFrameActivity() {

    companion object {
        const val INITIAL_CODE = 0
    }

    /**
     * Inflated lazily; the first access is setContentView in onActivityCreate, so every later
     * reader gets the same displayed view tree.
     */
    val viewBinding: ActivityVipIntroductionBinding by lazy {
        ActivityVipIntroductionBinding.inflate(layoutInflater)
    }

    /**
     * Created only on first use, which happens in the non-success payment branch.
     */
    val progressDialog by lazy {
        VipLoadingDialog(this)  // 这里 'this' 是 Context
    }

    lateinit var viewModel: VipIntroViewModel
    var couponCode = ""
    var couponSource = ""
    var entrySource = ""

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // 初始化ViewModel
        viewModel = ViewModelProvider(this, ViewModelFactory(VipDataSource()))
            .get(VipIntroViewModel::class.java)
        // Runs after the view model is assigned, since the buy listener set up here reaches
        // joinMembership, which reads the lateinit viewModel.
        setupPrivacyAndAgreement()
        val deleteListener = DeleteListener(this)
        // Each emitted user value is passed to the DeleteListener instance, and observation stops
        // with this activity's lifecycle.
        UserRepository.getInstance().userLiveData.observe(this, Observer { deleteListener(it) })
        // Called last so subclasses find the view model, listeners and agreement text already in
        // place.
        onViewsReady()
    }
    
    open fun onViewsReady() {}

    /**
     * 加入会员
     *
     * 1. 检查选中的价格是否存在。
     * 2. 埋点统计。
     * 3. 发起支付。
     * 4. 处理支付结果，成功时延迟刷新会员数据并关闭页面。
     */
    open fun joinMembership() {
        // With no selected price, nothing happens at all, not even the click statistics.
        val priceInfo = viewModel.selectedPrice ?: return

        DeviceInfoProvider.getInstance().report(DeviceReport())
        StatisticsManager.getInstance()
            .onEvent("dingyue_status", "dingyue_click_buy")

        // 优先使用全局记录的来源，否则取 Intent 中的来源
        val source = VipSourceManager.source.let {
            // For example, a recorded source "home" is used as is; an empty one falls back to the
            // intent extra, which may be null.
            if (it.isNotEmpty()) it
            else intent.getStringExtra("extra_open_vip_from")
        }
        Log.d("VipIntroductionBaseActivity", source.toString())
        // Skipped for null or empty sources, so no per-source event is logged without a source.
        if (!source.isNullOrEmpty()) {
            // 按来源上报点击埋点
            StatisticsManager.getInstance().onEvent(
                "dingyue_status", String.format("dingyue_click_buy_%s", source)
            )
        }

        // Tied to the activity lifecycle, so the payment coroutine is cancelled if the activity is
        // destroyed while it waits.
        lifecycleScope.launch {
            val result = when ("alipay") {
                "alipay" -> PayRequestService()
                else -> throw RuntimeException("不支持的支付平台")
            }.also {
                // Suspends until payment returns, passing the user id, the selected price id and
                // device info.
                val result = it.pay(
                    this@VipIntroductionBaseActivity,
                    UserRepository.getInstance().id,
                    "",
                    priceInfo.id,
                    DeviceInfoProvider.getInstance().device()
                )

                if (result == PayResult.Success) {
                    StatisticsManager.getInstance()
                        .onEvent("dingyue_status", "dingyue_pay_success")
                    // With activationPrice 9.9 and source "home" this logs
                    // "dingyue_pay_success_9.9_home"; a null source is formatted as "null".
                    StatisticsManager.getInstance().onEvent(
                        "dingyue_status", String.format(
                            "dingyue_pay_success_%s_%s", priceInfo.activationPrice, source
                        )
                    )
                } else {
                    progressDialog.show()
                    StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_pay_fail")
                }

                // Cancel, Failure and NetworkError have all already gone through the fail branch
                // above, since only Success skips it.
                if (result == PayResult.Cancel) {
                    ToastUtils.show(getString(R.string.pay_cancel))
                } else if (result == PayResult.Success) {
                    // Tells the caller a purchase succeeded, as distinct from the RESULT_OK set on
                    // back press.
                    setResult(2001)

                    // 延迟 2 秒后刷新会员数据
                    VipSourceManager.scope.launch {
                        delay(2000)
                        viewModel.loadData()
                        cancel()
                    }

                    finish()

                } else if (result is PayResult.Failure) {
                    ToastUtils.show(R.string.pay_fail)
                } else if (result is PayResult.NetworkError) {
                    ToastUtils.show(R.string.net_error)
                }
            }
        }
    }

    /**
     * 设置服务协议内容与点击事件
     */
    open fun setupPrivacyAndAgreement() {
        // 隐私协议链接
        viewBinding.tvPrivacy.apply {
            // LinkMovementMethod makes the span clickable, and the transparent highlight hides the
            // press colour.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(this@VipIntroductionBaseActivity, android.R.color.transparent)
            val spanString = SpannableString(getString(R.string.vip_agree_privacy)).apply {
                // Characters 8 to 14 of vip_agree_privacy become the link, so each translation of
                // that string must keep the link text at those indexes.
                setSpan(
                    PrivacySpan(this@VipIntroductionBaseActivity), 8, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            text = spanString
        }
        viewBinding.tvPrivacy2.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = ContextCompat.getColor(this@VipIntroductionBaseActivity, android.R.color.transparent)
            val spanString = SpannableString(getString(R.string.vip_agree_privacy)).apply {
                setSpan(
                    PrivacySpan(this@VipIntroductionBaseActivity), 8, 14, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            text = spanString
        }


        // 加入会员的点击
        viewBinding.ctlJoinMemberVip1.setClickListener {
            // Purchase starts only after the agreement checkbox is ticked.
            if (viewBinding.cbVipAgreePrivacy.isChecked) {
                joinMembership()
            } else {
                ToastUtils.show("请先同意会员协议")
            }
        }
        viewBinding.vVipAgreePrivacy.setClickListener {
            // Tapping this view flips the checkbox, so the agreement can be toggled from outside
            // the box itself.
            viewBinding.cbVipAgreePrivacy.isChecked = !viewBinding.cbVipAgreePrivacy.isChecked
        }
        // 脉冲效果
        ViewUtils.pulse(viewBinding.ctlJoinMemberVip1)

        // 埋点：进入会员页时，上报
        StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_show")
    }



    fun trackButtonClick(info: VipPriceInfo, buttonIndex: Int) {
        // This selection is what joinMembership reads as the price to pay for.
        viewModel.selectedPrice = info  // 一定要设置
        // 对应按钮的埋点
        when (buttonIndex) {
            1 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button1")
            2 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button2")
            3 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button3")
            4 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button4")
            5 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button5")
            6 -> StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_click_button6")
        }
    }

    /**
     * Final, so every subclass reports the close event and the RESULT_OK result, which is set
     * before super finishes the activity.
     */
    final override fun onBackPressed() {
        setResult(RESULT_OK)

        // 关闭页面埋点
        StatisticsManager.getInstance().onEvent("dingyue_status", "dingyue_close")

        super.onBackPressed()
    }
}
