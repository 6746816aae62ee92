/*
 * Draws a text field component's placeholder, using the plain form for kind 0 and the outlined
 * form for any other kind, with the composer and unboxed changed flags passed through.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent;
import r2.Composer;
import xs.Function2;

public final class TextFieldContentLambda implements Function2 {
    public final TextFieldComponent component;
    public final int kind;
    public TextFieldContentLambda(TextFieldComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }
    @Override public Object invoke(Object h, Object un_to_use) {
        Composer composer = (Composer) h;
        // un_to_use carries the changed flags and is unboxed before the switch, so null fails for
        // both kinds.
        int changed = ((Integer) un_to_use).intValue();
        switch (kind) {
            case 0: return TextFieldUIKt.renderPlaceholder(component, composer, changed);
            default: return TextFieldUIKt.renderPlaceholderOutlined(component, composer, changed);
    }}
}
