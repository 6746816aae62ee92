package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class ChartMetricDsl {
    /**
     * Runs the block on a new builder and returns the chart it builds.
     */
    public static final app.list.ListItem chartMetricComponent(xs.l block) {
        final ChartMetricComponentBuilder chartMetricComponentBuilder = new ChartMetricComponentBuilder();
        block.invoke(chartMetricComponentBuilder);
        return chartMetricComponentBuilder.build();
    }
}
