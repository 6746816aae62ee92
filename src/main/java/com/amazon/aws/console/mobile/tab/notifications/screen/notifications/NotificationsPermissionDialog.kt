/*
 * Shows a full-width dialog that explains the notification permission. It has a security icon, a
 * message followed by a learn-more link, and one button that closes it, with the subtitle hidden.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.app_messaging.databinding.FragmentAppMessagingBinding
import app.di3.CoroutineDialogFragment
import analytics.EventRecorder
import org.koin.android.ext.android.inject
import app.region.HelpLinkSpan
import viewbinding.FragmentViewBindingDelegate

class NotificationsPermissionDialog : CoroutineDialogFragment(R.layout.fragment_app_messaging) {
    private val analytics: EventRecorder by inject()
    private val binding by FragmentViewBindingDelegate(this, FragmentAppMessagingBinding::bind)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            /* width */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            titleView.text = getString(R.string.push_notifications_permission_title)
            iconView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_security))
            subtitleView.visibility = View.GONE
            secondaryButton.text = getString(R.string.ok_got_it)
            secondaryButton.setOnClickListener {
                dismiss()
            }
            // The link text goes last, after a newline, so its range can be measured from the end.
            val contentText = "${getString(R.string.push_notifications_permission_message)}\n${getString(R.string.learn_more)}"
            val spannableString = SpannableString(contentText).apply {
                // The span covers only the learn-more text: for a 40-character message and a
                // 10-character link, length is 51 and the span runs from 41 to 51.
                setSpan(
                    HelpLinkSpan(3, this@NotificationsPermissionDialog),
                    length - getString(R.string.learn_more).length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Needed for taps on the span to reach it.
            content.movementMethod = LinkMovementMethod.getInstance()
            content.text = spannableString
        }
    }
}
