/*
 * Provides four factory methods that differ only in the string passed to the
 * SectionHeaderComponentBuilder constructor. Each string matches its method name. Every call
 * creates a new builder, runs the caller's block on it and returns its build result. Unlike the
 * no-data label, nothing is applied after the block runs.
 */
package com.amazon.aws.console.mobile.nahual_aws.components;

import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponentBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Factory methods used to construct new {@code Component} instances.
 */
public abstract class SectionHeaderFactory {

    public static final SectionHeaderComponent marginSectionHeader(Function1 builder) {
        // getClass throws NullPointerException for a null block; the other three methods do the
        // same.
        builder.getClass();
        // This constructor string is the only thing that varies among the four methods.
        SectionHeaderComponentBuilder sectionHeaderComponentBuilder = new SectionHeaderComponentBuilder("marginSectionHeader");
        builder.invoke(sectionHeaderComponentBuilder);
        return sectionHeaderComponentBuilder.build();
    }

    public static final SectionHeaderComponent marginSectionHeaderLarge(Function1 builder) {
        builder.getClass();
        // Same flow as marginSectionHeader, with the large margin name.
        SectionHeaderComponentBuilder sectionHeaderComponentBuilder = new SectionHeaderComponentBuilder("marginSectionHeaderLarge");
        builder.invoke(sectionHeaderComponentBuilder);
        return sectionHeaderComponentBuilder.build();
    }

    public static final SectionHeaderComponent sectionHeader(Function1 builder) {
        builder.getClass();
        // Same flow, with the plain name.
        SectionHeaderComponentBuilder sectionHeaderComponentBuilder = new SectionHeaderComponentBuilder("sectionHeader");
        builder.invoke(sectionHeaderComponentBuilder);
        return sectionHeaderComponentBuilder.build();
    }

    public static final SectionHeaderComponent sectionHeaderLarge(Function1 builder) {
        builder.getClass();
        // Same flow, with the plain large name.
        SectionHeaderComponentBuilder sectionHeaderComponentBuilder = new SectionHeaderComponentBuilder("sectionHeaderLarge");
        builder.invoke(sectionHeaderComponentBuilder);
        return sectionHeaderComponentBuilder.build();
    }

}
