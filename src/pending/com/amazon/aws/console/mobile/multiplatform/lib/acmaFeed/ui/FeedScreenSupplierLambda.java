/*
 * Runs one of two zero-argument calls: caseIndex 0 passes a d2_2 target to
 * FeedScreenKt$FeedContent$4$1$1.scrollOffsetValue, and any other value passes a FeedViewModel
 * target to FeedScreenKt.refreshFeed.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;

import d1.d2_2;

// No-argument lambda shared by two call sites; caseIndex selects which body runs.
public final class FeedScreenSupplierLambda implements xs.a_2 {
    public final int caseIndex;
    /**
     * Must have the type that its case casts to, or invoke throws ClassCastException.
     */
    public final Object target;

    public FeedScreenSupplierLambda(int i, Object obj) {
        caseIndex = i;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return FeedScreenKt$FeedContent$4$1$1.scrollOffsetValue((d2_2) target);
            default:
                return FeedScreenKt.refreshFeed((FeedViewModel) target);
        }
    }
}
