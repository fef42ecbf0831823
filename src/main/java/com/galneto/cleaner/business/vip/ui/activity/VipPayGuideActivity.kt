package com.galneto.cleaner.business.vip.ui.activity

import android.os.Bundle
import app.ui.handlers.PopupClickListener
import app.ui.handlers.RepeatDialogClickListener
import com.clean.aqqlws.R
import com.galneto.cleaner.databinding.ActivityVipPayGuideBinding
import com.talrobex.framework.base.BaseFrameActivity

/**
 * Shown when the user turns down the auto-renew agreement: the offer's price and renewal terms,
 * from the extras vip_price, vip_time, year_vip_price and vip_date ("/" and the period), with the
 * agreement to tick and to read.
 */
class VipPayGuideActivity : BaseFrameActivity() {

    val binding by lazy { ActivityVipPayGuideBinding.inflate(layoutInflater) }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(binding.root)
        binding.naviBar.onBackClickListener = { finish() }
        binding.agreeText.setOnClickListener(PopupClickListener(this, 4))
        binding.agreeLink.setOnClickListener(RepeatDialogClickListener(this, 3))
        binding.guidePrice.text = getString(
            R.string.vip_pay_guide_price,
            intent.getStringExtra("vip_price"),
            intent.getStringExtra("vip_time"),
            intent.getStringExtra("year_vip_price"),
            intent.getStringExtra("vip_date")
        )
    }
}
