package identities

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.identity.store.IdentityRepository
import app.identity.store.loadPreferences
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The identities screen's state, kept by the host activity: the stored identities (most recently
 * used first) and the outcome of picking one of them.
 */
class IdentitiesViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val repository: IdentityRepository by inject()

    private val stored = MediatorLiveData<List<Identity>>()

    /** The stored identities; follows every change of the identity table. */
    val identities: LiveData<List<Identity>> = stored

    /** True from picking an identity until its sign-in is handed on. */
    val signInOngoing = MutableLiveData(false)

    /** A delete request (identity, true) for an identity the store has to deregister first, handed to the screen once. */
    val identityAction = LoginViewModel.Event<Pair<Identity, Boolean>?>()

    /** The picked identity with its new last access time, to be written back, handed to the screen once. */
    val identityUpdate = LoginViewModel.Event<Identity?>()

    /** The identity to sign in with, handed to the screen once. */
    val selectedIdentity = LoginViewModel.Event<Identity?>()

    init {
        @Suppress("UNCHECKED_CAST")
        stored.addSource(repository.identityTracker as LiveData<List<Identity>>) { stored.value = it }
    }

    /** Switching refreshing on ends any ongoing sign-in and reloads the stored identities once. */
    fun setRefreshing(refreshing: Boolean) {
        if (!refreshing) return
        signInOngoing.value = false
        viewModelScope.launch {
            repository.loadPreferences()?.let { stored.value = it }
        }
    }

    /** The list's loading state; shown as the sign-in indicator. */
    fun setLoading(loading: Boolean) {
        signInOngoing.value = loading
    }

    /** (identity, false) signs in with the identity; (identity, true) asks to delete it. */
    fun onIdentitySelected(request: Pair<Identity, Boolean>) {
        val identity = request.first
        if (request.second) {
            identityAction.fire(request)
            return
        }
        signInOngoing.value = true
        identityUpdate.fire(identity.copy(lastAccess = System.currentTimeMillis()))
        selectedIdentity.fire(identity)
    }
}
