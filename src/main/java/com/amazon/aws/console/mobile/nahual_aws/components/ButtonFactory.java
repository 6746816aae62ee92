/*
 * Creates a new ButtonBuilder on each call, lets the caller's block configure it, then builds and
 * casts the result to ButtonComponent.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;

import kotlin.jvm.functions.Function1;
import app.list.ListItem;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class ButtonFactory {

    public static final ButtonComponent buttonComponent(Function1 builder) {
        // A null block throws NullPointerException here.
        builder.getClass();
        ButtonBuilder buttonBuilder = new ButtonBuilder();
        builder.invoke(buttonBuilder);
        ListItem build = buttonBuilder.build();
        build.getClass();
        // The cast holds because ButtonBuilder.build constructs a ButtonComponent.
        return (ButtonComponent) build;
    }
}
