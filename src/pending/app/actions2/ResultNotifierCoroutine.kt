/*
 * Runs one of seven suspending result handlers chosen by caseId, each casting target to the type
 * that handler needs and acting on the success flag. Some switch dispatcher and await another
 * coroutine, two emit the flag into a view model flow, and the first copies selected text to the
 * clipboard.
 */
package app.actions2

import android.content.Context
import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.room.p0_2
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import app.devicename.DeviceNameDialogFragment
import app.devicename.ResultUiCoroutine
import app.support.StatusDialogHelper
import i1.createClipEntry
import app.ui3.StatusType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bootstrap.ConsoleActionViewModel
import app.signin3.IdentityListViewModel
import notifications3.SessionViewModel
import app.pixie.PixieDialogFragment

/**
 * Suspending blocks that act on [target] with a boolean outcome; [caseId] selects which.
 */
class ResultNotifierCoroutine(
    private val target: Any,
    private val success: Boolean,
    private val caseId: Int,
) {

    /**
     * caseId 0 to 5 pick a handler and any other value picks the last; a target of the wrong type
     * for the chosen case makes the cast throw ClassCastException.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> notifyAccount()
            1 -> notifyDeviceName()
            2 -> notifyServices()
            3 -> notifyConsoleAction()
            4 -> notifyIdentity()
            5 -> notifySession()
            else -> notifyPixie()
        }
    }

    /** Copies the selected text to the clipboard; on [success] the selection collapses to its end. */
    internal suspend fun notifyAccount() {
        val controller = target as AccountRepository
        var selectedText: AnnotatedString? = null
        // The selection is copied whether or not success is set; success only decides whether it
        // also collapses to its max end, leaving the text unchanged. Example: selection 2..5
        // becomes a cursor at 5.
        if (!controller.value.selection.collapsed) {
            selectedText = controller.value.getSelectedText()
            if (success) {
                val end = controller.value.selection.max
                controller.onValueChange.invoke(
                    AccountRepository.createTextFieldValue(
                        controller.value.annotatedString,
                        TextRange(end, end)
                    )
                )
                controller.handleState = HandleState.None
            }
        }
        // A null clipboard skips the copy but not the collapse.
        if (selectedText != null) {
            val clipboard = controller.clipboard
            if (clipboard != null) {
                clipboard.setClipEntry(createClipEntry(selectedText))
            }
        }
    }

    /** Reports the device name submit outcome and closes the dialog on success. */
    internal suspend fun notifyDeviceName() {
        val fragment = target as DeviceNameDialogFragment
        // The result coroutine runs on the main dispatcher and is awaited before the status dialog
        // is built.
        withContext(Dispatchers.Main.immediate) {
            ResultUiCoroutine(success, fragment)(this)
        }
        // requireContext throws if the fragment is not attached at this point.
        val context: Context = fragment.requireContext()
        val message = fragment.getString(
            when {
                success -> R.string.device_name_submit_btn_success
                else -> R.string.device_name_submit_btn_failure
            }
        )
        val status = when {
            success -> StatusType.Success
            else -> StatusType.Error
        }
        StatusDialogHelper.showStatusDialog(
            context = context,
            title = "",
            message = message,
            status = status
        )
        // The submitting flag is cleared on both outcomes, while the dialog is dismissed only on
        // success.
        fragment.isSubmitting = false
        if (success) {
            fragment.dismissDialog(false, false)
        }
    }

    internal suspend fun notifyServices() {
        withContext(Dispatchers.Main) {
            ResultUiCoroutine(target as ServicesContainerFragment, success, 2)(this)
        }
    }

    internal suspend fun notifyConsoleAction() {
        // The delegated work runs on the IO dispatcher and is awaited before this function
        // returns.
        withContext(Dispatchers.IO) {
            p0_2(target as ConsoleActionViewModel, success, 6)(this)
        }
    }

    internal suspend fun notifyIdentity() {
        (target as IdentityListViewModel).submitResult.emit(success)
    }

    internal suspend fun notifySession() {
        (target as SessionViewModel).resultFlow.emit(success)
    }

    internal suspend fun notifyPixie() {
        withContext(Dispatchers.Main) {
            ResultUiCoroutine(target as PixieDialogFragment, success, 10)(this)
        }
    }
}
