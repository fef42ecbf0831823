/*
 * priceInfo defaults to null and is meant for price rows. selectedInfo starts null and can be
 * changed after construction.
 */
package app.vip.actions

import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo

/**
 * A row of the VIP offer list: type 1 is a price, the others are the page's fixed rows.
 */
class VipIntroItem(@JvmField val type: Int, @JvmField val priceInfo: VipPriceInfo? = null) {
    var selectedInfo: VipPriceInfo? = null
}
