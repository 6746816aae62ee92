/*
 * Collects three button settings (type, status and active flag) alongside the common fields
 * inherited from ComponentScope, and turns them into a ButtonComponent in build. Each setting has
 * both a short DSL method and a set-prefixed setter, and both write the same field. build reads
 * the inherited getters and these fields at the moment it is called, so every setting must be in
 * place before it runs.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import app.action.ChainedAction;
import com.amazon.aws.console.mobile.miroza_aws.components.ComponentScope;
import app.list.Target;
import app.list.ListItem;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * DSL builder for generating instances of a {@code ButtonComponent}.
 */
public final class ButtonBuilder extends ComponentScope {

    public static final int $stable = 8;
    /**
     * Status and type start as empty strings rather than null; the setters store whatever they are
     * given, including null.
     */
    private String buttonStatus = "";
    private String buttonType = "";
    /**
     * Starts false when no setter is called.
     */
    private boolean isButtonActive;

    public final void buttonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public final void buttonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public final String getButtonStatus() {
        return this.buttonStatus;
    }

    public final String getButtonType() {
        return this.buttonType;
    }

    public final boolean isButtonActive() {
        return this.isButtonActive;
    }

    public final void setButtonActive(boolean isButtonActive) {
        this.isButtonActive = isButtonActive;
    }

    /**
     * Same effect as buttonStatus; both forms write the one field.
     */
    public final void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    /**
     * Same effect as buttonType.
     */
    public final void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    /**
     * Despite the getter-like name this is a setter, identical in effect to setButtonActive.
     */
    public final void isButtonActive(boolean isButtonActive) {
        this.isButtonActive = isButtonActive;
    }

    @Override
    public ListItem build() {
        ListItem component;
        String type = getType();
        // Only a blank type is replaced: "" or "   " gives componentType "button", while "primary"
        // is kept.
        String componentType = StringsKt.isBlank(type) ? "button" : type;
        String id = getId();
        // The id is chosen in order: explicit id, then title, then componentType. For example, no
        // id and title "Save" gives id "Save"; no id, no title and a blank type gives "button".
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
        String style = getStyle();
        // The fixed false, false and null literals fill constructor slots this builder does not
        // expose; the last three arguments carry the button fields.
        component = new ButtonComponent(componentType, id, title, subtitle, accessoryTitle, isEnabled, isHidden, children, action, tooltip, target, false, style, false, null, this.buttonType, this.buttonStatus, this.isButtonActive);

        return component;
    }
}
