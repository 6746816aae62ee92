/*
 * A two-argument callback that renders one captured text through the guard dialog. Variant 0
 * passes it with the composer and unboxed int to guardDialogHeadline, and any other variant passes
 * it to guardDialogBodyText.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import kotlin.jvm.functions.Function2;

public final class CostResourceLambda implements Function2 {
    public final int variant;
    public final String text;

    public CostResourceLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return CostResourceModalDialogKt.guardDialogHeadline(this.text, composer, intValue);
            default:
                return CostResourceModalDialogKt.guardDialogBodyText(this.text, composer, intValue);
        }
    }
}
