/*
 * Builds menu content for a button inside a column scope. Variants 0 and 1 delegate to
 * ButtonUIKt's context-menu and options-menu builders. Any other variant draws one button per
 * ModalAction option inline: it derives two colours from the option's style value and the
 * dark-theme setting, lets a registered icon override one of them, and keeps a per-option click
 * handler that is rebuilt only when the listener, button or option changes.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import actions.ButtonStyle;
import actions.ButtonStyleCompanion;
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import miroza.ext.ChartEventListener;
import app.image.svg.IconRegistry;
import is.Unit;
import j1.ColumnScope;
import r2.Composer;
import r2.ComposerImpl;
import app.ui.theme.ThemeColors;
import theming.DarkThemeState;
import theming.ThemeLocals;
import xs.Function0;
import xs.Function1;
import xs.Function3;

import java.util.LinkedHashMap;
import java.util.List;

public final class ModalActionButtonsLambda implements Function3 {
    public final int variant;
    public final ModalAction modalAction;
    public final ButtonComponent buttonComponent;
    public final ChartEventListener listener;
    public final r2.v0 state;

    /**
     * Always sets variant 1; its listener and button parameters come in the opposite order to the
     * five-argument constructor.
     */
    public ModalActionButtonsLambda(ModalAction modalAction, ButtonComponent buttonComponent, ChartEventListener listener, r2.v0 state) {
        this.variant = 1;
        this.modalAction = modalAction;
        this.buttonComponent = buttonComponent;
        this.listener = listener;
        this.state = state;
    }

    public ModalActionButtonsLambda(ModalAction modalAction, ChartEventListener listener, ButtonComponent buttonComponent, r2.v0 state, int i) {
        this.variant = i;
        this.modalAction = modalAction;
        this.listener = listener;
        this.buttonComponent = buttonComponent;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return ButtonUIKt.contextMenuContent(this.modalAction, this.buttonComponent, this.listener, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ButtonUIKt.optionsMenuContent(this.modalAction, this.buttonComponent, this.listener, this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                columnScope.getClass();
                // False only when bit 4 is set and bit 0 clear, so 16 gives false while 0 or 17
                // give true. Only when composerImpl.T returns true for these are buttons drawn;
                // otherwise composerImpl.W runs.
                boolean changedOrForced = (intValue & 0x11) != 16;
                int skipFlag = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.T(skipFlag, changedOrForced)) {
                    for (ModalActionOption modalActionOption : (List<ModalActionOption>) this.modalAction.options) {
                        ButtonStyleCompanion buttonStyleCompanion = ButtonStyle.Companion;
                        String str2 = modalActionOption.styleValue;
                        buttonStyleCompanion.getClass();
                        // Only style ordinals 0 and 1 are handled; any other throws the value
                        // returned by d1.w_2.t.
                        int ordinal = ButtonStyleCompanion.fromValue(str2).ordinal();
                        // For ordinal 0, j2 is indigo in a light theme and lime in a dark one. For
                        // ordinal 1, it is selectTrackColor given the negated dark flag, so true
                        // in a light theme.
                        long j2;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw d1.w_2.t(composerImpl, -1540035521, false);
                            }
                            composerImpl.c0(-1540024554);
                            j2 = ThemeColors.selectTrackColor(!((DarkThemeState) composerImpl.k(ThemeLocals.LocalIsDark)).isDarkTheme());
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1540031623);
                            j2 = !((DarkThemeState) composerImpl.k(ThemeLocals.LocalIsDark)).isDarkTheme() ? ThemeColors.indigo : ThemeColors.lime;
                            composerImpl.q(false);
                        }
                        int ordinal2 = ButtonStyleCompanion.fromValue(modalActionOption.styleValue).ordinal();
                        // The ordinal is recomputed for j: selectThumbColor for ordinal 0 and
                        // selectTrackColor for ordinal 1, both given the negated dark flag.
                        long j;
                        if (ordinal2 != 0) {
                            if (ordinal2 != 1) {
                                throw d1.w_2.t(composerImpl, -1540018850, false);
                            }
                            composerImpl.c0(-1540010890);
                            j = ThemeColors.selectTrackColor(!((DarkThemeState) composerImpl.k(ThemeLocals.LocalIsDark)).isDarkTheme());
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1540014952);
                            j = ThemeColors.selectThumbColor(!((DarkThemeState) composerImpl.k(ThemeLocals.LocalIsDark)).isDarkTheme());
                            composerImpl.q(false);
                        }
                        String str3 = modalActionOption.iconName;
                        n3.s_2 iconColor = null;
                        // A name counts only if fallbackIcons has it as a key; a null or unknown
                        // name leaves iconColor null, so j2 keeps its style colour.
                        if (str3 == null || !IconRegistry.fallbackIcons.containsKey(str3)) {
                            str3 = null;
                        }
                        if (str3 == null) {
                            composerImpl.c0(-495326635);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-495326634);
                            LinkedHashMap linkedHashMap = IconRegistry.standardIcons;
                            boolean isDarkTheme = ((DarkThemeState) composerImpl.k(ThemeLocals.LocalIsDark)).isDarkTheme();
                            Function1 function1 = (Function1) IconRegistry.fallbackIcons.get(str3);
                            // The registry function receives the light-theme flag and its colour
                            // value is used; if the entry is null, the colour is moss in a light
                            // theme and plum in a dark one.
                            long j3 = function1 != null ? ((n3.s_2) function1.invoke(Boolean.valueOf(!isDarkTheme))).a
                                    : !isDarkTheme ? ThemeColors.moss : ThemeColors.plum;
                            composerImpl.q(false);
                            iconColor = new n3.s_2(j3);
                        }
                        // An icon-specific tint overrides the style colour
                        if (iconColor != null) {
                            j2 = iconColor.a;
                        }
                        // j goes to the lambda passed first to n2.o_2.b, and j2, possibly replaced
                        // by the icon tint, to the one passed fourth.
                        z2.c composableLambda = z2.d_2.d(-1566276455, new ModalActionOptionLambda(modalActionOption, j, 2), composerImpl);
                        ChartEventListener listener = this.listener;
                        boolean changed = composerImpl.i(listener);
                        ButtonComponent buttonComponent = this.buttonComponent;
                        boolean changed3 = changed | composerImpl.i(buttonComponent) | composerImpl.i(modalActionOption);
                        Object rememberedValue3 = composerImpl.Q();
                        // A new ComposerUpdater is built and given to composerImpl.n0 when any
                        // composerImpl.i check is true or composerImpl.Q returned r2.k_2.a;
                        // otherwise the earlier one is reused. this.state is not checked, so a new
                        // state alone does not rebuild it.
                        if (changed3 || rememberedValue3 == r2.k_2.a) {
                            rememberedValue3 = new ComposerUpdater(listener, buttonComponent, modalActionOption, this.state);
                            composerImpl.n0(rememberedValue3);
                        }
                        // The kept or new ComposerUpdater is the Function0 handed in second
                        // position.
                        n2.o_2.b(composableLambda, (Function0) rememberedValue3, null, z2.d_2.d(1406900893, new ModalActionOptionLambda(modalActionOption, j2, 3), composerImpl), false,
                                null, null, composerImpl, 24582, 492);
                    }
                } else {
                    composerImpl.W();
                }
                return Unit.INSTANCE;
        }
    }
}
