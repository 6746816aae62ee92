/*
 * Builds a grid component from a caller's block: a new RowStatisticSectionedGridBuilder is
 * configured by the block, built, null-checked and cast.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class RowStatisticSectionedGridFactory {

    public static final RowStatisticSectionedGridComponent rowStatisticSectionedGridComponent(Function1 builder) {
        // A null block fails here with NullPointerException.
        builder.getClass();
        RowStatisticSectionedGridBuilder rowStatisticSectionedGridBuilder = new RowStatisticSectionedGridBuilder();
        builder.invoke(rowStatisticSectionedGridBuilder);
        ListItem build = rowStatisticSectionedGridBuilder.build();
        build.getClass();
        // The cast holds because the builder's build constructs a
        // RowStatisticSectionedGridComponent.
        return (RowStatisticSectionedGridComponent) build;
    }

}
