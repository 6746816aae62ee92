/*
 * A one-argument function object keeps a target and a case index fixed at construction and
 * forwards the target, together with the call's argument, to one of two static handlers.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderOption;

public final class LabelActionSwitchMap implements xs.l {

    /**
     * Its runtime type must fit the branch that caseIndex picks, l3.m_2 for 0 and xs.l otherwise,
     * or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int caseIndex;

    public LabelActionSwitchMap(final int caseIndex, final Object target) {
        super();
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        // caseIndex selects which callback this instance forwards to
        switch (this.caseIndex) {
            case 0: {
                return BillsPageScreenKt$BillsPageContent$1$1.clearFocusOnPointer((l3.m_2) this.target, (m3.a_2) o);
            }
            default: {
                return BillsPageScreenKt.onProviderOptionClicked((xs.l) this.target, (ServiceProviderOption) o);
            }
        }
    }
}
