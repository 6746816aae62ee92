package app.cost

import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment

/**
 * Supplies the fragment itself as a lazy owner, ignoring index.
 */
class FragmentGetterLambda(
    val fragment: CostExplorerV2Fragment,
    // Variant selector; every variant returns the fragment
    val index: Int
) : Function0<CostExplorerV2Fragment> {
    override fun invoke(): CostExplorerV2Fragment {
        return fragment
    }
}
