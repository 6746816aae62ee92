/*
 * Configures a new CardIconComponentBuilder through the caller's block and returns its build
 * result directly. No cast is needed because that builder returns CardIconComponent.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponentBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class CardIconFactory {

    public static final CardIconComponent cardIconComponent(Function1 builder) {
        // Dereferencing the block makes a null block throw NullPointerException before any builder
        // exists.
        builder.getClass();
        CardIconComponentBuilder cardIconComponentBuilder = new CardIconComponentBuilder();
        builder.invoke(cardIconComponentBuilder);
        return cardIconComponentBuilder.build();
    }


}
