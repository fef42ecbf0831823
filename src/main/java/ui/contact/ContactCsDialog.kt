/*
 * Shows a customer-service dialog with a phone number that comes from remote config or from a
 * bundled string. Tapping the copy label or the number puts that number on the clipboard and shows
 * a toast. onStart places the dialog near the bottom of the screen. The view binding is built
 * lazily on first access in onCreate.
 */
package ui.contact

import remoteconfig.RemoteConfigHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.AppContextHolder
import com.clean.aqqlws.R
import com.galneto.cleaner.databinding.DialogContactCsBinding
import dialog.BaseDialog
import toast.ToastUtils
import utils.ByteSizeUtils

class ContactCsDialog(context: Context) : BaseDialog(context, R.style.common_dialog) {

    // Binds the layout's views; throws naming the first one that is missing
    private val binding: DialogContactCsBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_cs, null, false)
        // id tracks the view currently being checked, so the exception below names the first
        // missing one; the work-time and title views are only checked for presence and are not
        // kept.
        var id = R.id.tv_click_to_copy
        val tvClickToCopy = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvClickToCopy != null) {
            id = R.id.tv_click_to_work_time
            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                id = R.id.tv_content
                val tvContent = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvContent != null) {
                    id = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws.
                        return@lazy DialogContactCsBinding(view as ConstraintLayout, tvClickToCopy, tvContent)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val defaultPhone = AppContextHolder.context.getString(R.string.dialog_contact_cs_phone_number)
        // A kf_phone value from remote config overrides the bundled number; a null config or a
        // missing key falls back to the bundled string.
        val content = RemoteConfigHolder.config?.optString("kf_phone", defaultPhone) ?: defaultPhone
        binding.tvContent.text = content
        // Both the label and the number copy the same text that is shown in tvContent.
        binding.run { listOf(tvClickToCopy, tvContent) }.forEach { view ->
            ByteSizeUtils.setClickAction(view) {
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("text", content)
                clipboardManager.setPrimaryClip(clip)
                ToastUtils.show("已复制")
            }
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val params = window.attributes
            // The width is the screen width minus 60dp; for example, 1080px minus 180px at density
            // 3 gives 900px.
            params.width = ByteSizeUtils.getScreenWidth(context) - ByteSizeUtils.dpToPx(context, 60f)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // With bottom gravity, y lifts the dialog 31dp above the bottom edge.
            params.y = ByteSizeUtils.dpToPx(context, 31f)
            window.attributes = params
            // 设置对话框显示在底部
            window.setGravity(Gravity.BOTTOM)
        }
    }
}
