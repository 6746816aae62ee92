/*
 * Shows a dialog that explains a Region's status, using the Region and a raw status string taken
 * from the navigation arguments. onViewCreated parses the status. For each status it recognizes,
 * it fills the subtitle and title views from string resources, puts in the Region's name, location
 * and id, and records one metric. Any other status dismisses the dialog at once. The status field
 * set there is read again in onDismiss, which emits a single event only when the status parses as
 * LastRegionDisabled.
 */
package com.amazon.aws.console.mobile.tab.notifications.screen.configurations.region

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.di3.CoroutineDialogFragment
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.DialogRegionStatusScreenConfigurationCreateBinding
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import viewbinding.FragmentViewBindingDelegate as ViewBindingDelegate
import app.region.HelpLinkSpan
import app.region.RegionStatusDialogArgs
import app.notify.SingleEventViewModel
import app.identity.RegionStatus
import app.identity.RegionStatusParser
import analytics.MetricsListener as MetricsRecorder
import analytics.MetricParameter
import org.koin.android.ext.android.inject

/**
 * Displays a Region's status on a dialog
 */
class ConfigurationCreateRegionStatusDialog :
    CoroutineDialogFragment(R.layout.dialog_region_status_screen_configuration_create) {

    private val metrics: MetricsRecorder by inject()
    private val binding by ViewBindingDelegate(this, DialogRegionStatusScreenConfigurationCreateBinding::bind)
    val navArgs by navArgs<RegionStatusDialogArgs>()
    /**
     * Both are assigned from navArgs in onViewCreated, and onDismiss reads status again, so they
     * have to be set before the dialog is dismissed.
     */
    private lateinit var region: Region
    private lateinit var status: String
    /**
     * Fires a one-off event from onDismiss, and only for the LastRegionDisabled status.
     */
    private val statusEvents = SingleEventViewModel()

    override fun onResume() {
        super.onResume()

        // Runs on every resume. It stretches the window to the full parent width and lets the
        // height follow the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        region = navArgs.region
        status = navArgs.regionStatus

        // The when has branches for only four parsed statuses. Any other result,
        // LastRegionDisabled included, reaches else and dismisses the dialog, and onDismiss then
        // emits the event for that case.
        when (RegionStatusParser.parse(status)) {
            RegionStatus.InProgress -> {
                // In-progress case: the subtitle gets the Region's name and location, and the body
                // is a fixed message followed by the learn-more link.
                binding.subtitleView.text = context
                    ?.getString(R.string.region_in_progress_title)
                    ?.replaceNameAndLocation(region)
                showMessage(getString(R.string.region_in_progress_message))

                metrics.onMetric(MetricParameter("ui_n_rg_inProgress", 1, null))
            }

            RegionStatus.Enabled -> {
                binding.subtitleView.text = context
                    ?.getString(R.string.region_disable_from_enable_title)
                    ?.replaceNameAndLocation(region)
                // Enabled case: the body goes straight into titleView with no learn-more link.
                // Both region_name and region_id are replaced, and a null context leaves an empty
                // string.
                binding.titleView.text = context
                    ?.getString(R.string.region_disable_from_enable_message)
                    ?.replaceNameAndLocation(region)
                    ?.replace(Regex("region_id"), region.id)
                    ?: ""

                metrics.onMetric(MetricParameter("ui_n_rg_l_disabled", 1, null))
            }

            RegionStatus.Disabled -> {
                binding.subtitleView.text = context
                    ?.getString(R.string.region_disabled_title)
                    ?.replaceNameAndLocation(region)
                // Disabled case: the same substitutions as Enabled, but the result goes through
                // showMessage, so the body gets the learn-more link.
                showMessage(
                    context
                        ?.getString(R.string.region_disabled_message)
                        ?.replaceNameAndLocation(region)
                        ?.replace(Regex("region_id"), region.id)
                        ?: ""
                )

                metrics.onMetric(MetricParameter("ui_n_rg_disabled", 1, null))
            }

            RegionStatus.Unsupported -> {
                // Unsupported case: the subtitle is used as is, with no placeholders replaced. The
                // body replaces region_name and region_id.
                binding.subtitleView.text = context
                    ?.getString(R.string.region_not_supported_title)
                binding.titleView.text = context
                    ?.getString(R.string.region_not_supported_message)
                    ?.replaceNameAndLocation(region)
                    ?.replace(Regex("region_id"), region.id)

                metrics.onMetric(MetricParameter("ui_n_rg_optin_keys", 1, null))
            }

            else -> dismiss()
        }

        binding.actionButton.setOnClickListener {
            // Closing through the action button runs the same dismissal path as the back press, so
            // onDismiss still checks the status.
            dismissDialog()
        }
    }

    override fun onBackPressedHook() {
        dismissDialog()
    }

    /**
     * Builds the text "<message> <learn more>", so a null message shows up as the word "null".
     */
    fun showMessage(message: String?) {
        val clickKey = getString(R.string.learn_more)
        val spannableMessage = "$message $clickKey"
        val spannableString = SpannableString(spannableMessage)
        // The span covers only the trailing learn-more text. For example, "Abc" plus "Learn more"
        // gives 14 characters, and the span runs from 4 to 14.
        spannableString.setSpan(
            HelpLinkSpan(0, this),
            spannableMessage.length - clickKey.length, spannableMessage.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleView.text = spannableString
        // Without LinkMovementMethod the span would be drawn but would not respond to taps.
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()
    }

    // Replaces the "region_name" placeholder with "<name> (<location>)"
    private fun String.replaceNameAndLocation(region: Region): String =
        replace(Regex("region_name"), "${region.name} (${region.location})")

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Only the LastRegionDisabled case reaches this emit, and onViewCreated already dismissed
        // the dialog for it.
        if (RegionStatusParser.parse(status) == RegionStatus.LastRegionDisabled) {
            statusEvents.emit(null)
        }
    }

    companion object
}
