/*
 * Binds one label string into a one-argument callback that hands the label and its a0_2 argument
 * to one of six helper functions picked by selector, and returns that helper's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import kotlin.jvm.functions.Function1;

import n4.a0_2;

public final class LabelledMenuLambda implements Function1 {
    public final int selector;
    public final String label;

    public LabelledMenuLambda(String str, int i) {
        this.selector = i;
        this.label = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ACMAMenuSelectorKt.applyTextSemantics(this.label, (a0_2) obj);
            case 1:
                return ACMANavigationPillsKt.setRowTestTag(this.label, (a0_2) obj);
            case 2:
                return ACMANavigationPillsKt.applyButtonSemantics(this.label, (a0_2) obj);
            case 3:
                return CollapsibleSectionUIKt.setContentDescription(this.label, (a0_2) obj);
            case 4:
                return HeaderUIKt.applySemanticsText(this.label, (a0_2) obj);
            // Selector 5 lands here, as does any value outside 0 to 4, negatives included.
            default:
                return TimeFrameSelectionComponentKt.applyTimeFrameSemantics(this.label, (a0_2) obj);
        }
    }
}
