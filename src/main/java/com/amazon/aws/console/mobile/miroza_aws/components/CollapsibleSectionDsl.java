/*
 * Runs the block on a new CollapsibleSectionComponentBuilder and narrows the built ListItem to
 * CollapsibleSectionComponent. The cast holds because that builder's build() constructs one on its
 * only path.
 */
package com.amazon.aws.console.mobile.miroza_aws.components;

public abstract class CollapsibleSectionDsl {
    public static final CollapsibleSectionComponent CollapsibleSectionComponent(kotlin.jvm.functions.Function1 block) {
        final CollapsibleSectionComponentBuilder collapsibleSectionComponentBuilder = new CollapsibleSectionComponentBuilder();
        block.invoke(collapsibleSectionComponentBuilder);
        app.list.ListItem build = collapsibleSectionComponentBuilder.build();
        return (CollapsibleSectionComponent) build;
    }
}
