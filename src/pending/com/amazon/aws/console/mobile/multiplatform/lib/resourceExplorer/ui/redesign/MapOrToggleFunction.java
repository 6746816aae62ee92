/*
 * Packs two unrelated one-argument callbacks into one xs.l class, chosen by kind: kind 0 passes
 * the String argument and a Map target to DimensionPickerKt.displayLabelFor.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import java.util.Map;

public final class MapOrToggleFunction implements xs.l {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke(Object value) {
        Object displayLabelFor;
        Object value2 = value;
        switch (this.kind) {
            case 0:
                Map map = (Map) this.target;
                displayLabelFor = DimensionPickerKt.displayLabelFor((String) value2, map);
                break;
            default:
                // Every kind other than 0 lands here, so target must be an xs.a_2 and the argument
                // a Boolean, or the casts throw ClassCastException.
                xs.a_2 action = (xs.a_2) this.target;
                displayLabelFor = DimensionPickerKt.invokeRowClick(action, (Boolean) value2);
                break;
        }
        return displayLabelFor;
    }

    public MapOrToggleFunction(int value, Object obj) {
        this.kind = value;
        this.target = obj;
    }
}
