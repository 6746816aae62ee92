/*
 * Keeps a text so it can later be passed, with an l1.b_2 item scope, a composer and an int, to a
 * title function. Selector 0 calls QueryGeneratorBottomSheetKt.sheetTitle and any other value
 * calls RelatedMetricsKt.metricTitle.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

public final class TextPairFunctionAdapter implements xs.q_2 {
    public final String text;
    public final int selector;

    public TextPairFunctionAdapter(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int selector = this.selector;
        // All three casts run before the switch, so bad arguments fail whichever branch is
        // selected.
        l1.b_2 itemScope = (l1.b_2) first;
        r2.l composer = (r2.l) second;
        int changed = (Integer) third;
        switch (selector) {
            case 0: {
                return QueryGeneratorBottomSheetKt.sheetTitle(this.text, itemScope, composer, changed);
            }
            default: {
                return RelatedMetricsKt.metricTitle(this.text, itemScope, composer, changed);
            }
        }
    }
}
