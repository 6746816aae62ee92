/*
 * Creates a RowStatisticBuilder with type "rowStatistic", applies the caller's block, builds it
 * and casts the resulting ListItem to RowStatisticComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

public abstract class RowStatisticComponentKt {
    public static final RowStatisticComponent rowStatisticComponent(Function1 block) {
        RowStatisticBuilder builder = new RowStatisticBuilder("rowStatistic");
        block.invoke(builder);
        ListItem item = builder.build();
        return (RowStatisticComponent) item;
    }
}
