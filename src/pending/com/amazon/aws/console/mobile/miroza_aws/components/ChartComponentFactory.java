/*
 * Returns the result of one static childSerializer method, chosen by an index fixed at
 * construction. Each invoke() call runs the selected method and returns its result as Object, so
 * the caller must cast it. Indexes run in one block per class, in this order: ChartAnomaly,
 * ChartBar, Chart, ChartMetric, ChartMetricInteractive, ChartStackBar, CollapsibleSection, then
 * Dropdown.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

/**
 * Factory lambdas grouped into one class; the index selects which one runs.
 */
public final class ChartComponentFactory implements xs.a_2 {

    /**
     * The index is final, so one instance always dispatches to the same method.
     */
    public final int index;

    public ChartComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 match exactly. The default takes 29 and any other value, so index 40 or -1
        // returns DropdownComponent.childSerializer1().
        switch (this.index) {
            // Each class's methods appear in ascending suffix order, so index equals block start
            // plus suffix. For example, 13 = 12 + 1 gives ChartMetricComponent.childSerializer1().
            case 0:
                return ChartAnomalyComponent.childSerializer0();
            case 1:
                return ChartAnomalyComponent.childSerializer1();
            case 2:
                return ChartAnomalyComponent.childSerializer2();
            case 3:
                return ChartAnomalyComponent.childSerializer3();
            case 4:
                return ChartBarComponent.childSerializer0();
            case 5:
                return ChartBarComponent.childSerializer1();
            case 6:
                return ChartBarComponent.childSerializer2();
            case 7:
                return ChartBarComponent.childSerializer3();
            case 8:
                return ChartComponent.childSerializer0();
            case 9:
                return ChartComponent.childSerializer1();
            case 10:
                return ChartComponent.childSerializer2();
            case 11:
                return ChartComponent.childSerializer3();
            case 12:
                return ChartMetricComponent.childSerializer0();
            case 13:
                return ChartMetricComponent.childSerializer1();
            case 14:
                return ChartMetricComponent.childSerializer2();
            case 15:
                return ChartMetricComponent.childSerializer3();
            case 16:
                return ChartMetricInteractiveComponent.childSerializer0();
            case 17:
                return ChartMetricInteractiveComponent.childSerializer1();
            case 18:
                return ChartMetricInteractiveComponent.childSerializer2();
            case 19:
                return ChartMetricInteractiveComponent.childSerializer3();
            // ChartStackBarComponent spans five indexes, 20 through 24, one more than each chart
            // class before it.
            case 20:
                return ChartStackBarComponent.childSerializer0();
            case 21:
                return ChartStackBarComponent.childSerializer1();
            case 22:
                return ChartStackBarComponent.childSerializer2();
            case 23:
                return ChartStackBarComponent.childSerializer3();
            case 24:
                return ChartStackBarComponent.childSerializer4();
            case 25:
                return CollapsibleSectionComponent.childSerializer0();
            case 26:
                return CollapsibleSectionComponent.childSerializer1();
            case 27:
                return CollapsibleSectionComponent.childSerializer2();
            // DropdownComponent continues in MiscComponentFactory, whose index 0 returns
            // childSerializer2.
            case 28:
                return DropdownComponent.childSerializer0();
            default:
                return DropdownComponent.childSerializer1();
        }
    }
}
