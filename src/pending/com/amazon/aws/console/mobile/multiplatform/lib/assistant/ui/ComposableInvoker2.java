/*
 * Packs five different two-argument p_2 callbacks into one class. Each constructor fixes caseIndex
 * and stores its values in the shared primary, secondary, tertiary, flag and index fields, and
 * invoke casts them back according to the case. The first argument is always cast to r2.l. Every
 * branch except case 0 ignores the second argument and returns is.z_2.a after calling its target,
 * while case 0 unboxes the second argument and returns the target's result. Each constructor's
 * layout must match invoke's casts, because a mismatch only shows up at runtime as a
 * ClassCastException.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import g3.r_2;

import app.composable.da_2;
import app.composable.s3_2;
import app.composable.v2_2;

import xs.p_2;

public final class ComposableInvoker2 implements p_2 {
    public final int caseIndex;
    /**
     * Holds a different type in each case: a String for 0, a p4.a_2 for 1, an r_2 for 2 and 4, and
     * an xs.l for 3.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * An int taken from a constructor argument. Cases 1 and 2 set its lowest bit and pass it
     * through r2.p_2.D, case 0 passes it unchanged, and cases 3 and 4 forward it as a separate
     * trailing or positional argument.
     */
    public final int index;
    public final boolean flag;

    public ComposableInvoker2(String icon, String cardModel, boolean ImmutableList,
                              xs.a_2 gateKey, int renderer) {
        caseIndex = 0;
        this.primary = icon;
        this.secondary = cardModel;
        this.flag = ImmutableList;
        this.tertiary = gateKey;
        this.index = renderer;
    }

    public ComposableInvoker2(xs.a_2 i, boolean id,
                              r_2 modifier, z2.c header, int dimensions) {
        caseIndex = 2;
        this.tertiary = i;
        this.flag = id;
        this.primary = modifier;
        this.secondary = header;
        this.index = dimensions;
    }

    public ComposableInvoker2(boolean selected, p4.a_2 chip,
                              r_2 toggleRoot, e2.n0_2 modifier,
                              int target) {
        caseIndex = 1;
        this.flag = selected;
        this.primary = chip;
        this.secondary = toggleRoot;
        this.tertiary = modifier;
        this.index = target;
    }

    /**
     * Sets caseIndex 4, which invoke handles in its default branch; there, primary, secondary,
     * index, flag and tertiary become the first five arguments of da_2.d in that order.
     */
    public ComposableInvoker2(r_2 modifier,
                              n2.l navigationState,
                              int useCompactLayout, boolean activeStack,
                              l3.m_2 nextStack, int focusRequester) {
        caseIndex = 4;
        this.primary = modifier;
        this.secondary = navigationState;
        this.index = useCompactLayout;
        this.flag = activeStack;
        this.tertiary = nextStack;
    }

    /**
     * Sets caseIndex 3. The options parameter is stored as index and later forwarded as the last
     * argument of s3_2.a.
     */
    public ComposableInvoker2(boolean dismissible, xs.l dismiss,
                              r_2 dragHandle, z2.c padding,
                              int bottom, int options) {
        caseIndex = 3;
        this.flag = dismissible;
        this.primary = dismiss;
        this.secondary = dragHandle;
        this.tertiary = padding;
        this.index = options;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int _case = caseIndex;
        final is.z_2 unit = is.z_2.a;
        r2.l composer = (r2.l) p1;
        switch (_case) {

            case 1:
                int i1 = this.index;
                // ORing in 1 sets the lowest bit before D is applied; for example, a stored 6
                // becomes 7 and a stored 7 stays 7.
                i1 = r2.p_2.D(i1 | 1);
                e2.a0_2.b((boolean) flag, (p4.a_2) primary,
                        (r_2) secondary, (e2.n0_2) tertiary, composer, i1);
                return unit;

            // Unlike the other branches, this one reads the second argument, so a value there that
            // is not an Integer throws ClassCastException and a null one throws
            // NullPointerException on unboxing.
            case 0:
                final String model = (String) primary;
                final String cardId = (String) secondary;
                final xs.a_2 event = (xs.a_2) tertiary;
                return BillieCostChartComponentKt.billieCostChartPanel(model, cardId,
                        (boolean) flag, event, index, composer,
                        ((Integer) p2).intValue());

            case 2:
                xs.a_2 onClick = (xs.a_2) this.tertiary;
                final r_2 modifier = (r_2) primary;
                final z2.c title = (z2.c) secondary;

                int i4 = this.index;
                i4 = r2.p_2.D(i4 | 1);
                v2_2.o(onClick, (boolean) flag, modifier,
                        title, composer, i4);
                return unit;

            case 3:

                final xs.l target = (xs.l) primary;
                final r_2 dragHandle = (r_2) secondary;
                final z2.c content = (z2.c) tertiary;
                final boolean dismissible = (boolean) flag;
                final int dimensions = this.index;
                int i3 = r2.p_2.D(3121);
                s3_2.a(dismissible, target, dragHandle, content, composer,
                        i3, dimensions);
                return unit;

            // Handles caseIndex 4 and every other value not listed above.
            default:
                final boolean id = (boolean) flag;
                final r_2 modifier1 = (r_2) primary;
                final n2.l body = (n2.l) secondary;
                final int bottom = this.index;
                final l3.m_2 footer = (l3.m_2) tertiary;
                int i5 = r2.p_2.D(1);
                da_2.d(modifier1, body, bottom, id, footer, composer, i5);
                return unit;
        }

    }
}
