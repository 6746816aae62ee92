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
import resources.R
import databinding.FragmentFederatedLoginBinding
import com.amazon.aws.console.mobile.base_ui.BaseFragment
import com.amazon.aws.console.mobile.base_ui.ToolbarStyle
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import session.SessionStore
import analytics.AnalyticsEvent
import analytics.AnalyticsEventFactory
import analytics.AnalyticsFlow
import analytics.AnalyticsScreen
import analytics.AnalyticsTracker
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import federation.FederationUrlHelper
import viewmodel.LoginViewModel

class FederatedLoginFragment : BaseFragment() {
    private var binding: FragmentFederatedLoginBinding? = null
    private val identityService: AnalyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AnalyticsTracker>()
    }

    private val clientService: SessionStore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        get<SessionStore>()
    }

    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Falls back to a fresh, unattached inflation when the view binding is null. Changes to that
     * copy never reach the screen.
     */
    private fun getBinding() = binding ?: FragmentFederatedLoginBinding.inflate(LayoutInflater.from(requireContext()))

    private fun onSubmitClick(binding: FragmentFederatedLoginBinding, view: View) {
        val inputText = binding.textInputEditDomain.text.toString()
        // Check and format URL (prefix a bare domain with https:// if needed)
        val completedDomain = normalizeUrl(inputText) ?: ""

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
            identityService.trackEvents(
                listOf(
                    AnalyticsEvent(name = "fed_url_ent", value = completedDomain),
                    AnalyticsEvent(name = "fed_url_val_pass", value = "${Build.MANUFACTURER}_${Build.MODEL}_${Build.VERSION.SDK_INT}"),
                    AnalyticsEvent(
                        name = FederationUrlHelper.hash(FederationUrlHelper.encode(completedDomain)) + "_start",
                        value = clientService.sessionId()
                    )
                )
            )

            identityService.track(AnalyticsEventFactory.create(
                name = IdentityType.Federated.toString(),
                flow = AnalyticsFlow.FLOW_FEDERATION_URL_ENTERED,
                label = FederationUrlHelper.encode(completedDomain).toString()
            ))


            // The URL is stored on the activity-scoped view model before submitting, so it is
            // already set when submitUrl runs and it outlives this fragment.
            viewModel.federatedUrl().set(completedDomain)
            viewModel.submitUrl(completedDomain)
        } else {
            Toast.makeText(context, R.string.federated_login_invalid_domain, Toast.LENGTH_LONG).show()
            identityService.trackEvent(AnalyticsEvent("a_li_err_invalid:domain", 10))

        }
    }

    private fun setupToolbar() {
        getBinding().toolbar.setTitle(this.resources.getString(R.string.federated_login_title))
        val activity = this.activity
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(getBinding().toolbar)
        }

        getBaseActivity().setToolbarStyle(ToolbarStyle.Dark)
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

        // Clearing the binding drops references to views that no longer exist after the view is
        // destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen records the screen view again.
        identityService.track(AnalyticsEventFactory.createScreen(AnalyticsScreen.VIEW_FEDERATED_LOGIN))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        getBinding().also { binding ->
            binding.textInputEditDomain.setHint(this.resources.getString(R.string.federated_login_domain_hint))
            binding.textInputEditDomain.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    // Submit stays disabled up to three characters and afterwards follows
                    // normalizeUrl, so it is enabled only for input starting "http" or containing
                    // a dot.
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

    companion object
}
