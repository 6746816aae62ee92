/*
 * Routes one argument to one of five updates on a shared v0 state, chosen by kind. Kinds 0 to 3
 * take the argument as a String for setSelectedValueText, addSelectedValue, setKeywordQuery and
 * setSearchText. Any other kind passes it as a DimensionType to
 * RedesignedResourcesScreenKt.selectDimension.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import r2.v0;

public final class SwitchingFunction implements xs.l {
    public final int kind;
    public final v0 state;

    @Override
    public final Object invoke(Object value) {
        Object labelForDimension;
        Object value2 = value;
        switch (this.kind) {
            case 0:
                labelForDimension = DimensionPickerKt.setSelectedValueText((String) value2, this.state);
                break;
            case 1:
                labelForDimension = DimensionPickerKt.addSelectedValue((String) value2, this.state);
                break;
            case 2:
                labelForDimension = DimensionPickerKt.setKeywordQuery((String) value2, this.state);
                break;
            case 3:
                labelForDimension = DimensionPickerKt.setSearchText((String) value2, this.state);
                break;
            default:
                // The argument order flips here, state first and value second, unlike the four
                // DimensionPickerKt calls above.
                labelForDimension = RedesignedResourcesScreenKt.selectDimension(this.state, (DimensionType) value2);
                break;
        }
        return labelForDimension;
    }

    public SwitchingFunction(int value, v0 this$receiver) {
        this.kind = value;
        this.state = this$receiver;
    }
}
