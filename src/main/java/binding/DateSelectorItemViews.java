package binding;

import android.view.View;

/** The two child views of layout/date_selector_item_view.xml that the date-range selector sets. */
public final class DateSelectorItemViews {
    public final View title;
    public final View slate;

    public DateSelectorItemViews(View title, View slate) {
        this.title = title;
        this.slate = slate;
    }
}
