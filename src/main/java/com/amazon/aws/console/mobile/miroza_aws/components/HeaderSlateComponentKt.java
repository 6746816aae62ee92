/*
 * Creates a HeaderSlateBuilder, applies the caller's configuration block to it, and returns what
 * its build method produces.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

import kotlin.jvm.functions.Function1;

public abstract class HeaderSlateComponentKt {
    public static final HeaderSlateComponent headerSlateComponent(Function1 block) {
        HeaderSlateBuilder builder = new HeaderSlateBuilder();
        block.invoke(builder);
        return builder.build();
    }
}
