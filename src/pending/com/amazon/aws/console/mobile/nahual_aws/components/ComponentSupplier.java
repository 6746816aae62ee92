/*
 * Implements Function0 so that one class can serve as many no-argument suppliers, each chosen by
 * the index fixed at construction. invoke switches on that index and returns a serializer that a
 * component or chart data class exposes for one of its fields. Indexes 0 through 28 each name one
 * supplier, and every other index, negative ones included, reaches the default branch.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import kotlin.jvm.functions.Function0;

/**
 * Supplies lazily created values of the component classes, chosen by {@code index}.
 */
public final class ComponentSupplier implements Function0 {
    /**
     * Final, so a given instance always takes the same branch of invoke.
     */
    public final int index;

    public ComponentSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes are grouped by class: 0–1 grid, 2–5 search bar, 6–8 and 9–11 the two section
        // header column types, 12–14 section header, 15–17 selectable, 18–20 separator, 21–24
        // stack chart, 25–27 statistic, and 28 plus default statistic highlight.
        switch (index) {
            case 0:
                return RowStatisticSectionedGridComponent.distributionSerializer();
            case 1:
                return RowStatisticSectionedGridComponent.sectionTitlesSerializer();
            case 2:
                return SearchBarComponent.childrenSerializer();
            case 3:
                return SearchBarComponent.tooltipSerializer();
            case 4:
                return SearchBarComponent.actionSerializer();
            case 5:
                return SearchBarComponent.searchFiltersSerializer();
            case 6:
                return SectionHeaderColumnComponent.childrenSerializer();
            case 7:
                return SectionHeaderColumnComponent.actionSerializer();
            case 8:
                return SectionHeaderColumnComponent.tooltipSerializer();
            case 9:
                return SectionHeaderColumnStatisticComponent.childrenSerializer();
            case 10:
                return SectionHeaderColumnStatisticComponent.actionSerializer();
            case 11:
                return SectionHeaderColumnStatisticComponent.tooltipSerializer();
            case 12:
                return SectionHeaderComponent.childrenSerializer();
            case 13:
                return SectionHeaderComponent.actionSerializer();
            case 14:
                return SectionHeaderComponent.tooltipSerializer();
            case 15:
                return SelectableComponent.childrenSerializer();
            case 16:
                return SelectableComponent.actionSerializer();
            case 17:
                return SelectableComponent.tooltipSerializer();
            case 18:
                return SeparatorComponent.childrenSerializer();
            case 19:
                return SeparatorComponent.actionSerializer();
            case 20:
                return SeparatorComponent.tooltipSerializer();
            case 21:
                return StackChartData.pointListSerializer();
            case 22:
                return StackChartData.stringListSerializer();
            case 23:
                return StackChartData.floatListSerializer();
            case 24:
                return StackChartPoint.stringListSerializer();
            case 25:
                return StatisticComponent.childrenSerializer();
            case 26:
                return StatisticComponent.actionSerializer();
            case 27:
                return StatisticComponent.tooltipSerializer();
            case 28:
                return StatisticHighlightComponent.childrenSerializer();
            // Covers 29 and every value outside 0–28, so -1 and 100 both return the statistic
            // highlight tooltip serializer.
            default:
                return StatisticHighlightComponent.tooltipSerializer();
        }
    }
}
