/*
 * Shows the feedback form's error dialogs, chosen by an integer kind: kinds 0, 2 and 4 build the
 * incomplete-description, incomplete-experience and invalid-email dialogs directly, while 1, 3 and
 * every other value switch to the main dispatcher and rerun a new instance with 0, 2 or 4. The
 * dialog goes through showAlertDialog, which shows it only when the fragment's context is a
 * MainActivity.
 */
package feedback

import android.content.Context
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType

class FeedbackErrorDialogCoroutine constructor(
    private val fragment: FeedbackFragment,
    private val kind: Int
) {

    suspend fun run() {
        // Kinds 0, 2 and 4 make no dispatcher switch, so they run on whatever thread calls run().
        when (kind) {
            0 -> {
                // A null context, as when the fragment is not attached, shows nothing and returns
                // normally.
                fragment.context?.let { ctx ->
                    showAlertDialog(
                        ctx,
                        fragment.getString(R.string.error_title),
                        fragment.getString(R.string.incomplete_feedback_description),
                        KMPMessageBannerType.Error
                    )
                }
            }
            1 -> {
                withContext(Dispatchers.Main) { FeedbackErrorDialogCoroutine(fragment, 0).run() }
            }
            2 -> {
                fragment.context?.let { ctx ->
                    showAlertDialog(
                        ctx,
                        fragment.getString(R.string.error_title),
                        fragment.getString(R.string.incomplete_feedback_experience),
                        KMPMessageBannerType.Error
                    )
                }
            }
            3 -> {
                withContext(Dispatchers.Main) { FeedbackErrorDialogCoroutine(fragment, 2).run() }
            }
            4 -> {
                fragment.context?.let { ctx ->
                    showAlertDialog(
                        ctx,
                        fragment.getString(R.string.error_title),
                        fragment.getString(R.string.invalid_feedback_email),
                        KMPMessageBannerType.Error
                    )
                }
            }
            else -> {
                // Any unlisted kind, such as 7 or -1, lands here and ends as the invalid-email
                // dialog of kind 4.
                withContext(Dispatchers.Main) { FeedbackErrorDialogCoroutine(fragment, 4).run() }
            }
        }
    }
}

/**
 * The feedback form's alert: the app's one-button message dialog (MainActivity.buildAlertDialog),
 * shown over the main activity that hosts the form; [type] picks no icon there.
 */
private fun showAlertDialog(context: Context, title: String, message: String, type: KMPMessageBannerType) {
    (context as? MainActivity)?.let { MainActivity.buildAlertDialog(it, title, message).show() }
}
