/*
 * Inflates a navigation bar layout into this ConstraintLayout and looks up its back button, title
 * and right-hand text views. When the bar is inflated from XML, it fills them from the
 * VipIntroNaviBar styled attributes. Taps on the right-hand text go to onTitleRightClickListener,
 * and the back button's clicks go to a ClickHandler built with this view.
 */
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
 * Styled attributes: the title text, the right text, the title colour and the back icon.
 */
class VipIntroNaviBar(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {

    var onBackClickListener: (() -> Unit)? = null
    @JvmField
    var onTitleRightClickListener: (() -> Unit)? = null

    /**
     * Two-argument form used by XML inflation; it passes 0, so no default style attribute is
     * applied.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_vip_intro_navibar, this)
        
        // Each lookup fails fast with the resource name if the inflated layout lacks that id, so a
        // layout change shows up when the bar is built rather than as a later null.
        val ibBack = ViewBindings.findChildViewById<ImageButton>(this, R.id.ib_back) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.ib_back)}")
        val ivTitle = ViewBindings.findChildViewById<TextView>(this, R.id.iv_title) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iv_title)}")
        val ivTitleRight = ViewBindings.findChildViewById<TextView>(this, R.id.iv_title_right) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.iv_title_right)}")

        // Without an attribute set, as when the bar is created in code, the views keep whatever
        // text, colour and icon the layout gives them.
        if (attributeSet != null) {
            val a: TypedArray = context.obtainStyledAttributes(attributeSet, styleable.VipIntroNaviBar)
            ivTitle.text = a.getText(styleable.VipIntroNaviBar_naviTitle)
            ivTitle.setTextColor(a.getColor(styleable.VipIntroNaviBar_naviTitleColor, Color.parseColor("#684004")))
            ivTitleRight.text = a.getText(styleable.VipIntroNaviBar_naviRightText)
            ibBack.setImageResource(a.getResourceId(styleable.VipIntroNaviBar_naviBackIcon, R.drawable.ic_common_back))
            // The TypedArray must not be read after recycle, so every attribute is read above this
            // line.
            a.recycle()
        }

        ibBack.setOnClickListener(ClickHandler(this, 6))

        ivTitleRight.setOnClickListener {
            // The listener is read at click time, so it can be set or replaced after construction;
            // while it is null, taps do nothing.
            onTitleRightClickListener?.invoke()
        }
    }
}
