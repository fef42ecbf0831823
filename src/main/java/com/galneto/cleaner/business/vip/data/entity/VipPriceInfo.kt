package com.galneto.cleaner.business.vip.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * VIP 价格
 */
@Keep
data class VipPriceInfo(
    @SerializedName("id") val id: Int,                                // id
    @SerializedName("activation_time") val activationTime: String,    // 激活 时长
    @SerializedName("activation_price") val activationPrice: String,  // 激活 价格
    @SerializedName("original_price") val originalPrice: String,      // 原始激活 价格
    @SerializedName("daily_price") val dailyPrice: String,            // 每 日 价格
    @SerializedName("activation_first") val activationFirst: String,  // 首次激活 价格
    @SerializedName("limit_time") val limitTime: Boolean,             // 是否 限时
    @SerializedName("is_freshman") val isFreshman: Boolean,           // 是否是 新用户
    @SerializedName("subscribe") val subscribe: Boolean,              // 是否 订阅
    @SerializedName("day") val day: Int,
    var selected: Boolean = false
)
