package com.galneto.cleaner.business.vip.ui.bar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.clean.aqqlws.R
import com.galneto.cleaner.R.styleable
import ui.click.ClickHandler

/**
 * Styled attributes are read by index: 0 is the title text, 1 the right text, 2 the title colour
 * and 3 the back icon.
 */
class VipIntroNaviBar(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val defaultIndex: Int = 0
    }

    var onBackClickListener: (() -> Unit)? = null
    @JvmField
    var onTitleRightClickListener: (() -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vip_intro_navibar, this)
        
        // Each child must exist in the inflated layout. A missing ID throws during construction
        // rather than failing later.
        val ibBack = ViewBindings.findChildViewById<ImageButton>(this, R.id.ib_back) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ib_back)}")
        val ivTitle = ViewBindings.findChildViewById<TextView>(this, R.id.iv_title) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iv_title)}")
        val ivTitleRight = ViewBindings.findChildViewById<TextView>(this, R.id.iv_title_right) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iv_title_right)}")

        // With no attributes, the title and right text keep their layout values.
        if (attributeSet != null) {
            val a: TypedArray = context.obtainStyledAttributes(attributeSet, styleable.VipIntroNaviBar)
            ivTitle.text = a.getText(defaultIndex)
            ivTitle.setTextColor(a.getColor(2, Color.parseColor("#684004")))
            ivTitleRight.text = a.getText(1)
            ibBack.setImageResource(a.getResourceId(3, R.drawable.ic_common_back))
            // Recycled only after all four reads, since a recycled TypedArray must not be read.
            a.recycle()
        }

        // The listener is looked up at click time, so it can be assigned after construction. While
        // it is null, a click does nothing.
        ibBack.setOnClickListener(ClickHandler(this, 6))

        ivTitleRight.setOnClickListener {
            onTitleRightClickListener?.invoke()
        }
    }
}
