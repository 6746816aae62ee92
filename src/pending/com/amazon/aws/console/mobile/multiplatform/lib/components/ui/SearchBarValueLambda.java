/*
 * Adapts two one-argument search field callbacks that share the same state, controller and
 * onSearch action. caseIndex 0 passes them, with the incoming s1.r0_2, to onFocusChanged; any
 * other value passes them to dismissSearchField. The argument is cast to s1.r0_2 in both cases, so
 * any other type throws ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import g4.h2;

import focus.m_2;

public final class SearchBarValueLambda implements xs.l {
    public final int caseIndex;
    public final h2 state;
    public final m_2 controller;
    public final xs.a_2 onSearch;

    public SearchBarValueLambda(h2 state, m_2 controller, xs.a_2 onSearch, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.controller = controller;
        this.onSearch = onSearch;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseIndex) {
            case 0: {
                xs.a_2 action = this.onSearch;
                s1.r0_2 keyboardScope = (s1.r0_2) arg;
                return ACMASearchBarKt.onFocusChanged(state, controller, action, keyboardScope);
            }
            default: {
                xs.a_2 action = this.onSearch;
                s1.r0_2 keyboardScope = (s1.r0_2) arg;
                return ACMASearchBarKt.dismissSearchField(state, controller, action, keyboardScope);
            }
        }
    }
}
