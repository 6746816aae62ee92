/*
 * Wraps a model of type m_2 as a Function1 whose argument is cast to m3.a_2 and passed, with the
 * model, to one of three helpers. Variant 0 calls the DimensionPickerBottomSheet helper, 1 calls
 * the KeywordPickerBottomSheet helper, and any other value calls clearFocusOnPointer in the
 * RedesignedResourcesScreen helper.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import focus.m_2;

import xs.Function1;

public final class PickerSheetCallback implements Function1 {
    public final int variant;
    public final m_2 model;

    public PickerSheetCallback(m_2 model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return DimensionPickerKt$DimensionPickerBottomSheet$2$1$1.clearFocus(this.model, (m3.a_2) obj);
            case 1:
                return DimensionPickerKt$KeywordPickerBottomSheet$1$1$1.clearFocus(this.model, (m3.a_2) obj);
            default:
                return RedesignedResourcesScreenKt$RedesignedResourcesScreen$8$2$1$1.clearFocusOnPointer(this.model, (m3.a_2) obj);
        }
    }
}
