/*
 * Offers two entry points into LabelComponentBuilder. One is a plain label; the other starts from
 * "labelNoDataFound" and is centred after the caller's block has run.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponentBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class LabelFactory {

    public static final LabelComponent labelComponent(Function1 builder) {
        builder.getClass();
        LabelComponentBuilder labelBuilder = new LabelComponentBuilder();
        builder.invoke(labelBuilder);
        return labelBuilder.build();
    }

    public static final LabelComponent labelNoDataComponent(Function1 block) {
        block.getClass();
        // The string given to the constructor separates this variant from the plain label, which
        // uses the no-argument constructor.
        LabelComponentBuilder builder = new LabelComponentBuilder("labelNoDataFound");
        block.invoke(builder);
        // Alignment is set after the block, so the no-data label ends up centred even if the block
        // chose another alignment.
        builder.alignment(TextAlignment.Center);
        return builder.build();
    }

}
