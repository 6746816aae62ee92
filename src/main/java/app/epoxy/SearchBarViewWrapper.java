/*
 * SearchBarView subclass that keeps a search-bar component and a ChartEventListener in public
 * fields, and forwards filters, placeholder text and callbacks to the base view. Filters arrive as
 * SearchFilter objects and are reduced to their names before the base view sees them.
 */
package app.epoxy;

import android.content.Context;
import android.util.AttributeSet;

import app.ui3.SearchBarCallbacks;
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent;
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter;
import com.amazon.aws.console.mobile.views.SearchBarView;
import miroza.ext.ChartEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * SearchBarView that can be bound from an Epoxy model.
 */
public final class SearchBarViewWrapper extends SearchBarView {
    public ChartEventListener interactionPerformer;
    public SearchBarComponent component;
    /**
     * The component and performer the search bar was last bound with (SearchBarModel sets them
     * once both are on the view).
     */
    public SearchBarComponent boundComponent;
    public ChartEventListener boundPerformer;

    public SearchBarViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setComponent(SearchBarComponent component) {
        this.component = component;
    }

    public final void setFilterList(List<SearchFilter> filterList) {
        ArrayList<String> nameList;
        // A null list passes null on to setFilters instead of an empty list.
        if (filterList != null) {
            // The list is presized to the filter list's size; for example, 3 filters give room for
            // 3 names.
            nameList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filterList, 10));
            Iterator<SearchFilter> iterator = filterList.iterator();
            while (iterator.hasNext()) {
                nameList.add(iterator.next().getName());
            }
        } else {
            nameList = null;
        }
        setFilters(nameList);
    }

    public final void setInteractionPerformer(ChartEventListener interactionPerformer) {
        this.interactionPerformer = interactionPerformer;
    }

    public final void setPlaceholderText(String text) {
        // A null text leaves the current placeholder in place.
        if (text != null) {
            setPlaceholder(text);
        }
    }

    /**
     * Hands the callbacks straight to the base view's setHandler.
     */
    public final void setSearchBarViewHandler(SearchBarCallbacks callbacks) {
        setHandler(callbacks);
    }
}
