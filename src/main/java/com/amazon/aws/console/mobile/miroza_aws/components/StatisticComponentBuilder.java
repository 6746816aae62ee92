/*
 * Builds a StatisticComponent from ComponentScope fields, including style, plus status categories
 * and two display flags. Like the row builders, it holds its type in its own field through the
 * getType and setType overrides.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public final class StatisticComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    /**
     * All settings start at Java defaults: dataStatusCategories is null, and ignoreTitle and
     * truncated are false.
     */
    private StatusCategories dataStatusCategories;
    private boolean ignoreTitle;
    private boolean truncated;
    private String type;

    public StatisticComponentBuilder(String type) {
        this.type = type;
    }

    @Override
    public StatisticComponent build() {
        // The id prefers the explicit id, then the title, then the type. A blank type still feeds
        // the id before build() replaces it with "statistic".
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // A type matching isBlank is replaced by "statistic". Unlike the row-builder fallbacks,
        // this one also forwards getStyle().
        return new StatisticComponent(kotlin.text.StringsKt.isBlank(getType()) ? "statistic" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), false, dataStatusCategories, null, truncated, ignoreTitle);
    }

    /**
     * Stores the reference it is given, and a later call replaces it.
     */
    public final void dataStatusCategories(StatusCategories statusCategories) {
        dataStatusCategories = statusCategories;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void ignoreTitle(boolean ignoreTitle) {
        this.ignoreTitle = ignoreTitle;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public final void truncated(boolean truncated) {
        this.truncated = truncated;
    }
}
