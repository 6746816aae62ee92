/*
 * Binds a list and a MutableState into a callback that takes a Composer and a boxed int, and calls
 * one of two list content functions with all four values.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SearchBarDispatcher implements Function2 {
    public final int selector;
    public final List items;
    public final MutableState queryState;

    public SearchBarDispatcher(List list, MutableState mutableState, int i) {
        this.selector = i;
        this.items = list;
        this.queryState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        // Selector 0 shows search suggestions; any other value gives the chips list, with the same
        // list and state.
        switch (this.selector) {
            case 0:
                List list = this.items;
                return SearchBarUIKt.searchSuggestionsContent(list, this.queryState, (Composer) obj, intValue);
            default:
                List list2 = this.items;
                return SearchBarWithChipsUIKt.chipsListContent(list2, this.queryState, (Composer) obj, intValue);
        }
    }
}
