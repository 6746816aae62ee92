/*
 * Holds every argument of two filter-section composables so one Function2 can be handed to a
 * Composer and run again on each call. Each constructor fixes kind and fills the shared fields
 * with different types. invoke casts the generic fields back according to kind, then calls
 * CostFilterSectionKt.d for kind 0 and CostFilterSectionKt.P otherwise. Both calls receive the
 * captured changed value followed by the Composer and int supplied at invocation.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.compose.runtime.Composer;

import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;

import java.util.Map;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// first, second, third and extra hold maps and callbacks for kind 0, section states and a string for kind 1.
public final class CostFilterSectionComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Map valueMap;
    public final Function1 listener;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 secondListener;
    /**
     * Declared with the general Function type because it holds a Function1 for kind 0 and a
     * Function0 for kind 1.
     */
    public final Function extra;
    /**
     * Captured flags passed to the callee alongside the int supplied at invocation, not merged
     * with it.
     */
    public final int changed;

    /**
     * Fixes kind 1; invoke passes the values to P in this same parameter order, with the two
     * section states in first and second and the string in third.
     */
    public CostFilterSectionComposable(CostExplorerViewModel.SectionState sectionState, CostExplorerViewModel.SectionState sectionState2, String str, Map map, Function1 listener, Function0 action, Function0 secondAction, Function0 thirdAction, Function1 secondListener, Function0 extraAction, int changed) {
        this.kind = 1;
        this.first = sectionState;
        this.second = sectionState2;
        this.third = str;
        this.valueMap = map;
        this.listener = listener;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.secondListener = secondListener;
        this.extra = extraAction;
        this.changed = changed;
    }

    /**
     * Fixes kind 0: map goes to valueMap while map2 and map3 take first and second, and the third
     * and fourth listeners sit in third and extra.
     */
    public CostFilterSectionComposable(Map map, Map map2, Map map3, Function1 listener, Function1 secondListener, Function1 thirdListener, Function1 extraListener, Function0 action, Function0 secondAction, Function0 thirdAction, int changed) {
        this.kind = 0;
        this.valueMap = map;
        this.first = map2;
        this.second = map3;
        this.listener = listener;
        this.secondListener = secondListener;
        this.third = thirdListener;
        this.extra = extraListener;
        this.action = action;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Map map = (Map) this.first;
                Map map2 = (Map) this.second;
                Function1 thirdListener = (Function1) this.third;
                Function1 extraListener = (Function1) this.extra;
                Composer composer = (Composer) obj;
                // A null or non-Integer flags argument throws here, before d is reached.
                int intValue = ((Integer) obj2).intValue();
                return CostFilterSectionKt.d(this.valueMap, map, map2, this.listener, this.secondListener, thirdListener, extraListener, this.action, this.secondAction, this.thirdAction, this.changed, composer, intValue);
            default:
                CostExplorerViewModel.SectionState sectionState = (CostExplorerViewModel.SectionState) this.first;
                CostExplorerViewModel.SectionState sectionState2 = (CostExplorerViewModel.SectionState) this.second;
                String str = (String) this.third;
                Function0 extraAction = (Function0) this.extra;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Any kind other than 0 lands here, and only the second constructor sets such a
                // kind, so the casts to SectionState and String match what it stored.
                return CostFilterSectionKt.P(sectionState, sectionState2, str, this.valueMap, this.listener, this.action, this.secondAction, this.thirdAction, this.secondListener, extraAction, this.changed, composer2, intValue2);
        }
    }
}
