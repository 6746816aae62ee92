/*
 * Renders parts of a modal action option as a two-argument composable function of composer and
 * change flags, with caseIndex picking the part. Cases 0 and 1 forward the option and color to
 * optionBodyText and optionIcon. Case 2 draws option.b as text in the stored color. Every other
 * case draws the option's icon, looking up option.e first among vector icons and then among
 * drawable icons. The cases that draw directly only do so when T(skipBit, shouldCompose) returns
 * true; otherwise they call W.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption;

import dimens.Dimens;

import app.ui.components.v4_2;

import app.image.svg.IconRegistry;

public final class ModalActionOptionLambda implements xs.p_2 {
    public final int caseIndex;
    public final ModalActionOption option;
    public final long color;

    public ModalActionOptionLambda(ModalActionOption option, long color, int caseIndex) {
        this.caseIndex = caseIndex;
        this.option = option;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0: {
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                return ButtonUIKt.optionBodyText(this.option, this.color, composer, changedFlags);
            }
            case 1: {
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                return ButtonUIKt.optionIcon(this.option, this.color, composer, changedFlags);
            }
            case 2: {
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                // Only flags whose low two bits are 10 make shouldCompose false; for example 2 or
                // 6 do, while 0, 1 or 3 do not. Bit 0 is passed separately as skipBit.
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T(skipBit, shouldCompose)) {
                    v4_2.b(this.option.b, null, this.color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0,
                            131066);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            }
            default: {
                ModalActionOption option = this.option;
                // This one key drives both registry lookups below. If the key is in neither map,
                // nothing is drawn.
                String iconKey = option.e;
                r2.l composer = (r2.l) arg1;
                int changedFlags = (Integer) arg2;
                boolean shouldCompose = (changedFlags & 3) != 2;
                int skipBit = changedFlags & 1;
                r2.o_2 composerImpl = (r2.o_2) composer;
                boolean composing = composerImpl.T(skipBit, shouldCompose);
                is.z_2 unit = is.z_2.a;
                if (composing) {
                    // Prefer a vector icon; fall back to a drawable resource
                    t3.f_2 imageVector = (t3.f_2) IconRegistry.vectorIcons.get(iconKey);
                    g3.o_2 modifierCompanion = g3.o_2.b;
                    long color = this.color;
                    is.z_2 drawn;
                    // drawn stays null only when no vector icon exists, and that null is what
                    // triggers the drawable lookup further down.
                    if (imageVector == null) {
                        composerImpl.c0(-1601251934);
                        composerImpl.q(false);
                        drawn = null;
                    } else {
                        composerImpl.c0(-1601251933);
                        // The vector icon gets only start padding from Dimens.iconStartPadding.
                        // The drawable path below also sizes its icon to Dimens.iconSize.
                        e2.g1_2.b(imageVector, option.b, j1.e_2.J(modifierCompanion, Dimens.iconStartPadding, 0.0F, 0.0F, 0.0F, 14), color, composerImpl, 384, 0);
                        composerImpl.q(false);
                        drawn = unit;
                    }
                    if (drawn == null) {
                        composerImpl.c0(-1600754476);
                        // Reached only when no vector icon was found. A missing drawable id draws
                        // nothing, and the case still returns is.z_2.a.
                        Number drawableRes = (Integer) IconRegistry.drawableIcons.get(iconKey);
                        if (drawableRes == null) {
                            composerImpl.c0(-1600754477);
                            composerImpl.q(false);
                        } else {
                            composerImpl.c0(-1600754476);
                            e2.g1_2.a(fm.f1_2.b(drawableRes.intValue(), composerImpl, 0), option.b,
                                    j1.k2.q(j1.e_2.J(modifierCompanion, Dimens.iconStartPadding, 0.0F, 0.0F, 0.0F, 14), Dimens.iconSize), color, composerImpl, 392, 0);
                            composerImpl.q(false);
                        }
                        composerImpl.q(false);
                    } else {
                        composerImpl.c0(-882937726);
                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.W();
                }
                // Every path of this case returns is.z_2.a, including the one where T returns
                // false and W runs.
                return unit;
            }
        }
    }
}
