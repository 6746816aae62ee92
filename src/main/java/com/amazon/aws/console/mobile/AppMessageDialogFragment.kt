package com.amazon.aws.console.mobile

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.multipass.ui.AccessKeyCallback
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

/**
 * Shows an AppMessage (passed as JSON) as a dialog: its modal's title and body, the right button
 * as the positive answer and the left one, when there is one, as the negative. The host
 * (an [AccessKeyCallback], LoginActivity) gets the answer.
 */
class AppMessageDialogFragment : DialogFragment() {
    private val json: Json by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val appMessage = json.decodeFromString(AppMessage.serializer(), requireArguments().getString(ARG_APP_MESSAGE)!!)
        val host = activity as? AccessKeyCallback
        val modal = appMessage.modal
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(modal?.title ?: appMessage.banner?.title)
            .setMessage(modal?.body ?: appMessage.banner?.message)
            .setPositiveButton(modal?.rightButtonTitle ?: getString(android.R.string.ok)) { _, _ ->
                host?.handleAppMessagePositiveResponse(appMessage)
            }
        modal?.leftButtonTitle?.let { title ->
            builder.setNegativeButton(title) { _, _ -> host?.handleAppMessageNegativeResponse(appMessage) }
        }
        return builder.create().apply { setCanceledOnTouchOutside(false) }
    }

    companion object {
        const val TAG = "AppMessageDialogFragment"
        private const val ARG_APP_MESSAGE = "app_message"

        fun newInstance(json: String) = AppMessageDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_APP_MESSAGE, json) }
        }
    }
}
