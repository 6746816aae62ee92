/*
 * Hosts a federated sign-in page in a WebView and relays its events to the login view model shared
 * with the activity, and to the host activity. newInstance stores the URL in the arguments, and
 * onCreate reads it back. onViewCreated then builds a SignInWebViewClient with this fragment as
 * its WebAuthCallbacks, configures the WebView and loads the URL unless earlier state was
 * restored. The client calls back here for loading state, analytics, errors, external links and
 * completed authentication. On completion the identity is saved off the main thread and handed to
 * the activity, which must implement RootIAMCallback.
 */
package com.amazon.aws.console.mobile.signin.signin_legacy.ui

import webview.SignInWebViewClient
import webview.WebAuthCallbacks
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.ui2.BaseFragment
import app.ui2.PopupWebChromeClient
import app.ui2.ColorScheme
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.multipass.model.InjectableCredentials
import com.amazon.aws.console.mobile.multipass.ui.federation.FederationWebViewCallback
import com.amazon.aws.console.mobile.SessionStore
import app.config.AwsConsoleUrls
import timber.log.Timber
import analytics.MetricParameter
import analytics.EventRecorder
import dispatchers.AppDispatchers
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.ui.RootIAMCallback
import com.amazon.aws.console.mobile.R
import databinding.LoginBinding
import app.metrics2.MetricsReporter
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Acts as both the fragment showing the page and the callback target of its web client, so the
 * client's events land directly on these overrides.
 */
class FederationWebViewFragment : BaseFragment(), WebAuthCallbacks {

    // webview url
    private lateinit var url: String

    /**
     * Created in onViewCreated and cleared, along with its activity reference, in onDestroyView,
     * so it exists only while the view does.
     */
    private var webViewClient: SignInWebViewClient? = null

    // share ViewModel with activity
    private val authViewModel: LoginViewModel by activityViewModel()

    private val telemetry: EventRecorder by inject()

    private val webSession: MetricsReporter by inject()

    /**
     * Supplies the WebView user agent and is also passed to SignInWebViewClient.
     */
    private val deviceInfo: AwsConsoleUrls by inject()

    private val clock: AwsClock by inject()

    private val sessionStore: SessionStore by inject()

    private var binding: LoginBinding? = null

    /**
     * Stays at Long.MAX_VALUE until onCreate records the clock reading; it is the baseline for the
     * sign-in duration computed on completion.
     */
    private var startTimeMillis: Long = Long.MAX_VALUE

    // Falls back to a fresh, unstored inflation when no view binding is held
    private fun ensureBinding(): LoginBinding {
        return binding ?: LoginBinding.inflate(LayoutInflater.from(requireContext()))
    }

    /**
     * Always gives the web client no credentials.
     */
    override fun getCredentials(): InjectableCredentials? {
        return null
    }

    /**
     * The fragment is itself the coroutine scope, so work launched from the client's callbacks
     * runs in the fragment's scope.
     */
    override val coroutineScope: CoroutineScope
        get() = this

    /**
     * Hands the link to another app through a VIEW intent in a new task. The open event fires
     * before the activity starts, and the view model is notified afterwards on the main
     * dispatcher.
     */
    override fun onHandleURLExternally(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        authViewModel.openExternalEvent.fire(Unit)

        activity?.startActivity(intent)

        launch(AppDispatchers.main) {
            authViewModel.onExternalUrlOpened()
        }
    }

    override fun setLoading(show: Boolean) {
        authViewModel.setLoading(show)
    }

    /**
     * Installs the binding's toolbar as the support action bar when the host is an
     * AppCompatActivity, then applies the dark toolbar style.
     */
    private fun setupToolbar() {
        ensureBinding().toolbar.title = getString(R.string.sign_in_title)
        (activity as? AppCompatActivity)?.setSupportActionBar(ensureBinding().toolbar)
        toolbarHost.setToolbarStyle(ColorScheme.Dark)
    }

    override fun onAnalyticsEvent(tag: String, label: String?) {
        telemetry.recordMessage(MetricParameter(tag, 1, label))
    }

    /**
     * The Toast is posted through runOnUiThread so it is shown on the main thread. The metric
     * carries a value of 10 rather than 1, and the spinner is hidden so the page is not left
     * loading.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.d("sslError $error")
        activity?.runOnUiThread(::showSslErrorToast)
        telemetry.recordMessage(MetricParameter("a_li_err_ssl", 10, null))
        authViewModel.setLoading(false)
    }

    /**
     * Form field changes are ignored here.
     */
    override fun onFormFieldChanged(field: String, value: String) {
    }

    /**
     * Builds the same intent as onHandleURLExternally. Returns true only if at least one activity
     * resolves it under MATCH_DEFAULT_ONLY; a detached fragment yields a null list and so false.
     */
    override fun canHandleExternally(url: String): Boolean {
        val uri = Uri.parse(url)
        val intent =
            Intent(Intent.ACTION_VIEW, uri).also { it.flags = Intent.FLAG_ACTIVITY_NEW_TASK }
        val activities = activity?.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        return !activities.isNullOrEmpty()
    }

    /**
     * Loading is cleared on every error, whichever branch follows.
     */
    override fun onReceivedError(view: WebView?, url: String?, code: Int, desc: String?) {
        authViewModel.setLoading(false)

        // host lookup failures are handed to the view model instead of showing the error page
        if (code == WebViewClient.ERROR_HOST_LOOKUP) {
            (activity as? FederationWebViewCallback)?.onNoNetwork(code)
        } else {
            Timber.d("receivedError $desc code: $code")
            activity?.runOnUiThread {
                showLoadError(view, desc, code)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument leaves url empty; the empty string is what onViewCreated later loads.
        url = arguments?.getString(ARG_URL) ?: ""

        startTimeMillis = clock.elapsedRealtime()
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed. On back it re-dispatches so the next handler runs, then records
        // the skip metric.
        observerHandle = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // disable callback so the activity's back press dispatcher can handle it
            observerHandle?.isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            telemetry.recordMessage(MetricParameter("a_li_f_skip_federation", 1, null))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stored so later ensureBinding calls reuse this inflation until onDestroyView clears it.
        binding = LoginBinding.inflate(layoutInflater)
        return ensureBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once these are cleared, ensureBinding inflates throwaway bindings and the client no
        // longer holds the activity.
        binding = null
        webViewClient?.activity = null
        webViewClient = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView history into the bundle for restoreState in onViewCreated. If this
        // runs after onDestroyView, the state comes from a freshly inflated WebView.
        ensureBinding().webView.saveState(outState)
    }

    override fun onAuthenticationFinished(
        identity: Identity,
        role: Role?,
        mbtc3: String,
        cookie: String
    ) {
        authViewModel.setLoading(true)

        // Strips the prefix and forces the federated type; for example, the alias
        // "assumed-role/Admin/session" becomes "Admin/session".
        val identityFixed = identity.copy(
            alias = identity.alias?.replace("assumed-role/", ""),
            type = IdentityType.Federated
        )

        // If the fragment is detached, nothing is saved or reported.
        if (activity == null) {
            return
        }

        // Starts on main, switches to IO for the save and metric, then returns to Main for the UI
        // update and the activity callback.
        launch(AppDispatchers.main) {
            withContext(Dispatchers.IO) {
                authViewModel.saveFederationUrl(identityFixed.arn, url)

                authViewModel.selectedIdentity = null

                telemetry.recordMessage(MetricParameter("a_li_s_${identityFixed.type}", 1, null))

                // Time since onCreate; for example, a start of 2000 and a current reading of 5000
                // give 3000.
                var timeToFinish = clock.elapsedRealtime() - startTimeMillis
                // discard durations outside the Int range
                if (timeToFinish >= Int.MAX_VALUE || timeToFinish <= Int.MIN_VALUE) {
                    timeToFinish = 0L
                }

                // The activity callback runs on the main thread after the save has completed.
                withContext(Dispatchers.Main) {
                    authViewModel.setLoading(false)

                    (activity as RootIAMCallback).identityReconnected(
                            identityFixed,
                            mbtc3,
                            cookie
                    )
                }
            }
        }
    }

    /**
     * Swaps the page for the bundled error page on the WebView's own queue and shows a long Toast
     * through the application context.
     */
    private fun showLoadError(view: WebView?, errorMessage: String?, errorCode: Int) {
        view?.post {
            showErrorPage(view)
        }

        Toast.makeText(activity?.applicationContext, R.string.web_view_load_error, Toast.LENGTH_LONG).show()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // configure webViewClient
        webViewClient = SignInWebViewClient(
            this,
            deviceInfo,
            sessionStore,
            SignInWebViewClient.loginUrlPathIdentifiers,
            webSession
        )

        // Null either when there is no saved bundle or when restoreState restores nothing; either
        // case triggers a fresh load below.
        val restored = savedInstanceState?.let { ensureBinding().webView.restoreState(it) }

        // configure webView
        with(ensureBinding().webView.settings) {
            userAgentString = deviceInfo.userAgent
            javaScriptEnabled = true
            domStorageEnabled = true
            // Automatic window opening and multiple windows are paired with the
            // PopupWebChromeClient set below.
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            // Every load bypasses the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // The settings and clients are applied on both paths, so a restored page can still
        // finish the sign-in.
        webViewClient?.let { ensureBinding().webView.webViewClient = it }
        ensureBinding().webView.webChromeClient = PopupWebChromeClient()

        // On a successful restore the cache clear and initial load are skipped, so the restored
        // page does not reset the login flow.
        if (restored == null) {
            // clear the cache
            ensureBinding().webView.clearCache(true)

            // The spinner stays up until the client reports otherwise through setLoading or an
            // error callback.
            authViewModel.setLoading(true)

            ensureBinding().webView.loadUrl(url)
        }
    }

    private fun showErrorPage(webView: WebView) {
        try {
            // Any exception from stopLoading is swallowed so the error page is still loaded.
            webView.stopLoading()
        } catch (e: Exception) {
        }
        // Loads a raw resource from the app package through the android_res scheme.
        webView.loadUrl("file:///android_res/raw/error.html")
    }

    private fun showSslErrorToast() {
        // Uses literal text instead of a string resource.
        Toast.makeText(activity?.applicationContext, "SSL ERROR", Toast.LENGTH_LONG).show()
    }

    companion object {
        private const val ARG_URL = "url"

        /**
         * Carries the URL in the fragment arguments, where onCreate reads it back after
         * re-creation.
         */
        fun newInstance(url: String) = FederationWebViewFragment().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
