/*
 * Collects chart-metric settings on top of the shared ComponentScope fields and turns them into a
 * ChartMetricComponent in build(). ChartMetricDsl creates one builder per call, lets a caller
 * block set values, then builds once.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import java.util.List;

public final class ChartMetricComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    private List<ChartPoint> points = null;
    private Float threshold = null;
    private String dataLabel = "Data";
    private boolean legendEnabled = false;

    @Override
    public app.list.ListItem build() {
        // The id falls back from the explicit id to the title and then to the type. A component
        // with no id or title and type "chart" therefore gets id "chart". The type itself is
        // passed as is, even when blank.
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        return new ChartMetricComponent(getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, Boolean.FALSE, null, points, threshold, dataLabel, legendEnabled);
    }

    public final void dataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public final void legendEnabled(boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
    }

    public final void points(List<ChartPoint> list) {
        points = list;
    }

    /**
     * Clears any points set earlier, so build then passes null.
     */
    public final void points() {
        points = null;
    }

    public final void threshold(Float threshold) {
        this.threshold = threshold;
    }
}
