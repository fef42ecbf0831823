/*
 * Shows a VIP subscription screen made of a three-column grid of price items, a web page and
 * privacy texts that change with the selected price. setupPrivacyAndAgreement builds the grid, its
 * span lookup and the adapter over viewModel.items. onViewsReady collects
 * VipDataRepository.priceFlow, refills viewModel.items on the main thread, then refreshes the
 * texts, the buy button and the grid. The adapter and the span lookup both read viewModel.items,
 * so that list is only changed on the main thread. onActivityResult finishes this screen when a
 * started activity returns 2001.
 */
package com.galneto.cleaner.business.vip.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.ui.activity.adapter.VipIntroMenu1Adapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vipdata.VipDataRepository
import stats.StatisticsManager
import statusbar.StatusBarHelper
import viewkit.ViewUtils
import app.vip.actions.VipBuyClickListener

/**
 * vip介绍界面样式1
 */
class VipIntroduction1Activity : VipIntroductionBaseActivity() {

    /**
     * Set in setupPrivacyAndAgreement. The collector calls it with ?., so its notify calls do
     * nothing until the grid exists.
     */
    var adapter: VipIntroMenu1Adapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarHelper.transparent(this)
        viewBinding.webView.loadUrl("http://cms.example/cms/clear/page/hyxy.html")
        StatisticsManager.getInstance().onEvent(
            "new_event",
            "new_event_dingyue_show"
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewsReady() {
        // Built once per onViewsReady call and shared by every buy-button listener set below, so
        // each buy click opens VipAddServiceActivity.
        val addServiceIntent = Intent(
            baseContext,
            VipAddServiceActivity::class.java
        )

        lifecycleScope.launch {
            // The block restarts each time the activity reaches CREATED again and is cancelled
            // when it drops below that state. The first notify redraws the current items before
            // any price arrives.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adapter?.notifyDataSetChanged()
                // An empty price list is ignored, so the items already shown stay on screen.
                VipDataRepository.priceFlow.collect { priceRsp ->
                    if (priceRsp.items.isEmpty()) return@collect
                    // The list is reset before being set so a repeated emission replaces the items
                    // instead of adding to them. The list is changed on the main thread, where the
                    // adapter and span lookup read it.
                    withContext(Dispatchers.Main) {
                        viewModel.resetItems()
                        viewModel.updatePriceList(priceRsp.items)
                    }

                    // Update UI in Main thread
                    withContext(Dispatchers.Main) {
                        // selectedPrice is read after updatePriceList has run. If it is null, the
                        // texts and the button listener stay as they were, but the grid is still
                        // refreshed.
                        viewModel.selectedPrice?.let {
                            viewBinding.tvPrivacy1.text = getString(
                                R.string.vip_style_1_privacy_top,
                                viewModel.titleFor(it)
                            )
                            // For example, a subscription with a non-empty original price shows
                            // tvPrivacy1 and tvPrivacy. Any other item shows only tvPrivacy2.
                            if (it.subscribe && it.originalPrice.isNotEmpty()) {
                                ViewUtils.show(viewBinding.tvPrivacy1)
                                ViewUtils.show(viewBinding.tvPrivacy)
                                ViewUtils.hide(viewBinding.tvPrivacy2)
                            } else {
                                ViewUtils.hide(viewBinding.tvPrivacy1)
                                ViewUtils.hide(viewBinding.tvPrivacy)
                                ViewUtils.show(viewBinding.tvPrivacy2)
                            }

                            // The listener is replaced on every non-empty emission.
                            viewBinding.ctlJoinMemberVip1.setOnClickListener(
                                VipBuyClickListener(this@VipIntroduction1Activity, addServiceIntent)
                            )
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun setupPrivacyAndAgreement() {
        super.setupPrivacyAndAgreement()
        ViewUtils.show(viewBinding.ctlJoinMemberVip1)
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of type 1 take one of three columns, so three fit in a row. Every other
                // item, and every position while the list is empty, spans the full row.
                return when {
                    viewModel.items.isEmpty() -> 3
                    viewModel.items[position].type == 1 -> 1
                    else -> 3
                }
            }
        }
        val menuAdapter = VipIntroMenu1Adapter(this, viewModel.items, this)
        // A tap that is not a price selection closes the screen through the back-press path.
        menuAdapter.onItemClick = {
            onBackPressed()
        }
        // Applies the same show and hide rule as the price collector to the tapped item, after
        // recording the click. It does not call notify.
        menuAdapter.onPriceSelected = { info, position ->
            trackButtonClick(info, position)
            viewBinding.tvPrivacy1.text = getString(
                R.string.vip_style_1_privacy_top,
                viewModel.titleFor(info)

            )
            if (info.subscribe && info.originalPrice.isNotEmpty()) {
                ViewUtils.show(viewBinding.tvPrivacy1)
                ViewUtils.show(viewBinding.tvPrivacy)
                ViewUtils.hide(viewBinding.tvPrivacy2)
            } else {
                ViewUtils.hide(viewBinding.tvPrivacy1)
                ViewUtils.hide(viewBinding.tvPrivacy)
                ViewUtils.show(viewBinding.tvPrivacy2)
            }
        }
        adapter = menuAdapter
        viewBinding.recyclerView.let {
            it.layoutManager = layoutManager
            it.adapter = adapter
            val animator = it.itemAnimator
            if (animator != null) {
                // A zero change duration redraws changed items without a change animation.
                animator.changeDuration = 0L
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only when both the result code and the request code are 2001 does this activity pass
        // 2001 on to its own caller and close.
        if (resultCode == 2001) {
            if (requestCode == 2001) {
                this@VipIntroduction1Activity.setResult(2001)
                this@VipIntroduction1Activity.finish()
            }
        }
    }
}
