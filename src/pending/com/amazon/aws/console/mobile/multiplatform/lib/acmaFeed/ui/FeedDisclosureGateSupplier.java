/*
 * Zero-argument callback with no captured state that returns FeedDisclosureGateKt.noOpAction().
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

public final class FeedDisclosureGateSupplier implements xs.a_2 {
    @Override
    public final Object invoke() {
        return FeedDisclosureGateKt.noOpAction();
    }
}
