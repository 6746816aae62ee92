/*
 * Captures the arguments of a composable call so that it can be run again with a composer and an
 * int, in one of two shapes. Kind 0 casts twelve stored values back to their filter-section types
 * and calls CostFilterSectionKt.twoLevelFilterRestart with both saved masks. Kind 1 keeps a z2.c
 * and calls its b method with the stored values, two Booleans and adjusted masks. The constructors
 * reuse the same Object fields for different roles, so the field names match only kind 0.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostTwoLevelFilter;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import java.util.Map;

public final class CostFilterSectionLambda implements xs.p_2 {
    public final int kind;
    public final Object filter;
    public final Object stateA;
    public final Object stateB;
    public final Object label;
    public final Object filterMap;
    public final Object labelB;
    public final Object onChange;
    public final Object onPick;
    public final Object onClear;
    public final Object onSelect;
    public final Object onDismiss;
    public final Object onApply;
    /**
     * Both masks are passed unchanged in kind 0, while kind 1 passes each through r2.p_2.D before
     * use.
     */
    public final int changedMask;
    public final int changedMaskTwo;

    /**
     * Kind 0 constructor; each argument keeps the type that case 0 casts it back to.
     */
    public CostFilterSectionLambda(CostTwoLevelFilter costTwoLevelFilter, CostExplorerViewModel.SectionState stateA, CostExplorerViewModel.SectionState stateB, String str, Map map, String str2, xs.l onChange, xs.a_2 onPick, xs.a_2 onClear, xs.a_2 onSelect, xs.l onDismiss, xs.a_2 onApply, int changedMask, int changedMaskTwo) {
        this.kind = 0;
        this.filter = costTwoLevelFilter;
        this.stateA = stateA;
        this.stateB = stateB;
        this.label = str;
        this.filterMap = map;
        this.labelB = str2;
        this.onChange = onChange;
        this.onPick = onPick;
        this.onClear = onClear;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onApply = onApply;
        this.changedMask = changedMask;
        this.changedMaskTwo = changedMaskTwo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CostTwoLevelFilter filter = (CostTwoLevelFilter) this.filter;
                CostExplorerViewModel.SectionState firstState = (CostExplorerViewModel.SectionState) this.stateA;
                CostExplorerViewModel.SectionState secondState = (CostExplorerViewModel.SectionState) this.stateB;
                String str = (String) this.label;
                Map map = (Map) this.filterMap;
                String str2 = (String) this.labelB;
                xs.l changeCallback = (xs.l) this.onChange;
                xs.a_2 pickAction = (xs.a_2) this.onPick;
                xs.a_2 clearAction = (xs.a_2) this.onClear;
                xs.a_2 selectAction = (xs.a_2) this.onSelect;
                xs.l dismissCallback = (xs.l) this.onDismiss;
                xs.a_2 applyAction = (xs.a_2) this.onApply;
                r2.l composer = (r2.l) obj;
                int intValue = (Integer) obj2;
                // The composer and int from invoke come last, after the two stored masks.
                return CostFilterSectionKt.twoLevelFilterRestart(filter, firstState, secondState, str, map, str2, changeCallback, pickAction, clearAction, selectAction, dismissCallback, applyAction, this.changedMask, this.changedMaskTwo, composer, intValue);
            default:
                z2.c composableLambda = (z2.c) this.filter;
                // In kind 1, onChange and onDismiss hold the Booleans from the second constructor,
                // not callbacks.
                Boolean bool = (Boolean) this.onChange;
                Boolean bool2 = (Boolean) this.onDismiss;
                r2.l composer2 = (r2.l) obj;
                ((Integer) obj2).intValue();
                // Values go out in the kind 1 constructor order, with the composer inserted before
                // the masks. The first mask is ORed with 1, so its lowest bit is always set; if D
                // returned 4, b would receive 5.
                composableLambda.b(this.stateA, this.stateB, this.label, this.labelB, this.filterMap, bool, bool2, this.onPick, this.onClear, this.onSelect, this.onApply, composer2, r2.p_2.D(this.changedMask) | 1, r2.p_2.D(this.changedMaskTwo));
                // Kind 1 returns the shared is.z_2.a value, while kind 0 returns whatever
                // twoLevelFilterRestart returns.
                return is.z_2.a;
        }
    }

    /**
     * Kind 1 constructor: filter holds the z2.c and onChange and onDismiss hold the Booleans, so
     * the roles from the first constructor do not apply.
     */
    public CostFilterSectionLambda(z2.c composableLambda, Object stateA, Object stateB, Object label, Object labelB, Object filterMap, Boolean bool, Boolean bool2, Object onPick, Object onClear, Object onSelect, Object onApply, int changedMask, int changedMaskTwo) {
        this.kind = 1;
        this.filter = composableLambda;
        this.stateA = stateA;
        this.stateB = stateB;
        this.label = label;
        this.labelB = labelB;
        this.filterMap = filterMap;
        this.onChange = bool;
        this.onDismiss = bool2;
        this.onPick = onPick;
        this.onClear = onClear;
        this.onSelect = onSelect;
        this.onApply = onApply;
        this.changedMask = changedMask;
        this.changedMaskTwo = changedMaskTwo;
    }
}
