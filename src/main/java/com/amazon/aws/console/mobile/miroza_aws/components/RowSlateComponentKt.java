package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.List;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public abstract class RowSlateComponentKt {
    public static final RowSlateComponent rowSlateComponent(Function1 block) {
        RowSlateComponentBuilder builder = new RowSlateComponentBuilder("rowSlate");
        block.invoke(builder);
        return builder.build();
    }

    // The first three elements, or null when the list is shorter than that
    public static final <T> Triple<T, T, T> toTriple(List<? extends T> list) {
        // With fewer than three elements the result is null, not a partial triple. Any elements
        // past the third are ignored.
        if (list.size() < 3) {
            return null;
        }
        return new Triple<>(list.get(0), list.get(1), list.get(2));
    }
}
