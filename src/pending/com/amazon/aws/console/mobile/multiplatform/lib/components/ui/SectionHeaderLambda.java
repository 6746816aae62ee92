/*
 * Turns a captured title and subtitle into a two-argument composable callback. Selector 0 calls
 * SectionHeaderColumnUIKt.sectionHeaderColumnSurface and any other selector calls
 * StatisticScrollableUIKt.StatisticTitleAndSubtitle; both receive the cast composer and the
 * unboxed int.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

public final class SectionHeaderLambda implements xs.Function2 {
    public final int classId;
    public final String title;
    public final String subtitle;

    public SectionHeaderLambda(String title, String subtitle, int classId) {
        this.classId = classId;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the switch, so a wrong argument type fails for every selector.
        int i = this.classId;
        r2.Composer composer = (r2.Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return SectionHeaderColumnUIKt.sectionHeaderColumnSurface(title, subtitle, composer, intValue);
            default:
                return StatisticScrollableUIKt.StatisticTitleAndSubtitle(title, subtitle, composer, intValue);
        }
    }
}
