/*
 * Starts a selectable builder with type "selectable", lets the block configure it, then returns
 * the built ListItem without a cast.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class SelectableDsl {
    public static final app.list.ListItem selectable(kotlin.jvm.functions.Function1 block) {
        final SelectableComponentBuilder selectableComponentBuilder = new SelectableComponentBuilder("selectable");
        block.invoke(selectableComponentBuilder);
        return selectableComponentBuilder.build();
    }
}
