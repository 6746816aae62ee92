/*
 * Two-argument callback that captures one g1_2 and, depending on kind, passes it with the two
 * invoke arguments to either disclosureStateContent or disclosureStateLabel in
 * FeedDisclosureGateKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import app.composable.g1_2;

import r2.l;

public final class FeedDisclosureBranchLambda implements xs.p_2 {
    // Selects which composable body this lambda forwards to.
    public final int kind;
    public final g1_2 state;

    public FeedDisclosureBranchLambda(g1_2 state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 picks disclosureStateContent; every other value, not just 1, reaches
        // disclosureStateLabel.
        switch (this.kind) {
            case 0:
                l composer = (l) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return FeedDisclosureGateKt.disclosureStateContent(this.state, composer, iIntValue);
            default:
                l composer2 = (l) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return FeedDisclosureGateKt.disclosureStateLabel(this.state, composer2, iIntValue2);
        }
    }
}
