/*
 * A two-argument callback that takes a composer and an int. It hands them, with the two captured
 * strings, the click callback and the position, to one of two chip functions chosen by variant:
 * the prompt chip for 0 and the filter chip for any other value.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.ResourcesScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CostCarouselLambda implements Function2 {
    public final int variant;
    public final String firstText;
    public final String secondText;
    public final Function0 onClick;
    public final int position;

    /**
     * Both texts, onClick and position are passed through unchanged in this order, so callers must
     * supply them in the order the target function expects.
     */
    public CostCarouselLambda(String str, String str2, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.firstText = str;
        this.secondText = str2;
        this.onClick = function0;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return CostExplorerPromptCarouselKt.invokePromptChip(this.firstText, this.secondText, this.onClick, this.position, composer, intValue);
            default:
                return ResourcesScreenKt.showFilterChip(this.firstText, this.secondText, this.onClick, this.position, composer, intValue);
        }
    }
}
