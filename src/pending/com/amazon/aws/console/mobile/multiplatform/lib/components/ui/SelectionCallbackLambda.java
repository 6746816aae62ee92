/*
 * Routes one-argument callbacks to five handlers by caseIndex, with target supplying each
 * handler's first parameter. Case 0 sends an l3.c0 to onFocusStateChanged together with an action.
 * Case 1 sends a SelectionItem to onSelectionChanged together with a listener. Cases 2 and 3, and
 * any value from 4 up, pass an n4.a0_2 to a handler together with a multi-select component,
 * component data or a selectable component.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent;

import miroza.ext.ChartEventListener;

import model.ComponentData;
import model.SelectionItem;

public final class SelectionCallbackLambda implements xs.l {
    public final int caseIndex;
    /**
     * Its runtime type must match what the current case casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public SelectionCallbackLambda(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return ACMASearchBarKt.onFocusStateChanged((xs.a_2) target, (l3.c0) arg);
            case 1:
                return MultiSelectUIKt.onSelectionChanged((ChartEventListener) target, (SelectionItem) arg);
            case 2:
                return MultiSelectUIKt.setMultiSelectDescription((MultiSelectableComponent) target, (n4.a0_2) arg);
            case 3:
                return RowUIKt.appendRowSemantics((ComponentData) target, (n4.a0_2) arg);
            default:
                return SelectableUIKt.applySelectableSemantics((SelectableComponent) target, (n4.a0_2) arg);
        }
    }
}
