/*
 * A click starts the browser activity with SettingsFragment's member agreement URL, launched from
 * the Activity passed in; the span keeps a strong reference to that Activity.
 */
package span

import android.app.Activity
import android.view.View
import android.text.style.ClickableSpan
import com.galneto.cleaner.business.ui.TalrobexBrowserActivity
import com.galneto.cleaner.home.fragment.SettingsFragment

/**
 * The link to the member agreement in the agreement line of the VIP page.
 */
class PrivacySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(TalrobexBrowserActivity.createIntent(SettingsFragment.memberAgreementUrl))
    }
}
