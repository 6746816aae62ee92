/*
 * Holds a sectioned grid component and an ActionDispatchKt binding, and acts as a callback taking
 * a Composer and a boxed int that calls either the body or the surface function with the
 * component, the binding and both arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;

import com.amazon.aws.miroza.ActionDispatchKt;

import kotlin.jvm.functions.Function2;

public final class RowStatisticSectionedGridLambda implements Function2 {
    public final ActionDispatchKt binding;
    public final RowStatisticSectionedGridComponent component;
    public final int selector;

    /**
     * Both objects are stored as given, so they are shared with the caller rather than copied.
     */
    public RowStatisticSectionedGridLambda(RowStatisticSectionedGridComponent component, ActionDispatchKt binding, int i) {
        this.selector = i;
        this.component = component;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 picks the body; any other value picks the surface.
        switch (this.selector) {
            case 0:
                RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent = this.component;
                return RowStatisticSectionedGridUIKt.RowStatisticSectionedGridBody(rowStatisticSectionedGridComponent, this.binding, (Composer) obj, intValue);
            default:
                RowStatisticSectionedGridComponent component = this.component;
                return RowStatisticSectionedGridUIKt.RowStatisticSectionedGridSurface(component, this.binding, (Composer) obj, intValue);
        }
    }
}
