package analytics

import attributes.MetricAttribute
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMAViewType
import kotlin.properties.Delegates

class ViewTypeAttribute : MetricAttribute() {
    /**
     * Declared with Delegates.notNull, so it must be assigned before it is read; reading it
     * unassigned throws IllegalStateException.
     */
    var viewType: ACMAViewType by Delegates.notNull()
    var viewTypeSource: ViewName? = null
    var viewTypeValue: String? = null
}
