/*
 * Hosts a web-view sign-in form for a root or IAM identity and hands the finished login to the
 * hosting activity. Arguments from the companion factories are copied into the activity-scoped
 * LoginViewModel in onCreate and mirrored into fields. onViewCreated clears cookies once per
 * instance, configures the web view and gives it a SignInWebViewClient built with this fragment as
 * its activity. The WebAuthCallbacks overrides turn the client's events into loading state, form
 * updates, metrics, error routing and, on success, a RootIAMCallback call. onDestroyView drops the
 * binding and client and clears the view model's identity and credentials.
 */
package com.amazon.aws.console.mobile.signin.signin_legacy.ui

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui2.BaseFragment
import app.ui2.ColorScheme
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import databinding.LoginBinding
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.metrics2.MetricsReporter
import org.koin.android.ext.android.inject
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.ui.RootIAMCallback
import com.amazon.aws.console.mobile.SessionStore
import app.config.AwsConsoleUrls
import analytics.MetricParameter
import analytics.AnalyticsEventFactory
import analytics.EventRecorder
import analytics.ViewName
import com.amazon.aws.console.mobile.multipass.ui.federation.FederationWebViewCallback
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import webview.SignInWebViewClient
import webview.WebAuthCallbacks
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements WebAuthCallbacks, so the sign-in client reads this fragment's credentials and pending
 * state and reports loading, form, page, error and completion events back to it.
 */
internal class RootIAMLoginFragment : BaseFragment(), WebAuthCallbacks {
    private var _binding: LoginBinding? = null
    /**
     * Filled from the view model in onCreate, then replaced with partial root or IAM credentials
     * once cookies are cleared; getCredentials returns it.
     */
    private var credentials: InjectableCredentials? = null
    private var identity: Identity? = null
    private var authPending = false
    /**
     * Saved under CLEARED_COOKIES and read back in onViewCreated to choose between the first-load
     * and restored paths.
     */
    private var cookiesCleared = false
    private val viewModel: LoginViewModel by activityViewModel()
    private val analytics: EventRecorder by inject()
    /**
     * Passed to the sign-in client as its metricsReporter.
     */
    private val navigator: MetricsReporter by inject()
    private val config: AwsConsoleUrls by inject()
    private val sessionStore: SessionStore by inject()
    private var webViewClient: SignInWebViewClient? = null
    private var rootEnabled: Boolean? = false

    // Without a live view, a fresh binding that is not attached anywhere is returned
    private val binding: LoginBinding
        get() = _binding ?: LoginBinding.inflate(LayoutInflater.from(requireContext()))

    override fun setLoading(enable: Boolean) {
        viewModel.setLoading(enable)
    }

    /**
     * Returns false for every URL, so this fragment never asks the client to intercept a
     * navigation.
     */
    override fun shouldOverrideUrl(url: String): Boolean {
        return false
    }

    /**
     * Reads the view model on IO, then switches to Main for the host callback. The activity
     * captured at call time must implement RootIAMCallback, or the cast throws.
     */
    override fun onAuthenticationFinished(identity: Identity, role: Role?, mbtc3: String, cookie: String) {
        viewModel.setLoading(false)
        activity?.let {
            coroutineScope.launch(AppDispatchers.ui) {
                withContext(Dispatchers.IO) {
                    // The pending email replaces identity.email only when it is non-empty; a null
                    // or "" value keeps the identity's own email.
                    viewModel.getPendingEmail()?.let { accountId ->
                        if (accountId.isNotEmpty()) {
                            identity.email = accountId
                        }
                    }
                    // Pending sign-in state and the selected identity are cleared before the host
                    // is told, so a later screen does not reuse them.
                    viewModel.clearPendingSignIn()
                    viewModel.selectedIdentity = null
                    analytics.recordMessage(MetricParameter("a_li_s_" + identity.type, 1, null))

                    withContext(Dispatchers.Main) {
                        (it as RootIAMCallback).identityReconnected(
                                identity = identity,
                                mbtc = mbtc3,
                                cookie = cookie
                        )
                    }
                }
            }
        }
    }

    override fun onFormFieldChanged(field: String, value: String) {
        viewModel.updateFormField(field, value)
    }

    /**
     * getParcelable returns null for a missing key, so a bundle holding only credentials also sets
     * selectedIdentity to null. With no arguments at all (newInstance), the fields take whatever
     * the shared view model already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            viewModel.injectableCredentials = it.getParcelable(ARG_CREDENTIALS)
            viewModel.selectedIdentity = it.getParcelable(ARG_IDENTITY)
        }
        credentials = viewModel.injectableCredentials
        identity = viewModel.selectedIdentity
        rootEnabled = viewModel.isRootEnabled()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Storing the binding before returning lets the binding getter hand back this live
        // instance instead of inflating a detached one.
        _binding = LoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered here and removed in onPause. It disables itself before
        // re-dispatching back, so the press reaches the next handler instead of re-entering this
        // one, then records the skip metric.
        observerHandle = requireActivity().onBackPressedDispatcher.addCallback(this) {
            observerHandle?.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            analytics.recordMessage(MetricParameter("a_li_f_skip_root_iam", 1, null))
        }
        // Records the root/IAM login screen view each time the fragment resumes.
        analytics.trackEvent(
            AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(), ViewName.VIEW_ROOT_IAM_LOGIN, null, null, null, null, 30)
        )
    }

    override fun isAuthPending(): Boolean {
        return authPending
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(CLEARED_COOKIES, cookiesCleared)

        // Web view state is saved only while a view exists; after onDestroyView only the cookie
        // flag is stored.
        _binding?.let {
            binding.webView.saveState(outState)
        }
    }

    override fun getCredentials(): InjectableCredentials? {
        return credentials
    }

    /**
     * The fragment itself is the scope, so every launch here is tied to that scope rather than to
     * the view.
     */
    override val coroutineScope: CoroutineScope
        get() = this

    private fun setupToolbar() {
        binding.toolbar.title = getString(R.string.mobile_signin_iam_root_title)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // toolbarHost is set to the dark scheme to match this screen's toolbar.
        toolbarHost.setToolbarStyle(ColorScheme.Dark)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // State is restored before any client is attached, so the recreated branch below can rely
        // on the restored page.
        savedInstanceState?.let {
            binding.webView.restoreState(it)
        }
        // Loading stays on until the cookie callback or the restored branch turns it off.
        viewModel.setLoading(true)
        webViewClient =
            SignInWebViewClient(
                activity = this,
                config,
                sessionStore = sessionStore,
                loginUrls = SignInWebViewClient.loginUrlPathIdentifiers,
                metricsReporter = navigator
            )

        // Clear web session cookies first; removal is asynchronous, so the web view
        // is only set up once the callback has run
        val cookieManager = CookieManager.getInstance()
        // Removal runs only once per fragment instance: the flag is saved in onSaveInstanceState,
        // so after a recreation the restored web view keeps its session and is not reloaded
        // again.
        cookiesCleared = savedInstanceState?.getBoolean(CLEARED_COOKIES) ?: false
        if (!cookiesCleared) {
            // On the recreated path only the web view settings and client are re-applied; the
            // restored state provides the page.
            cookieManager.removeAllCookies { success ->
                cookiesCleared = true
                // Web view setup is moved onto the UI dispatcher, because the web view must be
                // driven from the UI thread.
                coroutineScope.launch(AppDispatchers.ui) {
                    binding.webView.settings.javaScriptEnabled = true
                    binding.webView.settings.userAgentString = config.userAgent
                    binding.webView.settings.domStorageEnabled = true
                    binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

                    // Passing true also deletes cached disk files, so the new session starts with
                    // no cached pages.
                    binding.webView.clearCache(true)

                    webViewClient?.let {
                        binding.webView.webViewClient = it
                    }
                    // The client is attached before initialize, so initialize works on a client
                    // already bound to this web view.
                    webViewClient?.initialize()
                    // The identity type picks both the credentials and the URL suffix. For
                    // example, Root yields PartialRootInjectableCredentials and signInUrl +
                    // "root"; IAM yields signInUrl + "iam". Other types keep the existing
                    // credentials but still use their lowercased name.
                    identity?.let { identity ->
                        when (identity.type) {
                            IdentityType.Root -> {
                                // A root identity without an email gets "" as the partial
                                // credential.
                                val email: String? = identity.email
                                this@RootIAMLoginFragment.credentials =
                                    InjectableCredentials.PartialRootInjectableCredentials(
                                        email
                                            ?: ""
                                    )
                            }

                            IdentityType.IAM -> {
                                // IAM partial credentials carry the identity id and its name, with
                                // "" when the name is null.
                                this@RootIAMLoginFragment.credentials =
                                    InjectableCredentials.PartialIAMInjectableCredentials(
                                        identity.id,
                                        identity.name ?: ""
                                    )
                            }

                            else -> {}
                        }

                        val loginUrl = "${config.signInUrl}${identity.type.name.lowercase()}"
                        binding.webView.loadUrl(loginUrl)
                    } ?: run {
                        // When no identity was supplied, the form opens on the root sign-in path.
                        binding.webView.loadUrl("${config.signInUrl}root")
                    }
                }

                // This runs in the removal callback right after the launch, without waiting for
                // the launched setup to finish.
                viewModel.setLoading(false)
            }
        } else {
            // The restored path repeats the settings and client but skips clearCache and loadUrl,
            // keeping the saved session page.
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.userAgentString = config.userAgent
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webViewClient?.let {
                binding.webView.webViewClient = it
            }
            webViewClient?.initialize()
            viewModel.setLoading(false)
        }
    }

    override fun onPause() {
        super.onPause()
        observerHandle?.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Nulling the client's activity stops it from reaching this fragment after the view is
        // gone.
        webViewClient?.activity = null
        webViewClient = null
        // Clearing these means a later argument-less instance starts with no identity or
        // credentials.
        viewModel.injectableCredentials = null
        viewModel.selectedIdentity = null
        viewModel.setWebViewActive(false)
    }

    /**
     * Logs the error, shows a toast on the UI thread, records a metric with weight 10 and stops
     * the loading state.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.d("sslError $error")
        activity?.runOnUiThread {
            Toast.makeText(activity?.applicationContext, "SSL ERROR", Toast.LENGTH_LONG).show()
        }
        analytics.recordMessage(MetricParameter("a_li_err_ssl", 10, null))
        viewModel.setLoading(false)
    }

    override fun onPageStarted(url: String) {
        // no op
    }

    override fun onAnalyticsEvent(tag: String, message: String?) {
        analytics.recordMessage(MetricParameter(tag, 1, message))
    }

    /**
     * Every branch reports the error code to the host's onNoNetwork when the host implements
     * FederationWebViewCallback. Connect failures also log an exception with the failing URL, and
     * only the default branch posts through runOnUiThread.
     */
    override fun onReceivedError(view: WebView?, failingUrl: String?, errorCode: Int, description: String?) {
        viewModel.setLoading(false)
        analytics.recordMessage(MetricParameter("a_li_err_" + errorCode, 10, description))
        when (errorCode) {
            WebViewClient.ERROR_HOST_LOOKUP -> {
                (activity as? FederationWebViewCallback)?.onNoNetwork(errorCode)
            }

            WebViewClient.ERROR_CONNECT -> {
                Timber.e(Exception("wbVwErCnn $failingUrl"))
                (activity as? FederationWebViewCallback)?.onNoNetwork(errorCode)
            }

            else -> {
                Timber.d("receivedError $description code: $errorCode")
                activity?.runOnUiThread {
                    (activity as? FederationWebViewCallback)?.onNoNetwork(errorCode)
                }
            }
        }
    }

    companion object {
        /**
         * Bundle keys: CLEARED_COOKIES goes into saved state, while the other two are argument
         * keys read in onCreate.
         */
        private const val CLEARED_COOKIES = "CLEARED_COOKIES"
        private const val ARG_IDENTITY = "identity"
        private const val ARG_CREDENTIALS = "injectable_credentials"

        /**
         * Without arguments, onCreate reuses the identity and credentials already held by the
         * activity's view model.
         */
        fun newInstance() = RootIAMLoginFragment()

        /** The sign-in form for [identity] after its stored session failed (the error state shows as the form itself). */
        fun newInstanceWithError(identity: Identity?, errorState: Boolean) = newInstanceForIdentity(identity)

        /**
         * Only credentials are passed, so the selected identity becomes null and the form loads
         * the root path.
         */
        fun newInstanceForCredentials(credentials: InjectableCredentials) = RootIAMLoginFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_CREDENTIALS, credentials) }
        }

        /**
         * A null identity is stored as-is and leads to the root sign-in path.
         */
        fun newInstanceForIdentity(identity: Identity?) = RootIAMLoginFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_IDENTITY, identity) }
        }
    }
}
