/*
 * Maps a fixed index to static childSerializer methods of statistic, status, tab bar, table, tag
 * and text classes, and returns the result as Object for the caller to cast. Classes appear in
 * blocks, with one to four methods each in ascending suffix order.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

/**
 * Factory lambdas grouped into one class; the index selects which one runs.
 */
public final class StatusComponentFactory implements xs.a_2 {

    /**
     * Assigned once in the constructor and read by every invoke() call.
     */
    public final int index;

    public StatusComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Cases 0-28 are explicit. The default covers 29 and every other int, and returns
        // TextViewComponent.childSerializer0().
        switch (this.index) {
            // StatisticHighlightComponent and StatusCategory each fill a single slot, 0 and 13.
            case 0:
                return StatisticHighlightComponent.childSerializer0();
            case 1:
                return StatisticPortRangeProtocolComponent.childSerializer0();
            case 2:
                return StatisticPortRangeProtocolComponent.childSerializer1();
            case 3:
                return StatisticPortRangeProtocolComponent.childSerializer2();
            // StatisticScrollableComponent uses 4-6, after the port-range block at 1-3.
            case 4:
                return StatisticScrollableComponent.childSerializer0();
            case 5:
                return StatisticScrollableComponent.childSerializer1();
            case 6:
                return StatisticScrollableComponent.childSerializer2();
            // StatusCategories (7-9) and StatusCategoriesComponent (10-12) are separate classes
            // with separate blocks.
            case 7:
                return StatusCategories.childSerializer0();
            case 8:
                return StatusCategories.childSerializer1();
            case 9:
                return StatusCategories.childSerializer2();
            case 10:
                return StatusCategoriesComponent.childSerializer0();
            case 11:
                return StatusCategoriesComponent.childSerializer1();
            case 12:
                return StatusCategoriesComponent.childSerializer2();
            case 13:
                return StatusCategory.childSerializer0();
            // TabBarComponent, TableComponent and TextFieldComponent each have four slots: 14-17,
            // 18-21 and 25-28.
            case 14:
                return TabBarComponent.childSerializer0();
            case 15:
                return TabBarComponent.childSerializer1();
            case 16:
                return TabBarComponent.childSerializer2();
            case 17:
                return TabBarComponent.childSerializer3();
            case 18:
                return TableComponent.childSerializer0();
            case 19:
                return TableComponent.childSerializer1();
            case 20:
                return TableComponent.childSerializer2();
            case 21:
                return TableComponent.childSerializer3();
            // TestTagComponent fills 22-24, so index 23 = 22 + 1 gives childSerializer1().
            case 22:
                return TestTagComponent.childSerializer0();
            case 23:
                return TestTagComponent.childSerializer1();
            case 24:
                return TestTagComponent.childSerializer2();
            case 25:
                return TextFieldComponent.childSerializer0();
            case 26:
                return TextFieldComponent.childSerializer1();
            case 27:
                return TextFieldComponent.childSerializer2();
            case 28:
                return TextFieldComponent.childSerializer3();
            default:
                return TextViewComponent.childSerializer0();
        }
    }
}
