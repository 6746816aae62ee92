/*
 * Builds one ChartMetricComponent. A fresh builder is handed to the block, which sets fields on
 * it, and build() runs after the block returns.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class ChartMetricDsl {
    public static final app.list.ListItem chartMetricComponent(kotlin.jvm.functions.Function1 block) {
        final ChartMetricComponentBuilder chartMetricComponentBuilder = new ChartMetricComponentBuilder();
        block.invoke(chartMetricComponentBuilder);
        return chartMetricComponentBuilder.build();
    }
}
