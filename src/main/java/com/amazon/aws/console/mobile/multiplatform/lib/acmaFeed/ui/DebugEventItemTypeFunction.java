/*
 * Maps a list index to a content type for lazy-list items: the boxed entry point unwraps the index
 * to an int, and the int overload returns null for every index.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DebugEventItemTypeFunction implements Function1 {
    final List items;

    public DebugEventItemTypeFunction(List items) {
        this.items = items;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    // Every event shares the default content type
    public final Object invoke(int i) {
        items.get(i);
        return null;
    }
}
