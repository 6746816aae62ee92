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
    private val viewModel: OptInViewModel by viewModel()
    private val binding by FragmentViewBindingDelegate(this, DialogNotificationsOptinTabNotificationsBinding::bind)
    private val content
        get() = binding.content

    override fun onStart() {
        super.onStart()
        // The dialog window would otherwise size to its content; this stretches it to full screen
        // width and keeps height fitted to the content.
        dialog?.window?.setLayout(
            /* width */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val spannableString = SpannableString(binding.content.text)
        val clickableSpan = HelpLinkSpan(2, this)
        // The span covers the whole text, from 0 to its length, so a tap anywhere in the content
        // opens the help link.
        spannableString.setSpan(
            clickableSpan,
            0,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not route taps to the clickable span.
        content.movementMethod = LinkMovementMethod.getInstance()
        content.text = spannableString
        // The identity may be null, in which case authType is recorded as the string "null".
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
        openUrlEvents.observe(viewLifecycleOwner) {
            openUrl(view.context)
        }
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
        // though the LiveData is kept in the list.
        notificationsPermissionObservers.add(openUrlEvents)
    }
    /**
     * Only cancellation (back press or an outside tap) is tracked here; a plain dismiss does not
     * reach this method.
     */
    override fun onCancel(di: DialogInterface) {
        analytics.recordMessage(
            MetricParameter(
                "pn_t_enable_cancel", 1, null,
            )
        )
    }
}
