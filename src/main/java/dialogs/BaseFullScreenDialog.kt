package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A dialog that fills the screen (declared nowhere in this version; written from the notification
 * configuration dialog's calls): a coroutine scope ended with the dialog, back presses handed to
 * [onBackPressed], and the live data its view observes, dropped with the view.
 */
abstract class BaseFullScreenDialog : DialogFragment(), CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /** Live data observed on the view's lifecycle; their observers go with the view. */
    val observedLiveData = ArrayList<LiveData<*>>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this) { onBackPressed() }
        }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** A back press closes the dialog. */
    open fun onBackPressed() {
        dismiss()
    }

    override fun onDestroyView() {
        observedLiveData.forEach { it.removeObservers(viewLifecycleOwner) }
        observedLiveData.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }
}
