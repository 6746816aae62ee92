/*
 * A no-argument function that returns the result of ObnoDorViewModel.createDefault each time it is
 * invoked.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.viewmodel;

import xs.Function0;

public final class DefaultViewModelSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return ObnoDorViewModel.createDefault();
    }
}
