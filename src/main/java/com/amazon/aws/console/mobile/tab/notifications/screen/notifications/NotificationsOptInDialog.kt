/*
 * Asks the user to turn on push notifications for the notifications tab. On view creation it turns
 * the body text into one help link, logs a view event with the current identity's type, and wires
 * both buttons. Yes hands optIn to the consent checker as a callback. optIn sets the opted-in
 * flag, creates the device and moves the tab on. Taps and cancels are each logged under their own
 * metric name.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import app.cookies.IdentityResolver
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.analytics2.AnalyticsManager
import app.consent.ScopedConsentChecker
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import app.notifications.DeviceRegistrar
import analytics.PanoramaMetricData
import kotlinx.coroutines.launch
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.DialogNotificationsOptinTabNotificationsBinding
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import app.di3.CoroutineDialogFragment
import analytics.AnalyticsEventFactory
import analytics.EventRecorder
import analytics.MetricParameter
import analytics.ViewName
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.region.HelpLinkSpan
import viewbinding.FragmentViewBindingDelegate
import viewmodels.OptInViewModel

class NotificationsOptInDialog() : CoroutineDialogFragment(
    R.layout.dialog_notifications_optin_tab_notifications
) {

    private val identityResolver: IdentityResolver by inject()
    private val preferences: SharedPreferences by inject()
    private val analytics: EventRecorder by inject()
    private val consentChecker: ScopedConsentChecker by inject()
    private val registrar: DeviceRegistrar by inject()
    private val viewModel: OptInViewModel by viewModel()
    private val binding by FragmentViewBindingDelegate(this, DialogNotificationsOptinTabNotificationsBinding::bind)
    private val content
        get() = binding.content

    override fun onStart() {
        super.onStart()
        // By onStart the dialog's window exists, so it can be stretched to full width while its
        // height follows the content.
        dialog?.window?.setLayout(
            /* width */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val spannableString = SpannableString(binding.content.text)
        val clickableSpan = HelpLinkSpan(2, this)
        spannableString.setSpan(
            clickableSpan,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The span covers the whole text, from 0 to its length; LinkMovementMethod passes taps on
        // to it, and without it the link would not react.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = spannableString
        // With no identity, identity?.type.toString() gives the string "null" for the event.
        val identity: Identity? = viewModel.identityResolver.currentIdentity
        analytics.trackEvent(
            AnalyticsEventFactory.`buildSignInEvent$default`(AnalyticsEventFactory(),
                ViewName.VIEW_NOTIFICATIONS_ENABLE_MODAL, null,
                identity?.type.toString(),
                getString(R.string.global_title),
                "Notifications", 66,
            )
        )
        val openUrlEvents = viewModel.openUrlEvents
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a re-created
        // view does not add a second one.
        openUrlEvents.observe(viewLifecycleOwner) {
            openUrl(view.context)
        }
        notificationsPermissionObservers.add(openUrlEvents)
        binding.buttonYes.setOnClickListener {
            record("pn_t_enable_yes")
            // Off after its first tap, so the opt-in starts once
            binding.buttonYes.isEnabled = false
            // Offline, the check tells the user a connection is needed and the opt-in does not start
            if (!consentChecker.launchCheck(requireContext()) { optIn() }) {
                analytics.recordMessage(MetricParameter("pn_enable_no_network", 1, null))
                // Turned back on so the user can tap Yes again after the failed check.
                binding.buttonYes.isEnabled = true
            }
        }
        binding.buttonNo.setOnClickListener {
            record("pn_t_enable_no")
            dismiss()
        }
    }

    // A tap on Yes or No goes to the metrics and to Panorama under the same name.
    private fun record(name: String) {
        // The cast requires the injected EventRecorder to be an AnalyticsManager; any other type
        // throws on the first tap.
        analytics.recordMessage(MetricParameter(name, 1, null))
        (analytics as AnalyticsManager).recordView(PanoramaMetricData(name))
    }

    // The opt-in: the flag set, then the device created and registered; then the tab goes on to its inbox.
    private fun optIn() {
        // Runs in the view's lifecycle scope, so it is cancelled if the view is destroyed first;
        // an exception from either registrar call stops it before navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            registrar.setOptedIn(true)
            registrar.createDevice(null)
            NotificationsTabNavigator.navigateToEmptyCenter(NotificationsNavigatorHolder(this@NotificationsOptInDialog))
        }
    }
    /**
     * Runs when the dialog is cancelled, as by back or a tap outside; dismiss() from No does not
     * trigger it, so one close is never logged as both.
     */
    override fun onCancel(di: DialogInterface) {
        analytics.recordMessage(
            MetricParameter(
                "pn_t_enable_cancel", 1, null,
            )
        )
    }
}
