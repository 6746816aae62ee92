/*
 * Selects a static childSerializer method on the row component classes, by an index fixed when the
 * object is made, and returns its result as Object. Index 0 finishes MultiSelectableComponent with
 * childSerializer2, continuing from MiscComponentFactory's default. The remaining indexes are
 * grouped by row class in ascending suffix order.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

/**
 * Factory lambdas grouped into one class; the index selects which one runs.
 */
public final class RowComponentFactory implements xs.a_2 {

    /**
     * The index is final and public, so each invoke() on the same instance takes the same branch.
     */
    public final int index;

    public RowComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Explicit cases stop at 28, so 29 and any out-of-range value run
        // RowStatisticSectionedGridComponent.childSerializer3().
        switch (this.index) {
            case 0:
                return MultiSelectableComponent.childSerializer2();
            // RowButtonComponent uses indexes 1-3 and RowComponent uses 4-6, each with
            // childSerializer0 through childSerializer2.
            case 1:
                return RowButtonComponent.childSerializer0();
            case 2:
                return RowButtonComponent.childSerializer1();
            case 3:
                return RowButtonComponent.childSerializer2();
            case 4:
                return RowComponent.childSerializer0();
            case 5:
                return RowComponent.childSerializer1();
            case 6:
                return RowComponent.childSerializer2();
            case 7:
                return RowContainerComponent.childSerializer0();
            case 8:
                return RowContainerComponent.childSerializer1();
            case 9:
                return RowContainerComponent.childSerializer2();
            case 10:
                return RowContainerComponent.childSerializer3();
            case 11:
                return RowDescriptiveComponent.childSerializer0();
            case 12:
                return RowDescriptiveComponent.childSerializer1();
            case 13:
                return RowDescriptiveComponent.childSerializer2();
            // RowSlateComponent takes four slots, 14-17, between the descriptive row block (11-13)
            // and the row statistic block (18-20).
            case 14:
                return RowSlateComponent.childSerializer0();
            case 15:
                return RowSlateComponent.childSerializer1();
            case 16:
                return RowSlateComponent.childSerializer2();
            case 17:
                return RowSlateComponent.childSerializer3();
            case 18:
                return RowStatisticComponent.childSerializer0();
            case 19:
                return RowStatisticComponent.childSerializer1();
            case 20:
                return RowStatisticComponent.childSerializer2();
            // RowStatisticGridComponent has the widest block, 21 to 25. Index 24 = 21 + 3 gives
            // childSerializer3().
            case 21:
                return RowStatisticGridComponent.childSerializer0();
            case 22:
                return RowStatisticGridComponent.childSerializer1();
            case 23:
                return RowStatisticGridComponent.childSerializer2();
            case 24:
                return RowStatisticGridComponent.childSerializer3();
            case 25:
                return RowStatisticGridComponent.childSerializer4();
            // The sectioned grid starts at 26, and its childSerializer3 is reached in this class
            // only through the default.
            case 26:
                return RowStatisticSectionedGridComponent.childSerializer0();
            case 27:
                return RowStatisticSectionedGridComponent.childSerializer1();
            case 28:
                return RowStatisticSectionedGridComponent.childSerializer2();
            default:
                return RowStatisticSectionedGridComponent.childSerializer3();
        }
    }
}
