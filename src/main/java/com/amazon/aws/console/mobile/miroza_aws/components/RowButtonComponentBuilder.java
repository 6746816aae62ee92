/*
 * Builds a RowButtonComponent. The component type is kept in this builder's own field through the
 * overridden getType and setType, not in ComponentScope.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public final class RowButtonComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    private String type;

    /**
     * The constructor's type is only the starting value. The block may replace it through setType
     * before build().
     */
    public RowButtonComponentBuilder(String type) {
        this.type = type;
    }

    @Override
    public RowButtonComponent build() {
        // The id fallback calls the overridden getType. With no id or title and type "rowButtons",
        // the id is "rowButtons".
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // A type that isBlank accepts becomes "row", and any other type is kept. The id is
        // computed before this substitution.
        return new RowButtonComponent(kotlin.text.StringsKt.isBlank(getType()) ? "row" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, false, true, null);
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }
}
