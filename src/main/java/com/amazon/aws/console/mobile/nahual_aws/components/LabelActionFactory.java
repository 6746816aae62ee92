/*
 * Follows the same pattern as the other factories here: a new LabelActionComponentBuilder per
 * call, the caller's block applied to it, and its build result returned without a cast.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponentBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class LabelActionFactory {

    public static final LabelActionComponent labelActionComponent(Function1 builder) {
        // getClass throws NullPointerException at once if the block is null.
        builder.getClass();
        LabelActionComponentBuilder labelActionComponentBuilder = new LabelActionComponentBuilder();
        builder.invoke(labelActionComponentBuilder);
        return labelActionComponentBuilder.build();
    }

}
