/*
 * Refreshes the user first, then asks the server for vipPriceList and publishes the result.
 */
package vipdata

import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import com.galneto.cleaner.data.user.UserRepository
import config.ApiConfig
import n6.VipService
import org.json.JSONObject
import response.ApiResult

/**
 * Reloads the user's profile (and with it the VIP state) and the VIP prices from the app server.
 */
class VipDataSource : VipService {
    override suspend fun refresh() {
        UserRepository.refreshUser()
        val ret = ApiConfig.apiServer.request("vipPriceList", true, JSONObject())
        // Any non-success result leaves the last published prices in place, so a failed call never
        // empties the list.
        if (ret is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            VipDataRepository.priceFlow.value = VipDataRepository.Prices(ret.data as List<VipPriceInfo>)
        }
    }
}
