/*
 * Creates a TableBuilder, runs the caller's block on it, builds it and casts the resulting
 * ListItem to TableComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class TableComponentKt {
    public static final TableComponent tableComponent(Function1 block) {
        TableBuilder builder = new TableBuilder();
        block.invoke(builder);
        ListItem item = builder.build();
        return (TableComponent) item;
    }
}
