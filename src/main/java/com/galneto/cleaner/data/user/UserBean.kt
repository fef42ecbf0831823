/*
 * Gson-mapped user record whose visitor code decides login and VIP status. A remote-config flag
 * can make any user count as a local VIP. Every status check combines visitor with isLocalVipUser,
 * and createDefault gives a placeholder user who is not logged in and has no valid membership
 * date.
 */
package com.galneto.cleaner.data.user

import com.google.gson.annotations.SerializedName
import remoteconfig.RemoteConfigHolder

data class UserBean(
    @SerializedName("visitor")
    val visitor: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("head_img_url")
    val headImgUrl: String,
    @SerializedName("vip_img_url")
    val vipImgUrl: String,
    @SerializedName("count_type")
    val countType: Int,
    @SerializedName("membership_validity")
    val membershipValidity: Long,
    @SerializedName("discount")
    val discount: Boolean,
    @SerializedName("token")
    val token: String
) {
    override fun toString(): String {
        return buildString {
            append("User(")
            append("visitor=").append(visitor)
            append(", id='").append(id).append('\'')
            append(", nickname='").append(nickname).append('\'')
            append(", headImgUrl='").append(headImgUrl).append('\'')
            append(", vipImgUrl='").append(vipImgUrl).append('\'')
            append(", countType=").append(countType)
            append(", membershipValidity='").append(membershipValidity).append('\'')
            append(", discount = '").append(discount)
            append("' token='").append(token).append('\'')
            append(')')
        }
    }

    /**
     * Read from remote config on each access rather than stored, so it can change while the same
     * bean is in use.
     */
    val isLocalVipUser: Boolean get() = RemoteConfigHolder.isLocalVip()

    /**
     * 根据countType的值获取会员类型字符串，非VIP用户返回普通用户
     */
    fun getCountTypeString(countType: Int): String {
        // Uses the argument, not this user's countType property, which the parameter hides.
        val typeString = when (countType) {
            0 -> "普通用户"
            1 -> "连续包年"
            2 -> "连续包月"
            3 -> "一年"
            4 -> "一个月"
            5 -> "三个月"
            6 -> "终身"
            else -> ""
        }
        // With countType 2, a VIP_USER gets "连续包月", but a NORMAL_USER who is not a local VIP gets
        // "普通用户"; a VIP with an unlisted code gets an empty string.
        return if (vipUser()) {
            typeString
        } else {
            "普通用户"
        }
    }

    fun invalidMembershipValidity(): Boolean {
        // -1 marks "no validity", the value createDefault uses.
        return INVALID_VALUE == membershipValidity
    }

    fun isLogin(): Boolean {
        // NO_LOGIN_USER and any unknown code count as not logged in unless the user is a local
        // VIP.
        return isLocalVipUser || visitor == NORMAL_USER || visitor == VIP_USER
    }

    fun normalUser(): Boolean {
        return visitor == NORMAL_USER
    }

    fun validUser(): Boolean {
        // Only INVALID_USER or unknown visitor codes fail here, and even they pass when the user
        // is a local VIP.
        return isLocalVipUser || (visitor == NORMAL_USER || visitor == VIP_USER || visitor == NO_LOGIN_USER)
    }

    fun vipUser(): Boolean {
        return (visitor == VIP_USER) || isLocalVipUser
    }

    companion object {
        fun createDefault(): UserBean {
            // Visitor NO_LOGIN_USER, id "0", count type 0 and INVALID_VALUE validity, so isLogin
            // and vipUser are false unless the user is a local VIP.
            return UserBean(NO_LOGIN_USER, "0", "", "", "", 0, INVALID_VALUE, false, "")
        }

        const val INVALID_USER = 3
        const val NO_LOGIN_USER = 0
        const val NORMAL_USER = 1
        const val VIP_USER = 2
        const val INVALID_VALUE = -1L
    }
}
