package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class SelectableDsl {
    /**
     * Runs the caller's block on a fresh builder, then builds. Settings the block leaves alone
     * keep the builder's defaults.
     */
    public static final app.list.ListItem selectable(xs.l block) {
        final SelectableComponentBuilder selectableComponentBuilder = new SelectableComponentBuilder(null, 1, null);
        block.invoke(selectableComponentBuilder);
        return selectableComponentBuilder.build();
    }
}
