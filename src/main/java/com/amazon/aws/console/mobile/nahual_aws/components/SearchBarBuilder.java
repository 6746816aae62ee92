/*
 * Builds a SearchBarComponent from the ComponentScope fields plus a placeholder and a list of
 * search filters. Unlike the button builders, it keeps its own type field: the constructor sets
 * it, the overridden setType replaces it, and the overridden getType returns it. Both paths reject
 * null, so build always sees a non-null type.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * DSL builder for generating instances of a {@code SearchBarComponent}.
 */
public final class SearchBarBuilder extends ComponentScope {

    public static final int $stable = 8;
    /**
     * placeholder and searchFilters start null and are forwarded unchanged if their setters are
     * never called.
     */
    private String placeholder;
    private List<SearchFilter> searchFilters;
    /**
     * Backs the overridden getType and setType in place of the inherited type.
     */
    private String type;

    public SearchBarBuilder(String type) {
        // Throws NullPointerException for a null type.
        type.getClass();
        this.type = type;
    }


    @Override
    public ListItem build() {
        ListItem component;
        Object companion = SearchBarComponent.Companion;
        String type = getType();
        // Only a blank type is replaced by "searchBar"; the field itself cannot be null because
        // both the constructor and setType reject null.
        String componentType = StringsKt.isBlank(type) ? "searchBar" : type;
        String id = getId();
        if (id == null && (id = getTitle()) == null) {
            // The fallback uses the raw type, not componentType. With type "  " and no id or
            // title, the id becomes "  " while componentType is "searchBar".
            id = getType();
        }
        String title = getTitle();
        String subtitle = getSubtitle();
        String accessoryTitle = getAccessoryTitle();
        boolean isEnabled = isEnabled();
        boolean isHidden = isHidden();
        List<ListItem> children = getChildren();
        ChainedAction action = getAction();
        ChainedAction tooltip = getTooltip();
        Target target = getTarget();
        // Filters stay null when never set and are passed on as they are.
        // No style is forwarded.
        component = new SearchBarComponent(componentType, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, null, false, null, this.searchFilters, this.placeholder);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void placeholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public final void searchFilters(List<SearchFilter> searchFilters) {
        this.searchFilters = searchFilters;
    }

    @Override
    public void setType(String type) {
        // Rejects null, matching the constructor's check, so getType never returns null.
        type.getClass();
        this.type = type;
    }
}
