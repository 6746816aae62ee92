package analytics

import attributes.MetricAttribute
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import kotlin.properties.Delegates

class ViewTypeAttribute : MetricAttribute() {
    /**
     * Declared val with Delegates.notNull, so it can never be assigned and any read throws
     * IllegalStateException.
     */
    val viewType: ACMAViewType by Delegates.notNull()
    var viewTypeSource: ViewName? = null
    var viewTypeValue: String? = null
}
