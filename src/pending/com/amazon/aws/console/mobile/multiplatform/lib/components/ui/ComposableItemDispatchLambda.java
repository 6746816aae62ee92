/*
 * Re-runs list-item UI with a stored ListItem, ChartEventListener and changed flags, plus the
 * composer supplied on each call, routing to one of several renderers by variant. Variants 0 to 2
 * give the target the raw stored flags and the incoming int. Variants 3 and up discard the
 * incoming int, pass the stored flags with bit 0 set through r2.p_2.D, and return Unit themselves.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import app.ui.components2.ComponentUiKt;
import components.ItemContentKt;
import app.ui.components2.LabelRendererKt;
import miroza.ext.ChartEventListener;
import is.Unit;
import app.list.ListItem;
import r2.Composer;
import xs.Function2;

public final class ComposableItemDispatchLambda implements Function2 {
    public final int variant;
    public final ListItem item;
    public final ChartEventListener listener;
    /**
     * Fixed at construction, so every invocation reuses this value; the incoming int never
     * replaces it.
     */
    public final int changedFlags;

    public ComposableItemDispatchLambda(ListItem item, ChartEventListener listener, int changedFlags, int variant) {
        this.variant = variant;
        this.item = item;
        this.listener = listener;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return DebugUIKt.debuggerUIRecomposed(this.item, this.listener, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return HeaderUIKt.invokeHeaderWithDropdown(this.item, this.listener, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return HeaderUIKt.invokeHeaderUI(this.item, this.listener, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the call, so stored flags of 4 reach r2.p_2.D as 5; flags
                // already odd are unchanged.
                int updateChangedFlags = r2.p_2.D(this.changedFlags | 1);
                ComponentUiKt.renderCollapsibleSection(this.item, this.listener, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = r2.p_2.D(this.changedFlags | 1);
                ItemContentKt.renderContent(this.item, this.listener, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = r2.p_2.D(this.changedFlags | 1);
                LabelRendererKt.renderComponent(this.item, this.listener, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Same body as variant 5, so every variant from 5 upward renders through
            // LabelRendererKt.renderComponent.
            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = r2.p_2.D(this.changedFlags | 1);
                LabelRendererKt.renderComponent(this.item, this.listener, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
