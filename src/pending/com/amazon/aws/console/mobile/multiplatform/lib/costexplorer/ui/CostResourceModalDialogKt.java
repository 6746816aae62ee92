/*
 * Chooses one of five confirmation dialogs for a cost explorer ResourceModal state and shows it
 * with a localized title, body, primary label and an optional secondary label.
 * CostResourceModalDialog matches the modal subtype and uses isFilterContext to pick the body
 * text. It makes onEnable, onAdjustDates or onDrop the primary action, with onDismiss as the
 * secondary action. Every case funnels into GuardDialog, which wraps the title, body and buttons
 * in lambda objects and hands them to n2.t_2.a. Both composables pack per-argument change bits
 * into an int, pass the matching bits on to the next call, and store a lambda that captures the
 * original flags. The private *Body methods are exposed through public call* bridges.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ResourceModalUpdateScope;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings;

import j1.g2;

import app.composable.j9_2;

import r2.j1_2;
import r2.p_2;

public final class CostResourceModalDialogKt {
    /**
     * modal selects the dialog. isFilterContext is read only while bit 32 of changedDefault is
     * clear; otherwise it is replaced by false. A ResourceModal value that is none of the four
     * instanceof subtypes and not DropOnMonthly.INSTANCE ends in the throw on the last branch.
     */
    public static final void CostResourceModalDialog(
            final com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal modal,
            final xs.a_2 onEnable,
            final xs.a_2 onAdjustDates,
            final xs.a_2 onDrop,
            final xs.a_2 onDismiss,
            boolean isFilterContext,
            r2.l composer,
            int changed,
            final int changedDefault
    ) {
        // Each getClass call dereferences its argument, so a null modal or a null callback fails
        // here with a NullPointerException before anything else runs.
        modal.getClass();
        onEnable.getClass();
        onAdjustDates.getClass();
        onDrop.getClass();
        onDismiss.getClass();
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        composerImpl.e0(1450283313);
        // Collect which arguments changed since the last composition.
        int dirty = changed;
        // dirty gives each argument a three-bit slot above bit 0: modal 2/4, onEnable 16/32,
        // onAdjustDates 128/256, onDrop 1024/2048, onDismiss 8192/16384 and isFilterContext
        // 65536/131072. A slot the caller already filled in changed is kept. An empty slot gets
        // the higher value when the check returns true and the lower value otherwise.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.g(modal) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.i(onEnable) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.i(onAdjustDates) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onDrop) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.i(onDismiss) ? 16384 : 8192;
        }
        // When bit 32 of changedDefault marks isFilterContext as omitted, its whole slot is set to
        // 196608 without checking the value, and the value itself becomes false below.
        if ((changedDefault & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composerImpl.h(isFilterContext) ? 131072 : 65536;
        }
        // 74899 is bit 0 plus the lower bit of every slot, so the test fails only when dirty &
        // 74899 is exactly 74898. Example: changed = 0 with every check false gives
        // 2+16+128+1024+8192+65536 = 74898, so W runs instead of any dialog code.
        if (composerImpl.T(dirty & 1, (dirty & 74899) != 74898)) {
            if ((changedDefault & 32) != 0) {
                isFilterContext = false;
            }
            if (modal instanceof com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal.NotEnabled) {
                composerImpl.c0(-2142091384);
                // dirty << 6 moves onEnable's bits 4-6 to bits 10-12, which is GuardDialog's
                // onPrimary slot. dirty << 3 moves onDismiss's bits 13-15 to bits 16-18, its
                // onSecondary slot. Passing 64 as changedDefault makes GuardDialog drop the false
                // given here and use capitalized = true.
                GuardDialog(
                        Strings.COST_EXPLORER_RESOURCE_NOT_ENABLED_TITLE.localized(),
                        (isFilterContext
                                ? Strings.COST_EXPLORER_RESOURCE_FILTER_NOT_ENABLED_BODY
                                : Strings.COST_EXPLORER_RESOURCE_NOT_ENABLED_BODY).localized(),
                        Strings.COST_EXPLORER_RESOURCE_ENABLE_CTA.localized(),
                        onEnable,
                        Strings.CLOSE.localized(),
                        onDismiss,
                        false,
                        composerImpl,
                        ((dirty << 6) & 7168) | ((dirty << 3) & 458752),
                        64
                );
                composerImpl.q(false);
            } else if (modal instanceof com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal.DailyOnly) {
                composerImpl.c0(-1979818224);
                // onDismiss fills both action positions, and the close label is the primary text.
                // secondary is null, so GuardDialog builds no secondary content. dirty >> 3 moves
                // onDismiss's bits into the onPrimary slot. 1597440 marks the constant secondary
                // and capitalized slots as fully set, and changedDefault 0 keeps capitalized
                // false.
                GuardDialog(
                        Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_TITLE.localized(),
                        (isFilterContext
                                ? Strings.COST_EXPLORER_RESOURCE_FILTER_DAILY_ONLY_BODY
                                : Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_BODY).localized(),
                        Strings.CLOSE.localized(),
                        onDismiss,
                        null,
                        onDismiss,
                        false,
                        composerImpl,
                        ((dirty >> 3) & 7168) | 1597440 | ((dirty << 3) & 458752),
                        0
                );
                composerImpl.q(false);
            } else if (modal instanceof CostExplorerViewModel.ResourceModal.AdjustDates) {
                composerImpl.c0(-2142059446);
                // isFilterContext has no effect in this branch, since only one body text exists.
                // 465920 = 7168 + 458752 takes two slots from a single dirty << 3: onAdjustDates
                // shifted from bits 7-9 to 10-12, and onDismiss shifted from bits 13-15 to 16-18.
                GuardDialog(
                        Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_TITLE.localized(),
                        Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_BODY.localized(),
                        Strings.COST_EXPLORER_RESOURCE_ADJUST_DATES_CTA.localized(),
                        onAdjustDates,
                        Strings.CANCEL.localized(),
                        onDismiss,
                        false,
                        composerImpl,
                        (dirty << 3) & 465920,
                        64
                );
                composerImpl.q(false);
            } else if (modal instanceof CostExplorerViewModel.ResourceModal.DropOnOldDate) {
                composerImpl.c0(-2142044943);
                // onDrop's slot already sits at bits 10-12, GuardDialog's onPrimary position, so
                // it is masked with 7168 and not shifted.
                GuardDialog(
                        Strings.COST_EXPLORER_RESOURCE_DROP_TITLE.localized(),
                        (isFilterContext
                                ? Strings.COST_EXPLORER_RESOURCE_FILTER_DROP_BODY
                                : Strings.COST_EXPLORER_RESOURCE_DROP_BODY).localized(),
                        Strings.COST_EXPLORER_RESOURCE_DROP_CTA.localized(),
                        onDrop,
                        Strings.CANCEL.localized(),
                        onDismiss,
                        false,
                        composerImpl,
                        (dirty & 7168) | ((dirty << 3) & 458752),
                        64
                );
                composerImpl.q(false);
            } else {
                // DropOnMonthly is matched with equals against its single INSTANCE rather than
                // with instanceof. Any other ResourceModal value reaches the throw.
                if (!modal.equals(CostExplorerViewModel.ResourceModal.DropOnMonthly.INSTANCE)) {
                    throw d1.w_2.t(composerImpl, -2142091113, false);
                }
                composerImpl.c0(-2142029305);
                // Uses the same title string as DailyOnly, and the same drop callback and flag
                // layout as DropOnOldDate. Only the body strings differ.
                GuardDialog(
                        Strings.COST_EXPLORER_RESOURCE_DAILY_ONLY_TITLE.localized(),
                        (isFilterContext
                                ? Strings.COST_EXPLORER_RESOURCE_FILTER_DROP_MONTHLY_BODY
                                : Strings.COST_EXPLORER_RESOURCE_DROP_MONTHLY_BODY).localized(),
                        Strings.COST_EXPLORER_RESOURCE_DROP_CTA.localized(),
                        onDrop,
                        Strings.CANCEL.localized(),
                        onDismiss,
                        false,
                        composerImpl,
                        (dirty & 7168) | ((dirty << 3) & 458752),
                        64
                );
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        // Register the block that recomposes this dialog with the same arguments.
        j1_2 updateScopeUpdateScope = composerImpl.u();
        if (updateScopeUpdateScope != null) {
            // Captures the caller's original changed and changedDefault, not dirty, together with
            // all six arguments, including the possibly defaulted isFilterContext.
            ResourceModalUpdateScope it = new ResourceModalUpdateScope(modal, onEnable, onAdjustDates, onDrop, onDismiss, isFilterContext, changed, changedDefault);
            updateScopeUpdateScope.d = it;
        }
    }
    /**
     * Calls CostResourceModalDialog again with the captured arguments, setting bit 0 of changed
     * before passing it through p_2.D. changed2 is ignored. Like every Body method here, it
     * returns is.z_2.a.
     */
    private static final is.z_2 costResourceModalDialogEntry(
            com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal modal,
            xs.a_2 onEnable,
            xs.a_2 onAdjustDates,
            xs.a_2 onDrop,
            xs.a_2 onDismiss,
            boolean isFilterContext,
            int changed,
            int changedDefault,
            r2.l composer,
            int changed2
    ) {
        CostResourceModalDialog(modal, onEnable, onAdjustDates, onDrop, onDismiss, isFilterContext, composer, p_2.D(changed | 1), changedDefault);
        return is.z_2.a;
    }

    /**
     * title, body, primary and both callbacks are dereferenced or passed on. secondary may be
     * null, and then no secondary content is built. capitalized is handed to CostModalLambda along
     * with primary and onPrimary, and becomes true when bit 64 of changedDefault is set.
     */
    private static final void GuardDialog(
            final String title,
            final String body,
            final String primary,
            final xs.a_2 onPrimary,
            final String secondary,
            final xs.a_2 onSecondary,
            boolean capitalized,
            r2.l composer,
            int changed,
            final int changedDefault
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        composerImpl.e0(-1724638879);
        int dirty = changed;
        // Uses the same slot scheme as the caller, with seven slots: title, body, primary,
        // onPrimary, secondary, onSecondary, and capitalized at bits 19-20 (524288/1048576).
        if ((changed & 6) == 0) {
            dirty |= composerImpl.g(title) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.g(body) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.g(primary) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.i(onPrimary) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composerImpl.g(secondary) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composerImpl.i(onSecondary) ? 131072 : 65536;
        }
        if ((changedDefault & 64) != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= composerImpl.h(capitalized) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the lower bit of all seven slots, so the else branch with W runs
        // only when dirty & 599187 equals 599186.
        if (composerImpl.T(dirty & 1, (dirty & 599187) != 599186)) {
            if ((changedDefault & 64) != 0) {
                capitalized = true;
            }
            z2.c secondaryButtonText;
            // Even for a null secondary, a c0/q pair with its own key still runs.
            // secondaryButtonText then stays null, and that null is what n2.t_2.a receives as its
            // fourth argument.
            if (secondary == null) {
                composerImpl.c0(1978230362);
                composerImpl.q(false);
                secondaryButtonText = null;
            } else {
                composerImpl.c0(1978230363);
                secondaryButtonText = z2.d_2.d(-861985051, new CostDialogLambda(onSecondary, secondary, 1), composerImpl);
                composerImpl.q(false);
            }
            // The .p field of the material color scheme, passed to n2.t_2.a as its ninth argument.
            long scrimColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().p;
            // onSecondary is the first argument, so (dirty >> 15) & 14 moves its bits 16-18 down
            // to bits 1-3. The title and body are wrapped as CostResourceLambda variants 0 and 1.
            // primary, onPrimary and capitalized go into CostModalLambda.
            n2.t_2.a(
                    onSecondary,
                    z2.d_2.d(-929294935, new CostModalLambda(primary, onPrimary, capitalized), composerImpl),
                    null,
                    secondaryButtonText,
                    null,
                    z2.d_2.d(-1196571475, new CostResourceLambda(title, 0), composerImpl),
                    z2.d_2.d(-189648786, new CostResourceLambda(body, 1), composerImpl),
                    null,
                    scrimColor,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    composerImpl,
                    ((dirty >> 15) & 14) | 1769520,
                    16020
            );
        } else {
            composerImpl.W();
        }
        j1_2 updateScopeUpdateScope = composerImpl.u();
        if (updateScopeUpdateScope != null) {
            // Captures the caller's changed and changedDefault, not dirty, with all seven
            // arguments.
            updateScopeUpdateScope.d = new com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.CostExplorerComposeLambda(title, body, primary, onPrimary, secondary, onSecondary, capitalized, changed, changedDefault);
        }
    }
    /**
     * In this and the later Body methods, (changed & 3) != 2 is false only when bit 1 is set and
     * bit 0 is clear, and then W runs instead of the content. Here onClick goes to n2.t_2.u, with
     * text wrapped in CostPromptLambda variant 3.
     */
    private static final is.z_2 guardDialogTextButtonBody(
            String text,
            xs.a_2 onClick,
            r2.l composer,
            int changed
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            xs.a_2 voidAction = onClick;
            n2.t_2.u(voidAction, null, false, null, null, null, null, null,
                    z2.d_2.d(75942050, new CostPromptLambda(text, 3), composerImpl), composerImpl, 805306368, 510);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * buttonScope is only null-checked. Label bodies test mask 17 (bits 0 and 4) instead of 3. The
     * text is drawn with labelLarge from getModalButtonTextStyle and the scheme's info color.
     */
    private static final is.z_2 guardDialogButtonLabelBody(
            String text,
            g2 buttonScope,
            r2.l composer,
            int changed
    ) {
        buttonScope.getClass();
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 17) != 16)) {
            q4.r0_2 modalButtonTextStyle = getModalButtonTextStyle(composerImpl, 0);
            j9_2.b(text, null,
                    ACMAThemeKt.colorScheme(composerImpl, 0).getInfo_0d7_KjU(),
                    0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    modalButtonTextStyle,
                    composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * When capitalized is true, a CostDialogLambda variant 0 is wrapped in ACMAFilledButtonTheme.
     * When false, it uses n2.t_2.u with CostPromptLambda variant 4, the same call shape as
     * guardDialogTextButtonBody. Each branch opens its own c0 key and closes it with q(false).
     */
    private static final is.z_2 guardDialogButtonBody(
            boolean capitalized,
            xs.a_2 onClick,
            String text,
            r2.l composer,
            int changed
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            if (capitalized) {
                composerImpl.c0(733822198);
                ACMAThemeKt.ACMAFilledButtonTheme(
                        z2.d_2.d(88918360, new CostDialogLambda(onClick, text, 0),
                                composerImpl), composerImpl,
                        6);
                composerImpl.q(false);
            } else {
                composerImpl.c0(734082629);
                n2.t_2.u(onClick, null, false, null, null, null, null, null,
                        z2.d_2.d(-1027122806, new CostPromptLambda(text, 4), composerImpl), composerImpl, 805306368, 510);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Follows guardDialogTextButtonBody but calls n2.t_2.d, adds r1.f_2.a(PADDING_M_M) as the
     * fourth argument, uses CostPromptLambda variant 2, and passes 502 instead of 510 as the last
     * flag.
     */
    private static final is.z_2 guardDialogPaddedButtonBody(
            xs.a_2 onClick,
            String text,
            r2.l composer,
            int changed
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            xs.a_2 voidAction = onClick;
            n2.t_2.d(voidAction, null, false,
                    r1.f_2.a(SpacesKt.getPADDING_M_M()), null, null, null, null, null,
                    z2.d_2.d(266221416, new CostPromptLambda(text, 2), composerImpl), composerImpl, 805306368, 502);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Makes the same call as guardDialogButtonLabelBody, except it passes 0L for the color and
     * 131070 instead of 131066, so no info color is supplied.
     */
    private static final is.z_2 guardDialogStyledLabelBody(
            String text,
            g2 buttonScope,
            r2.l composer,
            int changed
    ) {
        buttonScope.getClass();
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 17) != 16)) {
            j9_2.b(text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                    0, 0, getModalButtonTextStyle(composerImpl, 0),
                    composerImpl, 0, 0, 131070);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Produces the same text call as guardDialogButtonLabelBody: labelLarge, the info color, and
     * 131066 as the last flag.
     */
    private static final is.z_2 guardDialogInfoLabelBody(
            String text,
            g2 buttonScope,
            r2.l composer,
            int changed
    ) {
        buttonScope.getClass();
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 17) != 16)) {
            q4.r0_2 textStyle = getModalButtonTextStyle(composerImpl, 0);
            long infoColor = ACMAThemeKt.colorScheme(composerImpl, 0).getInfo_0d7_KjU();
            String label = text;
            long textColor = infoColor;
            j9_2.b(label, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                    0, textStyle, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Ignores changed and reads labelLarge from the ACMA typography.
     */
    private static final q4.r0_2 getModalButtonTextStyle(r2.l composer, int changed) {
        return ACMATheme_androidKt.getACMATypography(composer, 0).getLabelLarge();
    }
    /**
     * Draws text in headlineSmall with the material .q color.
     */
    private static final is.z_2 guardDialogHeadlineBody(
            String text,
            r2.l composer,
            int changed
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            q4.r0_2 headlineSmall = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getHeadlineSmall();
            long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().q;
            j9_2.b(text, null, textColor, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, headlineSmall, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Draws text in bodyMedium with the material .s color.
     */
    private static final is.z_2 guardDialogBodyTextBody(
            String text,
            r2.l composer,
            int changed
    ) {
        r2.o_2 composerImpl =
                (r2.o_2) composer;
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            q4.r0_2 bodyMedium = ACMATheme_androidKt.getACMATypography(composerImpl, 0).getBodyMedium();
            long textColor = ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().s;
            j9_2.b(text, null, textColor, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, bodyMedium, composerImpl, 0, 0, 131066);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }
    /**
     * Calls GuardDialog again with bit 0 of changed set through p_2.D. changed2 is unused.
     */
    private static final is.z_2 invokeGuardDialogBody(
            String title,
            String body,
            String primary,
            xs.a_2 onPrimary,
            String secondary,
            xs.a_2 onSecondary,
            boolean capitalized,
            int changed,
            int changedDefault,
            r2.l composer,
            int changed2
    ) {
        GuardDialog(title, body, primary, onPrimary, secondary, onSecondary, capitalized, composer, p_2.D(changed | 1), changedDefault);
        return is.z_2.a;
    }

    /**
     * Takes text before the action but passes the action first to guardDialogButtonBody.
     */
    public static is.z_2 callGuardDialogButtonBody(boolean capitalized, String text, xs.a_2 voidAction, r2.l composer, int dirty) {
        return guardDialogButtonBody(capitalized, voidAction, text, composer, dirty);
    }

    public static is.z_2 callGuardDialogStyledLabelBody(String text, g2 buttonScope, r2.l composer, int dirty) {
        return guardDialogStyledLabelBody(text, buttonScope, composer, dirty);
    }

    public static is.z_2 callGuardDialogTextButtonBody(String text, xs.a_2 voidAction, r2.l composer, int dirty) {
        return guardDialogTextButtonBody(text, voidAction, composer, dirty);
    }

    public static is.z_2 callInvokeGuardDialogBody(String text, String text2, String text3, xs.a_2 voidAction, String text4, xs.a_2 voidAction2, boolean capitalized, int changed, int changedDefault, r2.l composer, int changed2) {
        return invokeGuardDialogBody(text, text2, text3, voidAction, text4, voidAction2, capitalized, changed, changedDefault, composer, changed2);
    }

    public static is.z_2 callGuardDialogInfoLabelBody(String text, g2 buttonScope, r2.l composer, int dirty) {
        return guardDialogInfoLabelBody(text, buttonScope, composer, dirty);
    }

    public static is.z_2 callGuardDialogBodyTextBody(String text, r2.l composer, int dirty) {
        return guardDialogBodyTextBody(text, composer, dirty);
    }

    public static is.z_2 callGuardDialogButtonLabelBody(String text, g2 buttonScope, r2.l composer, int dirty) {
        return guardDialogButtonLabelBody(text, buttonScope, composer, dirty);
    }

    public static is.z_2 callGuardDialogHeadlineBody(String text, r2.l composer, int dirty) {
        return guardDialogHeadlineBody(text, composer, dirty);
    }

    /**
     * Takes text before the action but passes the action first to guardDialogPaddedButtonBody.
     */
    public static is.z_2 callGuardDialogPaddedButtonBody(String text, xs.a_2 voidAction, r2.l composer, int dirty) {
        return guardDialogPaddedButtonBody(voidAction, text, composer, dirty);
    }

    public static is.z_2 callCostResourceModalDialogEntry(com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel.ResourceModal resourceModal, xs.a_2 voidAction, xs.a_2 voidAction2, xs.a_2 voidAction3, xs.a_2 voidAction4, boolean isFilterContext, int changed, int changedDefault, r2.l composer, int changed2) {
        return costResourceModalDialogEntry(resourceModal, voidAction, voidAction2, voidAction3, voidAction4, isFilterContext, changed, changedDefault, composer, changed2);
    }
}
