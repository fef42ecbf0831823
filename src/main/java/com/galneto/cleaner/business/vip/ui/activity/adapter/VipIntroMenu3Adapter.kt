/*
 * Turns each item into a row by its type and passes row taps on to the callbacks the page sets. A
 * ticker started at construction rebinds the header every second, and each header bind reads its
 * text from countdown afresh. Tapping a price row makes it the only selected price, reports it
 * through onItemClick and rebinds every row after the header. The page and the adapter share the
 * items list and its priceInfo objects, so the selection is kept in those objects and not in the
 * adapter.
 */
package com.galneto.cleaner.business.vip.ui.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.PopupClickListener
import app.vip.actions.VipIntroItem
import com.clean.aqqlws.R
import com.galneto.cleaner.business.vip.Countdown
import com.galneto.cleaner.business.vip.data.entity.VipPriceInfo
import com.galneto.cleaner.business.vip.ui.activity.VipIntroduction3Activity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The offer list of VIP page style 3: the header with the back button and the offer's countdown
 * (type 0), the prices (type 1), and the join button with the feedback link (type 3).
 */
class VipIntroMenu3Adapter(
    val context: Context,
    val items: MutableList<VipIntroItem>,
    activity: VipIntroduction3Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onJoinClick: (() -> Unit)? = null

    @JvmField
    var itemClickCallback: (() -> Unit)? = null
    var onFeedbackClick: (() -> Unit)? = null
    var onItemClick: ((VipPriceInfo, Int) -> Unit)? = null
    var countdown: Countdown? = null

    init {
        // The header's countdown moves on every second while the page lives.
        activity.lifecycleScope.launch {
            // lifecycleScope runs this loop on the main thread and cancels it when the activity is
            // destroyed. The isNotEmpty check keeps it from notifying a row 0 that does not exist.
            while (true) {
                delay(1000)
                if (items.isNotEmpty()) notifyItemChanged(0)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // Any type other than 0 or 1 gets the footer layout.
        val layout = when (viewType) {
            0 -> R.layout.item_vip_intro_header
            1 -> R.layout.item_vip_intro_price
            else -> R.layout.item_vip_intro_footer
        }
        val holder = object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
        val view = holder.itemView
        when (viewType) {
            0 -> view.findViewById<View>(R.id.vip_intro_back)!!.setOnClickListener(PopupClickListener(this, 5))
            // The position is read when the tap happens because a holder is bound to different
            // rows over time. A holder that is not bound gives NO_POSITION (-1), which getOrNull
            // turns into an ignored tap.
            1 -> view.setOnClickListener { selectPrice(holder.bindingAdapterPosition) }
            else -> {
                view.findViewById<View>(R.id.vip_intro_join)!!.setOnClickListener { onJoinClick?.invoke() }
                view.findViewById<View>(R.id.vip_intro_feedback)!!.setOnClickListener { onFeedbackClick?.invoke() }
            }
        }
        return holder
    }

    private fun selectPrice(position: Int) {
        val info = items.getOrNull(position)?.priceInfo ?: return
        // Clearing every item first keeps at most one price selected. The header and footer have
        // no priceInfo, so they are passed over.
        items.forEach { it.priceInfo?.selected = false }
        info.selected = true
        onItemClick?.invoke(info, position)
        // Rebinds positions 1 through size-1. For example, a header, three prices and a footer
        // refresh positions 1 to 4, so both the old and the new selection redraw.
        notifyItemRangeChanged(1, items.size - 1)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (items[position].type) {
            0 -> view.findViewById<TextView>(R.id.vip_intro_countdown)!!.text = countdown?.text()
            1 -> {
                // A price row without priceInfo is left as its holder last showed it.
                val info = items[position].priceInfo ?: return
                view.findViewById<TextView>(R.id.vip_price_name)!!.text = info.activationTime
                view.findViewById<TextView>(R.id.vip_price_value)!!.text = info.activationPrice
                view.findViewById<TextView>(R.id.vip_price_original)!!.text = info.originalPrice
                view.isSelected = info.selected
            }
        }
    }
}
