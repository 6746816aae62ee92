/*
 * Two-argument callback chosen by kind. Kind 0 passes a tap name and a string, together with the
 * captured FilterViewModel, to quickFilterScreenTapHandler. Any other kind treats the arguments as
 * a composer and changed value and calls styledText with the captured q4.g_2 value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.viewModels.FilterViewModel;

import xs.p_2;

public final class FilterTapHandler implements p_2 {
    public final int kind;
    public final Object target;

    public FilterTapHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                return QuickFilterScreenKt.quickFilterScreenTapHandler((FilterViewModel) this.target, (ACMATapName) firstArg, (String) secondArg);
            default:
                return ResourcesScreenKt.styledText((q4.g_2) this.target, (r2.l) firstArg, ((Integer) secondArg).intValue());
        }
    }
}
