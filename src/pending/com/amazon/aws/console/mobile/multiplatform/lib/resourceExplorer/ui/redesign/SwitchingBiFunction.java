/*
 * Binds a label string to one of two renderers: kind 0 calls DimensionPickerKt.renderLabelText and
 * any other kind calls renderText, each with the label and the first argument cast to r2.l.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

public final class SwitchingBiFunction implements xs.p_2 {
    public final int kind;
    public final String label;

    @Override
    public final Object invoke(Object value, Object value2) {
        Object function01;
        Object result;
        switch (this.kind) {
            case 0:
                // The cast (int) value2 unboxes an Integer, so a null or non-Integer second
                // argument throws here.
                function01 = DimensionPickerKt.renderLabelText(this.label, (r2.l) value, (int) value2);
                result = function01;
                break;
            default:
                function01 = DimensionPickerKt.renderText(this.label, (r2.l) value, (int) value2);
                result = function01;
                break;
        }
        return result;
    }

    public SwitchingBiFunction(String label, int value) {
        this.kind = value;
        this.label = label;
    }
}
