/*
 * Turns a two-argument key function into a one-argument index function: the boxed entry unwraps
 * the index, and the int overload calls the key function with that index and the list element at
 * it.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedItemKeyAdapter implements Function1 {
    final Function2 key;
    final List items;

    public FeedItemKeyAdapter(Function2 key, List items) {
        this.key = key;
        this.items = items;
    }

    public final Object invoke(int i) {
        return key.invoke(i, items.get(i));
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
