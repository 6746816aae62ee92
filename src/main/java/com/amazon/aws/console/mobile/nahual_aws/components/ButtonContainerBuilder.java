/*
 * Builds a ButtonContainerComponent only from the common fields inherited from ComponentScope,
 * with no settings of its own. When the type is blank, the name reported by the component's
 * companion takes its place. That name also ends the id fallback chain.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * DSL builder for generating instances of a {@code ButtonContainerComponent}.
 */
public final class ButtonContainerBuilder extends ComponentScope {

    public static final int $stable = 8;

    @Override
    public ListItem build() {
        ListItem component;
        String type = getType();
        // The default comes from ButtonContainerComponent.Companion, not a literal, so it tracks
        // the name that component defines.
        String name = StringsKt.isBlank(type) ? ButtonContainerComponent.Companion.getNAME() : type;
        String id = getId();
        // The id order is explicit id, then title, then the resolved name.
        if (id == null && (id = getTitle()) == null) {
            id = name;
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
        String style = getStyle();
        // False, false, null and null are passed for the constructor slots this builder never
        // sets.
        component = new ButtonContainerComponent(name, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, null);

        return component;
    }
}
