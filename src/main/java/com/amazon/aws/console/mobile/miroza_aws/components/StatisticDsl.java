/*
 * Starts a statistic builder typed "statistic", which matches build()'s blank-type fallback. It
 * runs the block and returns the built StatisticComponent.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class StatisticDsl {
    public static final StatisticComponent statisticComponent(kotlin.jvm.functions.Function1 block) {
        final StatisticComponentBuilder statisticComponentBuilder = new StatisticComponentBuilder("statistic");
        block.invoke(statisticComponentBuilder);
        return statisticComponentBuilder.build();
    }
}
