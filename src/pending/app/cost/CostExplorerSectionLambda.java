/*
 * Adapts two fragment rendering methods to a two-argument composable callback, chosen by kind.
 * Kind 0 calls renderContent and any other kind calls renderBillingContent. Both pass the stored
 * onAction, view model and the given composer. The int argument is unboxed, but the flags passed
 * on come from the stored field.
 */
package app.cost;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.ui.cost.CostExplorerV2Fragment;

import xs.Function0;
import xs.Function2;

import r2.Composer;

import is.Unit;

public final class CostExplorerSectionLambda implements Function2 {
    public final int kind;
    public final CostExplorerV2Fragment fragment;
    public final Function0 onAction;
    public final BillingAndCostManagementViewModel viewModel;
    /**
     * Stored flags are OR-ed with 1 before r2.p_2.D, so bit 0 is always set. For example, stored 4
     * becomes 5.
     */
    public final int flags;

    public CostExplorerSectionLambda(CostExplorerV2Fragment fragment, Function0 onAction, BillingAndCostManagementViewModel viewModel, int flags, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.onAction = onAction;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)o1;
                ((Integer)o2).intValue();
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                // The composer argument is forwarded as is; only the flags are rebuilt from the
                // stored value.
                this.fragment.renderContent(this.onAction, this.viewModel, composer, r2.p_2.D(this.flags | 1));

                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)o1;
                ((Integer)o2).intValue();
                CostExplorerCompanion companion = CostExplorerV2Fragment.Companion;
                this.fragment.renderBillingContent(this.onAction, this.viewModel, composer, r2.p_2.D(this.flags | 1));

                return Unit.INSTANCE;
            }
        }
    }
}
