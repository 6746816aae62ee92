/*
 * Holds grid layout settings next to the common ComponentScope fields and hands them all to a
 * RowStatisticSectionedGridComponent in build. The settings are a list of column counts, a fill
 * mode and a list of section titles. The defaults describe a single section: columns [1], Fill
 * distribution and one empty title. A grid built without any setter therefore still has
 * one-element lists.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.FillMode;
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import kotlin.collections.CollectionsKt;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Implements the {@code rowStatisticSectionedGrid} component builder.
 */
public final class RowStatisticSectionedGridBuilder extends ComponentScope {

    public static final int $stable = 8;
    /**
     * Replaced wholesale by the setter, which does no check, so null or an empty list is passed
     * through to the component.
     */
    private List<Integer> columns = CollectionsKt.listOf(1);
    /**
     * Unlike columns and sectionTitles, distribution cannot become null, because its setter
     * rejects null.
     */
    private FillMode distribution = FillMode.Fill;
    /**
     * The single empty title pairs with the single default column entry.
     */
    private List<String> sectionTitles = CollectionsKt.listOf("");

    public final void columns(List<Integer> columns) {
        this.columns = columns;
    }

    public final void distribution(FillMode fillMode) {
        // Throws NullPointerException for null, keeping distribution non-null.
        fillMode.getClass();
        this.distribution = fillMode;
    }

    public final void sectionTitles(List<String> sectionTitles) {
        this.sectionTitles = sectionTitles;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type = getType();
        // A blank type such as "" becomes "rowStatisticSectionedGrid"; any other type is kept as
        // given.
        String componentType = StringsKt.isBlank(type) ? "rowStatisticSectionedGrid" : type;
        String id = getId();
        // The id falls back to the title, then to the defaulted type.
        if (id == null && (id = getTitle()) == null) {
            id = componentType;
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
        // No style is passed, unlike the text field and button builders.
        component = new RowStatisticSectionedGridComponent(componentType, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, null, false, null, this.columns, this.distribution, this.sectionTitles);

        return component;
    }
}
