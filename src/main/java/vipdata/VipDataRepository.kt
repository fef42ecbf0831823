/*
 * Publishes the latest price list as a StateFlow that collectors watch.
 */
package vipdata

import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The VIP prices the app server last sent; empty until the first refresh.
 */
object VipDataRepository {
    class Prices(val items: List<VipPriceInfo>)

    /**
     * Prices keeps identity equality, so each new Prices is emitted even when its items match the
     * old ones.
     */
    val priceFlow = MutableStateFlow(Prices(emptyList()))
}
