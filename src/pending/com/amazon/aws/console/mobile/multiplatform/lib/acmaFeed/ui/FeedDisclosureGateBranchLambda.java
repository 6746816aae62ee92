/*
 * Two-argument callback that captures an xs.a_2 and a g1_2; kind 0 forwards both, with the invoke
 * arguments, to dialogContent, and any other kind forwards them to notNowContent, both in
 * FeedDisclosureGateKt.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import app.composable.g1_2;

import r2.l;

public final class FeedDisclosureGateBranchLambda implements xs.p_2 {
    // Selects which composable body this lambda forwards to.
    public final int kind;
    public final xs.a_2 action;
    public final g1_2 state;

    /**
     * The last constructor argument becomes kind; the supplier and the state reach either target
     * unchanged and in the same order.
     */
    public FeedDisclosureGateBranchLambda(xs.a_2 supplier, g1_2 state, int i) {
        this.kind = i;
        this.action = supplier;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l composer = (l) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return FeedDisclosureGateKt.dialogContent(this.action, this.state, composer, iIntValue);
            default:
                l composer2 = (l) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return FeedDisclosureGateKt.notNowContent(this.action, this.state, composer2, iIntValue2);
        }
    }
}
