/*
 * Creates a row builder typed "row", runs the block on it, and returns the RowComponent that
 * build() produces, so no cast is needed.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class RowDsl {
    public static final RowComponent rowComponent(kotlin.jvm.functions.Function1 block) {
        final RowComponentBuilder rowComponentBuilder = new RowComponentBuilder("row");
        block.invoke(rowComponentBuilder);
        return rowComponentBuilder.build();
    }
}
