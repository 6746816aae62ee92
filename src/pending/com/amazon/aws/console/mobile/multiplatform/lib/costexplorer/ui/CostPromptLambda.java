/*
 * A three-argument callback that casts its arguments to a j1.g2 receiver, a composer and an int,
 * and passes them with one captured text to a label function chosen by variant. Variant 0 uses the
 * prompt chip label, 1 the prompt button content, and 2, 3 or any other value one of three guard
 * dialog labels.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import j1.g2;
import kotlin.jvm.functions.Function3;

public final class CostPromptLambda implements Function3 {
    public final int variant;
    public final String text;

    public CostPromptLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        g2 g2Var = (g2) obj;
        r2.l composer = (r2.l) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.variant) {
            case 0:
                return CostExplorerPromptCarouselKt.promptChipLabel(this.text, g2Var, composer, intValue);
            case 1:
                return CostExplorerPromptSectionKt.promptButtonContent(this.text, g2Var, composer, intValue);
            case 2:
                return CostResourceModalDialogKt.guardDialogStyledLabel(this.text, g2Var, composer, intValue);
            case 3:
                return CostResourceModalDialogKt.guardDialogButtonLabel(this.text, g2Var, composer, intValue);
            default:
                return CostResourceModalDialogKt.guardDialogInfoLabel(this.text, g2Var, composer, intValue);
        }
    }
}
