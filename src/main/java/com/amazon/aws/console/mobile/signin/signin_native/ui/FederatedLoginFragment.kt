/*
 * Runs a sign-in screen where the user types a federation domain and is sent on to that identity
 * provider. A text watcher enables the submit button only when the input normalizes to a URL;
 * submit normalizes it again and accepts only an https URL. On success it records metrics and a
 * sign-in flow event, stores the URL in the activity-scoped LoginViewModel and passes it to the
 * host activity through FederatedCallback. On failure it shows a toast and records an error
 * metric. The binding is set in onCreateView and cleared in onDestroyView.
 */
package com.amazon.aws.console.mobile.signin.signin_native.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.amazon.aws.console.mobile.R
import databinding.FragmentFederatedLoginBinding
import app.ui2.BaseFragment
import app.ui2.ColorScheme
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.SessionStore
import analytics.MetricParameter
import analytics.AnalyticsEventFactory
import analytics.OnboardingFlow
import analytics.ViewName
import analytics.EventRecorder
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.identity.ProviderDetector
import com.amazon.aws.console.mobile.multipass.ui.FederatedCallback
import com.amazon.aws.console.mobile.multipass.ui.LoginViewModel

class FederatedLoginFragment : BaseFragment() {
    private var binding: FragmentFederatedLoginBinding? = null
    private val identityService: EventRecorder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<EventRecorder>()
    }

    private val clientService: SessionStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SessionStore>()
    }

    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * When binding is null this inflates a new binding that is not attached to the fragment's
     * view, so anything set on it does not appear on screen.
     */
    private fun getBinding() = binding ?: FragmentFederatedLoginBinding.inflate(LayoutInflater.from(requireContext()))

    private fun onSubmitClick(binding: FragmentFederatedLoginBinding, view: View) {
        val inputText = binding.textInputEditDomain.text.toString()
        // Check and format URL (prefix a bare domain with https:// if needed)
        val completedDomain = normalizeUrl(inputText) ?: ""

        // Only a non-empty normalized string is checked; empty or unusable input becomes "" and
        // falls through to the invalid-domain toast.
        val isValidHttpsUrl = if (completedDomain.isNotEmpty()) {
            if (!completedDomain.startsWith("http")) {
                Toast.makeText(context, R.string.federated_login_invalid_scheme, Toast.LENGTH_LONG).show()
                return
            }
            URLUtil.isHttpsUrl(completedDomain)
        } else {
            false
        }

        if (isValidHttpsUrl) {
            identityService.recordMessages(
                listOf(
                    MetricParameter("fed_url_ent", 1, completedDomain),
                    MetricParameter("fed_url_val_pass", 1, "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}"),
                    MetricParameter(
                        ProviderDetector.getLoginKey(ProviderDetector.detectProvider(completedDomain)) + "_start", 1,
                        clientService.sessionBffId
                    )
                )
            )

            // The flow event names the provider that ProviderDetector finds for the entered URL.
            identityService.trackEvent(AnalyticsEventFactory.`buildSignInFlowEvent$default`(AnalyticsEventFactory(),
                IdentityType.Federated.toString(),
                OnboardingFlow.FLOW_FEDERATION_URL_ENTERED, null, null,
                ProviderDetector.detectProvider(completedDomain).toString(), null, null, 140
            ))


            // The URL is stored in the shared view model before the activity is told to open it,
            // so it is already set when the activity acts on it; the cast throws if the host
            // activity does not implement FederatedCallback.
            viewModel.federatedUrl = completedDomain
            (activity as FederatedCallback).openFederationUrl(completedDomain)
        } else {
            Toast.makeText(context, R.string.federated_login_invalid_domain, Toast.LENGTH_LONG).show()
            identityService.recordMessage(MetricParameter("a_li_err_invalid:domain", 10, null))

        }
    }

    private fun setupToolbar() {
        getBinding().toolbar.setTitle(this.resources.getString(R.string.federated_login_title))
        val activity = this.activity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(getBinding().toolbar)
        }

        toolbarHost.setToolbarStyle(ColorScheme.Dark)
    }

    private fun normalizeUrl(url: String): String? {
        return if (url.isEmpty()) null
        else if (!url.startsWith("http")) {
            if (!url.contains(".")) return null
            else "https://$url"
        } else {
            url
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFederatedLoginBinding.inflate(layoutInflater)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the reference keeps the fragment from holding views after they are destroyed;
        // getBinding then inflates a detached one if it is called.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to this screen records the view event again.
        identityService.trackEvent(AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(), ViewName.VIEW_FEDERATED_LOGIN, null, null, null, null, 30))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        getBinding().also { binding ->
            binding.textInputEditDomain.setHint(this.resources.getString(R.string.federated_login_domain_hint))
            binding.textInputEditDomain.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Text of three characters or fewer always disables the button, so "a.b" stays
                    // disabled even though normalizeUrl would accept it.
                    if (editable != null && editable.length > 3) {
                        binding.submitButton.isEnabled =
                            normalizeUrl(editable.toString()) != null
                    } else {
                        binding.submitButton.isEnabled = false
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            binding.submitButton.setOnClickListener { onSubmitClick(binding, it) }
        }
    }

    companion object {
        fun newInstance() = FederatedLoginFragment()
    }
}
