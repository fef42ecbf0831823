package com.galneto.cleaner.business.vip.bean

import androidx.annotation.Keep

/**
 * One order in the purchase history, as the app server's payOrderList sends it. status: 1 not
 * finished, 2 paid, 3 failed.
 */
@Keep
data class VipPaidHistoryBean(
    val orderNumber: String,
    val time: String,
    val price: String,
    val status: Int
)
