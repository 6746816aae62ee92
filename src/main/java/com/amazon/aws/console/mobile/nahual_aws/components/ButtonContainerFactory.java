/*
 * Runs a caller-supplied block against a fresh ButtonContainerBuilder, then returns the built item
 * cast to ButtonContainerComponent.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class ButtonContainerFactory {
    public static final ButtonContainerComponent buttonContainerComponent(Function1 builder) {
        // getClass serves only to throw NullPointerException for a null block before a builder is
        // created.
        builder.getClass();
        ButtonContainerBuilder buttonContainerBuilder = new ButtonContainerBuilder();
        builder.invoke(buttonContainerBuilder);
        ListItem build = buttonContainerBuilder.build();
        // Same null check on the built item; the cast below holds because
        // ButtonContainerBuilder.build constructs a ButtonContainerComponent.
        build.getClass();
        return (ButtonContainerComponent) build;
    }
}
