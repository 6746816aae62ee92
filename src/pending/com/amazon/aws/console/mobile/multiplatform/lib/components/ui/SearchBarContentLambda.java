/*
 * Wraps a search bar component as a composable body of composer and change flags. caseIndex 0
 * forwards to searchBarContent, and every other value forwards to searchBarWithChipsContent. arg1
 * and arg2 are cast before the switch, so wrong argument types fail the same way for both cases.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

public final class SearchBarContentLambda implements xs.p_2 {
    public final int caseIndex;
    public final SearchBarComponent component;

    public SearchBarContentLambda(SearchBarComponent component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int caseIndex = this.caseIndex;
        r2.l composer = (r2.l) arg1;
        int changedFlags = (Integer) arg2;
        switch (caseIndex) {
            case 0:
                return SearchBarUIKt.searchBarContent(component, composer, changedFlags);
            default:
                return SearchBarWithChipsUIKt.searchBarWithChipsContent(component, composer, changedFlags);
        }
    }
}
