package com.galneto.cleaner.business.vip.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * VIP 价格
 */
@Keep
data class VipPriceInfo(
    @c_2("id") val id: Int,                                // id
    @c_2("activation_time") val activationTime: String,    // 激活 时长
    @c_2("activation_price") val activationPrice: String,  // 激活 价格
    @c_2("original_price") val originalPrice: String,      // 原始激活 价格
    @c_2("daily_price") val dailyPrice: String,            // 每 日 价格
    @c_2("activation_first") val activationFirst: String,  // 首次激活 价格
    @c_2("limit_time") val limitTime: Boolean,             // 是否 限时
    @c_2("is_freshman") val isFreshman: Boolean,           // 是否是 新用户
    @c_2("subscribe") val subscribe: Boolean,              // 是否 订阅
    @c_2("day") val day: Int,
    var selected: Boolean = false
)
