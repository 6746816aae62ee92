/*
 * Builds a RowStatisticComponent from the shared ComponentScope state plus a truncation flag,
 * keeping the type in its own field that the constructor seeds and the overridden accessors read
 * and write.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.list.ListItem;

public final class RowStatisticBuilder extends ComponentScope {
    public static final int $stable = 8;
    private boolean truncated;
    private String type;

    public RowStatisticBuilder(String type) {
        this.type = type;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * The flag is false until truncated is called and is passed to the component's constructor as
     * set.
     */
    public final void truncated(boolean value) {
        this.truncated = value;
    }

    /**
     * A blank type is replaced by "rowStatistic"; the id falls back to the title and then to the
     * value getType returns.
     */
    @Override
    public ListItem build() {
        // 2074624: bit mask of the constructor parameters left at their defaults
        return new RowStatisticComponent(StringsKt.isBlank(getType()) ? "rowStatistic" : getType(), getId() != null ? getId() : getTitle() != null ? getTitle() : getType(), getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, getStyle(), false, this.truncated, null, true, "", false, "", null);
    }
}
