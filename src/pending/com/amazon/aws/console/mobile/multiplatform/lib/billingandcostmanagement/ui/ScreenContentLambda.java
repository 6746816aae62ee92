/*
 * Lets one Function2 class stand in for seven different composable calls across billing, Cost
 * Explorer, resources and shared components. Each typed constructor fixes code at 0, 3, 4, 5 or 6
 * and spreads its arguments over the untyped slots base, extra, secondary, tertiary and callback.
 * invoke casts those slots back according to code. A slot means something different for each code,
 * so a constructor and its switch case must agree on which slot holds what.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.CustomTimeRangeSelectionState;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.CustomTimeRangeSelectorView_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerBodyKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostResourceModalDialogKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.Resource;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;

import g3.Modifier;
import g5.e0_2;
import is.Function;
import is.Unit;
import app.composable.pa_2;
import app.composable.t_2;
import app.composable.ta_2;
import app.composable.y3_2;
import n3.q0_2;
import r2.Composer;
import r2.MutableState;
import r2.p_2;
import xs.Function0;
import xs.Function1;
import xs.Function2;
import xs.q_2;

public final class ScreenContentLambda implements Function2 {
    public final int code;
    public final Object base;
    public final Object extra;
    public final Object secondary;
    public final boolean third;
    public final Object tertiary;
    /**
     * Typed as the common Function supertype because, depending on code, it holds a q_2, a
     * Function0 or a Function2.
     */
    public final Function callback;
    /**
     * primary and quaternary are forwarded as the two trailing ints, but cases 5 and 6 transform
     * primary first.
     */
    public final int primary;
    public final int quaternary;

    /**
     * Code 0 puts both Function1 values in extra and secondary and the q_2 in callback.
     */
    public ScreenContentLambda(BillingAndCostManagementViewModel base, Function1 extra, Function1 secondary, Modifier tertiary, boolean third, q_2 callback, int primary, int quaternary) {
        this.code = 0;
        this.base = base;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.third = third;
        this.callback = callback;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * Code 3 puts four Function0 callbacks in extra, secondary, tertiary and callback, in the same
     * order costResourceModalDialog takes them.
     */
    public ScreenContentLambda(CostExplorerViewModel.ResourceModal base, Function0 extra, Function0 secondary, Function0 tertiary, Function0 callback, boolean third, int primary, int quaternary) {
        this.code = 3;
        this.base = base;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.callback = callback;
        this.third = third;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * Code 4 keeps the String in secondary and the Modifier in tertiary, which are the slots case
     * 4 reads.
     */
    public ScreenContentLambda(Resource base, String secondary, boolean third, Function0 callback, Function1 extra, Modifier tertiary, int primary, int quaternary) {
        this.code = 4;
        this.base = base;
        this.secondary = secondary;
        this.third = third;
        this.callback = callback;
        this.extra = extra;
        this.tertiary = tertiary;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * This is the general constructor used for codes 1 and 2, and the caller supplies the code.
     * For 1, base must be a CustomTimeRangeSelectionState and tertiary a MutableState. For 2, base
     * must be a CostExplorerViewModel and tertiary a Function2.
     */
    public ScreenContentLambda(Object base, Object tertiary, boolean third, Function callback, Function1 extra, Function1 secondary, int primary, int quaternary, int code) {
        this.code = code;
        this.base = base;
        this.tertiary = tertiary;
        this.third = third;
        this.callback = callback;
        this.extra = extra;
        this.secondary = secondary;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * Code 5 puts a Function0 in base and a Function2 in callback.
     */
    public ScreenContentLambda(Function0 base, Modifier tertiary, boolean third, y3_2 extra, q0_2 secondary, Function2 callback, int primary, int quaternary) {
        this.code = 5;
        this.base = base;
        this.tertiary = tertiary;
        this.third = third;
        this.extra = extra;
        this.secondary = secondary;
        this.callback = callback;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    /**
     * Code 6 puts the Function2 in secondary and the q_2 in callback, the reverse of the slots
     * code 5 uses.
     */
    public ScreenContentLambda(e0_2 base, q_2 callback, ta_2 extra, Modifier tertiary, boolean third, Function2 secondary, int primary, int quaternary) {
        this.code = 6;
        this.base = base;
        this.callback = callback;
        this.extra = extra;
        this.tertiary = tertiary;
        this.third = third;
        this.secondary = secondary;
        this.primary = primary;
        this.quaternary = quaternary;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // A wrong type in a slot is not detected at construction; it surfaces here as a
        // ClassCastException when the branch casts it.
        switch (this.code) {
            case 0:
                return BillsPageScreenKt.billsPageBodyWrapper((BillingAndCostManagementViewModel) this.base, (Function1) this.extra, (Function1) this.secondary, (Modifier) this.tertiary, this.third, (q_2) this.callback, this.primary, this.quaternary, composer, intValue);
            case 1:
                return CustomTimeRangeSelectorView_androidKt.showCustomTimeRangeComponent((CustomTimeRangeSelectionState) this.base, (MutableState) this.tertiary, this.third, (Function2) this.callback, (Function1) this.extra, (Function1) this.secondary, this.primary, this.quaternary, composer, intValue);
            case 2:
                return CostExplorerBodyKt.renderCostExplorerBody((CostExplorerViewModel) this.base, (Function2) this.tertiary, this.third, (Function0) this.callback, (Function1) this.extra, (Function1) this.secondary, this.primary, this.quaternary, composer, intValue);
            case 3:
                return CostResourceModalDialogKt.costResourceModalDialog((CostExplorerViewModel.ResourceModal) this.base, (Function0) this.extra, (Function0) this.secondary, (Function0) this.tertiary, (Function0) this.callback, this.third, this.primary, this.quaternary, composer, intValue);
            case 4:
                return ResourcesScreenKt.showResourceCard((Resource) this.base, (String) this.secondary, this.third, (Function0) this.callback, (Function1) this.extra, (Modifier) this.tertiary, this.primary, this.quaternary, composer, intValue);
            case 5:
                // Cases 5 and 6 return Unit themselves and ignore the incoming integer. Instead,
                // primary gets its lowest bit set before p_2.D, so 6 is passed as 7 and 7 stays 7,
                // with quaternary last.
                t_2.k((Function0) this.base, (Modifier) this.tertiary, this.third, (y3_2) this.extra, (q0_2) this.secondary, (Function2) this.callback, composer, p_2.D(this.primary | 1), this.quaternary);
                return Unit.INSTANCE;
            // Reached by code 6 and by any code no other case names, such as a 7 given to the
            // general constructor.
            default:
                pa_2.c((e0_2) this.base, (q_2) this.callback, (ta_2) this.extra, (Modifier) this.tertiary, this.third, (Function2) this.secondary, composer, p_2.D(this.primary | 1), this.quaternary);
                return Unit.INSTANCE;
        }
    }
}
