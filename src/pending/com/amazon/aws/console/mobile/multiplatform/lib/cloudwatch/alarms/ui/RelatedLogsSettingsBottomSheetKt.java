/*
 * Composes a settings panel made of a localized title, an auto-summarize label with a description,
 * and a switch that shows autoSummarize. The public composable computes change flags for its four
 * parameters, decides whether to compose, and hands onDismissRequest together with a content
 * lambda to p5_2.a. The content method then builds a column, a row and a text column through the
 * composer's node calls. When the switch changes, a tap is reported through the optional onTap and
 * then onToggled is called. A restart block captures every parameter so the panel can be composed
 * again with the same inputs.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui;

import app.ui.actions.SwitchChangeLambda;

import app.notifications.ui.SheetContentLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.ACMASwitchKt;
import com.amazon.aws.console.mobile.multiplatform.lib.metrics.ACMATapName;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import d1.w_2;

import is.Unit;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.x_2;

import app.composable.j9_2;
import app.composable.p5_2;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

import xs.Function0;
import xs.Function1;
import xs.Function2;

public final class RelatedLogsSettingsBottomSheetKt {
    /**
     * $changed holds caller-known state for each parameter as a pair of bits: onDismissRequest
     * uses bits 1–2, autoSummarize 4–5, onToggled 7–8 and onTap 10–11. Bit 3 of $default marks
     * onTap as not supplied.
     */
    public static final void RelatedLogsSettingsBottomSheet(Function0 onDismissRequest, boolean autoSummarize,
            Function0 onToggled, Function2 onTap, Composer $composer, int $changed, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(-1769245326);
        int $dirty;
        // If neither bit of the pair is set, the state is unknown, so the value is compared. A
        // result of 4 records a change and 2 records the same value; for example, a new
        // onDismissRequest instance gives $dirty = 4 | $changed.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(onDismissRequest) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Same rule for the next pair: 32 marks a change and 16 marks no change. The boolean is
        // compared with changed(), while the callbacks use changedInstance().
        if (($changed & 0x30) == 0) {
            $dirty |= $composer2.changed(autoSummarize) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= $composer2.changedInstance(onToggled) ? 256 : 128;
        }
        // When bit 3 of $default is set, onTap is recorded as fixed with 0xc00 and later replaced
        // by null. Otherwise onTap is compared like the other callbacks.
        int $dirty4 = $default & 8;
        Function2 tapCallback;
        if ($dirty4 != 0) {
            $dirty |= 0xc00;
            tapCallback = onTap;
        } else if (($changed & 0xc00) == 0) {
            tapCallback = onTap;
            $dirty |= $composer2.changedInstance(onTap) ? 2048 : 1024;
        } else {
            tapCallback = onTap;
        }
        // The second argument is false only when the masked bits equal 1170 (2|16|128|1024): all
        // four parameters unchanged and bit 0 clear. For example, $dirty = 0x492 gives 0x492 &
        // 0x493 = 1170, so the argument is false, while setting bit 0 makes the result 1171 and
        // the argument true.
        if ($composer2.T($dirty & 1, ($dirty & 0x493) != 1170)) {
            if ($dirty4 != 0) {
                // The default is applied inside the compose branch, so a defaulted onTap reaches
                // the content lambda as null.
                tapCallback = null;
            }
            // $dirty & 0xe passes on only the flag bits of onDismissRequest, which is the first
            // argument here as well. The content lambda captures autoSummarize, the resolved
            // tapCallback and onToggled, in the same order as the first three parameters of
            // bottomSheetContent.
            p5_2.a(onDismissRequest, null, p5_2.f(6, $composer2, 2), 0.0F, false, null,
                    ACMAThemeKt.colorScheme($composer2, 0).getMaterial().p, 0L, 0.0F, 0L, null, null, null,
                    z2.d_2.d(1253263568, new SheetContentLambda(autoSummarize, tapCallback, onToggled, 1), $composer2),
                    $composer2, $dirty & 0xe, 8122);
        } else {
            $composer2.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original $changed and $default. A rerun therefore
            // recomputes every flag and applies the onTap default again.
            endRestartGroup.block = new SettingsSheetRestartLambda(onDismissRequest, autoSummarize, onToggled,
                    tapCallback, $changed, $default, 0);
        }
    }

    // Sheet content: a title, then a row holding the label/description column and the switch.
    private static final Unit RelatedLogsSettingsBottomSheet$lambda$0(boolean autoSummarize, Function2 onTap,
            Function0 onToggled, j1.z_2 sheetScope, Composer $composer, int $changed) {
        // 0x11 covers bits 0 and 4, and the body is skipped only when bit 4 is set and bit 0 is
        // clear. For example, $changed = 16 makes shouldCompose false and 17 makes it true.
        boolean shouldCompose = ($changed & 0x11) != 16;
        int skipFlag = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.T(skipFlag, shouldCompose)) {
            g3.o_2 modifier = g3.o_2.b;
            g3.r_2 columnModifier = j1.e_2.J(j1.e_2.H(k2.f(modifier, 1.0F), SpacesKt.getPADDING_L(), 0.0F, 2), 0.0F,
                    0.0F, 0.0F, SpacesKt.getPADDING_XXL(), 7);
            j1.f_2 verticalArrangement = j1.k_2.c;
            g3.h_2 horizontalAlignment = g3.c.Y;
            // Measure policy for the outer column, built from a vertical arrangement and
            // horizontal alignment that the text column below reuses.
            j1.y_2 columnPolicy = x_2.a(verticalArrangement, horizontalAlignment, $composer2, 0);
            // The 64-bit composite key is folded into an int before it is set on the node.
            int keyHash = Long.hashCode($composer2.compositeKeyHashCode);
            z2.h_2 localMap = $composer2.getCurrentCompositionLocalMap();
            g3.r_2 materializedModifier = g3.a_2.c(columnModifier, $composer2);
            f4.f_2 nodeConstructor = f4.g_2.b;
            // Node protocol: call startReusableNode, then createNode while inserting or useNode
            // when reusing, then apply the policy, local map, key hash, node update and modifier.
            // Each node opened this way must be closed by a matching end(true).
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            p_2.B(columnPolicy, $composer2, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            p_2.B(localMap, $composer2, setLocalMap);
            Integer keyHashValue = keyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            p_2.v($composer2, keyHashValue, setKeyHash);
            f4.d_2 nodeUpdate = f4.g_2.h;
            p_2.y($composer2, nodeUpdate);
            f4.e_2 setModifier = f4.g_2.d;
            p_2.B(materializedModifier, $composer2, setModifier);
            String title = Strings.RELATED_LOGS_SETTINGS.localized();
            q4.r0_2 titleStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography($composer2, 0).getHeadlineSmall(), 0L,
                    0L, u4.a0_2.V, null, null, 0L, 0L, 0, 0L, null, null, 16777211);
            long titleColor = ACMAThemeKt.colorScheme($composer2, 0).getMaterial().q;
            j9_2.b(title, j1.e_2.J(modifier, 0.0F, 0.0F, 0.0F, SpacesKt.getPADDING_M(), 7), titleColor, 0L, null,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer2, 48, 0, 131064);
            // The row node sits inside the outer column and is opened with the same steps. It is
            // closed by the second end(true) below.
            g3.r_2 rowModifier = k2.f(modifier, 1.0F);
            f2 rowPolicy = d2_2.a(j1.k_2.g, g3.c.V, $composer2, 54);
            int rowKeyHash = Long.hashCode($composer2.compositeKeyHashCode);
            z2.h_2 rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            g3.r_2 rowMaterializedModifier = g3.a_2.c(rowModifier, $composer2);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            p_2.B(rowPolicy, $composer2, setMeasurePolicy);
            p_2.B(rowLocalMap, $composer2, setLocalMap);
            // w_2.x receives the same setKeyHash and nodeUpdate that the outer column applied in
            // two separate calls.
            w_2.x(rowKeyHash, $composer2, setKeyHash, $composer2, nodeUpdate);
            p_2.B(rowMaterializedModifier, $composer2, setModifier);
            // Weight validation carried over from the layout weight modifier.
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            g3.r_2 itemModifier = j1.e_2.J(new k1_2(1.0F, true), 0.0F, SpacesKt.getPADDING_S(), 0.0F, 0.0F, 13);
            // Third node, nested in the row: the label and description column, which reuses the
            // outer column's arrangement and alignment.
            j1.y_2 textColumnPolicy = x_2.a(verticalArrangement, horizontalAlignment, $composer2, 0);
            int textColumnKeyHash = Long.hashCode($composer2.compositeKeyHashCode);
            z2.h_2 textColumnLocalMap = $composer2.getCurrentCompositionLocalMap();
            g3.r_2 textColumnMaterializedModifier = g3.a_2.c(itemModifier, $composer2);
            $composer2.startReusableNode();
            if ($composer2.inserting) {
                $composer2.createNode(nodeConstructor);
            } else {
                $composer2.useNode();
            }
            p_2.B(textColumnPolicy, $composer2, setMeasurePolicy);
            p_2.B(textColumnLocalMap, $composer2, setLocalMap);
            w_2.x(textColumnKeyHash, $composer2, setKeyHash, $composer2, nodeUpdate);
            p_2.B(textColumnMaterializedModifier, $composer2, setModifier);
            String label = Strings.AUTO_SUMMARIZE_LOGS_ON_LOAD.localized();
            q4.r0_2 labelStyle = q4.r0_2.a(ACMATheme_androidKt.getACMATypography($composer2, 0).getBodyLarge(), 0L, 0L,
                    u4.a0_2.T, null, null, 0L, 0L, 0, 0L, null, null, 16777211);
            j9_2.b(label, null, ACMAThemeKt.colorScheme($composer2, 0).getMaterial().q, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, labelStyle, $composer2, 0, 0, 131066);
            j1.e_2.h(k2.h(modifier, SpacesKt.getPADDING_XXS()), $composer2);
            String description = Strings.AUTO_SUMMARIZE_LOGS_DESCRIPTION.localized();
            q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography($composer2, 0).getBodyMedium();
            j9_2.b(description, null, ACMAThemeKt.colorScheme($composer2, 0).getMaterial().s, 0L, null, null, null,
                    0L, null, 0L, 0, false, 0, 0, bodyMedium, $composer2, 0, 0, 131066);
            // Closes the text column, so the switch that follows is placed beside it inside the
            // row rather than under it.
            $composer2.end(true);
            // The two checks are joined with `|` rather than `||`, so both changed() calls run
            // every time and the composer reads its slots in the same order. The callback is
            // rebuilt when either input changed or when the slot holds nothing yet.
            boolean invalid = $composer2.changed(onTap) | $composer2.changed(onToggled);
            Object onCheckedChange = $composer2.rememberedValue();
            if (invalid || onCheckedChange == r2.k_2.a) {
                onCheckedChange = new SwitchChangeLambda(15, onTap, onToggled);
                $composer2.updateRememberedValue(onCheckedChange);
            }
            // The switch shows autoSummarize exactly as passed in. The panel keeps no state of its
            // own, so the shown value changes only when the caller supplies a new autoSummarize.
            ACMASwitchKt.ACMASwitch(autoSummarize, (Function1) onCheckedChange,
                    j1.e_2.C(modifier, 0.0F, -SpacesKt.getPADDING_XXS(), 1), false, $composer2, 384, 8);
            // Closes the row and then the outer column. Dropping either end(true) would leave
            // later nodes nested under the wrong parent.
            $composer2.end(true);
            $composer2.end(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Switch callback body: if onTap is non-null, it first reports the toggle tap name with
     * "enabled" or "disabled" taken from isOn. For example, isOn = false sends "disabled".
     */
    private static final Unit RelatedLogsSettingsBottomSheet$lambda$0$0$0$1$0(Function2 onTap, Function0 onToggled,
            boolean isOn) {
        if (onTap != null) {
            onTap.invoke(ACMATapName.CW_ALARM_RELATED_LOGS_TOGGLE_AUTO_SUMMARIZATION, isOn ? "enabled" : "disabled");
        }
        // onToggled runs whether or not onTap was given, and it takes no argument, so isOn reaches
        // only onTap.
        onToggled.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Restart body: runs the composable again with bit 0 of $changed set and the same $default, so
     * the onTap default is applied again.
     */
    private static final Unit RelatedLogsSettingsBottomSheet$lambda$1(Function0 onDismissRequest,
            boolean autoSummarize, Function0 onToggled, Function2 onTap, int $changed, int $default,
            Composer composer, int recomposeFlags) {
        RelatedLogsSettingsBottomSheet(onDismissRequest, autoSummarize, onToggled, onTap, composer,
                p_2.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    // Entry points invoked by the shared lambda classes.
    public static Unit restartBottomSheet(Function0 onDismissRequest, boolean autoSummarize, Function0 onToggled,
            Function2 onTap, int $changed, int $default, Composer composer, int recomposeFlags) {
        return RelatedLogsSettingsBottomSheet$lambda$1(onDismissRequest, autoSummarize, onToggled, onTap, $changed,
                $default, composer, recomposeFlags);
    }

    /**
     * Forward for the switch callback; its body always returns Unit after invoking onToggled.
     */
    public static Unit onAutoSummarizeToggled(Function2 onTap, Function0 onToggled, boolean isOn) {
        return RelatedLogsSettingsBottomSheet$lambda$0$0$0$1$0(onTap, onToggled, isOn);
    }

    /**
     * Forward for the panel content; all six arguments go unchanged to the private content body.
     */
    public static Unit bottomSheetContent(boolean autoSummarize, Function2 onTap, Function0 onToggled,
            j1.z_2 sheetScope, Composer $composer, int $changed) {
        return RelatedLogsSettingsBottomSheet$lambda$0(autoSummarize, onTap, onToggled, sheetScope, $composer,
                $changed);
    }
}
