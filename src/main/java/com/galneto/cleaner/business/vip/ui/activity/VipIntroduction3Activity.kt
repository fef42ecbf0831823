/*
 * Shows a VIP introduction screen as a three-column grid list on a dark background.
 * setupPrivacyAndAgreement builds the grid and the adapter over the shared viewModel.items list,
 * and wires the join, back, click-tracking and feedback callbacks. onViewsReady then collects
 * price updates, rebuilds that list and refreshes the adapter.
 */
package com.galneto.cleaner.business.vip.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.galneto.cleaner.business.ui.FeedBackActivity
import com.galneto.cleaner.business.vip.ui.activity.adapter.VipIntroMenu3Adapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import statusbar.StatusBarHelper
import vipdata.VipDataRepository
import app.vip.actions.VipIntroItem

class VipIntroduction3Activity : VipIntroductionBaseActivity() {

    /**
     * Nullable because it is only created in setupPrivacyAndAgreement; the later ?. calls do
     * nothing if that has not run.
     */
    private var adapter: VipIntroMenu3Adapter? = null

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        // 沉浸式状态栏
        StatusBarHelper.transparent(this)
        viewBinding.recyclerView.setBackgroundColor(Color.parseColor("#131312"))
    }

    override fun setupPrivacyAndAgreement() {
        super.setupPrivacyAndAgreement()

        // RecyclerView 3 列：类型 1 占一列，其余占满一整行
        val layoutManager = GridLayoutManager(this, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Type 1 items take one of three spans, so three share a row, while every other
                // type fills the row. This reads viewModel.items at layout time, so it must match
                // the adapter's list.
                return if (viewModel.items[position].type == 1) 1 else 3
            }
        }

        adapter = VipIntroMenu3Adapter(this, viewModel.items, this).apply {
            onJoinClick = { joinMembership() }
            // Item clicks close the screen through the back-press path.
            itemClickCallback = { onBackPressed() }
            onItemClick = { item, position ->
                trackButtonClick(item, position)
            }
            onFeedbackClick = {
                startActivity(FeedBackActivity.newIntent(""))
            }
        }

        viewBinding.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = this@VipIntroduction3Activity.adapter
            // A zero change duration makes full refreshes redraw without a crossfade.
            itemAnimator?.changeDuration = 0
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewsReady() {
        lifecycleScope.launch {
            // The block restarts each time the lifecycle reaches CREATED.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                adapter?.countdown = viewModel.countdown
                adapter?.notifyDataSetChanged()

                VipDataRepository.priceFlow.collect { priceState ->
                    if (priceState.items.isEmpty())
                        // An empty price list keeps the items already shown.
                        return@collect

                    withContext(Dispatchers.Main) {
                        // The list is rebuilt on Main because the adapter and span lookup read the
                        // same list. Fixed entries 0 and 3 come first, then updatePriceList adds
                        // the prices.
                        viewModel.items.clear()
                        viewModel.items.addAll(
                            listOf(
                                VipIntroItem(0),
                                VipIntroItem(3),
                            )
                        )

                        viewModel.updatePriceList(priceState.items)
                    }

                    withContext(Dispatchers.Main) {
                        // Whole-list refresh, since every entry was replaced.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
