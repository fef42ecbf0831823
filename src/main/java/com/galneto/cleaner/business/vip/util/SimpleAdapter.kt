/*
 * Base RecyclerView adapter that shows one view binding for each element of items, with subclasses
 * supplying how to create a binding and how to fill it. Every row uses the same holder type, which
 * wraps its binding. A click on a row's root calls onItemClickListener. Callers who change items
 * must notify the adapter themselves.
 */
package com.galneto.cleaner.business.vip.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class SimpleAdapter<V : ViewBinding, T>(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<T> = ArrayList()
    /**
     * Defaults to a no-op, so clicks are ignored until a listener is set.
     */
    var onItemClickListener: (T, Int) -> Unit = { _, _ -> }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): V

    abstract fun bindItem(context: Context, binding: V, item: T)

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = createBinding(inflater, parent)
        return SimpleVH(binding)
    }

    final override fun getItemCount(): Int {
        return items.size
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always holds, because onCreateViewHolder only ever returns SimpleVH.
        val vh = holder as SimpleAdapter<V, T>.SimpleVH
        val item = items[position]
        // The item and position are captured at bind time, so the row must be rebound after the
        // list changes for clicks to report current values.
        vh.binding.root.setOnClickListener {
            onItemClickListener(item, position)
        }
        bindItem(context, vh.binding, item)
    }

    inner class SimpleVH(val binding: V) :
        RecyclerView.ViewHolder(binding.root)
}
