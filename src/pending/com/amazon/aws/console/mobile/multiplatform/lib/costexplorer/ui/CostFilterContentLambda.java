/*
 * Holds the inputs for one of two sheet bodies and forwards them, together with the layout scope,
 * composer and int passed to invoke, to CostFilterSectionKt.filterSheetContent or
 * DimensionPickerKt.dimensionPickerContent. Each constructor fixes kind. Several Object fields
 * hold different types per kind: subject is a String or a DimensionType, detail a SectionState or
 * a Map, and onDismiss and onChange callbacks or state holders. invoke casts them back by kind, so
 * a value must match the constructor that set that kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionType;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import java.util.List;
import java.util.Map;

import focus.m_2;

public final class CostFilterContentLambda implements xs.q_2 {
    // Selects which content body this instance invokes.
    public final int kind;
    public final m_2 scope;
    public final r2.v0 openState;
    public final r2.v0 searchState;
    public final Map filters;
    public final ACMAColors.ExtendedColorScheme colorScheme;
    /**
     * Typed Object because the two constructors store different types here; invoke casts it back
     * per kind.
     */
    public final Object subject;
    public final Object detail;
    public final List itemsA;
    public final List itemsB;
    public final xs.l onSelect;
    public final Object onDismiss;
    public final Object onChange;

    /**
     * Kind 0 constructor for the filter sheet; onDismiss and onChange get callbacks, which case 0
     * casts to xs.a_2 and xs.l.
     */
    public CostFilterContentLambda(m_2 scope, r2.v0 openState, r2.v0 searchState, Map map, ACMAColors.ExtendedColorScheme colorScheme, String str, CostExplorerViewModel.SectionState sectionState, List list, List list2, xs.l onSelect, xs.a_2 onDismiss, xs.l onChange) {
        this.kind = 0;
        this.scope = scope;
        this.openState = openState;
        this.searchState = searchState;
        this.filters = map;
        this.colorScheme = colorScheme;
        this.subject = str;
        this.detail = sectionState;
        this.itemsA = list;
        this.itemsB = list2;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Stored values go out in the kind 0 constructor order, with the three invoke
                // arguments appended after them.
                return CostFilterSectionKt.filterSheetContent(this.scope, this.openState, this.searchState, this.filters, this.colorScheme, (String) this.subject, (CostExplorerViewModel.SectionState) this.detail, this.itemsA, this.itemsB, this.onSelect, (xs.a_2) this.onDismiss, (xs.l) this.onChange, (j1.z_2) obj, (r2.l) obj2, ((Integer) obj3).intValue());
            default:
                // Here onChange and onDismiss are passed as state holders, change before dismiss,
                // and onSelect follows them instead of preceding them.
                return DimensionPickerKt.dimensionPickerContent(this.scope, this.openState, this.searchState, this.filters, this.colorScheme, this.itemsA, this.itemsB, (DimensionType) this.subject, (Map) this.detail, (r2.v0) this.onChange, (r2.v0) this.onDismiss, this.onSelect, (j1.z_2) obj, (r2.l) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Kind 1 constructor for the dimension picker; it puts state holders into onChange and
     * onDismiss, which only the default branch casts back.
     */
    public CostFilterContentLambda(m_2 scope, r2.v0 openState, r2.v0 searchState, Map map, ACMAColors.ExtendedColorScheme colorScheme, List list, List list2, DimensionType dimensionType, Map map2, r2.v0 changeState, r2.v0 dismissState, xs.l onSelect) {
        this.kind = 1;
        this.scope = scope;
        this.openState = openState;
        this.searchState = searchState;
        this.filters = map;
        this.colorScheme = colorScheme;
        this.itemsA = list;
        this.itemsB = list2;
        this.subject = dimensionType;
        this.detail = map2;
        this.onChange = changeState;
        this.onDismiss = dismissState;
        this.onSelect = onSelect;
    }
}
