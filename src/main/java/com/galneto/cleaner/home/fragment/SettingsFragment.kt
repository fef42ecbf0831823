/*
 * Builds the settings screen, whose layout depends on the user's VIP state. onCreateView inflates
 * the layout and stores the binding, and onViewCreated wires the row click handlers. It then
 * observes UserRepository's user LiveData and, on each emitted user, switches between the
 * non-member and member layouts. The companion object builds the agreement page URLs once, each
 * with the absolute install key as its query value.
 */
package com.galneto.cleaner.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.action.AppHelper
import com.clean.aqqlws.R
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity
import com.galneto.cleaner.business.vip.ui.VipPaidHistoryActivity
import com.galneto.cleaner.data.user.UserRepository
import com.galneto.cleaner.databinding.FragmentSettingsVipBinding
import com.talrobex.framework.base.BaseFragment
import extensions.gone
import extensions.visible
import keys.getInstallKey
import stats.StatisticsManager
import ui.contact.ContactCsDialog
import vip.VipIntentHelper

class SettingsFragment: BaseFragment() {
    companion object {
        @JvmField
        val userAgreementUrl =
            "http://api.cleaner.example/cms/clear/aqqlws/page/yhxy.html?k=" + Math.abs(
                getInstallKey()
            )
        @JvmField
        val productAgreementUrl =
            "http://api.cleaner.example/cms/clear/aqqlws/page/cpxy.html?k=" + Math.abs(getInstallKey())
        @JvmField
        val memberAgreementUrl =
            "http://api.cleaner.example/cms/clear/clean_qnqlgj/page/hyxy.html?k=" + Math.abs(
                getInstallKey()
            )
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, so the observers below may only touch it once the view
     * exists.
     */
    lateinit var binding:FragmentSettingsVipBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 2001 triggers a recheck. The observer registered here is tied to
        // viewLifecycleOwner, so it stops when the view is destroyed. It only ever switches to the
        // member layout and never back.
        if (resultCode == 2001) {
            UserRepository.getInstance().userLiveData.observe(viewLifecycleOwner, {
                if (it.vipUser() && !it.isLocalVipUser) {
                    binding.hasVip.visible()
                    binding.noHaveVip.gone()
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val view = layoutInflater.inflate(
            R.layout.fragment_settings_vip,
            container,
            false
        )
        binding = FragmentSettingsVipBinding.bind(view)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login block is hidden unconditionally, whatever the user state is.
        binding.loginIds.gone()
        binding.settingEntrance.setOnClickListener {
        }

        //应用下载
        binding.downloadManager.setOnClickListener {
            startActivity(Intent(requireContext(), AppDownLoadActivity::class.java))

        }

        //关于我们
        binding.aboutUs.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }

        //常见问题
        binding.tvFeedback.setOnClickListener {
        }

        //会员退款
        binding.settingVipRefund.setOnClickListener {
            val bean = AppHelper.appInfo
            val intent = Intent(
                requireContext(),
                RefundListActivity::class.java
            )
            // The refund page is told the channel the app was installed from.
            intent.putExtra("source", bean.channel)
            startActivity(intent)
        }

        //用户协议
        binding.userAgreement.setOnClickListener {
            TalrobexBrowserActivity.startAgreementWebViewActivity(userAgreementUrl, "用户协议")
        }

        //消费协议
        binding.vipAgreement.setOnClickListener {
            TalrobexBrowserActivity.startAgreementWebViewActivity(productAgreementUrl, "会员协议")
        }

        //隐私政策
        binding.userAgreementPrivacy.setOnClickListener {
            startActivity(Intent(requireContext(), PrivacyPolicyActivity::class.java))
        }

        //购买记录
        binding.settingVipHistory.setOnClickListener {
            //跳转购买历史界面
            startActivity(Intent(requireContext(),VipPaidHistoryActivity::class.java))
        }

        //联系会员客服
        binding.ctlContactCs.setOnClickListener {
            // A new dialog instance is created on every click.
            ContactCsDialog(requireContext()).show()
        }


        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                // Uses the paint's link colour but drops the underline, so the span looks like a
                // coloured word rather than a standard link.
                ds.color = ds.linkColor
                ds.isUnderlineText = false//去除下划线
            }
        }
        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false//去除下划线
            }
        }
        binding.tvTitle1.text =
            SpannableString(requireContext().getString(R.string.setting_contact_cs_title1)).apply {
               // The offsets are character indices into the string resource, so setting a span
               // throws if the text is shorter than 14 characters. Here characters 10 to 13 are
               // styled.
               setSpan(clickableSpan1, 10, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        binding.tvTitle2.text =
                SpannableString(requireContext().getString(R.string.setting_contact_cs_title2)).apply {
              // Styles characters 7 to 13 of the second title, under the same length requirement
              // as above.
              setSpan(clickableSpan2, 7, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                }

        // Built once and reused by every goOpenVip click set up in the observer.
        val vipIntent = VipIntentHelper.createVipIntent(requireContext())
        // Fires on every user emission while the view lives, so visibility is rebuilt each time.
        // Local VIP users deliberately take the non-member branch.
        UserRepository.getInstance().userLiveData.observe(viewLifecycleOwner, {
            if (!it.vipUser() || it.isLocalVipUser) {
                binding.noHaveVip.visible()
                binding.hasVip.gone()
                binding.topHeadBg.gone()
                binding.topUserBg.gone()
                binding.vipIds.gone()
                binding.settingVipRefund.gone()
                binding.settingVipHistory.gone()
                binding.ctlContactCs.gone()
                binding.tvFeedback.visible()
                binding.goOpenVip.setOnClickListener{
                    startActivity(vipIntent)
                }
                // Logged on every non-member emission, not once per screen visit.
                StatisticsManager.getInstance().onEvent("wode_page", "wode_kaitong")
            } else {
                //会员用户
                binding.hasVip.visible()
                binding.noHaveVip.gone()

                binding.topHeadBg.visible()
                binding.topUserBg.visible()
                binding.vipIds.visible()
                binding.vipId.text = getString(R.string.vip_id_rp, it.id)
                binding.settingVipRefund.visible()
                binding.settingVipHistory.visible()
                binding.ctlContactCs.visible()
                binding.tvFeedback.gone()
            }
            // Runs after the branch above and overrides part of it. For example, with vipUser()
            // true and isLocalVipUser true, the first branch shows noHaveVip, and this block then
            // hides it again. Neither hasVip nor noHaveVip ends up visible, and the agreement and
            // info rows are hidden too.
            if (it.isLocalVipUser) {
                binding.vipAgreement.visibility = View.GONE
                binding.topHeadBg.visibility = View.GONE
                binding.vipInformation.visibility = View.GONE
                binding.noHaveVip.visibility = View.GONE
            }
        })
    }

    /**
     * Only delegates to the base class. VIP state is refreshed solely by the LiveData observers,
     * not by visibility changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onPause() {
        super.onPause()
    }

}
