package com.amazon.aws.console.mobile.multipass.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AwsConsoleUrls
import app.config.PrefStore
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.comms.model.AppMessageAcknowledgement
import app.model.MessageInfo
import comms.storage.CommunicationRepository
import comms.storage.saveMessageEvent
import org.koin.core.context.GlobalContext
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.multipass.model.AccessKeysNetworkingData
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import identities.IdentitiesStore
import storage.AppDataStore
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType as StoredIdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity as StoredIdentity

/**
 * Shared by LoginActivity and its sign-in fragments: the fragments report what the user did through
 * the calls below, and the activity observes the matching event and moves between the screens.
 */
class LoginViewModel(
    private val identityRepository: IdentityRepository,
    private val biometricsManager: BiometricsManager,
    private val networkClient: NetworkClient,
    private val urls: AwsConsoleUrls,
    private val identitiesStore: IdentitiesStore,
    private val application: Application
) : ViewModel() {

    /** A LiveData that hands each value to one observer once, so a recreated screen does not replay it. */
    class Event<T> : MutableLiveData<T>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        fun fire(value: T) {
            pending.set(true)
            postValue(value)
        }
    }

    private val prefs = application.getSharedPreferences("login_state", Context.MODE_PRIVATE)

    val mainScreenEvent = Event<Unit>()
    val accessKeyPinEntered = Event<Pair<AccessKeysNetworkingData, Identity>>()
    val signInClicked = Event<IdentityType?>()
    val legalClicked = Event<Unit>()
    val updateCheckRequested = Event<Unit>()
    val accessKeyIdentitySelected = Event<Identity>()
    val federatedIdentitySelected = Event<Identity>()
    val rootIAMIdentitySelected = Event<Identity>()
    val showIdentitiesEvent = Event<Unit>()
    val accessKeysRemoved = Event<Unit>()
    val infoRequested = Event<Unit>()
    val authErrorEvent = Event<Unit>()
    val appMessageDialog = Event<AppMessage>()
    val appMessageBanner = Event<AppMessage>()
    val accessKeyDeprecation = Event<AppMessage>()

    /** The sign-in URL the federated form submitted last. */
    var federatedUrl: String? = null

    /** The identity (and stored credentials) the root/IAM form signs in again; null for a new sign-in. */
    var selectedIdentity: Identity? = null
    var injectableCredentials: InjectableCredentials? = null

    /** Root sign-in is offered (this version's type picker always lists it). */
    fun isRootEnabled(): Boolean = true

    private val formFields = mutableMapOf<String, String>()

    /** A sign-in form field the user typed into (the web form reports name and value). */
    fun updateFormField(field: String, value: String) {
        formFields[field] = value
    }

    /** The email typed into the sign-in form, if any. */
    fun getPendingEmail(): String? =
        listOf("email", "ap_email", "resolving_input", "candidate_email").firstNotNullOfOrNull { formFields[it] }

    fun clearPendingSignIn() {
        formFields.clear()
    }

    private val mutableWebViewActive = MutableLiveData(false)
    val webViewActive: LiveData<Boolean> = mutableWebViewActive

    fun setWebViewActive(active: Boolean) {
        mutableWebViewActive.postValue(active)
    }

    /** The federation sign-in page sent the user to another app (an authenticator). */
    val openExternalEvent = Event<Unit>()

    /** Back from the other app: the sign-in page waits for the user, not for a load. */
    fun onExternalUrlOpened() = setLoading(false)

    /** Keeps the identity provider URL a federated identity signed in with, for its next sign-in. */
    suspend fun saveFederationUrl(arn: String, url: String) = identityRepository.saveFederationUrl(arn, url)

    // The identity list (IdentitiesFragment) reports its picks through the identities store: a stored
    // identity starts that identity's sign-in, a new sign-in opens the form of the picked type.
    private val identityPicked = Observer<StoredIdentity?> { identity ->
        identity ?: return@Observer
        identitiesStore.getSelectedIdentity().call()
        identitySelected(identity)
    }

    private val signInRequested = Observer<StoredIdentityType?> { type ->
        type ?: return@Observer
        identitiesStore.signInType.call()
        signInClicked.fire(IdentityType.fromString(type.name))
    }

    init {
        identitiesStore.getSelectedIdentity().observeForever(identityPicked)
        identitiesStore.signInType.observeForever(signInRequested)
    }

    override fun onCleared() {
        identitiesStore.getSelectedIdentity().removeObserver(identityPicked)
        identitiesStore.signInType.removeObserver(signInRequested)
    }

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    fun setLoading(isLoading: Boolean) {
        mutableLoading.postValue(isLoading)
    }

    /** Starting a new sign-in: no progress left over from the last one. */
    fun reset() {
        setLoading(false)
    }

    fun accessKeyPinEntered(data: AccessKeysNetworkingData, identity: Identity) = accessKeyPinEntered.fire(data to identity)

    fun signInClicked() = signInClicked.fire(null)

    fun legalClicked() = legalClicked.fire(Unit)

    fun requestUpdateCheck() = updateCheckRequested.fire(Unit)

    fun showIdentities() = showIdentitiesEvent.fire(Unit)

    fun infoClicked() = infoRequested.fire(Unit)

    fun authError() = authErrorEvent.fire(Unit)

    /** The identity list's choice, handed to the sign-in path of its type. */
    fun identitySelected(identity: Identity) {
        setLoading(true)
        when (identity.type) {
            IdentityType.AccessKey -> accessKeyIdentitySelected.fire(identity)
            IdentityType.Federated -> federatedIdentitySelected.fire(identity)
            IdentityType.Root, IdentityType.IAM -> rootIAMIdentitySelected.fire(identity)
            IdentityType.Role, IdentityType.Unknown -> {
                setLoading(false)
                Timber.e("Cannot sign in with identity type ${identity.type}")
            }
        }
    }

    /**
     * The same, for a row of the identity store's list (signin.identity_model). Its types have no access keys
     * (the repository stores them as Unknown): the repository's list of access-key ARNs tells them.
     */
    fun identitySelected(identity: StoredIdentity) {
        val selected = Identity(
            identity.uniqueKey, identity.id, identity.name, identity.alias, IdentityType.fromString(identity.type.name),
            identity.lastRegion, identity.arn, identity.lastAccess, identity.email, identity.deviceIdentityArn
        )
        if (selected.type != IdentityType.Unknown) return identitySelected(selected)
        viewModelScope.launch {
            identitySelected(if (identityRepository.isAccessKeyIdentity(selected.arn)) selected.copy(type = IdentityType.AccessKey) else selected)
        }
    }

    /**
     * A message that app.messaging2.AppMessageViewModel chose to show, as a dialog or a banner ([event]);
     * one that removes access keys goes to the deprecation handler instead.
     */
    fun showAppMessage(appMessage: AppMessage, event: Event<AppMessage>) {
        val customData = appMessage.customData
        when {
            customData != null && (customData.containsKey("removeNewAccessKeys") ||
                customData.containsKey("removeExistingAccessKeys")) -> accessKeyDeprecation.fire(appMessage)
            else -> event.fire(appMessage)
        }
    }

    /** Recorded as the app-message view model records a shown-once message, so this version is not shown again. */
    suspend fun acknowledgeAppMessage(acknowledgement: AppMessageAcknowledgement) =
        GlobalContext.get().get<CommunicationRepository>().saveMessageEvent(MessageInfo(acknowledgement.id, acknowledgement.version))

    /** The PIN is right when it is the one the keys were stored with for this identity. */
    suspend fun validateAccessKeys(data: AccessKeysNetworkingData, identity: Identity): Boolean {
        val stored = identityRepository.getAccessKeys(identity) ?: return false
        val matches = stored.accountPin == data.accountPin
        if (!matches) authError()
        return matches
    }

    suspend fun selectIdentity(identity: Identity) = identityRepository.selectIdentity(identity)

    suspend fun markIdentityUsed(identity: Identity) = identityRepository.markIdentityUsed(identity)

    suspend fun alreadyRequested(requestCode: Int): Boolean =
        withContext(Dispatchers.IO) { AppDataStore(application).readIntValue() == requestCode }

    suspend fun requestUpdate(requestCode: Int) = withContext(Dispatchers.IO) {
        PrefStore(application).prefs.edit().putInt(AppDataStore.STORED_INT_VALUE, requestCode).apply()
    }

    suspend fun skipOptionalUpdate() = withContext(Dispatchers.IO) {
        prefs.edit().putLong("optional_update_skipped_at", System.currentTimeMillis()).apply()
    }

    suspend fun clearUpdateRequest(requestCode: Int) = withContext(Dispatchers.IO) {
        if (AppDataStore(application).readIntValue() == requestCode) PrefStore(application).prefs.edit().remove(AppDataStore.STORED_INT_VALUE).apply()
    }

    suspend fun getCookie(identity: Identity): String? = identityRepository.getCookie(identity)

    suspend fun getCookieTimestamp(identity: Identity): Long = identityRepository.getCookieTimestamp(identity)

    suspend fun fetchFederationUrl(identity: Identity): String? = identityRepository.getFederationUrl(identity)

    /** Whether the stored console session still holds: the session check answers 200 to its cookie. */
    suspend fun restoreRootIAM(identity: Identity, data: RootIAMNetworkingData): Boolean = withContext(Dispatchers.IO) {
        try {
            networkClient.get(urls.lunaAuthEndpoint, data.cookie).code == 200
        } catch (e: Exception) {
            Timber.w(e, "Session check failed for ${identity.type}")
            false
        }
    }

    suspend fun removeBiometricCredentials(identity: Identity) {
        biometricsManager.persistArn(identity.arn)
        identityRepository.setBiometricsUsed(false)
    }

    suspend fun deleteAccessKeys() {
        if (identityRepository.deleteAccessKeys()) accessKeysRemoved.fire(Unit)
    }
}
