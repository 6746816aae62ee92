/*
 * Zero-argument function that returns the captured fragment. Both branches of kind return the same
 * fragment, so kind never changes the result.
 */
package app.actions

import com.amazon.aws.console.mobile.ui.resourceexplorer.ResourceExplorerTabFragment
import kotlin.jvm.internal.Lambda

class FragmentGetterLambda(@JvmField val fragment: ResourceExplorerTabFragment,
    @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment
            }
            else -> {
                return fragment
            }
        }
    }
}
