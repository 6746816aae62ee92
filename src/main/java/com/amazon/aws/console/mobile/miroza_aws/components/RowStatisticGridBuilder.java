/*
 * Gathers a list of integer columns and a fill distribution together with the shared
 * ComponentScope state, and build turns them into a RowStatisticGridComponent with type and id
 * defaults.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import app.list.ListItem;

public final class RowStatisticGridBuilder extends ComponentScope {
    public static final int $stable = 8;
    /**
     * Defaults to a one-element list holding 1 until columns replaces it; the list reaches the
     * component as given.
     */
    private List<Integer> columns = CollectionsKt.listOf(1);
    /**
     * Starts as FillMode.Fill when distribution is never called.
     */
    private FillMode distribution = FillMode.Fill;

    public final void columns(List<Integer> value) {
        this.columns = value;
    }

    public final void distribution(FillMode value) {
        this.distribution = value;
    }

    @Override
    public ListItem build() {
        // A blank type becomes "rowStatisticGrid", so with no id or title the id is also
        // "rowStatisticGrid".
        String type = StringsKt.isBlank(getType()) ? "rowStatisticGrid" : getType();
        String id = getId();
        if (id == null) {
            id = getTitle();
            if (id == null) {
                // The id fallback uses the defaulted type when id and title are null.
                id = type;
            }
        }
        // 30720: bit mask of the constructor parameters left at their defaults
        return new RowStatisticGridComponent(type, id, getTitle(), getSubtitle(), getAccessoryTitle(), isEnabled(), isHidden(), getChildren(), getAction(), getTooltip(), getTarget(), false, null, false, null, this.columns, this.distribution);
    }
}
