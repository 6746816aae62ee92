/*
 * Creates a fresh stacked-bar builder, lets the block configure it, and returns its build() result
 * as a plain ListItem. The block must finish before building.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class ChartStackBarDsl {
    public static final app.list.ListItem chartStackBarComponent(kotlin.jvm.functions.Function1 block) {
        final ChartStackBarComponentBuilder chartStackBarComponentBuilder = new ChartStackBarComponentBuilder();
        block.invoke(chartStackBarComponentBuilder);
        return chartStackBarComponentBuilder.build();
    }
}
