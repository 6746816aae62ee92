/*
 * Turns a per-item key function into an index-based one: invoke(int) applies key to
 * items.get(index), so an index outside the list fails in List.get, and the Object overload
 * unboxes a Number index first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import java.util.List;

public final class ItemKeyLambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function1 key;
    final List items;

    public ItemKeyLambda(kotlin.jvm.functions.Function1 key, List items) {
        this.key = key;
        this.items = items;
    }

    public final Object invoke(int index) {
        return this.key.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
