/*
 * Two-argument callback that captures a FeedViewModel, a FeedViewModelConfig, an xs.p_2 and an
 * int. It passes all four, plus the invoke arguments, to FeedScreenKt.feedContentRecomposeEntry
 * for kind 0 or to feedContentRecomposeCopy for any other kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.model.FeedViewModelConfig;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.viewModel.FeedViewModel;

import r2.l;

public final class FeedScreenBranchLambda implements xs.p_2 {
    // Selects which composable body this lambda forwards to.
    public final int kind;
    public final FeedViewModel viewModel;
    /**
     * Holds the FeedViewModelConfig despite the field name, and is passed second to both targets.
     */
    public final FeedViewModelConfig id;
    /**
     * Holds the xs.p_2 passed third to both targets, not a name string.
     */
    public final xs.p_2 name;
    public final int flags;

    /**
     * The final constructor argument is kind and the one before it is flags; the object arguments
     * keep their call order.
     */
    public FeedScreenBranchLambda(FeedViewModel feedViewModel, FeedViewModelConfig feedViewModelConfig, xs.p_2 function2, int i, int i2) {
        this.kind = i2;
        this.viewModel = feedViewModel;
        this.id = feedViewModelConfig;
        this.name = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                l composer = (l) obj;
                int iIntValue = ((Integer) obj2).intValue();
                return FeedScreenKt.feedContentRecomposeEntry(this.viewModel, this.id, this.name, this.flags, composer, iIntValue);
            default:
                l composer2 = (l) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                return FeedScreenKt.feedContentRecomposeCopy(this.viewModel, this.id, this.name, this.flags, composer2, iIntValue2);
        }
    }
}
