/*
 * Builds the fallback page for a failed metrics load and casts the Any argument according to
 * variant: 0 fills a header with the title and the fragment's subtitle, 1 sets the failed-to-load
 * label text, and any other value builds the whole page. A receiver that does not match its
 * variant throws ClassCastException.
 */
package cloudwatch.metrics

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.LabelFactory
import com.amazon.aws.console.mobile.ui.metrics.MetricsFragment
import qh.PageScope

class MetricsFallbackBuilder(private val fragment: MetricsFragment, private val variant: Int) : (Any) -> Unit {
    override fun invoke(
        p0: Any
    ) {
        when (variant) {
            0 -> (p0 as HeaderComponentBuilder).metricsTitle()
            1 -> (p0 as LabelComponentBuilder).failedLabel()
            else -> (p0 as PageScope).metricsFailedPage()
        }
    }

    private fun HeaderComponentBuilder.metricsTitle() {
        title("CloudWatch metrics")
        subtitle(fragment.subtitle)
    }

    private fun LabelComponentBuilder.failedLabel() {
        title(fragment.getString(R.string.failed_to_load))
    }

    private fun PageScope.metricsFailedPage() {
        header(MetricsFallbackHeaderBuilder(fragment, 0))
        // The label is filled by a new instance with variant 1, so its text comes from
        // failedLabel.
        body(LabelFactory.labelNoDataComponent(MetricsFallbackBuilder(fragment, 1)))
    }

}
