/*
 * Creates a RowStatisticGridBuilder, lets the caller's block configure it, builds it and casts the
 * resulting ListItem to RowStatisticGridComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class RowStatisticGridComponentKt {
    public static final RowStatisticGridComponent rowStatisticGridComponent(Function1 block) {
        RowStatisticGridBuilder builder = new RowStatisticGridBuilder();
        block.invoke(builder);
        ListItem item = builder.build();
        return (RowStatisticGridComponent) item;
    }
}
