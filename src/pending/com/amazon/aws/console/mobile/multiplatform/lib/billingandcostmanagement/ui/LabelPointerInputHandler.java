/*
 * A two-argument function object captures one xs.a_2, one g3.r_2 and two ints. On each call it
 * forwards those four values unchanged to one of two static functions chosen by caseIndex,
 * followed by its own two arguments cast to r2.l and int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostExplorerPromptSectionKt;

public final class LabelPointerInputHandler implements xs.p_2 {

    public final xs.a_2 first;
    public final g3.r_2 second;
    public final int third;
    public final int fourth;
    public final int caseIndex;

    /**
     * The same four slots feed both branches, so in the default branch these values reach
     * callAnalyzeWithObnoDorButton in the same positions as in billsOverflowMenuWrapper.
     */
    public LabelPointerInputHandler(final xs.a_2 onToggleManualSelection, final g3.r_2 onOverflowClick, final int id, final int index, final int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.first = onToggleManualSelection;
        this.second = onOverflowClick;
        this.third = id;
        this.fourth = index;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // caseIndex selects which composable this instance restarts
        switch (this.caseIndex) {
            case 0: {
                final r2.l composer = (r2.l) o;
                // o2 must be a non-null Integer, since unboxing a null throws NullPointerException
                // before either function runs.
                final int intValue = (int) o2;
                return BillsPageScreenKt.billsOverflowMenuWrapper(this.first, this.second, this.third, this.fourth, composer, intValue);
            }
            default: {
                final r2.l composer2 = (r2.l) o;
                final int intValue2 = (int) o2;
                return CostExplorerPromptSectionKt.callAnalyzeWithObnoDorButton(this.first, this.second, this.third, this.fourth, composer2, intValue2);
            }
        }
    }
}
