/*
 * Shows a dialog explaining why a region can't be used, built from a JSON-encoded "region"
 * argument and a "status" argument. onViewCreated decodes the region, parses the status into a
 * RegionStatus, fills the title and message views and records one metric for the case. Any other
 * status dismisses the dialog. The InProgress and Disabled cases append a tappable "learn more"
 * link through setDescriptionWithLink. When the dialog closes, onDismiss parses the status again
 * and emits dismissEvent only for LastRegionDisabled.
 */
package app.region3

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FragmentViewBinding
import app.identity.RegionStatus
import app.identity.RegionStatusParser
import app.notify.SingleEventViewModel
import app.region.HelpLinkSpan
import app.ui2.CoroutineFragment
import util.decodeOrNull
import analytics.MetricsListener
import analytics.MetricParameter
import app.config.AwsConsoleUrls
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

class RegionStatusDialog : CoroutineFragment() {

    companion object {}

    private lateinit var region: Region
    private lateinit var status: String

    private var binding: FragmentViewBinding? = null
    /**
     * While binding is null, each read inflates a new binding that is never stored, so views
     * reached this way are not the ones on screen.
     */
    private val viewBinding: FragmentViewBinding
        get() = binding ?: FragmentViewBinding.bindRegionStatus(LayoutInflater.from(requireContext()))

    private val regionService by inject<AwsConsoleUrls>()

    private val regionDecoder by inject<Json>()

    private val metrics by inject<MetricsListener>()

    val dismissEvent = SingleEventViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned before viewBinding is read, so the returned root comes from the
        // stored binding.
        binding = FragmentViewBinding.bindRegionStatus(LayoutInflater.from(context))
        return viewBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here means the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()

        // The window exists by onStart; it is widened to full width and sized to its content
        // height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // region is assigned only when the argument is present and decodes to a value; otherwise
        // it stays uninitialized.
        regionDecoder.decodeOrNull(Region.serializer(), arguments?.getString("region").orEmpty())?.let {
            region = it
        }

        // onDismiss reads status too, so it is set before any branch can call dismiss.
        status = arguments?.getString("status").orEmpty()

        when (RegionStatusParser.parse(status)) {
            RegionStatus.InProgress -> {
                (viewBinding.thirdView as TextView).text = context?.getString(R.string.region_in_progress_title)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")
                val subtitle = getString(R.string.region_in_progress_message)
                setDescriptionWithLink(subtitle)
                metrics.onMetric(MetricParameter("ui_n_rg_inProgress", 1, null))
            }
            RegionStatus.LastRegionDisabled -> {
                (viewBinding.thirdView as TextView).text = context?.getString(R.string.region_disable_from_enable_title)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")
                (viewBinding.secondView as TextView).text = context?.getString(R.string.region_disable_from_enable_message)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")?.replace(Regex("region_id"), region.id).orEmpty()
                metrics.onMetric(MetricParameter("ui_n_rg_l_disabled", 1, null))
            }
            RegionStatus.Disabled -> {
                (viewBinding.thirdView as TextView).text = context?.getString(R.string.region_disabled_title)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")
                val subtitle = context?.getString(R.string.region_disabled_message)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")?.replace(Regex("region_id"), region.id).orEmpty()
                setDescriptionWithLink(subtitle)
                metrics.onMetric(MetricParameter("ui_n_rg_disabled", 1, null))
            }
            RegionStatus.Unsupported -> {
                (viewBinding.thirdView as TextView).text = context?.getString(R.string.region_not_supported_title)
                (viewBinding.secondView as TextView).text = context?.getString(R.string.region_not_supported_message)?.replace(Regex("region_name"), region.name + " (" + region.location + ")")?.replace(Regex("region_id"), region.id)
                metrics.onMetric(MetricParameter("ui_n_rg_optin_keys", 1, null))
            }
            else -> dismiss()
        }

        // The button closes the dialog.
        viewBinding.firstView.setOnClickListener { dismiss() }
    }

    private fun setDescriptionWithLink(subtitle: String) {
        // The link covers only the trailing learn_more text: with subtitle "abc" and learn_more
        // "More", fullText is "abc More" (8 chars), so the span runs from 4 to 8.
        val fullText = subtitle + " " + getString(R.string.learn_more)
        val span = SpannableString(fullText)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. The
        // LinkMovementMethod set two lines below is what lets the span receive taps.
        span.setSpan(HelpLinkSpan(8, this), fullText.length - getString(R.string.learn_more).length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (viewBinding.secondView as TextView).text = span
        (viewBinding.secondView as TextView).movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the LastRegionDisabled status makes dismissal notify listeners, which receive null.
        if (RegionStatusParser.parse(status) == RegionStatus.LastRegionDisabled) {
            dismissEvent.emit(null)
        }
    }
}
