/*
 * Page-building callback for the alarms screen that casts the Any argument by variant: 0 builds a
 * header-only page, 3 adds the sorted alarm charts, and any other value fills a title header. A
 * mismatched receiver throws ClassCastException.
 */
package cloudwatch.metrics

import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.ui.metrics.AlarmsFragment
import qh.PageScope

class AlarmsPageBuilder(private val fragment: AlarmsFragment, private val variant: Int) : (Any) -> Unit {
    override fun invoke(
        p0: Any
    ) {
        when (variant) {
            0 -> (p0 as PageScope).alarmHeader()
            3 -> (p0 as PageScope).alarmBody()
            else -> (p0 as HeaderComponentBuilder).alarmTitle()
        }
    }

    private fun PageScope.alarmHeader() {
        header(AlarmsHeaderBuilder(fragment, 1))
    }

    private fun PageScope.alarmBody() {
        header(AlarmsHeaderBuilder(fragment, 2))
        val alarmRequests = fragment.alarmRequests
        // Sorts the fragment's shared list in place by id, so page order does not depend on load
        // order.
        alarmRequests.sortBy { it.id }
        body(*alarmRequests.toTypedArray())
    }

    private fun HeaderComponentBuilder.alarmTitle() {
        title("Alarms")
        subtitle(fragment.subtitle)
    }

}
