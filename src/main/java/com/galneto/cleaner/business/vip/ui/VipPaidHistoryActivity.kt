/*
 * Shows the current user's paid-order history in a RecyclerView, with a HintView covering the
 * loading, error and empty states. onCreateContent sets up the list and calls load, which shows
 * the loading state and launches fetchPaidOrders in the activity's lifecycle scope.
 * fetchPaidOrders posts the user id to "payOrderList" on the IO dispatcher, then returns to the
 * launching context to update the hint view and replace the adapter's items. The error hint's
 * retry listener calls load again.
 */
package com.galneto.cleaner.business.vip.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.bean.VipPaidHistoryBean
import com.galneto.cleaner.business.vip.util.SimpleAdapter
import com.galneto.cleaner.data.user.UserRepository
import com.galneto.cleaner.databinding.ActivityVipPaidHistoryBinding
import com.galneto.cleaner.databinding.ItemVipPaidHistoryBinding
import com.talrobex.framework.base.BaseFrameActivity
import com.talrobex.framework.view.HintView
import config.ApiConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import response.ApiResult
import toast.ToastUtils
import ui.click.ClickHandler

/**
 * 订单列表
 */

class VipPaidHistoryActivity : BaseFrameActivity() {

    val binding: ActivityVipPaidHistoryBinding
            by lazy { ActivityVipPaidHistoryBinding.inflate(layoutInflater) }

    /**
     * Created lazily and shared with fetchPaidOrders, so rows already shown stay in place between
     * reloads.
     */
    val adapter: Adapter by lazy { Adapter(this) }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(binding.root)

        binding.hintView.setErrorImageResourceId(R.drawable.mm_bill_list_none)
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(this)
        // A retry from the error state reruns the whole load, including the loading indicator.
        binding.hintView.setErrorListener { load() }
        load()
    }

    fun load() {
        binding.hintView.showState(HintView.State.LOADING)
        lifecycleScope.launch {
            fetchPaidOrders(this@VipPaidHistoryActivity)
        }
    }

    class Adapter(context: Context) : SimpleAdapter<ViewBinding, Any>(context) {

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            return ItemVipPaidHistoryBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(context: Context, binding: ViewBinding, item: Any) {
            binding.run {
                val bean = item as VipPaidHistoryBean
                this as ItemVipPaidHistoryBinding

                orderNum.setText(context.getString(R.string.vip_paid_history_order_rp,bean.orderNumber))
                orderTime.setText(bean.time)
                orderYuan.setText(bean.price)
                // Status 1, 2 and 3 map to the undone, success and failure texts; any other value
                // leaves the status blank.
                orderStatus.setText(
                    when (bean.status) {
                        1 -> context.getString(R.string.vip_paid_undone)
                        2 -> context.getString(R.string.vip_paid_suc)
                        3 -> context.getString(R.string.vip_paid_fail)
                        else -> ""
                    }
                )

                copy.setOnClickListener(ClickHandler(bean, 3))
            }
        }
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Runs with the activity as receiver, so binding and adapter refer to that instance;
         * withContext moves only the request off the caller's thread.
         */
        suspend fun fetchPaidOrders(activity: VipPaidHistoryActivity): Unit = activity.run {
            val params = arrayOf("user_id" to UserRepository.getInstance().id)
            val server = ApiConfig.apiServer
            val json = JSONObject()
            try {
                for ((key, value) in params) {
                    json.put(key, value)
                }
            } catch (e: Exception) {
                // 写入失败时忽略剩余参数
            }

            val ret = withContext(Dispatchers.IO) {
                server.request("payOrderList", true, json)
            }

            if (ret !is ApiResult.Success) {
                // With no rows yet, the full-screen error (with retry) is shown; if orders are
                // already listed, the hint is hidden and the message is toasted instead, so the
                // existing rows stay visible.
                if (adapter.itemCount == 0) {
                    binding.hintView.showMessage(HintView.State.DATA_ERROR, ret.message, "")
                } else {
                    binding.hintView.showState(HintView.State.HINDDEN)
                    ToastUtils.show(ret.message)
                }
                return@run
            }

            // Data that is not a list falls back to empty, which shows NO_DATA but leaves any
            // previously shown items in the adapter.
            val orders = (ret.data as? List<VipPaidHistoryBean>) ?: emptyList()
            if (orders.isEmpty()) {
                binding.hintView.showMessage(HintView.State.NO_DATA, ret.message, "")
            } else {
                binding.hintView.showState(HintView.State.HINDDEN)
                adapter.apply {
                    // Clearing before adding replaces the list, so a reload does not append
                    // duplicate rows.
                    items.clear()
                    items.addAll(orders)
                    notifyDataSetChanged()
                }
            }
        }
    }
}
