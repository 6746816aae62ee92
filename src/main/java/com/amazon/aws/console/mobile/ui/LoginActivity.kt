/*
 * Runs the sign-in screen: one activity that swaps fragments in a single container and reacts to
 * LoginViewModel events registered in onCreate. Hosted fragments, the federation web view and the
 * biometrics manager call back into it through the interfaces it implements. Choosing a stored
 * federated or root/IAM identity checks the saved cookie's age and the biometrics state, then
 * restores the cookie, prefills the form from decrypted credentials, or opens a freshly fetched
 * federation URL. Every successful path ends in setIdentityAndShowMainScreen, which saves the
 * identity, puts LoadingFragment back in the container and starts MainActivity. Once that
 * LoadingFragment is present, onPostResume swaps it for the first-use or identities screen.
 * handlingUnauthorized, pendingIdentityType and accountTypes are shared state that several
 * handlers read and reset.
 */
package com.amazon.aws.console.mobile.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.amazon.aws.console.mobile.AppMessageDialogFragment
import com.amazon.aws.console.mobile.ui.IdentityTypeCallback
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.common.ActivitySetup
import app.ui2.ToolbarActivity
import app.navigation2.HtmlDialogFactory
import com.amazon.aws.console.mobile.common.LoadingFragment
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.comms.model.AppMessageAcknowledgement
import com.amazon.aws.console.mobile.core.AwsPersistentPreferences
import acma.NetworkReachabilityService
import app.config.AppConfiguration
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import analytics.EventRecorder
import analytics.MetricParameter
import com.amazon.aws.console.mobile.core.coroutines.CoroutineHandlers
import com.amazon.aws.console.mobile.data.identity.IdentityRepository
import com.amazon.aws.console.mobile.databinding.ActivityLoginBinding
import com.amazon.aws.console.mobile.multipass.model.AccessKeysNetworkingData
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityNetworkingData
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData
import com.amazon.aws.console.mobile.multipass.networking.CookieUtils
import com.amazon.aws.console.mobile.multipass.networking.NetworkClient
import com.amazon.aws.console.mobile.multipass.ui.AccessKeyCallback
import com.amazon.aws.console.mobile.multipass.ui.AccessKeyLoginFragment
import com.amazon.aws.console.mobile.multipass.ui.FederatedCallback
import com.amazon.aws.console.mobile.signin.signin_native.ui.FederatedLoginFragment
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import com.amazon.aws.console.mobile.signin.signin_legacy.ui.RootIAMLoginFragment
import com.amazon.aws.console.mobile.multipass.ui.accesskey.AccessKeyPINFragment
import com.amazon.aws.console.mobile.multipass.ui.federation.FederationWebViewCallback
import com.amazon.aws.console.mobile.signin.signin_legacy.ui.FederationWebViewFragment
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesFragment
import com.amazon.aws.console.mobile.ui.updates.ProsecutedUpdateFragment
import com.amazon.aws.console.mobile.updater.AppUpdateActivity
import com.amazon.aws.console.mobile.updater.UpdateResponse
import com.amazon.aws.console.mobile.updater.UpdateType
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.amazon.aws.console.mobile.views.BannerView
import com.amazon.aws.fennoria.biometrics.BiometricError
import com.amazon.aws.fennoria.biometrics.BiometricResult
import com.amazon.aws.fennoria.biometrics.BiometricsCallback
import com.amazon.aws.fennoria.biometrics.BiometricsManager
import com.amazon.aws.fennoria.biometrics.BiometricsState
import com.google.android.material.snackbar.Snackbar
import com.scottyab.rootbeer.RootBeer
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import extensions.decodeStringOrNull
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Each override below answers one of these callback interfaces or a hook of AppUpdateActivity, so
 * fragments and managers reach this activity directly and need no lookup.
 */
class LoginActivity : AppUpdateActivity(),
    RootIAMCallback,
    FederatedCallback,
    AccessKeyCallback,
    BiometricsCallback,
    IdentityTypeCallback,
    FederationWebViewCallback {

    companion object {
        /**
         * Builds the intent used when a session turns out to be unauthorized. CLEAR_TOP with
         * SINGLE_TOP reuses a running instance, which then gets the intent in onNewIntent.
         * NEW_TASK lets a context that is not an activity start it. The two extras are the exact
         * keys that handleIntent tests before it runs its unauthorized branch.
         */
        fun intentFor(context: Context, identity: Identity) =
            Intent(context, LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("unauthorized", true)
                putExtra("identity", identity)
            }
    }

    /**
     * Holds the account-type picker, so that opening a new picker first dismisses the old one and
     * onStop can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the type the user picked while the enable-biometrics dialog is up.
     * onBiometricsPermissionError reads it to retry, and signInWithType clears it.
     */
    private var pendingIdentityType: IdentityType? = null
    /**
     * Holds the enable-biometrics dialog so that onPause can dismiss it and drop the reference.
     */
    private var biometricDialog: AlertDialog? = null
    /**
     * Null before onCreate inflates it and after onDestroy; code reads it through binding(), which
     * never returns null.
     */
    private var binding: ActivityLoginBinding? = null
    /**
     * Set by the first unauthorized intent and cleared only in setIdentityAndShowMainScreen. Until
     * a sign-in completes, later intents skip the unauthorized branch of handleIntent.
     */
    private var handlingUnauthorized = false
    /**
     * Holds one pending biometric continuation for the biometrics side; storing a new one replaces
     * the old.
     */
    private var biometricContinuation: Continuation<BiometricResult>? = null
    /**
     * Only stored and returned through the set and get overrides; this class never reads it
     * itself.
     */
    private var webViewRequestCode = 0

    val appConfig: AppConfiguration by inject()
    val connectivityManager: NetworkReachabilityService by inject()
    private val identityRepository: IdentityRepository by inject()
    private val networkClient: NetworkClient by inject()
    private val analytics: EventRecorder by inject()
    private val biometricsManager: BiometricsManager by inject()
    /**
     * Used by onNoNetwork to separate having no network at all from the web view error codes.
     */
    private val connectivityState: NetworkReachabilityService by inject()
    private val json: Json by inject()
    private val viewModel: LoginViewModel by viewModel()

    /**
     * A LinkedHashSet keeps insertion order, so the picker lists options in the order they were
     * added. handleAccessKeyDeprecation can remove the access-key option and later add it back,
     * which puts it last again.
     */
    private val accountTypes: MutableSet<String> = LinkedHashSet()
    /**
     * Never changed in this class; getRetryCount only reports it.
     */
    private var retryCount = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On Android 10 and above the layout extends behind the navigation bar. The insets
        // listener below pads the container so its content stays above that bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        // Inherited update check. The view model's updateCheckRequested event repeats it with the
        // argument true.
        checkForAppUpdate()

        // The launch intent goes through the same handling as onNewIntent, before the binding and
        // the LoadingFragment are set up.
        intent?.let { handleIntent(it) }

        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(binding().root)
        analytics.recordMessage(MetricParameter("2.3.8", 1912000093, "LoginActivity"))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Pads only the bottom of the fragment container by the system inset and returns the
            // insets unchanged, so other listeners still see them.
            binding().loginLayout.setOnApplyWindowInsetsListener { _, windowInsets ->
                binding().fragmentContainer.setPadding(0, 0, 0, windowInsets.systemWindowInsetBottom)
                windowInsets
            }
        }

        // Seeds the picker with root/IAM, federated and access key, in that order.
        // showAccessKeyPickerSelection matches taps against these same strings.
        accountTypes.addAll(arrayOf(getString(R.string.add_root_iam_type), getString(R.string.add_federated_type),
            getString(R.string.add_access_key_type)))

        // Each event is observed with this activity as lifecycle owner. By LiveData rules,
        // handlers run only while the activity is started and are removed on destroy.
        with(viewModel) {
            mainScreenEvent.observe(this@LoginActivity) { showMainScreen() }
            accessKeyPinEntered.observe(this@LoginActivity) { accessKeyPINMatches(it.first, it.second) }
            signInClicked.observe(this@LoginActivity) {
                signIn(it)
                analytics.recordMessage(MetricParameter("ui_a_signIn", 1, null))
            }
            legalClicked.observe(this@LoginActivity) { launch { showLegalDialog() } }
            // The update check is switched to the main dispatcher before it is called.
            updateCheckRequested.observe(this@LoginActivity) {
                launch(CoroutineHandlers.errorHandler()) {
                    withContext(Dispatchers.Main) { checkForAppUpdate(true) }
                }
            }
            loading.observe(this@LoginActivity) { showProgress(it) }
            accessKeyIdentitySelected.observe(this@LoginActivity) {
                showAccessKeyPIN(it)
                viewModel.setLoading(false)
                analytics.recordMessage(MetricParameter("a_a_verify", 1, null))
            }
            showIdentitiesEvent.observe(this@LoginActivity) { showIdentitiesFragment() }
            // The toast is shown after the identities list is back in the container.
            accessKeysRemoved.observe(this@LoginActivity) {
                launch(CoroutineHandlers.errorHandler()) {
                    showIdentitiesFragment()
                    Toast.makeText(this@LoginActivity, R.string.access_keys_removed, Toast.LENGTH_LONG).show()
                }
            }
            federatedIdentitySelected.observe(this@LoginActivity) { verifyFederatedIdentity(it) }
            infoRequested.observe(this@LoginActivity) { showInfoFragment() }
            rootIAMIdentitySelected.observe(this@LoginActivity) { verifyRootIAMIdentity(it) }
            authErrorEvent.observe(this@LoginActivity) { showLoginToast() }
            appMessageDialog.observe(this@LoginActivity) { showAppMessageDialog(it) }
            appMessageBanner.observe(this@LoginActivity) { showAppMessageBanner(it) }
            accessKeyDeprecation.observe(this@LoginActivity) { handleAccessKeyDeprecation(it) }
        }

        // Assigns the toolbar property and makes this toolbar the action bar, so the options menu
        // item handled in onOptionsItemSelected appears on it.
        toolbar = findViewById(R.id.activity_logon_toolbar)
        setSupportActionBar(toolbar)

        // Only on a fresh start. After recreation the fragment manager restores the earlier
        // fragments itself. The LoadingFragment tag also acts as a marker: navigateToLoginFragment
        // does nothing unless a fragment with that tag is present.
        if (savedInstanceState == null) {
            supportFragmentManager.apply {
                beginTransaction()
                    .add(R.id.fragment_container, LoadingFragment.newInstance(), LoadingFragment.TAG)
                    .commitNow()
            }
        }

        // Runs again after every resume in onPostResume.
        ActivitySetup.configure(this)

        val awsPersistentPreferences = AwsPersistentPreferences(this)

        // On a device this check flags, a warning is shown that the user can dismiss or
        // permanently accept; once accepted, it is not shown again.
        if (RootBeer(this).isRooted() && !awsPersistentPreferences.isWarningAccepted()) {
            // The dialog is built inside a coroutine with the shared error handler, so a failure
            // there is passed to that handler rather than thrown from onCreate.
            launch(CoroutineHandlers.errorHandler()) {
                showWarningMessage(awsPersistentPreferences)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding() inflates a detached binding, so late showProgress calls change
        // views that are not on screen.
        binding = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // With the SINGLE_TOP flag from intentFor, a repeat unauthorized intent arrives here
        // instead of creating a new activity.
        intent?.let { handleIntent(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        analytics.recordMessage(MetricParameter("ui_a_back", 1, null))
    }

    override fun onPause() {
        super.onPause()
        // Biometric results must not reach a paused activity. onResume installs this activity as
        // the callback again, so the two calls must stay paired.
        biometricsManager.setCallback(null)
        biometricDialog?.dismiss()
        biometricDialog = null
    }

    override fun onResume() {
        super.onResume()
        biometricsManager.setCallback(this)
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the picker but keeps the reference; showAccessKeyPicker dismisses it again
        // before building a new one.
        alertDialog?.dismiss()
    }

    override fun onPostResume() {
        super.onPostResume()
        // Runs after every resume, not just the first. After setIdentityAndShowMainScreen puts
        // LoadingFragment back, returning from MainActivity reaches this point and shows the
        // identities list again.
        launch(CoroutineHandlers.errorHandler()) {
            navigateToLoginFragment(this@LoginActivity)
            ActivitySetup.configure(this@LoginActivity)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The settings screen goes on the back stack, so Back returns to the previous fragment.
        return if (item.itemId == R.id.menu_action_options) {
            supportFragmentManager.apply {
                beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        SettingsFragment.newInstance(),
                        "SettingsFragment"
                    )
                    .addToBackStack("SettingsFragment")
                    .commit()
            }
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun identityReconnected(identity: Identity, mbtc: String, cookie: String) {
        // Root/IAM and federated cookie restores both end here. The mbtc value and the cookie are
        // wrapped as RootIAMNetworkingData whatever the identity type.
        setIdentityAndShowMainScreen(identity, RootIAMNetworkingData(mbtc, cookie))
    }

    override fun openFederationUrl(url: String) {
        // The web view is put on the back stack under its own tag, so onNoNetwork can pop it to
        // leave the failed page.
        val fragment = FederationWebViewFragment.newInstance(url)
        supportFragmentManager.apply {
            beginTransaction()
                .replace(
                    R.id.fragment_container,
                    fragment,
                    "FederationWebViewFragment"
                )
                .addToBackStack("FederationWebViewFragment")
                .commit()
        }
    }

    override fun signInSelected(identityType: IdentityType?) = signIn(identityType)

    override fun onNoNetwork(errorCode: Int) {
        // Pops the failed screen. popBackStack throws IllegalStateException once the activity
        // state is saved. In that case the identities fragment is reused or created, shown if
        // hidden, otherwise swapped in, and committed even though state may be lost.
        try {
            supportFragmentManager.popBackStack()
        } catch (e: IllegalStateException) {
            val fragment = supportFragmentManager.findFragmentByTag(IdentitiesFragment.TAG)
                ?: IdentitiesFragment.newInstance()
            val transaction = supportFragmentManager.beginTransaction()
            val result = if (fragment.isHidden) {
                transaction.show(fragment)
            } else {
                transaction.replace(R.id.fragment_container, fragment, IdentitiesFragment.TAG)
            }
            result.commitNowAllowingStateLoss()
        }
        // Having no network takes priority over the code. When online, ERROR_CONNECT gets its own
        // message, while timeout, host lookup and any other code all show the host-lookup text.
        // Only host lookup also logs an exception, since that error was not expected while
        // connected.
        if (!connectivityState.isNetworkAvailable) {
            Toast.makeText(this, R.string.error_no_connectivity, Toast.LENGTH_LONG).show()
        } else when (errorCode) {
            WebViewClient.ERROR_TIMEOUT -> {
                Timber.e("ERROR_TIMEOUT")
                Toast.makeText(this, getString(R.string.error_host_lookup), Toast.LENGTH_LONG).show()
            }
            WebViewClient.ERROR_CONNECT -> Toast.makeText(this, getString(R.string.error_connection), Toast.LENGTH_LONG).show()
            WebViewClient.ERROR_HOST_LOOKUP -> {
                Timber.e(UnexpectedBehaviorException("ERROR_HOST_LOOKUP when connected"))
                Toast.makeText(this, getString(R.string.error_host_lookup), Toast.LENGTH_LONG).show()
            }
            else -> Toast.makeText(this, getString(R.string.error_host_lookup), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The biometric hooks here only record metrics or log. Enabled and success record 1, while
     * disabled, failure and not-configured record 0. Failure also passes along the error text.
     */
    override fun onBiometricsNotConfigured() {
        analytics.recordMessage(MetricParameter("ap_c_bio_none", 0, null))
    }

    override fun onRestoreStoreError(e: Exception) {
        Timber.e(e, "FennoriaBiometricsStoreHandler")
    }

    override fun getActivity(): FragmentActivity = this

    /**
     * Only one continuation is kept. getBiometricsContinuation hands it back to the biometrics
     * side so the BiometricResult can be resumed later.
     */
    override fun storeBiometricsContinuation(continuation: Continuation<BiometricResult>) {
        biometricContinuation = continuation
    }

    override fun getBiometricsContinuation(): Continuation<BiometricResult>? = biometricContinuation

    override fun onBiometricEnabled() {
        analytics.recordMessage(MetricParameter("a_f_bio_enable", 1, null))
    }

    override fun onBiometricDisabled() {
        analytics.recordMessage(MetricParameter("a_f_bio_disable", 0, null))
    }

    override fun onBiometricSuccess() {
        analytics.recordMessage(MetricParameter("a_f_bio_success", 1, null))
    }

    override fun onBiometricFailure(error: String) {
        analytics.recordMessage(MetricParameter("a_f_bio_failure", 0, error))
    }

    override fun onBiometricsPermissionError() {
        // A dialog the user cannot cancel that retries with pendingIdentityType. If that is
        // already null, signInWithType shows the account-type picker instead.
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(R.string.biometric_permission_error))
            .setMessage(getString(R.string.biometric_permission_retry_message))
            .setPositiveButton(getString(android.R.string.ok)) { _, _ -> signInWithType(pendingIdentityType) }
            .create()
            .show()
    }

    override fun getRetryCount() = retryCount

    override fun setWebViewRequestCode(requestCode: Int) {
        this.webViewRequestCode = requestCode
    }

    override fun getWebViewRequestCode(): Int {
        return webViewRequestCode
    }

    override suspend fun alreadyRequestedUserToUpdate(requestCode: Int): Boolean {
        // Whether an update was already requested is stored per request code by the view model.
        return viewModel.alreadyRequested(requestCode)
    }

    /**
     * Fetches the update list on the IO dispatcher. The prosecuted list is checked before the
     * recommended one, so a code in both counts as Prosecuted. A missing body, a list that fails
     * to decode, or a code in neither list gives Optional. For example, code 7 only in recommended
     * returns Recommended.
     */
    override suspend fun getUpdateType(requestCode: Int): UpdateType = withContext(Dispatchers.IO) {
        val response = networkClient.get("https://config.example/mobile/updates.json")
        val body = response.body
        if (body != null) {
            json.decodeStringOrNull(UpdateResponse.serializer(), body)?.let {
                val android = it.updates.android
                if (android.prosecuted.contains(requestCode)) return@withContext UpdateType.Prosecuted
                if (android.recommended.contains(requestCode)) return@withContext UpdateType.Recommended
            } ?: Timber.w("Failed to get update list")
        }
        UpdateType.Optional
    }

    override suspend fun requestUserToUpdate(requestCode: Int) {
        viewModel.requestUpdate(requestCode)
    }

    override fun notifyUpdateDownloaded() {
        // The !! throws if the layout has no view with the coordinator id. The snackbar stays
        // until acted on, and RESTART asks appUpdateManager to complete the downloaded update.
        Snackbar.make(findViewById<View>(R.id.coordinator)!!, "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE).apply {
            setAction("RESTART") { appUpdateManager.completeUpdate() }
            show()
        }
    }

    override suspend fun onSkippingOptionalUpdate() {
        viewModel.skipOptionalUpdate()
    }

    override fun onUpdateRequestCancelled(updateType: UpdateType) {
        launch(CoroutineHandlers.errorHandler()) {
            // Clears the stored request under the cancelled type's request code, so it can be
            // asked again.
            viewModel.clearUpdateRequest(updateType.requestCode)
        }
    }

    override fun showUpdateToContinue() {
        launch(CoroutineHandlers.errorHandler()) {
            navigateToProsecutedUpdate()
        }
    }

    override fun handleAppMessagePositiveResponse(appMessage: AppMessage) {
        launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            // Acknowledges the message by its id and version. A failure is only logged through the
            // handler.
            viewModel.acknowledgeAppMessage(AppMessageAcknowledgement(appMessage.id, appMessage.version))
        }
    }

    /**
     * Declining does nothing, so the message stays unacknowledged.
     */
    override fun handleAppMessageNegativeResponse(appMessage: AppMessage) {
    }

    /**
     * Verifies a stored federated identity. With a cookie, an age of 12 hours or more (for
     * example, saved 13 hours ago) fetches a fresh federation URL. Younger cookies are restored
     * directly when biometrics are not enabled. Otherwise a successful decrypt keyed by the
     * identity's arn is required first. Without a cookie, the URL is fetched. If it is null or
     * empty, the federated login form opens. Otherwise loadFederationURLForIdentityWithoutCookie
     * fetches the URL again itself before opening it. Loading is turned off at the end on every
     * path that returns normally.
     */
    private fun verifyFederatedIdentity(identity: Identity) {
        launch(CoroutineHandlers.errorHandler()) {
            analytics.recordMessage(MetricParameter("a_a_verify", 1, null))
            viewModel.getCookie(identity)?.let { cookie ->
                val cookieTimestamp = viewModel.getCookieTimestamp(identity)
                // A stored cookie older than 12 hours is not reused
                if (Date().time - cookieTimestamp >= TimeUnit.HOURS.toMillis(12L)) {
                    loadFederationURLForIdentityWithoutCookie(identity)
                } else if (biometricsManager.state.value != BiometricsState.Enable) {
                    // Reads the cookie again and restores it; if it has vanished meanwhile, falls
                    // back to fetching a URL.
                    loadFederationURLForIdentity(identity)
                } else {
                    // The decrypted bytes serve only as proof that the biometric unlock worked and
                    // are zeroed at once. After that the stored cookie is restored.
                    biometricsManager.decrypt(identity.arn)?.let { decryptedData ->
                        decryptedData.fill(0)
                        analytics.recordMessage(MetricParameter("a_li_s_bio_${identity.type}", 1, null))
                        identityRepository.setBiometricsUsed(true)
                        restoreCookie(identity, cookie)
                    } ?: run {
                        handleAuthenticationError(BiometricError.Other, identity)
                        analytics.recordMessage(MetricParameter("a_li_f_bio_${identity.type}", 1, null))
                        identityRepository.setBiometricsUsed(false)
                        loadFederationURLForIdentityWithoutCookie(identity)
                    }
                }
            } ?: run {
                val federationUrl = viewModel.fetchFederationUrl(identity)
                if (federationUrl.isNullOrEmpty()) {
                    showFederatedLoginFragment()
                } else {
                    loadFederationURLForIdentityWithoutCookie(identity)
                }
            }
            viewModel.setLoading(false)
        }
    }

    /**
     * Same 12-hour cookie rule as the federated path, but the fallbacks differ. A stale cookie, or
     * no cookie, goes to restoreRootIAMCredentials. A fresh cookie without biometrics is restored
     * directly. With biometrics, a failed decrypt opens the login form in its error state for this
     * identity.
     */
    private fun verifyRootIAMIdentity(identity: Identity) {
        launch(CoroutineHandlers.errorHandler()) {
            analytics.recordMessage(MetricParameter("a_a_verify", 1, null))
            viewModel.getCookie(identity)?.let { cookie ->
                val cookieTimestamp = viewModel.getCookieTimestamp(identity)
                // A stored cookie older than 12 hours is not reused
                if (Date().time - cookieTimestamp >= TimeUnit.HOURS.toMillis(12L)) {
                    restoreRootIAMCredentials(identity)
                } else if (biometricsManager.state.value != BiometricsState.Enable) {
                    restoreCookie(identity, cookie)
                } else {
                    // Shows progress while the biometric decrypt is pending; the setLoading(false)
                    // after the branches hides it again.
                    viewModel.setLoading(true)
                    biometricsManager.decrypt(identity.arn)?.let {
                        analytics.recordMessage(MetricParameter("a_li_s_bio_${identity.type}", 1, null))
                        identityRepository.setBiometricsUsed(true)
                        restoreCookie(identity, cookie)
                    } ?: run {
                        handleAuthenticationError(BiometricError.Other, identity)
                        analytics.recordMessage(MetricParameter("a_li_f_bio_${identity.type}", 1, null))
                        identityRepository.setBiometricsUsed(false)
                        showRootIAMLoginFragment(null, identity, true)
                    }
                }
            } ?: restoreRootIAMCredentials(identity)
            viewModel.setLoading(false)
        }
    }

    /**
     * The URL is fetched on the IO dispatcher. A null result shows the auth-error toast on the
     * main dispatcher instead of opening anything.
     */
    private suspend fun loadFederationURLForIdentityWithoutCookie(identity: Identity) {
        val federationUrl = withContext(Dispatchers.IO) {
            viewModel.fetchFederationUrl(identity)
        }
        federationUrl?.let { openFederationUrl(it) } ?: withContext(Dispatchers.Main) {
            showLoginToast()
        }
    }

    /**
     * Runs only while a LoadingFragment is in the container; replacing that fragment removes the
     * marker, so later resumes return early. The first-use flag is read on the IO dispatcher. The
     * screen is the first-use fragment on first run and the identities list after that, reusing an
     * existing fragment with the same tag.
     */
    private suspend fun navigateToLoginFragment(activity: ToolbarActivity) {
        if (supportFragmentManager.findFragmentByTag(LoadingFragment.TAG) == null) {
            return
        }

        val awsPersistentPreferences = withContext(Dispatchers.IO) {
            AwsPersistentPreferences(activity)
        }
        val isFirstTimeRunning = withContext(Dispatchers.IO) {
            awsPersistentPreferences.isFirstTimeUse()
        }

        var fragment: Fragment = if (isFirstTimeRunning) {
            FirstTimeUseFragment.newInstance()
        } else {
            IdentitiesFragment.newInstance()
        }

        val fragmentTag = if (isFirstTimeRunning) {
            "FirstTimeUseFragment"
        } else {
            IdentitiesFragment.TAG
        }

        // A finishing activity only logs; its fragment manager is left alone.
        if (activity.isFinishing) {
            Timber.w("Trying to navigate while activity is finishing $fragmentTag")
        } else {
            supportFragmentManager.findFragmentByTag(fragmentTag)?.let { fragment = it }

            val beginTransaction = supportFragmentManager.beginTransaction()

            val transaction = if (fragment.isHidden) {
                beginTransaction.show(fragment)
            } else {
                beginTransaction.replace(R.id.fragment_container, fragment, fragmentTag)
            }

            // Pops any back-stack entry, then commits at once. If either step throws, for example
            // after state is saved, the same transaction is committed allowing state loss.
            try {
                supportFragmentManager.popBackStackImmediate()
                transaction.commitNow()
            } catch (e: Exception) {
                transaction.commitNowAllowingStateLoss()
            }

            // The biometric prompt is offered only when the identities list is shown and
            // biometrics are enabled, not on the first-use screen.
            if (fragment is IdentitiesFragment && biometricsManager.state.value == BiometricsState.Enable) {
                biometricsManager.showPromptIfEnabled()
            }
        }
    }

    private fun showLoginToast() {
        Toast.makeText(this, R.string.error_auth, Toast.LENGTH_LONG)
            .show()
    }

    private suspend fun loadFederationURLForIdentity(identity: Identity) {
        viewModel.getCookie(identity)?.let { restoreCookie(identity, it) }
            ?: loadFederationURLForIdentityWithoutCookie(identity)
    }

    /**
     * Asks the view model whether the cookie still works as RootIAMNetworkingData. If valid, it
     * reconnects with the mbtc pulled from the cookie, or an empty string when none is found. If
     * not, it shows the expired toast and falls back by type. Root and IAM go to credential
     * restore. Federated fetches a fresh URL. Role, access key and unknown types are only logged,
     * so the current screen stays.
     */
    private suspend fun restoreCookie(identity: Identity, cookie: String) {
        val isCookieValid = viewModel.restoreRootIAM(
            identity,
            RootIAMNetworkingData(cookie)
        )
        if (isCookieValid) {
            val mbtc = CookieUtils.extractMbtc(cookie)
            identityReconnected(identity, mbtc ?: "", cookie)
            return
        }
        Toast.makeText(this, R.string.expired_session_title, Toast.LENGTH_SHORT).show()
        when (identity.type) {
            IdentityType.IAM,
            IdentityType.Root -> restoreRootIAMCredentials(identity)
            IdentityType.Role,
            IdentityType.AccessKey,
            IdentityType.Unknown -> Timber.e(UnexpectedBehaviorException("Trying to restore cookie with invalid identity type: ${identity.type}"))
            IdentityType.Federated -> {
                val federationUrl = withContext(Dispatchers.IO) {
                    viewModel.fetchFederationUrl(identity)
                }
                federationUrl?.let { openFederationUrl(it) } ?: withContext(Dispatchers.Main) {
                    showLoginToast()
                }
            }
        }
    }

    /**
     * Without enabled biometrics, it marks them unused and shows the form tied to the identity.
     * With biometrics, the decrypted bytes are UTF-8 JSON. They are decoded into IAM or root
     * injectable credentials by identity type, prefill the form, and are then zeroed. A null
     * decrypt, or any other type, ends at the form tied to the identity with biometrics marked
     * unused.
     */
    private suspend fun restoreRootIAMCredentials(identity: Identity) {
        if (biometricsManager.state.value != BiometricsState.Enable) {
            identityRepository.setBiometricsUsed(false)
            showRootIAMLoginFragment(identity = identity)
            return
        }
        val decryptedData = biometricsManager.decrypt(identity.arn)
        if (decryptedData != null) {
            identityRepository.setBiometricsUsed(true)
            when (identity.type) {
                IdentityType.IAM -> {
                    val injectableIAMCredentials = json.decodeFromString(
                        InjectableCredentials.IAMInjectableCredentials.serializer(),
                        String(decryptedData, StandardCharsets.UTF_8)
                    )
                    if (injectableIAMCredentials != null) {
                        showRootIAMLoginFragment(injectableIAMCredentials, identity)
                    }
                    decryptedData.fill(0)
                    return
                }
                IdentityType.Root -> {
                    val injectableRootCredentials = json.decodeFromString(
                        InjectableCredentials.RootInjectableCredentials.serializer(),
                        String(decryptedData, StandardCharsets.UTF_8)
                    )
                    if (injectableRootCredentials != null) {
                        showRootIAMLoginFragment(injectableRootCredentials, identity)
                    }
                    decryptedData.fill(0)
                    return
                }
                else -> Timber.e(UnexpectedBehaviorException("Got some decrypted data for an identity that is not root/iam ${identity.type}"))
            }
        } else {
            Timber.w("Could not retrieve credentials")
        }
        identityRepository.setBiometricsUsed(false)
        showRootIAMLoginFragment(identity = identity)
    }

    /**
     * Turns loading off first. A temporary lockout only shows a toast. Too many errors or a
     * permanent lockout also remove this identity's stored biometric credentials. Every other
     * error, including null, shows the generic message.
     */
    private suspend fun handleAuthenticationError(error: BiometricError?, identity: Identity) {
        viewModel.setLoading(false)
        when (error) {
            BiometricError.Lockout ->
                Toast.makeText(this, R.string.momentary_biometrics_lockout_message, Toast.LENGTH_SHORT).show()
            BiometricError.ExceededErrorCount,
            BiometricError.PermanentLockout -> {
                viewModel.removeBiometricCredentials(identity)
                Toast.makeText(this, R.string.permenant_biometrics_lockout_message, Toast.LENGTH_SHORT).show()
            }
            else -> Toast.makeText(this, R.string.generic_biometrics_error_message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showAccessKeyPIN(identity: Identity) {
        // Loading is turned off before the PIN screen is pushed onto the back stack.
        viewModel.setLoading(false)
        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fragment_container, AccessKeyPINFragment.newInstance(identity), "AccessKeyPINFragment")
                .addToBackStack("AccessKeyPINFragment")
                .commit()
        }
    }

    /**
     * Shows the legal dialog only if none is tagged HTML_DIALOG yet. Because of that outer check,
     * prev is null inside, so the transaction goes on the back stack under the same tag and
     * popping it removes the dialog. The tap is recorded even when a dialog is already open.
     */
    private fun showLegalDialog() {
        val tag = "HTML_DIALOG"
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            supportFragmentManager.apply {
                val fragmentTransaction = beginTransaction()

                val prev = findFragmentByTag(tag)
                if (prev != null) {
                    fragmentTransaction.show(prev)
                } else {
                    fragmentTransaction.addToBackStack(tag)
                }

                HtmlDialogFactory.newInstance(getString(R.string.legal), false, false).apply {
                    show(fragmentTransaction, tag)
                    setTitle("file:///android_res/raw/legal.html")
                }
            }
        }
        analytics.recordMessage(MetricParameter("ui_menu_tap_viewLegal", 1, null))
    }

    /**
     * The networking data is passed through to the fragment. Every call shown here passes nothing,
     * so it is null.
     */
    private fun showAccessKeyLogin(accessKeyNetworking: AccessKeysNetworkingData? = null) {
        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fragment_container, AccessKeyLoginFragment.newInstance(accessKeyNetworking), "AccessKeyLoginFragment")
                .addToBackStack("AccessKeyLoginFragment")
                .commit()
        }
    }

    private fun handleIntent(intent: Intent) {
        // Runs the unauthorized branch once per sign-in cycle. It shows an expired-session banner
        // and puts the identities list in place unless the access-key login is already open or the
        // activity is finishing. It then routes by the identity's type. IAM, Root and Role all
        // start the root/IAM sign-in. Access key opens its login only if not already open.
        // Federated opens the federated form. Unknown is logged, and a missing identity does
        // nothing more.
        if (intent.hasExtra("unauthorized") && intent.hasExtra("identity") && !handlingUnauthorized) {
            handlingUnauthorized = true
            val identity = intent.getParcelableExtra<Identity>("identity")
            Timber.d("Handling unauthorized for: $identity")
            if (supportFragmentManager.findFragmentByTag("AccessKeyLoginFragment") == null && !isFinishing) {
                val title = getString(R.string.expired_session_title)
                val message = getString(R.string.expired_session_message)
                showBanner(title, message, KMPMessageBannerType.Warning)
                val fragment = supportFragmentManager.findFragmentByTag(IdentitiesFragment.TAG)
                    ?: IdentitiesFragment.newInstance()
                val beginTransaction = supportFragmentManager.beginTransaction()

                val transaction = if (fragment.isHidden) {
                    beginTransaction.show(fragment)
                } else {
                    beginTransaction.replace(R.id.fragment_container, fragment, IdentitiesFragment.TAG)
                }

                transaction.commitNowAllowingStateLoss()
            }
            when (identity?.type) {
                IdentityType.IAM, IdentityType.Root, IdentityType.Role -> signIn(IdentityType.Root)
                IdentityType.AccessKey -> if (supportFragmentManager.findFragmentByTag("AccessKeyLoginFragment") == null) {
                    launch(CoroutineHandlers.errorHandler()) {
                        withContext(Dispatchers.Main) {
                            showAccessKeyLogin()
                        }
                    }
                }
                IdentityType.Federated -> {
                    launch(CoroutineHandlers.errorHandler()) {
                        withContext(Dispatchers.Main) {
                            showFederatedLoginFragment()
                        }
                    }
                }
                IdentityType.Unknown -> Timber.e("Null IdentityType")
                null -> {}
            }
        } else {
            val data = intent.data
            if (data != null && data.scheme == "login") {
                if (data.host == "identity") {
                }
            }
        }
    }

    /**
     * Resets the view model first. Once biometrics are enabled or declined, so the state is no
     * longer Uninitialized, sign-in goes straight on. Otherwise the chosen type is remembered and
     * the user is asked to enable biometrics, and the dialog's callback continues with the same
     * type.
     */
    private fun signIn(identityType: IdentityType? = null) {
        viewModel.reset()
        launch(CoroutineHandlers.errorHandler()) {
            if (biometricsManager.state.value != BiometricsState.Uninitialized) {
                signInWithType(identityType)
            } else {
                pendingIdentityType = identityType
                analytics.recordMessage(MetricParameter("a_f_bio_ask", 1, null))
                biometricDialog = biometricsManager.showEnableDialog(
                    this@LoginActivity,
                    getString(R.string.message_enable_biometrics)
                ) { signInWithType(identityType) }
            }
        }
    }

    /**
     * Used by the account-type picker. IAM and Root open the same login form, a new role sign-in
     * is only logged, and any other type does nothing.
     */
    private fun signInForType(identityType: IdentityType) = when (identityType) {
        IdentityType.IAM -> showRootIAMLoginFragment()
        IdentityType.Root -> showRootIAMLoginFragment()
        IdentityType.Role -> Timber.e(UnexpectedBehaviorException("New sign in for role"))
        IdentityType.AccessKey -> showAccessKeyLogin()
        IdentityType.Federated -> showFederatedLoginFragment()
        else -> { }
    }

    /**
     * Picks one fragment variant by priority: error state first, then injected credentials, then
     * identity, then blank. For example, restoreRootIAMCredentials passes credentials and an
     * identity, which gives the credentials variant with the identity unused. If the normal commit
     * throws, the same replace is committed allowing state loss and logged. Every entry uses the
     * literal back-stack name shown.
     */
    private fun showRootIAMLoginFragment(
        injectableCredentials: InjectableCredentials? = null,
        identity: Identity? = null,
        errorState: Boolean = false
    ) {
        val fragment = if (errorState) {
            RootIAMLoginFragment.newInstanceWithError(identity, errorState)
        } else {
            if (injectableCredentials != null) {
                RootIAMLoginFragment.newInstanceForCredentials(injectableCredentials)
            } else if (identity != null) {
                RootIAMLoginFragment.newInstanceForIdentity(identity)
            } else {
                RootIAMLoginFragment.newInstance()
            }
        }

        try {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "RootIAMLoginFragment")
                .addToBackStack("javaClass")
                .commit()
        } catch (e: Exception) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, "RootIAMLoginFragment")
                .addToBackStack("javaClass")
                .commitAllowingStateLoss()
            Timber.e(UnexpectedBehaviorException("Failed to load fragment without losing state"))
        }
    }

    /**
     * Clears pendingIdentityType before routing. A null type opens the account-type picker. Every
     * call is recorded as an add attempt, including the role case, which only logs.
     */
    private fun signInWithType(identityType: IdentityType?) {
        viewModel.setLoading(false)
        pendingIdentityType = null
        when (identityType) {
            null -> showAccessKeyPicker()
            IdentityType.IAM, IdentityType.Root -> showRootIAMLoginFragment()
            IdentityType.Role -> Timber.e(UnexpectedBehaviorException("Calling sign in with role"))
            IdentityType.AccessKey -> showAccessKeyLogin()
            IdentityType.Federated -> showFederatedLoginFragment()
            else -> { }
        }
        analytics.recordMessage(MetricParameter("a_a_add", 1, null))
    }

    private fun showFederatedLoginFragment() {
        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fragment_container, FederatedLoginFragment.newInstance(), "FederatedLoginFragment")
                .addToBackStack("FederatedLoginFragment")
                .commit()
        }
    }

    private fun showAppMessageBanner(appMessage: AppMessage) {
        // Does nothing when the message has no banner. The metric name joins "msg_b", the id and
        // the version with underscores, so id m1 at version 3 gives msg_b_m1_3.
        appMessage.banner?.let {
            val bannerType = KMPMessageBannerType.fromString(it.type)
            showBanner(it.title, it.message, bannerType)

            analytics.recordMessage(
                MetricParameter(listOf("msg_b", appMessage.id, appMessage.version).joinToString("_"), 1, null)
            )
        }
    }

    private fun showBanner(
        title: String,
        message: String,
        type: KMPMessageBannerType
    ) {
        // The banner is shown from a coroutine; any failure is only logged.
        launch(CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }) {
            BannerView.show(this@LoginActivity, title, message, type)
        }
    }

    private fun showAccessKeyPicker() {
        viewModel.setLoading(false)
        // Only one picker is open at a time. The options are copied from accountTypes when it
        // opens, and the tap handler uses that same copy, so a deprecation message arriving later
        // does not change an open dialog.
        alertDialog?.dismiss()
        val accessTypes = accountTypes.toTypedArray()
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.select_account_type)
            .setItems(accessTypes) { dialog, which -> showAccessKeyPickerSelection(accessTypes, dialog, which) }
            .create()

        alertDialog?.show()
    }

    private fun showAccessKeyPickerSelection(
        accessTypes: Array<String>,
        dialog: DialogInterface,
        position: Int
    ) {
        // Dismisses first, then ignores a position outside the array. Matching is by the displayed
        // text against the string resources, so the three labels must stay distinct. A label that
        // matches none does nothing.
        dialog.dismiss()

        if (position < 0 || position >= accessTypes.size) {
            return
        }

        with(accessTypes[position]) {
            when (this) {
                getString(R.string.add_root_iam_type) -> signInForType(IdentityType.Root)
                getString(R.string.add_access_key_type) -> signInForType(IdentityType.AccessKey)
                getString(R.string.add_federated_type) -> signInForType(IdentityType.Federated)
            }
        }
    }

    private fun accessKeyPINMatches(data: AccessKeysNetworkingData, identity: Identity) {
        // Progress is shown before validation starts; validateAccessKeys turns it off whether or
        // not the keys are accepted.
        viewModel.setLoading(true)
        launch(CoroutineHandlers.errorHandler()) {
            validateAccessKeys(identity, data)
        }
    }

    private suspend fun validateAccessKeys(identity: Identity, data: AccessKeysNetworkingData) {
        // Only keys the view model accepts save the identity and continue; a rejected key just
        // ends the loading.
        if (viewModel.validateAccessKeys(data, identity)) {
            setIdentityAndShowMainScreen(identity, data)
            analytics.recordMessage(MetricParameter("a_li_s_${identity.type}", 1, null))
        }
        viewModel.setLoading(false)
    }

    private fun showMainScreen() {
        // Passes no identity or data, so nothing is saved and the step goes straight to the
        // loading swap and MainActivity.
        setIdentityAndShowMainScreen(null, null)
    }

    private fun setIdentityAndShowMainScreen(
        identity: Identity?,
        data: IdentityNetworkingData?
    ) {
        // Clears handlingUnauthorized so the next unauthorized intent is handled again. Identity
        // and data are saved, selected and marked used only when both are non-null. The container
        // is then reset to LoadingFragment, so the next onPostResume rebuilds the login screen.
        // MainActivity is started without finishing this activity, which stays beneath it.
        launch(CoroutineHandlers.errorHandler()) {
            handlingUnauthorized = false
            if (identity != null && data != null) {
                identityRepository.saveIdentity(identity, data)
                viewModel.selectIdentity(identity)
                viewModel.markIdentityUsed(identity)
            }

            if (!isFinishing) {
                // Pops and replaces at once. If that throws, an existing LoadingFragment is
                // reused, or a new one is created, and committed allowing state loss.
                try {
                    supportFragmentManager.apply {
                        popBackStackImmediate()
                        beginTransaction()
                            .replace(R.id.fragment_container, LoadingFragment.newInstance(), LoadingFragment.TAG)
                            .commitNow()
                    }
                } catch (e: Exception) {
                    Timber.e("setIdentityAndShowMainScreen $e")
                    val resultFragment = supportFragmentManager.findFragmentByTag(LoadingFragment.TAG)
                        ?: LoadingFragment.newInstance()

                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    val transaction = if (resultFragment.isHidden) {
                        fragmentTransaction.show(resultFragment)
                    } else {
                        fragmentTransaction.replace(R.id.fragment_container, resultFragment, LoadingFragment.TAG)
                    }
                    transaction.commitNowAllowingStateLoss()
                }
            }
            analytics.recordMessage(MetricParameter("a_li_s_all", 1, null))

            // The child coroutine turns loading off without waiting for MainActivity to start.
            launch(CoroutineHandlers.errorHandler()) {
                viewModel.setLoading(false)
            }

            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
        }
    }

    private fun showAppMessageDialog(appMessage: AppMessage) {
        // The message is passed to the dialog as a JSON string made with the injected Json
        // instance.
        AppMessageDialogFragment.newInstance(json.encodeToString(AppMessage.serializer(), appMessage))
            .show(supportFragmentManager, AppMessageDialogFragment.TAG)
    }

    private fun showProgress(visibility: Boolean) {
        // True shows the progress bar and false removes it from layout.
        binding().loadingProgress.visibility = when {
            visibility -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun showInfoFragment() {
        supportFragmentManager.apply {
            // Replaces the container without a back-stack entry, so Back does not return to the
            // previous screen from here.
            beginTransaction()
                .replace(R.id.fragment_container, InfoFragment.newInstance(), "javaClass")
                .commit()
        }
    }

    private fun navigateToProsecutedUpdate() {
        // Loading is turned off, and the update screen is committed even if activity state is
        // already saved.
        viewModel.setLoading(false)

        supportFragmentManager.apply {
            beginTransaction()
                .replace(R.id.fragment_container, ProsecutedUpdateFragment.newInstance(), "ProsecutedUpdateFragment")
                .addToBackStack("ProsecutedUpdateFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun showIdentitiesFragment() {
        supportFragmentManager.apply {
            // Reuses an identities fragment by tag when one exists: it is shown if hidden,
            // otherwise swapped in. The commit allows state loss.
            val resultFragment = findFragmentByTag(IdentitiesFragment.TAG) ?: IdentitiesFragment.newInstance()

            val fragmentTransaction = beginTransaction()
            if (resultFragment.isHidden) {
                fragmentTransaction.show(resultFragment)
            } else {
                fragmentTransaction.replace(R.id.fragment_container, resultFragment, IdentitiesFragment.TAG)
            }
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun showWarningMessage(awsPersistentPreferences: AwsPersistentPreferences) {
        // The message goes in a custom TextView title styled by resources. The dialog cannot be
        // cancelled, so the user must either press the cancel button, which only closes it, or tap
        // the single ignore item, which starts with nothing selected.
        val builder = AlertDialog.Builder(this, R.style.CustomAlertDialogTheme)
        val tv = TextView(this)
        tv.setTextColor(ContextCompat.getColor(this, R.color.newGrey5))
        tv.setTextAppearance(R.style.BodyRegular)
        tv.text = getString(R.string.rooted_dialog_message)
        tv.setPadding(
            resources.getDimensionPixelSize(R.dimen.x4),
            resources.getDimensionPixelSize(R.dimen.x5),
            resources.getDimensionPixelSize(R.dimen.x4),
            0
        )
        builder.setCustomTitle(tv)
            .setCancelable(false)
            .setPositiveButton(getString(R.string.cancel)) { _, _ -> }
            .setSingleChoiceItems(arrayOf(getString(R.string.ignore)), -1) { dialog, which ->
                onWarningIgnoreTapped(awsPersistentPreferences, dialog, which)
            }

        builder.create().show()
    }

    private fun onWarningIgnoreTapped(
        awsPersistentPreferences: AwsPersistentPreferences,
        dialog: DialogInterface,
        which: Int
    ) {
        // Index 0 is the only item in the list. The acceptance is saved before the dialog is
        // dismissed, so onCreate skips the warning on later launches.
        if (which == 0) {
            launch(CoroutineHandlers.errorHandler()) {
                awsPersistentPreferences.setWarningAccepted()
                dialog.dismiss()
            }
        }
    }

    override fun onCheckForUpdateFailure() {
        analytics.recordMessage(MetricParameter("up_chk_err", 1, null))
    }

    private fun handleAccessKeyDeprecation(appMessage: AppMessage) {
        // A message without custom data changes nothing. Each value is read with toBoolean, so
        // only the string true in any letter case counts as true. If removeNewAccessKeys is true,
        // the access-key option leaves the picker; if false, it is added back, last. If
        // removeExistingAccessKeys is true, stored access-key identities are deleted, and false
        // does nothing. Any other key is logged.
        val customData = appMessage.customData ?: return
        for (key in customData.keys) {
            val shouldDelete = appMessage.customData?.get(key).toBoolean()
            if (key == "removeNewAccessKeys") {
                if (shouldDelete) {
                    accountTypes.remove(getString(R.string.add_access_key_type))
                    analytics.recordMessage(MetricParameter("msg_akd_remove_new_ak", 1, null))
                } else {
                    accountTypes.add(getString(R.string.add_access_key_type))
                }
            } else if (key == "removeExistingAccessKeys") {
                val handler = CoroutineExceptionHandler { _, throwable ->
                    Timber.e(throwable, "Unable to delete access key identities")
                }
                // The deletion runs in its own coroutine, and a failure is logged with a message
                // instead of being thrown.
                launch(handler) {
                    if (shouldDelete) {
                        viewModel.deleteAccessKeys()
                        analytics.recordMessage(MetricParameter("msg_akd_remove_existing_ak", 1, null))
                    }
                }
            } else {
                Timber.e("Unknown key found in custom data for access key deprecation")
            }
        }
    }

    private fun binding(): ActivityLoginBinding {
        // Never returns null. After onDestroy it inflates a new binding that is not attached to
        // the window, so changes made through it are not seen.
        return binding ?: ActivityLoginBinding.inflate(LayoutInflater.from(this))
    }
}
