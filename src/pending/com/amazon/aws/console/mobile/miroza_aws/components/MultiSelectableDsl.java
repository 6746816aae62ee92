package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class MultiSelectableDsl {
    /**
     * The cast assumes build returns a MultiSelectableComponent. Any other ListItem would throw
     * ClassCastException here.
     */
    public static final MultiSelectableComponent multiSelectable(xs.l block) {
        final MultiSelectableComponentBuilder multiSelectableComponentBuilder = new MultiSelectableComponentBuilder(null, 1, null);
        block.invoke(multiSelectableComponentBuilder);
        app.list.ListItem build = multiSelectableComponentBuilder.build();
        return (MultiSelectableComponent) build;
    }
}
