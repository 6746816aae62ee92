/*
 * Builds a RowComponent from ComponentScope fields, including style, plus a row-specific group,
 * image, truncation setting and selection flag. The type lives in this builder's own field through
 * the getType and setType overrides.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public final class RowComponentBuilder extends com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope {
    public static final int $stable = 8;
    /**
     * Stays at Java's default of false until isSelected(true) is called.
     */
    private boolean isSelected;
    private String type;
    private boolean truncated = false;
    private String group = "";
    private String image = "";

    public RowComponentBuilder(String type) {
        this.type = type;
    }

    @Override
    public RowComponent build() {
        // With no id, a title of "Instances" gives the id "Instances". With no title either, the
        // id is the type, which is "row" when the builder comes from RowDsl.
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                id = getType();
            }
        }
        // A type matching isBlank becomes "row". group and image default to "" and truncated to
        // false. isSelected is false unless the block sets it.
        return new RowComponent(kotlin.text.StringsKt.isBlank(getType()) ? "row" : getType(), id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), false, truncated, null, null, true, group, isSelected, image);
    }

    @Override
    public String getType() {
        return this.type;
    }

    /**
     * group and image keep the last value passed, so calling them again overwrites the earlier
     * value rather than appending to it.
     */
    public final void group(String group) {
        this.group = group;
    }

    public final void image(String image) {
        this.image = image;
    }

    public final void isSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    public final void truncated(boolean truncated) {
        this.truncated = truncated;
    }
}
