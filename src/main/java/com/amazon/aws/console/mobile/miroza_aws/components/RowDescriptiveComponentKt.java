/*
 * Creates a RowDescriptiveComponentBuilder seeded with type "rowDescriptive", lets the caller's
 * block configure it, and returns the built ListItem unchanged.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class RowDescriptiveComponentKt {
    public static final ListItem rowDescriptiveComponent(Function1 block) {
        RowDescriptiveComponentBuilder builder = new RowDescriptiveComponentBuilder("rowDescriptive");
        block.invoke(builder);
        return builder.build();
    }
}
