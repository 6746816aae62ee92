/*
 * Lays out a list of items side by side in one row container and hands each item that is not
 * hidden to ComponentUIKt.ComponentUI. It first builds a bitmask, dirty, from the caller's changed
 * flags and from checks on each argument. It then fills the modifier, spacing and padding that
 * defaultFlags marks as omitted, builds the row node, and emits one weighted child node per
 * visible item. Header items get weight 10 and all others weight 1. Before returning, it stores a
 * lambda on the scope from composerImpl.u() that reruns the method with the original arguments.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent;

import events.ComponentClickHandler;
import app.list.ListItem;

import java.util.Iterator;
import java.util.List;

public final class RowContainerUIKt {
    public static final void RowContainerUI_6PoWaU8(List<? extends ListItem> items, ComponentClickHandler onClick,
            g3.r_2 modifier, float horizontalSpacing, float horizontalPadding, r2.l composer, int changed,
            int defaultFlags) {
        // Each parameter owns a bit group in dirty: items 0x6, onClick 0x30, modifier 0x180,
        // spacing 0xc00 and padding 0x6000. A group is filled in here only when the caller left it
        // at zero in changed.
        int dirty = changed;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1553793476);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.i(items) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed picks which of the two checks runs on onClick; its result sets
            // 32, otherwise 16.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(onClick) : composerImpl.i(onClick)) ? 32 : 16;
        }
        // Bits 4, 8 and 0x10 of defaultFlags mark modifier, spacing and padding as omitted. That
        // marks the whole group in dirty, and the real default is substituted later inside the
        // body branch.
        int modifierDefault = defaultFlags & 4;
        g3.r_2 itemModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            itemModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            itemModifier = modifier;
            dirty |= composerImpl.g(modifier) ? 256 : 128;
        } else {
            itemModifier = modifier;
        }
        int spacingDefault = defaultFlags & 8;
        if (spacingDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(horizontalSpacing) ? 2048 : 1024;
        }
        int paddingDefault = defaultFlags & 0x10;
        if (paddingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.d(horizontalPadding) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the low bit of each group. The second argument is false only
        // when every group chose its smaller value: 2 + 16 + 128 + 1024 + 8192 = 9362 = 0x2492,
        // with bit 0 clear. In that case the else branch runs W instead.
        if (composerImpl.T(dirty & 1, (dirty & 0x2493) != 9362)) {
            g3.r_2 emptyModifier = g3.o_2.b;
            if (modifierDefault != 0) {
                itemModifier = emptyModifier;
            }
            if (spacingDefault != 0) {
                // Defaults are applied only here, after the bit checks, so the restart lambda
                // still receives the original defaultFlags and re-derives these values on every
                // rerun.
                horizontalSpacing = SpacesKt.getPADDING_NONE();
            }
            if (paddingDefault != 0) {
                horizontalPadding = SpacesKt.getPADDING_NONE();
            }
            // The row modifier starts from g3.o_2.b with factor 1.0 and takes the theme's material
            // colour n. horizontalPadding is passed as both the first and third of the four
            // following values, with 0 in between.
            g3.r_2 rowModifier = j1.e_2.J(
                    d1.p_2.f(j1.k2.f(emptyModifier, 1.0F), ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n,
                            n3.y_2.b),
                    horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10);
            // horizontalSpacing, which defaults to PADDING_NONE, goes into the row policy built by
            // j1.d2_2.a.
            j1.f2 rowPolicy = j1.d2_2.a(j1.k_2.h(horizontalSpacing), g3.c.V, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            // The node setup below is repeated for every item node. When S is set the node comes
            // from nodeFactory, otherwise q0 runs, and then the policy, local map, key hash and h
            // are applied in this fixed order.
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, compositeKeyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            // The row's materialized modifier is handed over here together with items, and the
            // iterator over items comes back from this call.
            Iterator iterator = g0.s1_2.n(composerImpl, materializedModifier, f4.g_2.d, 1781340679, items);
            while (iterator.hasNext()) {
                ListItem item = (ListItem) iterator.next();
                // Visible and hidden items each open a group with their own key and close it, so
                // every item passes through exactly one group.
                if (!item.isHidden()) {
                    composerImpl.c0(1433833055);
                    float weight = 1.0F;
                    // With the literal 1.0 this check always passes. The clamp to Float.MAX_VALUE
                    // only matters for values above it.
                    if (!(weight > 0.0)) {
                        k1.a_2.a("invalid weight; must be greater than zero");
                    }
                    j1.k1_2 layoutWeight = new j1.k1_2(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                    // Header components take a larger share of the row.
                    if (item instanceof HeaderComponent) {
                        // Example: a header and two plain items get weights 10, 1 and 1, so they
                        // share the row in the ratio 10:1:1.
                        float headerWeight = 10.0F;
                        if (!(headerWeight > 0.0)) {
                            k1.a_2.a("invalid weight; must be greater than zero");
                        }
                        layoutWeight = new j1.k1_2(headerWeight > Float.MAX_VALUE ? Float.MAX_VALUE : headerWeight,
                                true);
                    }
                    d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
                    int itemKeyHash = Long.hashCode(composerImpl.T);
                    z2.h_2 itemLocalMap = composerImpl.m();
                    g3.r_2 itemMaterializedModifier = g3.a_2.c(layoutWeight, composerImpl);
                    f4.f_2 itemNodeFactory = f4.g_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(itemNodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
                    r2.p_2.B(itemLocalMap, composerImpl, f4.g_2.e);
                    r2.p_2.v(composerImpl, itemKeyHash, f4.g_2.g);
                    r2.p_2.y(composerImpl, f4.g_2.h);
                    r2.p_2.B(itemMaterializedModifier, composerImpl, f4.g_2.d);
                    // dirty & 0x3f0 keeps bits 4 to 9, which are the onClick and modifier groups.
                    // Those two groups match ComponentUI's second and third parameters, so they
                    // are passed on as its changed flags.
                    ComponentUIKt.ComponentUI(item, onClick, itemModifier, composerImpl, dirty & 0x3f0, 0);
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1434279920);
                    composerImpl.q(false);
                }
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        // These values and itemModifier are copied into final locals so the restart lambda can
        // capture them.
        float spacing = horizontalSpacing;
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            g3.r_2 finalModifier = itemModifier;
            float padding = horizontalPadding;
            scope.d = (restartComposer, restartForce) -> restartRowContainerUI(items, onClick, finalModifier, spacing,
                    padding, changed, defaultFlags, (r2.l) restartComposer, (Integer) restartForce);
        }
    }

    private static final is.z_2 RowContainerUI_6PoWaU8$lambda$1(List items, ComponentClickHandler onClick,
            g3.r_2 modifier, float horizontalSpacing, float horizontalPadding, int changed, int defaultFlags,
            r2.l composer, int force) {
        // Bit 0 is set in changed before it goes through r2.p_2.D. The force value is not used.
        RowContainerUI_6PoWaU8(items, onClick, modifier, horizontalSpacing, horizontalPadding, composer,
                r2.p_2.D(changed | 1), defaultFlags);
        return is.z_2.a;
    }

    /**
     * This is the target of the restart lambda and simply forwards to the lambda body above.
     */
    public static is.z_2 restartRowContainerUI(List items, ComponentClickHandler onClick, g3.r_2 modifier,
            float horizontalSpacing, float horizontalPadding, int changed, int defaultFlags, r2.l composer,
            int force) {
        return RowContainerUI_6PoWaU8$lambda$1(items, onClick, modifier, horizontalSpacing, horizontalPadding, changed,
                defaultFlags, composer, force);
    }
}
