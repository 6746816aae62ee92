/*
 * A two-argument callback that forwards a captured flag, text and click callback, together with
 * the composer and the unboxed int, to one of three functions. Variant 0 calls the guard dialog
 * button, variant 1 the custom filter chip, and any other value the filter chip body.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.QuickFilterScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CostModalLambda implements Function2 {
    public final int variant;
    public final boolean flag;
    public final Function0 onClick;
    public final String text;

    /**
     * Fixes variant at 0, so this constructor only builds the guard dialog button callback.
     */
    public CostModalLambda(String str, Function0 function0, boolean z) {
        this.variant = 0;
        this.flag = z;
        this.onClick = function0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return CostResourceModalDialogKt.guardDialogButton(this.flag, this.text, this.onClick, composer, intValue);
            case 1:
                return QuickFilterScreenKt.renderCustomFilterChip(this.flag, this.text, this.onClick, composer, intValue);
            default:
                return ResourcesScreenKt.filterChipBody(this.flag, this.text, this.onClick, composer, intValue);
        }
    }

    /**
     * General constructor. Its parameter order differs from the one above, with the flag first and
     * the variant last.
     */
    public CostModalLambda(boolean z, String str, Function0 function0, int i) {
        this.variant = i;
        this.flag = z;
        this.text = str;
        this.onClick = function0;
    }
}
