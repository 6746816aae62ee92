/*
 * Dispatches by a fixed index to static childSerializer methods of header, label, card, metric and
 * multi-select classes, and returns the result as Object. Index 0 picks up DropdownComponent at
 * childSerializer2, where ChartComponentFactory's default left off. The default ends
 * MultiSelectableComponent at childSerializer1, and RowComponentFactory continues from there.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

/**
 * Factory lambdas grouped into one class; the index selects which one runs.
 */
public final class MiscComponentFactory implements xs.a_2 {

    /**
     * Set once by the constructor and read by invoke() on every call.
     */
    public final int index;

    public MiscComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 through 28 are matched one by one. 29, negative values and anything larger
        // fall to the default.
        switch (this.index) {
            case 0:
                return DropdownComponent.childSerializer2();
            case 1:
                return HeaderComponent.childSerializer0();
            case 2:
                return HeaderComponent.childSerializer1();
            case 3:
                return HeaderComponent.childSerializer2();
            case 4:
                return HeaderSlateComponent.childSerializer0();
            case 5:
                return HeaderSlateComponent.childSerializer1();
            case 6:
                return HeaderSlateComponent.childSerializer2();
            case 7:
                return HeaderSlateComponent.childSerializer3();
            // HighlightCardComponent starts at 8, so index 10 = 8 + 2 returns childSerializer2().
            case 8:
                return HighlightCardComponent.childSerializer0();
            case 9:
                return HighlightCardComponent.childSerializer1();
            case 10:
                return HighlightCardComponent.childSerializer2();
            case 11:
                return IconSplitComponent.childSerializer0();
            case 12:
                return IconSplitComponent.childSerializer1();
            case 13:
                return IconSplitComponent.childSerializer2();
            // LabelActionComponent and LabelComponent each take five slots, 14-18 and 19-23,
            // reaching up to childSerializer4.
            case 14:
                return LabelActionComponent.childSerializer0();
            case 15:
                return LabelActionComponent.childSerializer1();
            case 16:
                return LabelActionComponent.childSerializer2();
            case 17:
                return LabelActionComponent.childSerializer3();
            case 18:
                return LabelActionComponent.childSerializer4();
            case 19:
                return LabelComponent.childSerializer0();
            case 20:
                return LabelComponent.childSerializer1();
            case 21:
                return LabelComponent.childSerializer2();
            case 22:
                return LabelComponent.childSerializer3();
            case 23:
                return LabelComponent.childSerializer4();
            // Indexes 24 to 27 each call childSerializer0 on a metric request or response type,
            // the only suffix used for those types here.
            case 24:
                return MetricData.childSerializer0();
            case 25:
                return MetricResponse.childSerializer0();
            case 26:
                return MetricsRequestPayload.childSerializer0();
            case 27:
                return MetricsResponse.childSerializer0();
            // MultiSelectableComponent's childSerializer2 is reached through RowComponentFactory
            // index 0, not through this class.
            case 28:
                return MultiSelectableComponent.childSerializer0();
            default:
                return MultiSelectableComponent.childSerializer1();
        }
    }
}
