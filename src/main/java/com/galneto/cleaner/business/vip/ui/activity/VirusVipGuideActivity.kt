package com.galneto.cleaner.business.vip.ui.activity

import android.os.Bundle
import android.widget.TextView
import com.clean.aqqlws.R
import com.talrobex.framework.base.BaseFrameActivity

/**
 * The VIP guide a non-VIP user sees after a virus scan.
 */
class VirusVipGuideActivity : BaseFrameActivity() {
    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.virus_vip_guide_title) })
    }
}
