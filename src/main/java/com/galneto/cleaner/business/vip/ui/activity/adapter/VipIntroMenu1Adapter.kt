package com.galneto.cleaner.business.vip.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vip.actions.VipDispatchClickListener
import app.vip.actions.VipIntroItem
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import com.galneto.cleaner.business.vip.ui.activity.VipIntroduction1Activity

/**
 * The offer list of VIP page style 1: the header with the back button (type 0), the prices (type
 * 1), and the benefits (type 2).
 */
class VipIntroMenu1Adapter(
    val context: Context,
    @JvmField val priceItems: MutableList<VipIntroItem>,
    val activity: VipIntroduction1Activity
) : RecyclerView.Adapter<VipIntroMenu1Adapter.VH>() {

    var onItemClick: (() -> Unit)? = null

    @JvmField
    var onPriceSelected: ((VipPriceInfo, Int) -> Unit)? = null

    open class VH(view: View) : RecyclerView.ViewHolder(view)

    class VipPriceVH(view: View) : VH(view) {
        val name: TextView = view.findViewById(R.id.vip_price_name)!!
        val value: TextView = view.findViewById(R.id.vip_price_value)!!
        val original: TextView = view.findViewById(R.id.vip_price_original)!!
    }

    override fun getItemCount() = priceItems.size

    override fun getItemViewType(position: Int) = priceItems[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> VH(inflater.inflate(R.layout.item_vip_intro_header, parent, false)).also {
                it.itemView.findViewById<View>(R.id.vip_intro_back)!!.setOnClickListener { onItemClick?.invoke() }
            }
            1 -> VipPriceVH(inflater.inflate(R.layout.item_vip_intro_price, parent, false)).also {
                it.itemView.setOnClickListener(VipDispatchClickListener(it, this, 1))
            }
            else -> VH(inflater.inflate(R.layout.item_vip_intro_benefits, parent, false))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val info = priceItems[position].priceInfo ?: return
        (holder as VipPriceVH).name.text = info.activationTime
        holder.value.text = info.activationPrice
        holder.original.text = activity.viewModel.titleFor(info)
        holder.itemView.isSelected = info.selected
    }
}
