/*
 * Dialog that sends the user to the system notification settings for this app. The title becomes a
 * help link and the caption and button texts are set. The button opens the settings screen and
 * dismisses the dialog, and tapping the message view also dismisses it.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.notifications

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.amazon.aws.console.mobile.R.layout
import com.amazon.aws.console.mobile.R.string
import com.amazon.aws.console.mobile.databinding.DialogNotificationsEnableTabNotificationsBinding
import app.region.HelpLinkSpan
import app.di3.CoroutineDialogFragment
import viewbinding.FragmentViewBindingDelegate

class NotificationsEnableDialog : CoroutineDialogFragment(layout.dialog_notifications_enable_tab_notifications) {
    private val binding: DialogNotificationsEnableTabNotificationsBinding by FragmentViewBindingDelegate(
        this,
        DialogNotificationsEnableTabNotificationsBinding::bind
    )

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog spans the full width and
        // wraps its height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val spannableString = SpannableString(binding.titleView.text)
        // HelpLinkSpan covers the whole title; LinkMovementMethod is needed for the span to
        // receive taps.
        spannableString.setSpan(HelpLinkSpan(1, this), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.apply {
            movementMethod = LinkMovementMethod.getInstance()
            text = spannableString
        }
        binding.captionView.text = getString(string.enable_push_notification_settings_body)
        binding.actionButton.apply {
            text = getString(string.enable_push_notifications_android_settings_action)
            setOnClickListener {
                startActivity(Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    // EXTRA_APP_PACKAGE tells the settings screen which app's notification page to
                    // open.
                    putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                })
                dismiss()
            }
        }
        binding.messageView.setOnClickListener { dismiss() }
    }
}
