/*
 * Dismisses the captured tooltip state when called, through the tooltip helper for kind 0 and
 * through the component UI helper for any other kind, and returns that helper's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.composable.ta_2;
import xs.Function0;

public final class ToolTipSupplier implements Function0 {
    public final int kind;
    public final ta_2 model;
    public ToolTipSupplier(ta_2 model, int kind) {
        this.kind = kind;
        this.model = model;
    }
    @Override public Object invoke() {
        switch (kind) {
            case 0: return ACMAToolTipKt.dismissTooltip(model);
            default: return ComponentUIKt.dismissTooltipState(model);
    }}
}
