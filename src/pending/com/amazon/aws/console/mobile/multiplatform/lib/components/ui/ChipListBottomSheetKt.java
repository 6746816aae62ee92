/*
 * Shows the active filter values as removable chips in a flowing row. SelectedFilterChipFlow sets
 * defaults and, when the list is not empty, lays out the row, whose content comes from the list,
 * the label function and the remove callback. selectedFilterChipFlowItems turns each value into a
 * SelectedFilterChip with a remembered click thunk for that value. That chip draws its text and
 * icon through selectedFilterChipContent.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import gm.v_2;

import j1.s0_2;

import java.util.List;

import app.composable.a4_2;
import app.composable.j9_2;
import app.composable.n8_2;

public final class ChipListBottomSheetKt {
    /**
     * Returns its argument unchanged; getClass() makes a null value fail at once.
     */
    private static final String filterValueIdentity(String str) {
        str.getClass();
        return str;
    }

    /**
     * Passes the chip's value to onRemoveFilter and returns the unit value.
     */
    private static final is.z_2 onFilterChipSelected(xs.l onRemoveFilter, String str) {
        onRemoveFilter.invoke(str);
        return is.z_2.a;
    }

    /**
     * Walks the list in order, so duplicate values give duplicate chips. An empty list emits
     * nothing.
     */
    private static final is.z_2 selectedFilterChipFlowItems(List<String> list, xs.l filterLabel, xs.l onRemoveFilter, j1.t0_2 flowScope, r2.l composer, int i) {
        flowScope.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(i & 1, (i & 17) != 16)) {
            for (String str : list) {
                String label = (String) filterLabel.invoke(str);
                // The non-short-circuit | runs both g() calls on every pass. The thunk is rebuilt
                // when either the callback or the value changes, or on the first pass when the
                // slot is still empty.
                boolean changed = composerImpl.g(onRemoveFilter) | composerImpl.g(str);
                Object remembered = composerImpl.Q();
                if (changed || remembered == r2.k_2.a) {
                    remembered = new ComponentThunk(4, onRemoveFilter, str);
                    composerImpl.n0(remembered);
                }
                SelectedFilterChip(label, (xs.a_2) remembered, null, composerImpl, 0, 4);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 selectedFilterChipContent(ACMAColors.ExtendedColorScheme extendedColorScheme, String str, r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        // Only the lowest flag pair is checked here: (i & 3) == 2 with bit 1 clear marks the
        // single input as unchanged.
        if (composerImpl.T(i & 1, (i & 3) != 2)) {
            g3.o_2 modifierCompanion = g3.o_2.b;
            // The start padding PADDING_M_L differs from the other three sides, which use
            // PADDING_S.
            g3.r_2 rowModifier = j1.e_2.I(modifierCompanion, SpacesKt.getPADDING_M_L(), SpacesKt.getPADDING_S(), SpacesKt.getPADDING_S(), SpacesKt.getPADDING_S());
            g3.i_2 alignment = g3.c.W;
            s0_2 arrangement = j1.k_2.a;
            j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.h(SpacesKt.getPADDING_S()), alignment, composerImpl, 54);
            int hashCode = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materialized = g3.a_2.c(rowModifier, composerImpl);
            f4.f_2 nodeFactory = f4.g_2.b;
            // Emit the row layout node: create it when inserting, reuse it otherwise
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(localMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, hashCode, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialized, composerImpl, f4.g_2.d);
            // The label text and the icon that follows use the same material color, i, from the
            // extended scheme.
            j9_2.b(str, null, extendedColorScheme.getMaterial().i, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodySmall(), composerImpl, 0, 24576, 114682);
            a4_2.b(v_2.a(), null, j1.k2.q(modifierCompanion, SpacesKt.getICON_SIZE_S()), extendedColorScheme.getMaterial().i, composerImpl, 432, 0);
            // Closes the node opened by g0(); the row's two children must be emitted between these
            // calls.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    public static final void SelectedFilterChip(String str, xs.a_2 onClick, g3.r_2 modifier, r2.l composer, int i, int i2) {
        int i3;
        str.getClass();
        onClick.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-588345413);
        // Same flag pattern as SelectedFilterChipFlow: 4 or 2 for str, 32 or 16 for onClick, and
        // 256 or 128 for modifier unless bit 4 of i2 marks it omitted.
        if ((i & 6) == 0) {
            i3 = i | (composerImpl.g(str) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.i(onClick) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.g(modifier) ? 256 : 128;
        }
        if (composerImpl.T(i3 & 1, (i3 & 147) != 146)) {
            if ((i2 & 4) != 0) {
                modifier = g3.o_2.b;
            }
            ACMAColors.ExtendedColorScheme colorScheme = ACMAThemeKt.colorScheme(composerImpl, 0);
            // onClick reaches the chip only through this modifier, together with the localized
            // QUICK_FILTER_REMOVE text. Corners use PADDING_M, and the chip's content comes from
            // selectedFilterChipContent through ExtendedColorTextLambda.
            n8_2.a(d1.p_2.m(modifier, false, Strings.QUICK_FILTER_REMOVE.localized(), null, onClick, 13), r1.f_2.a(SpacesKt.getPADDING_M()), colorScheme.getMaterial().h, 0L, 0.0f, 0.0f, null, z2.d_2.d(-1103777514, new ExtendedColorTextLambda(colorScheme, str, 1), composerImpl), composerImpl, 12582912, 120);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new PickerContentLambda(str, onClick, modifier, i, i2, 0);
        }
    }

    public static final void SelectedFilterChipFlow(List<String> list, xs.l onRemoveFilter, g3.r_2 modifier, xs.l filterLabel, r2.l composer, int i, int i2) {
        int i3;
        list.getClass();
        onRemoveFilter.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-416812978);
        if ((i & 6) == 0) {
            i3 = i | (composerImpl.i(list) ? 4 : 2);
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composerImpl.i(onRemoveFilter) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composerImpl.g(modifier) ? 256 : 128;
        }
        // Bit 8 of i2 marks filterLabel as omitted. Its flag becomes 3072 and a remembered
        // ConstantFunctionLambda(10) is used instead, created only when the slot is empty.
        if ((i2 & 8) != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composerImpl.i(filterLabel) ? 2048 : 1024;
        }
        // 1171 is 1024 + 128 + 16 + 2 + 1, and 1170 means all four parameters are flagged
        // unchanged with bit 1 clear.
        if (composerImpl.T(i3 & 1, (i3 & 1171) != 1170)) {
            if ((i2 & 4) != 0) {
                modifier = g3.o_2.b;
            }
            if ((i2 & 8) != 0) {
                Object remembered = composerImpl.Q();
                if (remembered == r2.k_2.a) {
                    remembered = new ConstantFunctionLambda(10);
                    composerImpl.n0(remembered);
                }
                filterLabel = (xs.l) remembered;
            }
            // Nothing to show without filters
            if (list.isEmpty()) {
                // The early return skips the assignment at the end, so this path stores variant 0
                // of ChipListBottomSheetLambda instead of variant 1.
                r2.j1_2 scope = composerImpl.u();
                if (scope != null) {
                    scope.d = new ChipListBottomSheetLambda(list, onRemoveFilter, modifier, filterLabel, i, i2, 0);
                    return;
                }
                return;
            }
            g3.r_2 rowModifier = j1.e_2.G(j1.k2.f(modifier, 1.0f), SpacesKt.getPADDING_L(), SpacesKt.getPADDING_S());
            s0_2 arrangement = j1.k_2.a;
            // Horizontal and vertical spacing are both PADDING_S, and the flow content receives
            // list, filterLabel and onRemoveFilter.
            j1.e_2.b(rowModifier, j1.k_2.h(SpacesKt.getPADDING_S()), j1.k_2.h(SpacesKt.getPADDING_S()), null, 0, 0, z2.d_2.d(1440336499, new com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.ScreenSlotLambda(list, filterLabel, onRemoveFilter, 5), composerImpl), composerImpl, 1573296, 56);
        } else {
            composerImpl.W();
        }
        r2.j1_2 scope2 = composerImpl.u();
        if (scope2 == null) {
            return;
        }
        scope2.d = new ChipListBottomSheetLambda(list, onRemoveFilter, modifier, filterLabel, i, i2, 1);
    }
}
