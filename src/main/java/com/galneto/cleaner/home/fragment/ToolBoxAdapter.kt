/*
 * Shows a mixed list of ToolEntry values. getItemViewType gives 0 for a ToolBoxTitle and 1 for
 * anything else. onCreateViewHolder builds an inflated title view or an empty full-width row, and
 * onBindViewHolder fills in the title text or rebuilds the row's cells.
 */
package com.galneto.cleaner.home.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clean.aqqlws.R
import ui.toolbox.ToolBoxOptions
import ui.toolbox.ToolBoxTitle
import ui.toolbox.ToolEntry

/**
 * The tool box list: a title is one line of text, a group of options is one row with a cell (icon
 * over name) per tool; tapping a cell runs that tool's action.
 */
class ToolBoxAdapter(private val entries: List<ToolEntry>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = entries.size

    override fun getItemViewType(position: Int) = if (entries[position] is ToolBoxTitle) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == 0) {
            // onBindViewHolder casts this view to TextView, so item_tool_box_title's root must be
            // a TextView.
            LayoutInflater.from(parent.context).inflate(R.layout.item_tool_box_title, parent, false)
        } else {
            // A LinearLayout built in code is horizontal by default, so the cells sit side by
            // side.
            LinearLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val entry = entries[position]) {
            is ToolBoxTitle -> (holder.itemView as TextView).text = entry.title
            is ToolBoxOptions -> {
                val row = holder.itemView as LinearLayout
                // A recycled row still holds the cells of the group it showed before; clearing it
                // first keeps cells from piling up across binds.
                row.removeAllViews()
                for (option in entry.options) {
                    val cell = LayoutInflater.from(row.context).inflate(R.layout.item_tool_box_option, row, false) as TextView
                    cell.text = option.name
                    // The icon resource goes in the top slot, above the text.
                    cell.setCompoundDrawablesRelativeWithIntrinsicBounds(0, option.icon, 0, 0)
                    cell.setOnClickListener { option.action() }
                    row.addView(cell)
                }
            }
        }
    }
}
