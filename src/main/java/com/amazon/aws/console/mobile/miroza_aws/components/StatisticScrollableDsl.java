/*
 * Creates a scrollable statistic builder with type "scrollableView", applies the block to it, and
 * returns whatever ListItem its build() produces.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class StatisticScrollableDsl {
    public static final app.list.ListItem statisticScrollable(kotlin.jvm.functions.Function1 block) {
        final StatisticScrollableComponentBuilder statisticScrollableComponentBuilder = new StatisticScrollableComponentBuilder("scrollableView");
        block.invoke(statisticScrollableComponentBuilder);
        return statisticScrollableComponentBuilder.build();
    }
}
