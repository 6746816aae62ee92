/*
 * Starts a multi-select builder with type "multiselectable" and applies the block. It then casts
 * the built ListItem to MultiSelectableComponent, which throws ClassCastException if build()
 * returns another kind.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class MultiSelectableDsl {
    public static final MultiSelectableComponent multiSelectable(kotlin.jvm.functions.Function1 block) {
        final MultiSelectableComponentBuilder multiSelectableComponentBuilder = new MultiSelectableComponentBuilder("multiselectable");
        block.invoke(multiSelectableComponentBuilder);
        app.list.ListItem build = multiSelectableComponentBuilder.build();
        return (MultiSelectableComponent) build;
    }
}
