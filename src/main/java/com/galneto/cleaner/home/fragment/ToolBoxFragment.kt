/*
 * Builds the tool-box screen: a fixed list of twelve tool entries, each with a click handler that
 * records its index in a comma-separated recent-use preference, usually logs an analytics event,
 * may run a VIP check, starts a feature activity, and can set VipSourceManager.source. The entries
 * are grouped under three titled sections. When the preference is non-empty, a recent-use section
 * built from the stored indices is put at the top. recordUse and buildToolList share the
 * preference key and the position numbering of toolList, so the two must stay in step.
 */
package com.galneto.cleaner.home.fragment

import app.AppContextHolder
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.clean.aqqlws.R
import com.galneto.cleaner.business.battery.activity.MonitorBatteryInfoActivity
import com.galneto.cleaner.business.battery.activity.PowerSavingActivity
import com.galneto.cleaner.business.clean.CoolingDownActivity
import com.galneto.cleaner.business.clean.QQCleanActivity
import com.galneto.cleaner.business.clean.TrashCleanActivity
import com.galneto.cleaner.business.clean.WxCleanActivity
import com.galneto.cleaner.business.safe.WifiBodyguardActivity
import com.galneto.cleaner.business.safe.WifiSafetyCheckActivity
import com.galneto.cleaner.business.safe.WifiSpeedUpActivity
import com.galneto.cleaner.business.speed.SpeedBenchActivity
import com.talrobex.newbattery.charge.ChargeProtectionActivity
import com.galneto.cleaner.databinding.FragmentToolBoxBinding
import com.talrobex.framework.base.BaseFragment
import deepclean.DeepCleanIntents
import vipsource.VipSourceManager
import prefs.PrefUtils
import vip.VipIntentHelper
import ui.toolbox.ToolBoxOption
import ui.toolbox.ToolBoxOptions
import ui.toolbox.ToolBoxTitle
import stats.StatisticsManager

class ToolBoxFragment : BaseFragment() {
    /**
     * Set in onCreateView; buildToolList writes to binding.recycler, so it may only run after the
     * view has been inflated.
     */
    lateinit var binding: FragmentToolBoxBinding

    companion object {
        /**
         * Holds toolList positions joined by commas, most recent first, for example "7,2,5,1".
         */
        private const val KEY_TOOL_BOX_RECENT_USE = "ToolBoxRecentUseKey"
        /**
         * Caps how many positions are kept, which also caps the size of the recent-use section.
         */
        private const val MAX_SAVE_RECENT_SIZE = 4
        /**
         * Extra key the handlers put on most outgoing intents with the option's visible label.
         */
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        /**
         * Category shared by the screen-shown event and every per-option click event.
         */
        private const val BUTTON_CLICK = "button_click"
        private const val BUTTON_CLICK_SHOW = "button_click_show"
        /**
         * Per-option event names; stripButtonPrefix also turns them into the value stored in
         * VipSourceManager.source.
         */
        private const val BUTTON_CLICK_CESU = "button_click_cesu"
        private const val BUTTON_CLICK_CENGWANG = "button_click_cengwang"
        private const val BUTTON_CLICK_JIANCE = "button_click_jiance"
        private const val BUTTON_CLICK_JIASU = "button_click_jiasu"
        private const val BUTTON_CLICK_WEIXIN = "button_click_weixinqingli"
        private const val BUTTON_CLICK_QQ = "button_click_qqqingli"
        private const val BUTTON_CLICK_CHAODA = "button_click_chaoda"
        private const val BUTTON_CLICK_SUIPIAN = "button_click_suipian"
        private const val BUTTON_CLICK_SHENGDIAN = "button_click_shengdian"
        private const val BUTTON_CLICK_CHONGDIAN = "button_click_chongdian"
        private const val BUTTON_CLICK_JIANKONG = "button_click_jiankong"
        private const val BUTTON_CLICK_JIANGWEN = "button_click_jiangwen"

        // Moves the option to the front of the stored recent-use list, keeping at most MAX_SAVE_RECENT_SIZE entries.
        fun recordUse(optionIndex: Int) {
            // An empty preference yields an empty list; a stored entry that is not an integer
            // makes toInt throw NumberFormatException.
            val list =
                PrefUtils.getString(KEY_TOOL_BOX_RECENT_USE, "", null).takeIf { it.isNotEmpty() }?.split(",")
                    ?.map(String::toInt)
                    ?.toMutableList() ?: mutableListOf()
            // Removes the existing occurrence by value, so each index appears at most once.
            if (list.contains(optionIndex)) {
                list.remove(optionIndex)
            }
            // Example: with "2,5,1,9" stored, recordUse(5) gives [5,2,1,9], while recordUse(7)
            // gives [7,2,5,1,9] before trimming.
            list.add(0, optionIndex)
            // Drops entries from the end, which are the least recently used; the [7,2,5,1,9]
            // example becomes "7,2,5,1".
            while (list.size > MAX_SAVE_RECENT_SIZE) {
                list.removeLast()
            }
            PrefUtils.putString(KEY_TOOL_BOX_RECENT_USE, list.joinToString(","), null)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater instead of the inflater parameter, with
        // attachToRoot false as fragments require.
        binding = FragmentToolBoxBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on every resume so that positions recorded by clicks before leaving appear in
        // the recent-use section on return.
        buildToolList()
        StatisticsManager.getInstance().onEvent(
            BUTTON_CLICK, BUTTON_CLICK_SHOW
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first display this call and the one in onResume both run, so the adapter is set
        // twice.
        buildToolList()

    }

    fun buildToolList() {
        // Positions in this list are the indices that recordUse stores and that the recent-use
        // section looks up, so reordering or inserting entries changes what saved preferences
        // point to.
        val toolList = listOf(
            ToolBoxOption(
                getString(R.string.test_net_speed), R.drawable.icon_tool_box_option_speed_test
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_CESU
                )
                // Recorded before the activity starts, so the preference is already updated when
                // onResume rebuilds the list.
                recordUse(0)
                startActivity(
                    Intent(AppContextHolder.application, SpeedBenchActivity::class.java).apply {
                        putExtra(EXTRA_TITLE, getString(R.string.test_net_speed))
                    }
                )
                // Set after startActivity returns; this is the same stripped event name, for
                // example "cesu".
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_CESU
                ))
            },

            ToolBoxOption(
                getString(R.string.guard_net), R.drawable.icon_tool_box_option_guard_net
            ) {
                recordUse(1)
                // recordUse runs first, so this option counts as recent even when checkVip returns
                // true. In that case the handler ends here, with no click event, no activity start
                // and no change to VipSourceManager.source.
                if (VipIntentHelper.checkVip(requireActivity(), "cengwang")) return@ToolBoxOption
               StatisticsManager.getInstance().onEvent(
                   BUTTON_CLICK, BUTTON_CLICK_CENGWANG
                )
               // A second event in a different category, logged alongside the click event.
               StatisticsManager.getInstance().onEvent("safe_ad", "wifi_crack_page_show")
               startActivity(
                   Intent(AppContextHolder.application, WifiBodyguardActivity::class.java).apply {
                       putExtra(EXTRA_TITLE, getString(R.string.guard_net))
                   }
               )
               VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_CENGWANG
                ))
            },

            ToolBoxOption(
                getString(R.string.net_detect),
                R.drawable.icon_tool_box_option_net_detect
            ) {
                recordUse(2)
                // Same order as the previous option: recorded, then the VIP check can end the
                // handler before anything else runs.
                if (VipIntentHelper.checkVip(requireActivity(), "jiance")) return@ToolBoxOption
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_JIANCE
                )
                StatisticsManager.getInstance().onEvent("safe_ad", "wifi_safe_monitor_page_show")
                startActivity(
                    Intent(AppContextHolder.application, WifiSafetyCheckActivity::class.java).apply {
                        putExtra(EXTRA_TITLE, getString(R.string.net_detect))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                     BUTTON_CLICK_JIANCE
                ))
            },

            ToolBoxOption(
                getString(R.string.wifi_acceleration), R.drawable.icon_tool_box_option_fast_net
            ) {
                recordUse(3)
                // Same recorded-then-checked flow, with check key "jiasu".
                if (VipIntentHelper.checkVip(requireActivity(), "jiasu")) return@ToolBoxOption
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_JIASU
                )
                StatisticsManager.getInstance().onEvent("safe_ad", "wifi_speed_page_show")
                startActivity(
                    Intent(AppContextHolder.application, WifiSpeedUpActivity::class.java).apply {
                        putExtra(EXTRA_TITLE, getString(R.string.wifi_acceleration))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                        BUTTON_CLICK_JIASU

                ))
            },

            ToolBoxOption(
                getString(R.string.home_wx_clean), R.drawable.icon_tool_box_option_wechat
            ) {
                StatisticsManager.getInstance().onEvent(
                        BUTTON_CLICK, BUTTON_CLICK_WEIXIN
                )
                recordUse(4)
                // These two cleaning options start their intents without EXTRA_TITLE, unlike the
                // other options.
                startActivity(WxCleanActivity.createIntent())
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                        BUTTON_CLICK_WEIXIN
                ))
            },

            ToolBoxOption(
                getString(R.string.home_qq_clean), R.drawable.icon_tool_box_option_qq
            ) {
                StatisticsManager.getInstance().onEvent(
                        BUTTON_CLICK, BUTTON_CLICK_QQ
                )
                recordUse(5)
                startActivity(QQCleanActivity.createIntent())
                VipSourceManager.source = (
                        this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_QQ
                ))
            },

            ToolBoxOption(
                getString(R.string.super_big_clean), R.drawable.icon_tool_box_option_quick_clean
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_CHAODA
                )
                // Here the click event is logged before recordUse, and no VIP check is made.
                recordUse(6)
                startActivity(
                    TrashCleanActivity.createIntent().apply {
                        putExtra(EXTRA_TITLE, getString(R.string.super_big_clean))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_CHAODA
                ))
            },

            ToolBoxOption(
                getString(R.string.system_fragment), R.drawable.icon_tool_box_option_deep_clean
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_SUIPIAN
                )
                recordUse(7)
                startActivity(
                    DeepCleanIntents.createIntent().apply {
                        putExtra(EXTRA_TITLE, getString(R.string.system_fragment))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_SUIPIAN
                ))
            },

            ToolBoxOption(
                getString(R.string.one_key_power_saving), R.drawable.icon_tool_box_option_save_power
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_SHENGDIAN
                )
                recordUse(8)
                startActivity(
                    PowerSavingActivity.createIntent(requireActivity()).apply {
                        putExtra(EXTRA_TITLE, getString(R.string.one_key_power_saving))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_SHENGDIAN
                ))
            },

            ToolBoxOption(
                getString(R.string.charge_protect), R.drawable.icon_tool_box_option_charge
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_CHONGDIAN
                )
                recordUse(9)
                // Unlike options 1 to 3, the check result is kept and the handler continues past
                // it.
                val hasVip = VipIntentHelper.checkVip(requireActivity(), "chongdian")
                // This assignment runs before the branch, so the source is set whether or not the
                // activity is started.
                VipSourceManager.source = (
                        this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_CHONGDIAN
                ))

                // The activity opens only when checkVip returns false.
                if (!hasVip) {
                    startActivity(
                        Intent(
                            requireActivity(), ChargeProtectionActivity::class.java
                        ).apply {
                            putExtra(EXTRA_TITLE, getString(R.string.charge_protect))
                        })
                }
            },

            ToolBoxOption(
                getString(R.string.battery_watch), R.drawable.icon_tool_box_option_battery
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_JIANKONG
                )
                recordUse(10)
                startActivity(
                    Intent(requireActivity(), MonitorBatteryInfoActivity::class.java).apply {
                        putExtra(EXTRA_TITLE, getString(R.string.battery_watch))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_JIANKONG
                ))

            },

            ToolBoxOption(
                getString(R.string.battery_cool), R.drawable.icon_tool_box_option_cool
            ) {
                StatisticsManager.getInstance().onEvent(
                    BUTTON_CLICK, BUTTON_CLICK_JIANGWEN
                )
                recordUse(11)
                startActivity(
                    CoolingDownActivity.createIntent().apply {
                        putExtra(EXTRA_TITLE, getString(R.string.battery_cool))
                    }
                )
                VipSourceManager.source = (this@ToolBoxFragment.stripButtonPrefix(
                    BUTTON_CLICK_JIANGWEN
                ))
            },


        )

        // Three title/options pairs of four entries each, taken by toolList position. Every
        // position from 0 to 11 appears exactly once.
        val finalList = mutableListOf(
            ToolBoxTitle(getString(R.string.wifi_tool)),
            ToolBoxOptions(
                listOf(
                    toolList[0],
                    toolList[1],
                    toolList[2],
                    toolList[3]
                )
            ),

            ToolBoxTitle(getString(R.string.space_clean)),
            ToolBoxOptions(
                listOf(
                    toolList[4],
                    toolList[5],
                    toolList[6],
                    toolList[7]
                )
            ),

            ToolBoxTitle(getString(R.string.power_tool)),
            ToolBoxOptions(
                listOf(
                    toolList[8],
                    toolList[9],
                    toolList[10],
                    toolList[11],
                )
            ),
        )

        // Example: stored "7,2" puts a title and ToolBoxOptions holding the deep-clean and
        // guard-net entries above the three fixed sections. A stored index outside 0..11 makes
        // toolList[index] throw IndexOutOfBoundsException.
        PrefUtils.getString(KEY_TOOL_BOX_RECENT_USE, "", null)
            .takeIf { it.isNotEmpty() }
            ?.split(",")
            ?.map(String::toInt)
            ?.map { index -> toolList[index] }
            ?.let { recentUse ->
                finalList.add(0, ToolBoxOptions(recentUse))
                // The second insert at 0 pushes the recent options down one place, so the title
                // ends up above them.
                finalList.add(0, ToolBoxTitle(getString(R.string.recent_use)))
            }

        // A new adapter is created from the freshly built list on each call.
        binding.recycler.adapter = ToolBoxAdapter(finalList)
    }

    // Drops the leading "button_click_" part of an event name.
    fun stripButtonPrefix(name: String): String {
        val prefix = "button_click_"
        // Only the length is compared, not the text. Any name of 13 or more characters loses its
        // first 13, so "button_click_weixinqingli" becomes "weixinqingli", while shorter names are
        // returned unchanged.
        return if (name.length >= prefix.length) {
            name.substring(prefix.length)
        } else {
            name
        }
    }

}
