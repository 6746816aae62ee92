/*
 * Provides two no-argument actions for a search bar component, picked by which constructor ran.
 * Case 0 delegates to onClearSearch with the component, callback and state. Case 1 sets the state
 * to a new empty v_2. Then, if a callback is set, it reports the component id and the text now
 * held in the state.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import miroza.ext.ChartEventListener;

import v4.v_2;

public final class SearchBarActionLambda implements xs.a_2 {
    public final int caseIndex;
    public final r2.v0 state;
    public final ChartEventListener callback;
    public final SearchBarComponent component;

    public SearchBarActionLambda(ChartEventListener callback, SearchBarComponent component, r2.v0 state) {
        this.caseIndex = 0;
        this.callback = callback;
        this.component = component;
        this.state = state;
    }

    /**
     * Takes the same three types as the first constructor in another order, and that order sets
     * caseIndex to 1.
     */
    public SearchBarActionLambda(r2.v0 state, ChartEventListener callback, SearchBarComponent component) {
        this.caseIndex = 1;
        this.state = state;
        this.callback = callback;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                SearchBarComponent component = this.component;
                r2.v0 state = this.state;
                return SearchBarWithChipsUIKt.onClearSearch(component, this.callback, state);
            }
            default: {
                v_2 emptyValue = new v_2(0L, 6, "");
                r2.v0 state = this.state;
                state.setValue(emptyValue);
                com.amazon.aws.miroza.ComponentEventListener listener = this.callback;
                if (listener != null) {
                    // The value is read back from state after setValue, so the listener receives
                    // whatever state holds at this point. A null callback skips the report.
                    listener.onDataChanged(this.component.getId(), ((v_2) state.getValue()).a.b);
                }
                return is.z_2.a;
            }
        }
    }
}
