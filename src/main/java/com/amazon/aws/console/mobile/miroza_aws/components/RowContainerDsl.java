/*
 * Builds a row container from a new builder that takes no type argument, and a type left blank
 * becomes "rowContainer" in build(). The cast holds because build() constructs a
 * RowContainerComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class RowContainerDsl {
    public static final RowContainerComponent rowContainerComponent(kotlin.jvm.functions.Function1 block) {
        final RowContainerComponentBuilder rowContainerComponentBuilder = new RowContainerComponentBuilder();
        block.invoke(rowContainerComponentBuilder);
        app.list.ListItem build = rowContainerComponentBuilder.build();
        return (RowContainerComponent) build;
    }
}
