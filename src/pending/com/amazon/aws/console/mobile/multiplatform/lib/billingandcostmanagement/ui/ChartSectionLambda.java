/*
 * Forwards a two-argument call to one of six label-and-value renderers picked by kind. The
 * constructor fixes a label, a value, a modifier and two ints, changed and defaults. invoke casts
 * its arguments to a composer and an int and appends them after those five, so every target
 * receives the same seven arguments in the same order. Kinds 0 and 1 reach billing renderers, and
 * the rest reach renderers on resource, cost chart, alarm and metric screens.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.RelatedResourceKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui.CostStackedBarChartKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.AlarmsScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MetricsScreenUIKt;

public final class ChartSectionLambda implements xs.Function2 {
    public final int kind;
    public final String label;
    public final String value;
    public final g3.Modifier modifier;
    /**
     * Passed through unchanged to whichever renderer runs; this class neither reads nor alters it.
     */
    public final int changed;
    /**
     * Like changed, it is handed on as-is, always in the fifth position, after changed.
     */
    public final int defaults;

    public ChartSectionLambda(String label, String value, g3.Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Kinds 0 to 4 are matched explicitly, and every other value, 5 included, goes to the
        // header section renderer. A null second argument throws on unboxing before any renderer
        // is called.
        switch (kind) {
            case 0:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillsPageScreenKt.selectorValueWrapper(label, value, modifier, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return BillsSectionCardsKt.labelValueRow(label, value, modifier, changed, defaults, composer, intValue);
                }
            case 2:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return RelatedResourceKt.resourceColumnUpdate(label, value, modifier, changed, defaults, composer, intValue);
                }
            case 3:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return CostStackedBarChartKt.invokeBarTooltip(label, value, modifier, changed, defaults, composer, intValue);
                }
            case 4:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return AlarmsScreenUIKt.callHeaderSection(label, value, modifier, changed, defaults, composer, intValue);
                }
            default:
                {
                    r2.Composer composer = (r2.Composer) o;
                    int intValue = (Integer) o1;
                    return MetricsScreenUIKt.headerSection(label, value, modifier, changed, defaults, composer, intValue);
                }
        }
    }
}
