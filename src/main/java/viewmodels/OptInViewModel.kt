package viewmodels

import androidx.lifecycle.ViewModel
import app.cookies.IdentityManager
import app.notify.SingleEventViewModel

/**
 * State of the notifications opt-in dialog: the identity it asks about (its type goes into the
 * dialog's view metric), and the one-shot requests to open the push notifications help page.
 */
class OptInViewModel(val identityResolver: IdentityManager) : ViewModel() {
    val openUrlEvents = SingleEventViewModel()
}
