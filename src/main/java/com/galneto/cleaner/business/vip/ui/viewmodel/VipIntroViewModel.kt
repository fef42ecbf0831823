/*
 * Holds the row list and the selected price for a VIP intro screen, and starts a VIP service
 * refresh on the IO dispatcher as soon as it is created. resetItems seeds the list with a type-0
 * and a type-2 item. updatePriceList then inserts one type-1 item per price at index 1, between
 * those two, so it expects resetItems to have run first. titleFor builds a price label from the
 * plan length in days.
 */
package com.galneto.cleaner.business.vip.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galneto.cleaner.business.vip.Countdown
import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n6.VipService
import log.AdLog
import q1.VipDataSource
import app.vip.actions.VipIntroItem

class VipIntroViewModel(val dataSource: VipDataSource) : ViewModel() {
    val items: MutableList<VipIntroItem> = ArrayList()
    var selectedPrice: VipPriceInfo? = null

    var countdown = Countdown.create()

    fun titleFor(info: VipPriceInfo): String {
        // For example, day 90 gives originalPrice followed by "/3月"; any day count not listed
        // falls back to the monthly suffix.
        return when (info.day) {
            30 -> "${info.originalPrice}/月"
            90 -> "${info.originalPrice}/3月"
            365 -> "${info.originalPrice}/年"
            36500 -> "${info.originalPrice}/终身"
            else -> "${info.originalPrice}/月"
        }.also { AdLog.info("Better", "display VipPriceInfo day: ${info.day}") }
    }

    init {
        // Launched in viewModelScope, so the refresh is cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) { loadData() }
    }

    suspend fun loadData() {
        // Throws ClassCastException if the data source's service is not a VipService.
        val service = dataSource.service as VipService
        service.refresh()
    }

    fun resetItems() {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        items.clear()
        items += arrayOf(
            VipIntroItem(0),
            VipIntroItem(2)
        ).toList()
    }

    fun updatePriceList(priceInfoList: List<VipPriceInfo>) {
        try {
            val priceItems = priceInfoList.map { priceInfo ->
                VipIntroItem(1, priceInfo).also {
                    // Every price starts unselected, so after the next step only the first one is
                    // selected.
                    it.priceInfo?.selected = false
                }
            }
            // 选中第一个价格
            val firstPrice = priceItems[0].priceInfo?.also {
                it.selected = true
                selectedPrice = it
            }
            // After resetItems, this gives the order type 0, the prices, then type 2.
            items.addAll(1, priceItems)
            // The last row, type 2 after resetItems, is given the first price as its default
            // selection.
            firstPrice?.also { priceInfo ->
                items.last().selectedInfo = priceInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
