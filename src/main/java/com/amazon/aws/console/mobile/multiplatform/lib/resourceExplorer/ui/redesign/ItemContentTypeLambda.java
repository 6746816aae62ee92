/*
 * Adapts a per-item content-type function to an index-based one: invoke(int) reads the item at
 * that index in items and applies contentType to it, and the Object overload unboxes a Number
 * index first.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign;

import java.util.List;

public final class ItemContentTypeLambda implements kotlin.jvm.functions.Function1 {
    final kotlin.jvm.functions.Function1 contentType;
    final List items;

    public ItemContentTypeLambda(kotlin.jvm.functions.Function1 contentType, List items) {
        this.contentType = contentType;
        this.items = items;
    }

    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }
}
