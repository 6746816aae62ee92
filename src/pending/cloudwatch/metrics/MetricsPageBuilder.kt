/*
 * Builds the metrics screen pages and casts the Any argument by variant: 0 gives a loading page
 * with only a header, 1 a failure page, 3 the failure label, 5 the header plus the fragment's
 * metric items, and any other value the title header. Pairing a variant with the wrong receiver
 * throws ClassCastException.
 */
package cloudwatch.metrics

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment
import qh.PageScope

class MetricsPageBuilder(private val fragment: MetricsFragment, private val variant: Int) : (Any) -> Unit {
    override fun invoke(
        p0: Any
    ) {
        when (variant) {
            0 -> (p0 as PageScope).metricsLoadingPage()
            1 -> (p0 as PageScope).metricsFailedPage()
            3 -> (p0 as LabelComponentBuilder).failedLabel()
            5 -> (p0 as PageScope).metricsPage()
            else -> (p0 as HeaderComponentBuilder).metricsTitle()
        }
    }

    private fun PageScope.metricsLoadingPage() {
        header(MetricsHeaderBuilder(fragment, 0))
    }

    private fun PageScope.metricsFailedPage() {
        header(MetricsHeaderBuilder(fragment, 1))
        // The body label comes from a new instance with variant 3, which sets the failed-to-load
        // text.
        body(LabelFactory.labelNoDataComponent(MetricsPageBuilder(fragment, 3)))
    }

    private fun LabelComponentBuilder.failedLabel() {
        title(fragment.getString(R.string.failed_to_load))
    }

    private fun PageScope.metricsPage() {
        header(MetricsHeaderBuilder(fragment, 2))
        // Sorts fragment.items in place by id, so both the page and the list itself follow id
        // order.
        fragment.items.sortBy { it.id }
        body(*fragment.items.toTypedArray())
    }

    private fun HeaderComponentBuilder.metricsTitle() {
        title("CloudWatch metrics")
        subtitle(fragment.subtitle)
    }
}
