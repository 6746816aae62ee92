/*
 * Renders a full-width row of time-frame choices, one rounded box per array value, in array order.
 * The box whose value equals the initial selection gets a theme background, a PADDING_XXS border
 * and a test tag; the others use n3.s_2.g colours and a PADDING_NONE border.
 * timeFrameSelectionComponent lays out the row and calls timeFrameContainer for each value with a
 * remembered wrapper of the callback. The box body makes the box clickable through a remembered
 * thunk built from the callback and that box's selection. It also labels the shown text with the
 * selection's accessibility text. Both composables rerun through restart lambdas that OR bit 1
 * into the original flags.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenContentLambda2;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingScreenContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.model.TimeFrameSelection;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import app.composable.ab_2;
import app.composable.bb_2;
import app.composable.j9_2;

public final class TimeFrameSelectionComponentKt {
    /**
     * The invoke* methods are public pass-throughs to the private lambda bodies, keeping argument
     * order and adding no logic.
     */
    public static is.z_2 invokeContainerClick(xs.l function1, TimeFrameSelection timeFrameSelection) {
        return timeFrameContainer$lambda$0$0$0(function1, timeFrameSelection);
    }

    public static is.z_2 invokeSelectionComponentRestart(g3.r_2 modifier, TimeFrameSelection timeFrameSelection, xs.l function1,
            TimeFrameSelection[] timeFrameSelectionArr, int changed, int defaults, r2.l composer, int ignoredChanged) {
        return timeFrameSelectionComponent$lambda$1(modifier, timeFrameSelection, function1, timeFrameSelectionArr, changed, defaults, composer,
                ignoredChanged);
    }

    public static is.z_2 invokeContainerContent(TimeFrameSelection timeFrameSelection, boolean isSelected, xs.l function1, r2.l composer,
            int changed) {
        return timeFrameContainer$lambda$0(timeFrameSelection, isSelected, function1, composer, changed);
    }

    public static is.z_2 invokeContainerRestart(boolean isSelected, TimeFrameSelection timeFrameSelection, xs.l function1, int changed,
            r2.l composer, int ignoredChanged) {
        return timeFrameContainer$lambda$1(isSelected, timeFrameSelection, function1, changed, composer, ignoredChanged);
    }

    public static is.z_2 invokeSelectionCallback(xs.l function1, TimeFrameSelection timeFrameSelection) {
        return timeFrameSelectionComponent$lambda$0$0$0(function1, timeFrameSelection);
    }

    public static is.z_2 invokeContentDescription(String str, n4.a0_2 semantics) {
        return timeFrameContainer$lambda$0$1$0$0(str, semantics);
    }

    /**
     * z is the selected state. The selection is compared for change by its ordinal through e, not
     * by identity.
     */
    private static final void timeFrameContainer(boolean z, TimeFrameSelection timeFrameSelection, xs.l function1, r2.l composer, int i) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-861000951);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.h(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.e(timeFrameSelection.ordinal()) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.i(function1) ? 256 : 128;
        }
        // 146 (2 + 16 + 128) means z, the selection and the callback all read unchanged with the
        // force bit clear, the only case that passes false.
        if (composerImpl.T(i2 & 1, (i2 & 0x93) != 146)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(1453525635, new BillingScreenContentLambda(timeFrameSelection, z, function1, 3), composerImpl), composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // The restart lambda keeps the caller's raw i, not the computed i2.
            endRestartGroup.d = new TimeFrameContainerRestartLambda(z, timeFrameSelection, function1, i, 0);
        }
    }

    // Rounded, optionally bordered, clickable box showing the selection's display text.
    private static final is.z_2 timeFrameContainer$lambda$0(TimeFrameSelection timeFrameSelection, boolean z, xs.l function1, r2.l composer,
            int i) {
        boolean shouldCompose = (i & 3) != 2;
        int forceFlag = i & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceFlag, shouldCompose)) {
            String accessibilityText = timeFrameSelection.getAccessibilityText();
            long backgroundColor;
            // Exactly one q(false) follows in each branch. The unselected branch opens its own
            // keyed group with c0 first, while the selected branch passes its key into a1.a_2.q.
            if (z) {
                backgroundColor = a1.a_2.q(composerImpl, 122100232, composerImpl, 0).c;
                composerImpl.q(false);
            } else {
                composerImpl.c0(122191806);
                composerImpl.q(false);
                backgroundColor = n3.s_2.g;
            }
            r1.e_2 backgroundShape = r1.f_2.a(SpacesKt.getPADDING_M());
            g3.o_2 modifierCompanion = g3.o_2.b;
            g3.r_2 backgroundModifier = d1.p_2.f(modifierCompanion, backgroundColor, backgroundShape);
            // Unselected boxes get a PADDING_NONE border, so their border takes no width.
            float padding_xxs = z ? SpacesKt.getPADDING_XXS() : SpacesKt.getPADDING_NONE();
            long borderColor;
            if (z) {
                borderColor = a1.a_2.q(composerImpl, 122572145, composerImpl, 0).A;
                composerImpl.q(false);
            } else {
                composerImpl.c0(122655070);
                composerImpl.q(false);
                borderColor = n3.s_2.g;
            }
            g3.r_2 borderModifier = d1.p_2.g(backgroundModifier, padding_xxs, borderColor, r1.f_2.a(SpacesKt.getPADDING_M()));
            // The click thunk is rebuilt only when the callback or the ordinal changed, or when
            // the slot still holds the empty marker on first composition. Otherwise the remembered
            // instance is reused.
            boolean changed = composerImpl.g(function1) | composerImpl.e(timeFrameSelection.ordinal());
            Object rememberedValue = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (changed || rememberedValue == empty) {
                rememberedValue = new ComponentThunk(14, function1, timeFrameSelection);
                composerImpl.n0(rememberedValue);
            }
            // The modifiers chain in order: background, then border, then clickable, then the M,
            // S, M, S padding, then the tag. Only the selected box gets a non-empty tag.
            g3.r_2 containerModifier = g4.h0_2.z(j1.e_2.I(d1.p_2.m(borderModifier, false, null, null, (xs.a_2) rememberedValue, 15),
                    SpacesKt.getPADDING_M(), SpacesKt.getPADDING_S(), SpacesKt.getPADDING_M(), SpacesKt.getPADDING_S()),
                    z ? "cloud_watch_dashboards_selected_time_span" : "");
            d4.t0_2 boxPolicy = j1.q_2.d(g3.c.a, false);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 compositionLocalMap = composerImpl.m();
            g3.r_2 materialize = g3.a_2.c(containerModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(boxPolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(compositionLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialize, composerImpl, f4.g_2.d);
            // The semantics lambda is remembered against the accessibility text and is rebuilt
            // only when that text changes.
            boolean changedInstance = composerImpl.g(accessibilityText);
            Object rememberedValue2 = composerImpl.Q();
            if (changedInstance || rememberedValue2 == empty) {
                rememberedValue2 = new LabelledMenuLambda(accessibilityText, 5);
                composerImpl.n0(rememberedValue2);
            }
            // The accessibility text is attached to the text node while the visible string comes
            // from getDisplayText. This lets accessibility services read a different string from
            // the one shown.
            g3.r_2 semanticsModifier = n4.q_2.b(modifierCompanion, false, (xs.l) rememberedValue2);
            String displayText = timeFrameSelection.getDisplayText();
            q4.r0_2 textStyle = ((ab_2) composerImpl.k(bb_2.a)).j;
            j9_2.b(displayText, semanticsModifier, ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().d, 0L, null, null, null, 0L, null,
                    0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
            // Closes the box node opened above.
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 timeFrameContainer$lambda$0$0$0(xs.l function1, TimeFrameSelection timeFrameSelection) {
        function1.invoke(timeFrameSelection);
        return is.z_2.a;
    }

    // Sets the content description used by accessibility services.
    private static final is.z_2 timeFrameContainer$lambda$0$1$0$0(String str, n4.a0_2 semantics) {
        n4.y_2.g(str, semantics);
        return is.z_2.a;
    }

    private static final is.z_2 timeFrameContainer$lambda$1(boolean z, TimeFrameSelection timeFrameSelection, xs.l function1, int i,
            r2.l composer, int i2) {
        // Reruns timeFrameContainer with bit 1 ORed into the original i.
        timeFrameContainer(z, timeFrameSelection, function1, composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Bit 1 of the last argument marks the modifier as omitted. The slots are: modifier 6,
     * timeframeInitial 0x30, onSelected 0x180, sortedValues 0xc00.
     */
    public static final void timeFrameSelectionComponent(g3.r_2 modifier, TimeFrameSelection timeframeInitial, xs.l onSelected,
            TimeFrameSelection[] sortedValues, r2.l composer, int i, int i2) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1123590825);
        int modifierDefault = i2 & 1;
        int i3;
        g3.r_2 currentModifier;
        if (modifierDefault != 0) {
            i3 = i | 6;
            currentModifier = modifier;
        } else if ((i & 6) == 0) {
            currentModifier = modifier;
            i3 = (composerImpl.g(modifier) ? 4 : 2) | i;
        } else {
            currentModifier = modifier;
            i3 = i;
        }
        if ((i & 0x30) == 0) {
            // A null initial selection is compared as ordinal -1, and no non-null value equals it,
            // so no box is selected.
            i3 |= composerImpl.e(timeframeInitial == null ? -1 : timeframeInitial.ordinal()) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i3 |= composerImpl.i(onSelected) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i3 |= composerImpl.i(sortedValues) ? 2048 : 1024;
        }
        // 0x493 keeps the force bit and the low bit of four slots. 1170 = 2 + 16 + 128 + 1024 is
        // the all-unchanged case, the only one that passes false.
        if (composerImpl.T(i3 & 1, (i3 & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                // The default modifier is resolved only here; the restart lambda still receives
                // the original defaults, so it resolves again on rerun.
                currentModifier = g3.o_2.b;
            }
            g3.r_2 fillMaxWidth = j1.k2.f(j1.e_2.H(currentModifier, 0.0F, SpacesKt.getPADDING_M(), 1), 1.0F);
            j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.h, g3.c.V, composerImpl, 6);
            int keyHash = Long.hashCode(composerImpl.T);
            z2.h_2 compositionLocalMap = composerImpl.m();
            g3.r_2 materialize = g3.a_2.c(fillMaxWidth, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 constructor = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowMeasurePolicy, composerImpl, f4.g_2.f);
            r2.p_2.B(compositionLocalMap, composerImpl, f4.g_2.e);
            r2.p_2.v(composerImpl, keyHash, f4.g_2.g);
            r2.p_2.y(composerImpl, f4.g_2.h);
            r2.p_2.B(materialize, composerImpl, f4.g_2.d);
            composerImpl.c0(229747169);
            // An empty array draws an empty row.
            for (TimeFrameSelection timeFrameSelection : sortedValues) {
                boolean z = timeframeInitial == timeFrameSelection;
                // The 0x380 slot equals 256 only when onSelected was found changed. Each iteration
                // keeps its own remembered wrapper, rebuilt then or when its slot is still empty.
                // The wrapper captures only onSelected, not the value.
                int callbackChanged = (i3 & 0x380) == 256 ? 1 : 0;
                Object rememberedValue = composerImpl.Q();
                if (callbackChanged != 0 || rememberedValue == r2.k_2.a) {
                    rememberedValue = new SelectionCallbackLambda(onSelected, 1);
                    composerImpl.n0(rememberedValue);
                }
                // Passing 0 as flags makes the child compare every slot itself.
                timeFrameContainer(z, timeFrameSelection, (xs.l) rememberedValue, composerImpl, 0);
            }
            composerImpl.q(false);
            composerImpl.q(true);
        } else {
            composerImpl.W();
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            // Keeps the caller's raw i and i2 for the rerun.
            endRestartGroup.d = new ScreenContentLambda2(currentModifier, timeframeInitial, onSelected, sortedValues, i, i2, 15);
        }
    }

    private static final is.z_2 timeFrameSelectionComponent$lambda$0$0$0(xs.l function1, TimeFrameSelection it) {
        function1.invoke(it);
        return is.z_2.a;
    }

    private static final is.z_2 timeFrameSelectionComponent$lambda$1(g3.r_2 modifier, TimeFrameSelection timeFrameSelection, xs.l function1,
            TimeFrameSelection[] timeFrameSelectionArr, int i, int i2, r2.l composer, int i3) {
        // Reruns with bit 1 ORed into the original i; the defaults word passes through unchanged.
        timeFrameSelectionComponent(modifier, timeFrameSelection, function1, timeFrameSelectionArr, composer, r2.p_2.D(i | 1), i2);
        return is.z_2.a;
    }
}
