/*
 * Adapts one of five label renderers to a two-argument callback. The constructor captures a text
 * and a selector, and invoke casts its arguments to a composer and an int before handing the text
 * to the renderer the selector picks.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

public final class ControlContentLambda implements xs.Function2 {
    public final int classId;
    public final String text;

    public ControlContentLambda(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        r2.Composer composer = (r2.Composer) obj;
        int intValue = (Integer) obj2;
        // Selector values 0 to 3 each name a renderer; any other value, negatives included, falls
        // through to the tab label.
        switch (i) {
            case 0:
                return ACMASegmentedButtonKt.segmentedButtonLabel(text, composer, intValue);
            case 1:
                return ACMATextFieldKt.labelLargeText(text, composer, intValue);
            case 2:
                return ACMATextFieldKt.bodyLargeLabel(text, composer, intValue);
            case 3:
                return ACMATextFieldKt.labelLargeSupportingText(text, composer, intValue);
            default:
                return TabBarUIKt.renderTabLabel(text, composer, intValue);
        }
    }
}
