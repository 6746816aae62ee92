/*
 * Runs the sign-in screen. It keeps one fragment container and swaps loading, first-time, identity
 * list, login form, federated login, federation web view, settings and update fragments into it,
 * in response to view-model events, incoming intents and lifecycle callbacks. onCreate connects
 * LoginViewModel's LiveData streams to private handlers, and onPostResume then replaces the
 * loading fragment with the first-time or identities screen. When an identity is chosen, the
 * handlers either reuse a stored cookie younger than 12 hours, decrypt stored credentials through
 * the biometrics manager, or fetch a federation URL; every successful path ends in
 * setIdentityAndShowMainScreen, which starts MainActivity. Fields such as handlingUnauthorized,
 * selectedIdentityType and the biometric continuation carry state between these callbacks.
 */
package com.amazon.aws.console.mobile.ui

import analytics.AnalyticsClient
import analytics.AnalyticsEvent
import android.content.Context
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
import appmessage.AppMessageDialogFragment
import appmessage.AppMessageListener
import biometrics.BiometricHandler
import biometrics.BiometricResult
import biometrics.BiometricsManager
import com.amazon.aws.console.mobile.base_ui.BaseActivity
import com.amazon.aws.console.mobile.base_ui.LoadingFragment
import com.amazon.aws.console.mobile.base_ui.hideSoftKeyboard
import com.amazon.aws.console.mobile.comms.model.AppMessage
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityAndRoles
import com.amazon.aws.console.mobile.multipass.model.IdentityNetworkingData
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import com.amazon.aws.console.mobile.multipass.model.RootIAMNetworkingData
import com.amazon.aws.console.mobile.updater.AppUpdateActivity
import com.amazon.aws.console.mobile.updater.UpdateResponse
import com.amazon.aws.console.mobile.updater.UpdateType
import com.amazon.aws.console.mobile.views.Banner
import com.amazon.aws.console.mobile.views.BannerType
import com.amazon.aws.fennoria.biometrics.BiometricError
import com.amazon.aws.fennoria.biometrics.BiometricStatus
import com.google.android.material.snackbar.Snackbar
import coroutines.AppDispatchers
import databinding.ActivityLoginBinding
import federation.FederationListener
import federation.FederationWebViewFragment
import identities.AddIdentityFragment
import identities.FirstTimeUseFragment
import identities.HtmlDialogFragment
import identities.IdentitiesFragment
import identities.IdentitiesHost
import identities.SettingsFragment
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import login.FederatedLoginFragment
import login.FederatedLoginListener
import login.LoginViewModel
import login.RootIAMLoginFragment
import login.RootIAMLoginListener
import messaging.AppMessageResponse
import network.CookieParser
import network.HttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import persistence.AwsPersistentPreferences
import persistence.IdentityStore
import persistence.NetworkStatusStore
import persistence.PreferencesStore
import session.KreepterSession
import updates.ProsecutedUpdateFragment

/**
 * Implements the host, login, federation, biometric and app-message listener interfaces, so
 * fragments and the biometrics manager call straight back into this activity rather than through
 * the view model.
 */
class LegacyLoginActivity : AppUpdateActivity(),
    IdentitiesHost,
    RootIAMLoginListener,
    FederatedLoginListener,
    BiometricHandler,
    AppMessageListener,
    FederationListener {

    companion object {

        /**
         * Builds the intent that returns the user here when a session is no longer authorized.
         * handleIntent acts only when both the "unauthorized" and "identity" extras are present.
         * CLEAR_TOP together with SINGLE_TOP lets an existing instance in the task receive the
         * intent through onNewIntent instead of stacking a second copy.
         */
        fun createIntent(context: Context, identity: Identity): Intent {
            val intent = Intent(context, LegacyLoginActivity::class.java)
            intent.run {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(
                    "unauthorized",
                    true
                )
                // The identity travels as a Parcelable extra; handleIntent reads it back with
                // getParcelableExtra under the same key.
                putExtra("identity", identity)
            }
            return intent
        }
    }

    override val preferences: PreferencesStore by inject()
    override val identityStore: IdentityStore by inject()
    private val fennoriaSession: KreepterSession by inject()
    private val httpClient: HttpClient by inject()
    private val analytics: AnalyticsClient by inject()
    private val biometricsManager: BiometricsManager by inject()
    private val settingsStore: NetworkStatusStore by inject()
    private val json: Json by inject()

    private val loginViewModel: LoginViewModel by viewModel()

    private var updateDialog: AlertDialog? = null
    private var selectedIdentityType: IdentityType? = null
    private var warningDialog: AlertDialog? = null
    private var binding: ActivityLoginBinding? = null
    /**
     * Set while an unauthorized intent is being handled, so a repeat delivery through onCreate or
     * onNewIntent is ignored. Only setIdentityAndShowMainScreen clears it, which means a second
     * unauthorized intent is ignored until a sign-in completes.
     */
    private var handlingUnauthorized = false

    /**
     * Labels offered by showAccountTypeChooser. mutableSetOf keeps insertion order, so the
     * chooser's item index matches the order of adding, and equal labels would collapse into one
     * entry.
     */
    private val accountTypes = mutableSetOf<String>()

    /**
     * Held only to serve the BiometricHandler getters and setters below. The biometrics manager
     * stores and resumes the continuation; this class never resumes it itself.
     */
    private var biometricContinuation: Continuation<BiometricResult>? = null
    private var biometricStatus: Int = 0
    private val retryLimit = 4

    // falls back to a freshly inflated binding when none is attached
    private val viewBinding: ActivityLoginBinding
        get() = binding ?: ActivityLoginBinding.inflate(LayoutInflater.from(this))

    /**
     * The order matters: the update check and intent handling run first, then the content view and
     * the observers are set up, and the loading fragment is added only on a fresh start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stable layout plus hidden navigation lets content draw behind the navigation bar. The
        // insets listener further down pads bottomContainer so it stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        }

        checkForAppUpdate()

        if (intent != null) {
            handleIntent(intent)
        }
        // Assigning binding here makes every later viewBinding read return this same attached
        // instance instead of inflating a new one.
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        val view = viewBinding.root
        setContentView(view)

        analytics.record(
            AnalyticsEvent(
                "2.3.12",
                1912000098,
                "LoginActivity"
            )
        )

        // pad the bottom by the system window inset
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewBinding.mainLayout
                .setOnApplyWindowInsetsListener { _, insets ->
                    viewBinding.bottomContainer.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
                    insets
                }
        }

        // The chooser compares the label the user picks against these same two strings to map it
        // back to Root or Federated.
        accountTypes.add(getString(2131886134))
        accountTypes.add(getString(2131886128))


        // Each observer sends one view-model event to a handler. Because this activity is the
        // lifecycle owner, events arrive only while it is started, and the observers are removed
        // when it is destroyed.
        loginViewModel.identityAndRoles.observe(this, this::onRolesChanged)
        loginViewModel.signInRequests.observe(this) { onSignInTapped() }
        loginViewModel.legalRequests.observe(this) { onLegalTapped() }
        loginViewModel.updateCheckRequests.observe(this) { onUpdateCheckRequested() }
        loginViewModel.loading.observe(this, this::updateProgressVisibility)
        loginViewModel.identitiesRefreshRequests.observe(this) { onIdentitiesRefreshed() }
        loginViewModel.identityVerificationRequests.observe(this, this::onIdentityChanged)
        loginViewModel.addIdentityRequests.observe(this) { onLoginRefreshed() }
        loginViewModel.identityAuthenticationRequests.observe(this, this::onIdentityAuthenticated)
        loginViewModel.appMessageDialogs.observe(this, this::showAppMessageDialog)
        loginViewModel.appMessageBanners.observe(this, this::showAppMessageBanner)

        toolbar = findViewById(2131362469)
        setSupportActionBar(toolbar)

        // On recreation the fragment manager restores the earlier fragments, so the loading
        // fragment is added only when there is no saved state. navigateToLoginFragment later
        // relies on finding it under the "LoadingFragment" tag.
        if (null == savedInstanceState) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                2131362049,
                LoadingFragment.newInstance(),
                "LoadingFragment"
            )
            transaction.commitNow()
        }

        hideSoftKeyboard(this@LegacyLoginActivity)

        // Passed to showWarningMessage so that ticking the dialog's single item can record the
        // dismissal.
        val sharedPreferences = AwsPersistentPreferences(this)

        if (xa.b_2(this).o()) {
            launch(AppDispatchers.main) {
                showWarningMessage(sharedPreferences)
            }
        }
    }

    /**
     * Reached when the single-top flags set in createIntent reuse this instance; the intent goes
     * through the same check as in onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            handleIntent(intent)
        }
    }

    /**
     * Dropping binding releases the view hierarchy. Any later viewBinding read gets a freshly
     * inflated binding that is not attached to the screen.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding = null
    }

    /**
     * The status, continuation and retry limit are plain state the biometrics manager reads and
     * writes through BiometricHandler. getFragmentHost returns this activity so prompts attach to
     * it.
     */
    override fun setBiometricStatus(status: Int) {
        biometricStatus = status
    }

    override fun getBiometricStatus(): Int = biometricStatus

    override fun getBiometricContinuation(): Continuation<BiometricResult>? = biometricContinuation

    override fun setBiometricContinuation(continuation: Continuation<BiometricResult>?) {
        biometricContinuation = continuation
    }

    override fun getRetryLimit(): Int = retryLimit

    override fun getFragmentHost(): FragmentActivity = this

    /**
     * Uses a stored cookie first. If the view model has one, the return inside also hands off to
     * restoreCookie and skips the URL fetch; otherwise it fetches a new federation URL.
     */
    private suspend fun loadFederationURLForIdentity(identity: Identity) {
        val optionalFedURLFromCookie = loginViewModel.getStoredCookie(identity)
        optionalFedURLFromCookie?.also { cookie ->
            return restoreCookie(identity, cookie)
        }
        loadFederationURLForIdentityWithoutCookie(identity)
    }

    /**
     * The URL lookup runs on the IO dispatcher. A non-null URL opens the federation web view; a
     * null URL falls back to the federated login form on the main dispatcher.
     */
    private suspend fun loadFederationURLForIdentityWithoutCookie(identity: Identity) {
        val optionalFedURLFromCredentials = withContext(Dispatchers.IO) {
            loginViewModel.getFederationUrl(identity)
        }
        optionalFedURLFromCredentials?.also { federationURL ->
            return showFederationWebViewUrl(federationURL)
        }
        withContext(Dispatchers.Main) {
            showFederatedLogin()
        }
    }

    /**
     * Replaces the container with the add-identity screen without a back-stack entry, so back does
     * not return to the previous screen.
     */
    private fun showFirstTimeFragment() {
        val transaction = supportFragmentManager
            .beginTransaction()

        transaction.replace(
            2131362049,
            AddIdentityFragment.newInstance(),
            "javaClass"
        )
        transaction.commit()
    }

    /**
     * Called through the update flow; the fragment swap is moved onto the main dispatcher.
     */
    override fun showUpdateToContinue() {
        launch(AppDispatchers.main) {
            showProsecutedUpdate()
        }
    }

    /**
     * Does nothing unless the loading fragment is still present, so resuming on any later screen
     * does not reset the navigation. The first-time flag is read on IO and picks the fragment and
     * tag; for example, a false flag gives IdentitiesFragment under "IdentitiesFragment". An
     * existing fragment with that tag is reused and only shown if already added. If commitNow
     * throws, the transaction is committed allowing state loss instead.
     */
    private suspend fun navigateToLoginFragment(
        activity: BaseActivity
    ) {
        if (supportFragmentManager.findFragmentByTag("LoadingFragment") == null) {
            return
        }

        val persistentPreferences = withContext(Dispatchers.IO) {
            AwsPersistentPreferences(activity)
        }
        val showFirstTimeUserLogin = withContext(Dispatchers.IO) {
            persistentPreferences.isFirstTimeUse()
        }
        val newFragment = if (showFirstTimeUserLogin) {
            FirstTimeUseFragment.newInstance()
        } else {
            IdentitiesFragment.newInstance()
        }

        val tag = if (showFirstTimeUserLogin)
            "FirstTimeUseFragment"
        else
            "IdentitiesFragment"

        // The activity can start finishing during the IO reads above, so this is checked again
        // before any fragment transaction.
        if (activity.isFinishing) {
            wd.a_2.a.n("Trying to navigate while activity is finishing $tag")
            return
        }

        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: newFragment
        val transaction = supportFragmentManager.beginTransaction()

        val pending = if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.replace(2131362049, fragment, tag)
        }

        try {
            supportFragmentManager.Z0()
            pending.commitNow()
        } catch (e: Exception) {
            pending.commitNowAllowingStateLoss()
        }

        // The biometric prompt is raised only on the identities list, and only when biometrics are
        // enabled, never on the first-time screen.
        if (fragment is IdentitiesFragment) {
            // prompt for biometrics when they're enabled
            val biometricStatus = biometricsManager.status.value
            if (biometricStatus === BiometricStatus.Enable
            ) {
                biometricsManager.showPrompt()
            }
        }
    }

    /**
     * Clears handlingUnauthorized so later unauthorized intents are handled again. Identity and
     * credentials are stored in the session and view model only when both are non-null. The
     * loading fragment is put back before MainActivity starts, so that when the user returns here,
     * onPostResume finds it and navigateToLoginFragment can choose the screen again.
     */
    private fun setIdentityAndShowMainScreen(identity: Identity?, credentials: IdentityNetworkingData?) {
        launch(AppDispatchers.main) {

            handlingUnauthorized = false

            if (identity != null && credentials != null) {
                fennoriaSession.setIdentity(identity, credentials)

                loginViewModel.saveIdentity(identity)
                loginViewModel.selectIdentity(identity)
            }

            if (!isFinishing) {
                try {
                    supportFragmentManager.Z0()
                    val transaction = supportFragmentManager
                        .beginTransaction()

                    transaction.replace(
                        2131362049,
                        LoadingFragment.newInstance(),
                        "LoadingFragment"
                    )

                    transaction.commitNow()
                } catch (e: Exception) {
                    wd.a_2.a.b("setIdentityAndShowMainScreen $e")

                    val fragment = supportFragmentManager.findFragmentByTag("LoadingFragment")
                        ?: LoadingFragment.newInstance()
                    val transaction = supportFragmentManager.beginTransaction()
                    if (fragment.isAdded) {
                        transaction.show(fragment)
                    } else {
                        transaction.replace(2131362049, fragment, "LoadingFragment")
                            .commitNowAllowingStateLoss()
                    }
                }
            }

            analytics.record(AnalyticsEvent("a_li_s_all"))
            launch(AppDispatchers.main) {
                loginViewModel.setLoading(false)
            }
            val intent = Intent(this@LegacyLoginActivity, MainActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Asks the view model to restore a session from the cookie. On success, mbtc is extracted from
     * the cookie (an empty string when absent) and sign-in finishes through onCredentialsReceived.
     * On failure a toast is shown and recovery depends on the type: IAM and Root go to stored
     * credentials, Federated fetches a new federation URL, and Role or Unknown are only reported.
     */
    private suspend fun restoreCookie(identity: Identity, cookie: String) {
        val status = loginViewModel.restoreSession(
            identity,
            RootIAMNetworkingData(cookie)
        )
        if (status) {
            val mbtc = CookieParser.extractMbtc(cookie)
            return onCredentialsReceived(identity, mbtc ?: "", cookie)
        }
        Toast.makeText(
            this@LegacyLoginActivity,
            2131886283,
            Toast.LENGTH_SHORT
        ).show()
        when (identity.type) {
            IdentityType.IAM, IdentityType.Root -> restoreRootIAMCredentials(
                identity
            )
            IdentityType.Role, IdentityType.Unknown ->
                wd.a_2.a.c(
                    UnexpectedBehaviorException(
                        "Trying to restore cookie with invalid identity type: ${identity.type}"
                    )
                )
            IdentityType.Federated -> loadFederationURLForIdentityWithoutCookie(
                identity
            )
            else -> {}
        }
    }

    /**
     * Without enabled biometrics, or without credentials the manager can decrypt for this ARN, the
     * session is marked not biometrically authenticated and an empty login form opens for the
     * identity. Otherwise the decrypted bytes are decoded as UTF-8 JSON into the
     * injectable-credentials type for IAM or Root, and the login form opens prefilled with them.
     */
    private suspend fun restoreRootIAMCredentials(identity: Identity) {
        if (biometricsManager.status.value !== BiometricStatus.Enable) {
            fennoriaSession.setBiometricallyAuthenticated(false)
            showLoginFragment(
                null,
                identity,
                false
            )
            return
        }

        val decryptedCredentials = biometricsManager.decrypt(identity.arn)
        if (decryptedCredentials == null) {
            wd.a_2.a.n("Could not retrieve credentials")
            fennoriaSession.setBiometricallyAuthenticated(false)
            showLoginFragment(
                null,
                identity,
                false
            )
            return
        }

        fennoriaSession.setBiometricallyAuthenticated(true)
        when (identity.type) {
            IdentityType.IAM -> {
                val credentials = gc.v_2.b(
                    json,
                    InjectableCredentials.IAMInjectableCredentials.serializer(),
                    String(
                        decryptedCredentials,
                        StandardCharsets.UTF_8
                    )
                )
                if (credentials != null) {
                    showLoginFragment(credentials, identity, false)
                }
                // Overwrites the decrypted bytes with zeros once they have been parsed.
                decryptedCredentials.fill(0)
                return
            }
            IdentityType.Root -> {
                val credentials = gc.v_2.b(
                    json,
                    InjectableCredentials.RootInjectableCredentials.serializer(),
                    String(
                        decryptedCredentials,
                        StandardCharsets.UTF_8
                    )
                )
                if (credentials != null) {
                    showLoginFragment(credentials, identity, false)
                }
                decryptedCredentials.fill(0)
                return
            }
            else ->
                wd.a_2.a.c(
                    UnexpectedBehaviorException(
                        "Got some decrypted data for an identity that is not root/iam ${identity.type}"
                    )
                )
        }
        // Reached only when decryption succeeded for an identity that is neither IAM nor Root; it
        // is treated like a missing credential.
        fennoriaSession.setBiometricallyAuthenticated(false)
        showLoginFragment(
            null,
            identity,
            false
        )
    }

    /**
     * The snackbar stays until acted on. RESTART calls completeUpdate on the update manager to
     * install the download.
     */
    override fun notifyUpdateDownloaded() {
        val view = findViewById<View>(2131361958)
        val snackbar = Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("RESTART") { onRestartUpdateClicked(it) }
        snackbar.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Settings is pushed onto the back stack, so back returns to the screen it replaced.
            2131362295 -> {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(2131362049, SettingsFragment.newInstance(), "SettingsFragment")
                transaction.addToBackStack("SettingsFragment")
                transaction.commit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Stops the spinner and dismisses any chooser still held in updateDialog before building a new
     * one. The index is bounds-checked, and a label matching neither string does nothing.
     */
    private fun showAccountTypeChooser() {
        loginViewModel.setLoading(false)

        updateDialog?.dismiss()

        val accountTypesArray = accountTypes.toTypedArray()
        updateDialog = AlertDialog.Builder(this)
            .setTitle(
                2131886515
            )
            .setItems(accountTypesArray) { dialog, which ->
                dialog.dismiss()
                if (which < 0 || which >= accountTypesArray.size) return@setItems
                val currentAccountType = accountTypesArray[which]
                when {
                    currentAccountType == getString(
                        2131886134
                    ) -> {
                        handleIdentityTypeSelection(IdentityType.Root)
                    }
                    currentAccountType == getString(
                        2131886128
                    ) -> {
                        handleIdentityTypeSelection(IdentityType.Federated)
                    }
                }
            }
            .create()

        updateDialog?.show()
    }

    /**
     * Wraps mbtc and cookie as RootIAMNetworkingData and finishes sign-in, which moves to the main
     * screen.
     */
    override fun onCredentialsReceived(
        identity: Identity,
        mbtc: String,
        cookie: String
    ) {
        setIdentityAndShowMainScreen(
            identity,
            RootIAMNetworkingData(
                mbtc,
                cookie
            )
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Recorded after the default back handling, so it is logged even when back finishes the
        // activity.
        analytics.record(AnalyticsEvent("ui_a_back", 1))

    }

    override fun onCheckForUpdateFailure() {
        analytics.record(AnalyticsEvent("up_chk_err", 1))
    }

    override fun onUpdateRequestCancelled(updateType: UpdateType) {
        launch(AppDispatchers.main) {
            loginViewModel.onUpdateRequestCancelled(updateType.requestCode)
        }
    }

    /**
     * The biometric outcome callbacks below only record analytics; errors are passed on with a tag
     * instead.
     */
    override fun onBiometricFailure(reason: String?) {
        analytics.record(AnalyticsEvent("a_f_bio_failure", 0, reason))
    }

    override fun onBiometricsDisabled() {
        analytics.record(AnalyticsEvent("a_f_bio_disable", 0))
    }

    override fun onBiometricsEnabled() {
        analytics.record(AnalyticsEvent("a_f_bio_enable", 1))
    }

    override fun onBiometricsUnavailable() {
        analytics.record(AnalyticsEvent("ap_c_bio_none", 0))
    }

    override fun onBiometricSuccess() {
        analytics.record(AnalyticsEvent("a_f_bio_success"))
    }

    override fun onBiometricError(e: Exception) {
        wd.a_2.a.d(e, "FennoriaBiometricsStoreHandler")
    }

    /**
     * Allows state loss because it can be reached from a coroutine after state is saved. The
     * update fragment goes on the back stack.
     */
    private fun showProsecutedUpdate() {
        loginViewModel.setLoading(false)

        val fragment = ProsecutedUpdateFragment.newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(2131362049, fragment, "ProsecutedUpdateFragment")
        transaction.addToBackStack("ProsecutedUpdateFragment")
        transaction.commitAllowingStateLoss()
    }

    /**
     * IAM and Root open a blank login form, Federated opens the federated login, and Role is
     * reported because new sign-ins for roles are not expected.
     */
    private fun handleIdentityTypeSelection(identityType: IdentityType) {
        when (identityType) {
            IdentityType.IAM, IdentityType.Root ->
                showLoginFragment()
            IdentityType.Role ->
                wd.a_2.a.c(
                    UnexpectedBehaviorException("New sign in for role")
                )
            IdentityType.Federated -> {
                showFederatedLogin()
            }
            else -> {}
        }
    }

    override suspend fun onSkippingOptionalUpdate() {
        loginViewModel.onOptionalUpdateSkipped()
    }

    private fun updateProgressVisibility(value: Boolean) {
        viewBinding.progressBar.apply {
            visibility = if (value) View.VISIBLE else View.GONE
        }
    }


    /**
     * Runs after the fragments have resumed, so the move from the loading fragment happens once
     * the restored state is in place. It is attempted on every resume and is gated by the
     * loading-fragment check.
     */
    override fun onPostResume() {
        super.onPostResume()

        launch(AppDispatchers.main) {
            navigateToLoginFragment(this@LegacyLoginActivity)
            hideSoftKeyboard(this@LegacyLoginActivity)
        }
    }

    /**
     * The handler is registered only while resumed, so biometric callbacks never reach a paused
     * activity.
     */
    override fun onResume() {
        super.onResume()

        biometricsManager.setHandler(this@LegacyLoginActivity)
    }

    override fun onPause() {
        super.onPause()

        // The enable-biometrics dialog is dropped on pause, together with its reference.
        biometricsManager.setHandler(null)
        warningDialog?.dismiss()
        warningDialog = null
    }

    override fun onStop() {
        super.onStop()

        updateDialog?.dismiss()
    }

    /**
     * Cannot be cancelled, so the user must press OK, which retries with the type remembered in
     * selectedIdentityType. If that is null, the account chooser opens.
     */
    override fun showErrorDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(getString(2131886228))
            .setMessage(getString(2131886557))
            .setPositiveButton(
                getString(android.R.string.ok)
            ) { _, _ ->
                handleSignInType(selectedIdentityType)
            }
            .create()
            .show()
    }

    /**
     * Resets the view model's sign-in state first. Once biometrics are past Uninitialized, it goes
     * straight to handleSignInType. Otherwise it remembers the type and shows the
     * enable-biometrics dialog, whose callback continues on the same path. The dialog is kept in
     * warningDialog so onPause can dismiss it.
     */
    private fun signIn(type: IdentityType? = null, identity: Identity? = null) {
        loginViewModel.resetSignIn()

        launch(AppDispatchers.main) {
            if (biometricsManager.status.value !== BiometricStatus.Uninitialized
            ) {
                return@launch handleSignInType(
                    type,
                    identity
                )
            }
            selectedIdentityType = type
            analytics.record(
                AnalyticsEvent(
                    "a_f_bio_ask",
                    1
                )
            )

            warningDialog = biometricsManager.askToEnableBiometrics(
                this@LegacyLoginActivity,
                getString(
                    2131886395
                )
            ) {
                handleSignInType(
                    type,
                    identity
                )
            }
        }
    }

    /**
     * Clears selectedIdentityType so a later error dialog does not retry a stale type. A null type
     * opens the chooser, and a null identity with IAM or Root opens a blank form. The add event is
     * recorded for every type, including Role.
     */
    private fun handleSignInType(type: IdentityType?, identity: Identity? = null) {
        loginViewModel.setLoading(false)

        selectedIdentityType = null
        when (type) {
            null ->
                showAccountTypeChooser()
            IdentityType.IAM, IdentityType.Root ->
                showLoginFragment(null, identity, false)
            IdentityType.Role -> wd.a_2.a.c(
                UnexpectedBehaviorException(
                    "Calling sign in with role"
                )
            )
            IdentityType.Federated ->
                showFederatedLogin()
            else -> {}
        }

        analytics.record(AnalyticsEvent("a_a_add", 1))
    }

    override fun onIdentityTypeSelected(type: IdentityType?) {
        signIn(type)
    }

    /**
     * The dialog has a styled custom title. Its single item starts unchecked (-1); checking item 0
     * records the root warning as dismissed and closes the dialog, while the positive button just
     * closes it.
     */
    private fun showWarningMessage(b: AwsPersistentPreferences) {
        val builder = AlertDialog.Builder(this@LegacyLoginActivity, 2131951621)
        val textView = TextView(this).apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    2131099940
                )
            )
            setTextAppearance(
                2131952022
            )
            text = getString(2131886509)
            setPadding(
                resources.getDimensionPixelSize(
                    2131165362
                ),
                resources.getDimensionPixelSize(
                    2131165403
                ),
                resources.getDimensionPixelSize(
                    2131165362
                ),
                0
            )
        }

        builder.setCustomTitle(textView)
            .setCancelable(false)
            .setPositiveButton(getString(2131886257)) { _, _ -> }
            .setSingleChoiceItems(arrayOf(getString(2131886508)), -1) { dialog, position ->
                if (position == 0) {
                    launch(AppDispatchers.main) {
                        b.dismissRootWarning()
                        dialog.dismiss()
                    }
                }
            }
        builder.create().show()
    }

    /**
     * Pushed onto the back stack, so back returns to the previous screen.
     */
    private fun showFederatedLogin() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            2131362049,
            FederatedLoginFragment.newInstance(),
            "FederatedLoginFragment"
        )

        transaction.addToBackStack("FederatedLoginFragment")
        transaction.commit()
    }

    /**
     * The first matching argument picks the constructor: authenticate first, then credentials,
     * then identity, then a blank form. For example, restoreRootIAMCredentials passes parsed
     * credentials and hits the second branch, while a failed biometric check passes an identity
     * with authenticate true and hits the first. If commit throws, the same replace is committed
     * allowing state loss and the failure is reported.
     */
    private fun showLoginFragment(
        credentials: InjectableCredentials? = null,
        identity: Identity? = null,
        authenticate: Boolean = false
    ) {
        val fragment = when {
            authenticate -> RootIAMLoginFragment.newInstance(
                identity,
                true
            )
            credentials != null -> RootIAMLoginFragment.newInstance(credentials)
            identity != null -> RootIAMLoginFragment.newInstance(identity)
            else -> RootIAMLoginFragment.newInstance()
        }

        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                2131362049, fragment,
                "RootIAMLoginFragment"
            )
            transaction.addToBackStack("javaClass")
            transaction.commit()
        } catch (e: Exception) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                2131362049, fragment,
                "RootIAMLoginFragment"
            )
            transaction.addToBackStack("javaClass")
            transaction.commitAllowingStateLoss()

            wd.a_2.a.c(
                UnexpectedBehaviorException(
                    "Failed to load fragment without losing state"
                )
            )
        }
    }

    /**
     * Handles only an unauthorized intent that carries an identity while no other is in progress.
     * It shows a warning banner and switches to the identities list at once, allowing state loss
     * since it can run during onCreate. It then restarts sign-in: IAM, Root and Role all call
     * signIn with the Root type, and Federated opens the federated login. A null identity takes
     * the empty branch.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.hasExtra("unauthorized") &&
            intent.hasExtra("identity") &&
            !handlingUnauthorized) {

            handlingUnauthorized = true
            val identity: Identity? = intent.getParcelableExtra("identity")

            wd.a_2.a.a("Handling unauthorized for: $identity")

            if (!this@LegacyLoginActivity.isFinishing) {
                // add banner for unauthorized
                val title = getString(2131886283)
                val message = getString(2131886282)
                showBanner(title, message, BannerType.Warning)

                // show the identities list
                var fragment = supportFragmentManager.findFragmentByTag("IdentitiesFragment")

                if (fragment == null) {
                    fragment = IdentitiesFragment.newInstance()
                }

                val transaction = supportFragmentManager.beginTransaction()
                val pending = if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.replace(2131362049, fragment, "IdentitiesFragment")
                }
                pending.commitNowAllowingStateLoss()
            }

            when (identity?.type) {
                IdentityType.IAM,
                IdentityType.Root,
                IdentityType.Role -> {
                    signIn(IdentityType.Root, identity)
                }
                IdentityType.Federated -> {
                    launch(AppDispatchers.main) {
                        withContext(Dispatchers.Main) {
                            showFederatedLogin()
                        }
                    }
                }
                IdentityType.Unknown -> {
                    wd.a_2.a.b("Null IdentityType")
                }
                else -> {}
            }
            // Skips the deep-link check below for intents already handled as unauthorized.
            return
        }

        val url = intent.data

        if (url?.scheme == "login" && url.host == "identity") {
            // login://identity links need no handling here
        }
    }

    private fun onRolesChanged(identityAndRoles: IdentityAndRoles) {
        loginViewModel.identityAndRolesState.update(identityAndRoles)
    }

    private fun onLoginRefreshed() {
        showFirstTimeFragment()
    }

    /**
     * Decides how to restore a root or IAM identity. No stored cookie, or a cookie at least 12
     * hours old, leads to stored credentials. A fresh cookie is restored directly when biometrics
     * are off. With biometrics on, it is restored only if the identity's credentials still
     * decrypt; otherwise an error toast is shown and a login form opens that asks for
     * authentication. For example, a cookie stored 5 hours ago gives 18,000,000 ms, which is below
     * the 43,200,000 ms limit, so it is reused.
     */
    private fun onIdentityAuthenticated(identity: Identity) {
        launch(AppDispatchers.main) {
            analytics.record(AnalyticsEvent("a_a_verify", 1))

            val optionalFedURLFromCookie = loginViewModel.getStoredCookie(identity)
            if (optionalFedURLFromCookie == null) {
                restoreRootIAMCredentials(identity)
            } else {
                val cookieTime = loginViewModel.getCookieTimestamp(identity)
                val msToCurrentTime = Date().time - cookieTime
                val msToHours = TimeUnit.HOURS.toMillis(12)

                // cookies older than 12 hours are not reused
                if (msToCurrentTime >= msToHours) {
                    restoreRootIAMCredentials(identity)
                } else if (biometricsManager.status.value != BiometricStatus.Enable) {
                    restoreCookie(identity, optionalFedURLFromCookie)
                } else {
                    loginViewModel.setLoading(true)

                    // check if we have stored credentials, if not fail biometrics
                    if (biometricsManager.decrypt(identity.arn) != null) {
                        analytics.record(AnalyticsEvent("a_li_s_bio_${identity.type}"))
                        fennoriaSession.setBiometricallyAuthenticated(true)
                        restoreCookie(identity, optionalFedURLFromCookie)
                    } else {
                        handleAuthenticationError(
                            BiometricError.Other,
                            identity
                        )
                        analytics.record(AnalyticsEvent("a_li_f_bio_${identity.type}"))
                        fennoriaSession.setBiometricallyAuthenticated(false)
                        showLoginFragment(null, identity, true)
                    }
                }
            }
            // Runs after whichever path was taken, so the spinner set above is always cleared.
            loginViewModel.setLoading(false)
        }
    }

    /**
     * Does nothing when the message has no banner. The event name joins "msg_b", the id and the
     * version with underscores; for example, id abc with version 2 gives msg_b_abc_2.
     */
    private fun showAppMessageBanner(nuniosProtocolStatus: AppMessage) {
        nuniosProtocolStatus.banner?.also { banner ->
            val type = BannerType.from(banner.type)
            showBanner(banner.title, banner.message, type)
            analytics.record(AnalyticsEvent("${listOf("msg_b", nuniosProtocolStatus.id, nuniosProtocolStatus.version).joinToString(separator = "_")}"))
        }
    }

    /**
     * The message is passed to the dialog fragment as a JSON string made with the same serializer.
     */
    private fun showAppMessageDialog(it: AppMessage) {
        AppMessageDialogFragment.newInstance(
            json.encodeToString(
                AppMessage.serializer(),
                it
            )
        ).show(supportFragmentManager, AppMessageDialogFragment.TAG)
    }

    /**
     * The federated counterpart of onIdentityAuthenticated. With no cookie, a null or empty
     * federation URL opens the login form; otherwise the URL path runs. A cookie at least 12 hours
     * old forces a new URL. With a fresh cookie and biometrics off, loadFederationURLForIdentity
     * reuses it. With biometrics on, the cookie is restored only if credentials decrypt; otherwise
     * the error toast is shown and a new URL is fetched.
     */
    private fun onIdentityChanged(identity: Identity) {
        launch(AppDispatchers.main) {
            analytics.record(AnalyticsEvent("a_a_verify", 1))

            val optionalFedURLFromCookie = loginViewModel.getStoredCookie(identity)
            if (optionalFedURLFromCookie == null) {
                val federationUrl = loginViewModel.getFederationUrl(identity)
                if (federationUrl.isNullOrEmpty()) {
                    showFederatedLogin()
                } else {
                    loadFederationURLForIdentityWithoutCookie(identity)
                }
            } else {
                val cookieTime = loginViewModel.getCookieTimestamp(identity)
                val msToCurrentTime = Date().time - cookieTime
                val msToHours = TimeUnit.HOURS.toMillis(12)

                // cookies older than 12 hours are not reused
                if (msToCurrentTime >= msToHours) {
                    loadFederationURLForIdentityWithoutCookie(identity)
                } else if (biometricsManager.status.value != BiometricStatus.Enable) {
                    loadFederationURLForIdentity(identity)
                } else {
                    // check if we have stored credentials, if not fail biometrics
                    val decrypted = biometricsManager.decrypt(identity.arn)
                    if (decrypted != null) {
                        // Only whether the bytes exist matters here, so they are zeroed at once.
                        decrypted.fill(0)
                        analytics.record(
                            AnalyticsEvent(
                                "a_li_s_bio_${identity.type}"
                            )
                        )
                        fennoriaSession.setBiometricallyAuthenticated(true)

                        restoreCookie(identity, optionalFedURLFromCookie)
                    } else {
                        handleAuthenticationError(
                            BiometricError.Other,
                            identity
                        )
                        analytics.record(
                            AnalyticsEvent(
                                "a_li_f_bio_${identity.type}"))

                        fennoriaSession.setBiometricallyAuthenticated(false)

                        loadFederationURLForIdentityWithoutCookie(identity)
                    }
                }
            }
            loginViewModel.setLoading(false)
        }
    }

    private fun onIdentitiesRefreshed() {
        showIdentitiesFragment()
    }

    private fun onUpdateCheckRequested() {
        launch(AppDispatchers.main) {
            withContext(Dispatchers.Main) {
                checkForAppUpdate(true)
            }
        }
    }

    private fun onLegalTapped() {
        // Launched in the activity's own scope with no dispatcher given, unlike the other
        // handlers.
        launch {
            showLegalDialog()
        }
    }

    private fun onSignInTapped() {
        signIn()

        analytics.record(
            AnalyticsEvent(
            "ui_a_signIn", 1
        ))
    }

    private fun onRestartUpdateClicked(view: View) {
        appUpdateManager.completeUpdate()
    }

    /**
     * Picks the toast text from the error type. Lockout has its own message. PermanentLockout and
     * ExceededErrorCount also clear the stored credentials for the identity, so later decrypt
     * checks for it fail. In this class both callers pass Other and so get the default message.
     */
    private suspend fun handleAuthenticationError(
        error: BiometricError?,
        identity: Identity
    ) {
        loginViewModel.setLoading(false)

        Toast.makeText(
            this@LegacyLoginActivity,
            when (error) {
                BiometricError.Lockout -> {
                    2131886157
                }
                BiometricError.PermanentLockout,
                BiometricError.ExceededErrorCount -> {
                    loginViewModel.clearStoredCredentials(identity)
                    2131886156
                }
                else -> 2131886155
            },
            Toast.LENGTH_SHORT
        ).show()
    }

    override suspend fun alreadyRequestedUserToUpdate(requestCode: Int): Boolean {
        return loginViewModel.alreadyRequestedUserToUpdate(requestCode)
    }

    override suspend fun requestUserToUpdate(requestCode: Int) {
        loginViewModel.requestUserToUpdate(requestCode)
    }

    /**
     * If the fragment manager call throws IllegalStateException, the identities list is reused or
     * created in its place. A connectivity value that is not true, null included, counts as
     * offline and shows only the connectivity toast. When connected, timeouts, host-lookup
     * failures and unlisted codes share one message, while connect errors have their own. A
     * host-lookup failure while connected is also reported.
     */
    override fun handleUpdateError(errorCode: Int) {
        try {
            supportFragmentManager.W0()
        } catch (e: IllegalStateException) {
            lateinit var fragment: Fragment
            fragment = supportFragmentManager.findFragmentByTag("IdentitiesFragment")
                ?: IdentitiesFragment.newInstance()

            supportFragmentManager.beginTransaction()
                .also { transaction ->
                    if (fragment.isAdded) {
                        transaction.show(fragment)
                    } else {
                        transaction.replace(2131362049, fragment, "IdentitiesFragment")
                            .commitNowAllowingStateLoss()
                    }
                }
        }


        if (settingsStore.isConnected.value != true) {
            return Toast.makeText(this, 2131886371, Toast.LENGTH_LONG).show()
        }

        when (errorCode) {
            WebViewClient.ERROR_TIMEOUT -> {
                wd.a_2.a.b("ERROR_TIMEOUT")
                Toast.makeText(this, getString(2131886292), Toast.LENGTH_LONG).show()
            }
            WebViewClient.ERROR_CONNECT -> {
                Toast.makeText(this, getString(2131886287), Toast.LENGTH_LONG).show()

            }
            WebViewClient.ERROR_HOST_LOOKUP -> {
                wd.a_2.a.c(
                    UnexpectedBehaviorException(
                        "ERROR_HOST_LOOKUP when connected"
                    )
                )
                Toast.makeText(this, getString(2131886292), Toast.LENGTH_LONG).show()
            }
            else -> Toast.makeText(this, getString(2131886292), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Fetches the remote update list on IO. The prosecuted list is checked first, so a version
     * code listed both as prosecuted and recommended returns Prosecuted. A missing body, a parse
     * failure or a version in neither list all give Optional.
     */
    override suspend fun getUpdateType(versionCode: Int): UpdateType = withContext(Dispatchers.IO) {
        val value = httpClient.get("https://config.example/updates.json").body
        if (value != null) {
            val response = gc.v_2.b(json, UpdateResponse.serializer(), value)
            if (response == null) {
                wd.a_2.a.n("Failed to get update list")
            } else {
                when {
                    response.updates.android.prosecuted.contains(
                        versionCode
                    ) -> return@withContext UpdateType.Prosecuted
                    response.updates.android.recommended.contains(
                        versionCode
                    ) -> return@withContext UpdateType.Recommended
                }
            }
        }
        UpdateType.Optional
    }

    private fun showBanner(title: String, message: String, type: BannerType) {
        // Exceptions thrown while showing the banner go to this handler instead of crashing the
        // coroutine scope.
        launch(CoroutineExceptionHandler { _, throwable -> wd.a_2.a.c(throwable) }) {
            Banner.show(this@LegacyLoginActivity, title, message, type)
        }
    }

    /**
     * Reuses an existing identities fragment by tag, showing it if already added. The commit
     * allows state loss because refresh events can arrive late.
     */
    private fun showIdentitiesFragment() {
        var fragment = supportFragmentManager.findFragmentByTag("IdentitiesFragment")

        if (null == fragment) {
            fragment = IdentitiesFragment.newInstance()
        }

        supportFragmentManager.beginTransaction()
            .also { transaction ->
                if (fragment.isAdded) {
                    transaction.show(fragment)
                } else {
                    transaction.replace(2131362049, fragment, "IdentitiesFragment")
                }
            }
            .commitAllowingStateLoss()
    }

    /**
     * Opens the legal dialog only when none is already showing under the "HTML_DIALOG" tag, and
     * adds a back-stack entry so back closes it. The tap is recorded even when the dialog was
     * already open.
     */
    private fun showLegalDialog() {
        val tag = "HTML_DIALOG"

        if (null == supportFragmentManager.findFragmentByTag(tag)) {
            val transaction = supportFragmentManager.beginTransaction()

            val fragment = supportFragmentManager.findFragmentByTag(tag)

            if (null != fragment) {
                transaction.show(fragment)
            } else {
                transaction.addToBackStack(tag)
            }

            HtmlDialogFragment
                .newInstance(false, getString(2131886369))
                .apply {
                    show(transaction, tag)
                    // Loads the legal page bundled in the app's raw resources.
                    loadHTMLFromRaw("file:///android_res/raw/legal.html")
                }
        }

        analytics.record(
            AnalyticsEvent("ui_menu_tap_viewLegal", 1)
        )
    }

    /**
     * Sends the message's id and version back through the view model; any failure goes to the
     * exception handler instead of the caller.
     */
    override fun handleAppMessagePositiveResponse(appMessage: AppMessage) {
        launch(CoroutineExceptionHandler { _, throwable -> wd.a_2.a.c(throwable) }) {
            loginViewModel.sendAppMessageResponse(
                AppMessageResponse(appMessage.id, appMessage.version)
            )
        }
    }

    override fun handleAppMessageNegativeResponse(appMessage: AppMessage) {
        // dismissing a message needs no follow-up
    }

    /**
     * Pushed onto the back stack, so back leaves the web view and returns to the screen it
     * replaced.
     */
    override fun showFederationWebViewUrl(url: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            2131362049,
            FederationWebViewFragment.newInstance(url),
            "FederationWebViewFragment"
        )
        transaction.addToBackStack("FederationWebViewFragment")
        transaction.commit()
    }
}
