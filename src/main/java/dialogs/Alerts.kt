package dialogs

import android.app.AlertDialog
import android.content.Context
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType

/**
 * Shows a message dialog with one OK button; [type] picks its icon (error, warning, success or
 * information). Call it on the main thread.
 */
fun showAlert(context: Context, title: String, message: CharSequence, type: KMPMessageBannerType) {
    val icon = when (type) {
        KMPMessageBannerType.Error -> R.drawable.ic_error_circle
        KMPMessageBannerType.Warning -> R.drawable.ic_warning
        KMPMessageBannerType.Success -> R.drawable.ic_check_circle
        KMPMessageBannerType.Information -> R.drawable.ic_info_circle
    }
    AlertDialog.Builder(context)
        .setIcon(icon)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
