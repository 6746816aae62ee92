/*
 * Captures the twelve inputs of one recent-resources row so Compose can call it later as a
 * Function2 of a Composer and an integer. invoke forwards every captured value, in a fixed order,
 * to RecentResourcesWidgetKt.recentResourcesRowContent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.recentResource.ui;

import c5.c;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;

import d1.d2_2;

import g3.Modifier;

import r2.Composer;
import r2.o2_2;
import r2.v0;

import xs.Function1;
import xs.Function2;

public final class RecentResourcesWidgetContent implements Function2 {
    public final o2_2 f$0;
    public final Modifier f$1;
    public final Function2 f$10;
    public final o2_2 f$11;
    public final o2_2 f$12;
    public final boolean f$2;
    public final ACMAColors.ExtendedColorScheme f$3;
    public final Function1 f$4;
    public final c f$5;
    public final d2_2 f$6;
    public final int f$7;
    public final boolean f$9;

    public RecentResourcesWidgetContent(Modifier modifier, boolean flag, ACMAColors.ExtendedColorScheme extendedColorScheme, Function1 function1, c content, d2_2 d2, int i, v0 state, boolean otherFlag, Function2 function2, v0 state2, o2_2 state3) {
        this.f$1 = modifier;
        this.f$2 = flag;
        this.f$3 = extendedColorScheme;
        this.f$4 = function1;
        this.f$5 = content;
        this.f$6 = d2;
        this.f$7 = i;
        // The eighth constructor argument is stored in f$0 and passed to the row function in
        // eighth position, after f$7, so the field numbers do not follow argument order.
        this.f$0 = state;
        this.f$9 = otherFlag;
        this.f$10 = function2;
        this.f$11 = state2;
        this.f$12 = state3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // p1 has to be a non-null Integer, because a null throws when it is unboxed.
        int intValue = (Integer) p1;
        return RecentResourcesWidgetKt.recentResourcesRowContent(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$0, this.f$9, this.f$10, this.f$11, this.f$12, composer, intValue);
    }
}
