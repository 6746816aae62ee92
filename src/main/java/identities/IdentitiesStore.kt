package identities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.util.performSuspending
import app.cookies.IdentityManager
import app.identity.IdentityAndRoles
import app.identity.store.IdentityRepository
import app.identity.store.updateIdentity
import app.notifications.DeviceRegistrar
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * What the identities screen shares with its host: the sign-in it asks for (a type, or a stored
 * identity), the loading state, and the changes it makes to the stored identities.
 */
class IdentitiesStore : KoinComponent {

    /** A LiveData that holds one emission; call() clears it, trigger() emits Unit. */
    class Event<T> : MutableLiveData<T?>() {
        fun call() {
            value = null
        }

        @Suppress("UNCHECKED_CAST")
        fun trigger() {
            value = Unit as T
        }
    }

    private val repository: IdentityRepository by inject()

    private val identityManager: IdentityManager by inject()

    private val accessKeys: com.amazon.aws.console.mobile.data.identity.IdentityRepository by inject()

    private val deviceRegistrar: DeviceRegistrar by inject()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val loading = MutableLiveData(false)

    private val selectedIdentity = Event<Identity>()

    /** A sign-in type the screen asks for (from its empty state); the screen then starts it, once. */
    val requestedSignInType = LoginViewModel.Event<IdentityType?>()

    /** A sign-in of this type is to begin (new identity). */
    val signInType = Event<IdentityType>()

    /** Fires when the user turns biometrics on from the screen. */
    val enableBiometricsEvent = Event<Unit>()

    fun getSelectedIdentity(): Event<Identity> = selectedIdentity

    fun getLoading(): LiveData<Boolean> = loading

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** The identity types a new sign-in can take, as their string resources. */
    fun signInOptions(): List<Int> = listOf(R.string.root, R.string.federated)

    fun requestSignIn(type: IdentityType) {
        requestedSignInType.fire(type)
    }

    fun signInWith(type: IdentityType) {
        signInType.value = type
    }

    fun signInWithIdentity(identity: Identity) {
        selectedIdentity.value = identity
    }

    /**
     * A delete request deletes the identity (one registered for notifications is first deregistered with its
     * session: DeviceRegistrar.deregisterDeviceIdentity); any other request signs in with it.
     */
    fun handleIdentityAction(request: Pair<Identity, Boolean>) {
        if (!request.second) {
            signInWithIdentity(request.first)
            return
        }
        scope.launch {
            request.first.deviceIdentityArn?.let { deviceRegistrar.deregisterDeviceIdentity(it, request.first) {} }
            forgetIdentity(request.first.arn)
            deleteIdentity(request.first)
        }
    }

    fun updateIdentity(identity: Identity) {
        scope.launch { repository.updateIdentity(identity) }
    }

    /** Drops the identity with this ARN as the one the session shows. */
    fun forgetIdentity(arn: String) {
        if (identityManager.identityLiveData.value?.arn != arn) return
        identityManager.identityLiveData.value = null
    }

    /** Clears the identity's stored keys, then removes its row. */
    suspend fun deleteIdentity(identity: Identity) {
        identityManager.deleteIdentity(IdentityAndRoles(identity, emptyList()))
        accessKeys.deleteAccessKeys(identity.arn)
        performSuspending(repository.identityDao.database, false, true) { connection ->
            connection.prepare("DELETE FROM identity WHERE uniqueKey = ?").use { statement ->
                statement.bindText(1, identity.uniqueKey)
                statement.step()
            }
        }
    }
}
