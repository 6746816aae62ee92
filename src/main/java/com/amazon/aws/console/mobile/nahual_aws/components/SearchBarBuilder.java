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
    private String placeholder;
    private List<SearchFilter> searchFilters;
    private String type;

    public SearchBarBuilder(String str) {
        // Rejects a null type at construction.
        str.getClass();
        this.type = str;
    }


    @Override
    public ListItem build() {
        ListItem component;
        Object companion = SearchBarComponent.Companion;
        String type2 = getType();
        // A blank type falls back to "searchBar".
        String str = StringsKt.isBlank(type2) ? "searchBar" : type2;
        String id = getId();
        if (id == null && (id = getTitle()) == null) {
            id = getType();
        }
        String str2 = id;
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
        List<SearchFilter> list = this.searchFilters;
        String str3 = this.placeholder;
        // No style is forwarded. 30720 is the default-argument mask.
        component = new SearchBarComponent(str, str2, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, null, false, null, list, str3);

        return component;
    }

    @Override
    public String getType() {
        return this.type;
    }

    public final void placeholder(String str) {
        this.placeholder = str;
    }

    public final void searchFilters(List<SearchFilter> list) {
        this.searchFilters = list;
    }

    @Override
    public void setType(String str) {
        // A null type throws rather than being stored.
        str.getClass();
        this.type = str;
    }
}
