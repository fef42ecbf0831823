/*
 * Binds the VIP guide header row of a tree list: createViewHolder wraps the header view, and
 * bindViewHolder hooks its button to an ActionClickListener built from this binder and the code 4,
 * ignoring the node and position.
 */
package com.galneto.cleaner.business.vip.clean.trash

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.handlers.ActionClickListener
import com.clean.aqqlws.R
import com.clean.sdk.trash.views.TreeViewBinder
import node.NodeItem

/**
 * 垃圾清理列表中 VIP 引导头部的绑定器
 */
class VipGuideNodeBinder(@JvmField val activity: Activity) : TreeViewBinder() {
    class VipGuideNodeBinderHolder(itemView: View) : TreeViewBinder.ViewHolder(itemView)

    override fun createViewHolder(itemView: View): RecyclerView.ViewHolder {
        return VipGuideNodeBinderHolder(itemView)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int, node: NodeItem?) {
        // The cast holds because createViewHolder only ever returns this holder type.
        val h = holder as VipGuideNodeBinderHolder
        val button = h.itemView.findViewById<View>(R.id.vip_trash_btn)
        button!!.setOnClickListener(ActionClickListener(this, 4))
    }

    override fun getLayoutId(): Int {
        return R.layout.item_vip_trash_header
    }
}
