/*
 * Adapts a three-argument callback into one of five ButtonUIKt renderers for a fixed button,
 * chosen by variant. The first two arguments are cast to a row scope and a composer, and the third
 * is unboxed to the int flags passed on unchanged.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import j1.RowScope;
import r2.Composer;
import xs.Function3;

public final class ButtonLambda implements Function3 {
    public final int variant;
    public final ButtonComponent buttonComponent;

    public ButtonLambda(ButtonComponent buttonComponent, int i) {
        this.variant = i;
        this.buttonComponent = buttonComponent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Integer) obj3).intValue();
        // Variants 0 to 3 each pick one renderer; every other value, negatives included, falls
        // through to statusText.
        switch (this.variant) {
            case 0:
                return ButtonUIKt.titleLabel(this.buttonComponent, (RowScope) obj, (Composer) obj2, intValue);
            case 1:
                return ButtonUIKt.titleTextSized(this.buttonComponent, (RowScope) obj, (Composer) obj2, intValue);
            case 2:
                return ButtonUIKt.labelText(this.buttonComponent, (RowScope) obj, (Composer) obj2, intValue);
            case 3:
                return ButtonUIKt.titleTextWithFont(this.buttonComponent, (RowScope) obj, (Composer) obj2, intValue);
            default:
                return ButtonUIKt.statusText(this.buttonComponent, (RowScope) obj, (Composer) obj2, intValue);
        }
    }
}
