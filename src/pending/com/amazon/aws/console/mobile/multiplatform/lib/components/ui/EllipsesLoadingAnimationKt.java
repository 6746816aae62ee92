/*
 * Draws a row of dots that bounce one after another as a loading animation. One repeating progress
 * value drives the whole row. Each dot at index i is lifted only while that progress lies inside
 * its own 0.2-wide window starting at i * 0.2. Parameters flagged in `defaults` take values from
 * `SpacesKt`, or 3 dots and 1400 ms. The dirty bit fields computed first decide whether the body
 * runs or `W()` is called instead. A restart lambda then re-enters the same function with the
 * resolved values, and `drawDot` and `restartEllipsesLoadingAnimation` expose the private lambdas
 * publicly.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import r2.o2_2;

public final class EllipsesLoadingAnimationKt {
    public static final void EllipsesLoadingAnimation_KLGhzwk(g3.r_2 modifier, float dotSize, float dotSpacing,
            float bounceHeight, int dotCount, int durationMillis, r2.l composer, int changed, int defaults) {
        // `dirty` packs a two-bit field per parameter: modifier at bits 1-2, dotSize 4-5,
        // dotSpacing 7-8, bounceHeight 10-11, dotCount 13-14 and durationMillis 16-17. A defaulted
        // parameter sets both bits of its field; otherwise, when `changed` leaves the field empty,
        // the composer check picks the upper or lower bit.
        int dirty = changed;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-1999857493);
        // Bit k of `defaults` marks parameter k as omitted: 1 modifier, 2 dotSize, 4 dotSpacing, 8
        // bounceHeight, 0x10 dotCount and 0x20 durationMillis.
        int modifierDefault = defaults & 1;
        g3.r_2 currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int dotSizeDefault = defaults & 2;
        if (dotSizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.d(dotSize) ? 32 : 16;
        }
        int dotSpacingDefault = defaults & 4;
        if (dotSpacingDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.d(dotSpacing) ? 256 : 128;
        }
        int bounceHeightDefault = defaults & 8;
        if (bounceHeightDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(bounceHeight) ? 2048 : 1024;
        }
        int dotCountDefault = defaults & 0x10;
        if (dotCountDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.e(dotCount) ? 16384 : 8192;
        }
        int durationDefault = defaults & 0x20;
        if (durationDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.e(durationMillis) ? 131072 : 65536;
        }
        // 0x12493 selects bit 0 plus the lower bit of each of the six fields, and 74898 is that
        // mask without bit 0. The second argument is false only when bit 0 is clear and every
        // field has its lower bit set, as happens when all checks gave 2/16/128/1024/8192/65536 or
        // the parameter was defaulted.
        if (composerImpl.T(dirty & 1, (dirty & 0x12493) != 74898)) {
            g3.r_2 companionModifier = g3.o_2.b;
            // Defaults are substituted only inside the running branch, so the values captured for
            // the restart lambda are already resolved.
            if (modifierDefault != 0) {
                currentModifier = companionModifier;
            }
            if (dotSizeDefault != 0) {
                dotSize = SpacesKt.getELLIPSES_DOT_SIZE();
            }
            if (dotSpacingDefault != 0) {
                dotSpacing = SpacesKt.getELLIPSES_DOT_SPACING();
            }
            bounceHeight = bounceHeightDefault != 0 ? SpacesKt.getELLIPSES_BOUNCE_HEIGHT() : bounceHeight;
            if (dotCountDefault != 0) {
                dotCount = 3;
            }
            if (durationDefault != 0) {
                durationMillis = 1400;
            }
            // Infinitely repeating progress shared by all dots
            b1.g0_2 bounceProgress = b1.c.g(b1.c.r("EllipsesLoadingAnimation", composerImpl, 0),
                    SpacesKt.getFLOAT_ZERO(), SpacesKt.getFLOAT_XXS(),
                    b1.c.q(b1.c.u(durationMillis, 0, b1.y_2.d, 2), b1.u0_2.Restart, 4), "bounceAnimation",
                    composerImpl, 29112, 0);
            // The outer box carries the caller's modifier; if `composerImpl.S` is set a node is
            // built from `nodeFactory`, otherwise `q0()` is called, and then the measure policy,
            // local map, key hash, init and modifier setters are applied in that fixed order.
            d4.t0_2 boxMeasurePolicy = j1.q_2.d(g3.c.C, false);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 localMap = composerImpl.m();
            g3.r_2 materializedModifier = g3.a_2.c(currentModifier, composerImpl);
            f4.h_2.c.getClass();
            f4.f_2 nodeFactory = f4.g_2.b;
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            f4.e_2 setMeasurePolicy = f4.g_2.f;
            r2.p_2.B(boxMeasurePolicy, composerImpl, setMeasurePolicy);
            f4.e_2 setLocalMap = f4.g_2.e;
            r2.p_2.B(localMap, composerImpl, setLocalMap);
            Integer boxedKeyHash = compositeKeyHash;
            f4.e_2 setKeyHash = f4.g_2.g;
            r2.p_2.v(composerImpl, boxedKeyHash, setKeyHash);
            f4.d_2 nodeInit = f4.g_2.h;
            r2.p_2.y(composerImpl, nodeInit);
            f4.e_2 setModifier = f4.g_2.d;
            r2.p_2.B(materializedModifier, composerImpl, setModifier);
            // `dotSpacing` goes only into the row's measure policy, so it changes the gap between
            // dots without touching any single dot.
            j1.f2 rowMeasurePolicy = j1.d2_2.a(j1.k_2.h(dotSpacing), g3.c.W, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.T);
            z2.h_2 rowLocalMap = composerImpl.m();
            g3.r_2 rowModifier = g3.a_2.c(companionModifier, composerImpl);
            composerImpl.g0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.q0();
            }
            r2.p_2.B(rowMeasurePolicy, composerImpl, setMeasurePolicy);
            r2.p_2.B(rowLocalMap, composerImpl, setLocalMap);
            d1.w_2.x(rowKeyHash, composerImpl, setKeyHash, composerImpl, nodeInit);
            r2.p_2.B(rowModifier, composerImpl, setModifier);
            composerImpl.c0(-501887580);
            // Windows do not overlap: with the default 3 dots they cover progress 0 to 0.6, one
            // dot at a time.
            for (int index = 0; index < dotCount; index++) {
                // Each dot bounces up during its own 0.2-wide slice of the progress
                float dotStart = index * 0.2F;
                // The y value is -|sin((p - start) / 0.2 * π)| * bounceHeight inside the window
                // and zero outside. For index 2 (start 0.4) and progress p = 0.5 the ratio is 0.5,
                // sin(π/2) = 1, so the dot sits a full bounceHeight up. At p = 0.4 or just under
                // 0.6 it is near zero.
                g3.r_2 dotOffsetModifier = j1.e_2.C(companionModifier, 0.0F,
                        EllipsesLoadingAnimation_KLGhzwk$lambda$0(bounceProgress) >= dotStart
                        && EllipsesLoadingAnimation_KLGhzwk$lambda$0(bounceProgress) < dotStart + 0.2F
                        ? -Math.abs((float) Math.sin((EllipsesLoadingAnimation_KLGhzwk$lambda$0(bounceProgress) - dotStart)
                        / 0.2F * 3.141592653589793)) * bounceHeight : SpacesKt.getFLOAT_ZERO(), 1);
                // Each dot gets its own box node, set up with the same setter sequence as the
                // outer box but using its offset modifier.
                d4.t0_2 dotMeasurePolicy = j1.q_2.d(g3.c.a, false);
                int dotKeyHash = Long.hashCode(composerImpl.T);
                z2.h_2 dotLocalMap = composerImpl.m();
                g3.r_2 dotModifier = g3.a_2.c(dotOffsetModifier, composerImpl);
                f4.h_2.c.getClass();
                f4.f_2 dotNodeFactory = f4.g_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(dotNodeFactory);
                } else {
                    composerImpl.q0();
                }
                r2.p_2.B(dotMeasurePolicy, composerImpl, f4.g_2.f);
                r2.p_2.B(dotLocalMap, composerImpl, f4.g_2.e);
                r2.p_2.v(composerImpl, dotKeyHash, f4.g_2.g);
                r2.p_2.y(composerImpl, f4.g_2.h);
                r2.p_2.B(dotModifier, composerImpl, f4.g_2.d);
                // `dotSize` sets the dot's box through `j1.k2.q`, and the draw block fills that
                // area.
                g3.r_2 dotSizeModifier = j1.k2.q(companionModifier, dotSize);
                // When `Q()` returns `r2.k_2.a`, a new `DrawScopeLambda(20)` is made and passed to
                // `n0`. Otherwise the object `Q()` returned is reused, so each dot does not build
                // a new block on every pass.
                Object drawBlock = composerImpl.Q();
                if (drawBlock == r2.k_2.a) {
                    drawBlock = new DrawScopeLambda(20);
                    composerImpl.n0(drawBlock);
                }
                d1.p_2.b(dotSizeModifier, (xs.l) drawBlock, composerImpl, 48);
                composerImpl.q(true);
            }
            m.a_2.r(composerImpl, false, true, true);
        } else {
            composerImpl.W();
        }
        // The restart lambda passes the original `changed` and `defaults` together with the
        // resolved values. Defaulted parameters are therefore substituted again on re-entry.
        r2.j1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            g3.r_2 finalModifier = currentModifier;
            float finalDotSize = dotSize;
            float finalDotSpacing = dotSpacing;
            float finalBounceHeight = bounceHeight;
            int finalDotCount = dotCount;
            int finalDurationMillis = durationMillis;
            restartScope.d = (nextComposer, nextChanged) -> restartEllipsesLoadingAnimation(finalModifier,
                    finalDotSize, finalDotSpacing, finalBounceHeight, finalDotCount, finalDurationMillis, changed,
                    defaults, (r2.l) nextComposer, (Integer) nextChanged);
        }
    }

    /**
     * Reads the current progress as a float; all three uses in the offset calculation read the
     * same state.
     */
    private static final float EllipsesLoadingAnimation_KLGhzwk$lambda$0(o2_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Fills the draw area with the light palette's orange, taken from `getLightColors()` whatever
     * theme is active.
     */
    private static final is.z_2 EllipsesLoadingAnimation_KLGhzwk$lambda$1$0$0$0$0$0(p3.e_2 drawScope) {
        drawScope.getClass();
        p3.e_2.a0(drawScope, ACMAColors.INSTANCE.getLightColors().getAmazonOrange_0d7_KjU(), 0.0F, 0L, null, 0, 126);
        return is.z_2.a;
    }

    /**
     * Re-enters the animation with bit 0 of `changed` forced on through `r2.p_2.D(changed | 1)`;
     * `nextChanged` is not used.
     */
    private static final is.z_2 EllipsesLoadingAnimation_KLGhzwk$lambda$2(g3.r_2 modifier, float dotSize,
            float dotSpacing, float bounceHeight, int dotCount, int durationMillis, int changed, int defaults,
            r2.l composer, int nextChanged) {
        EllipsesLoadingAnimation_KLGhzwk(modifier, dotSize, dotSpacing, bounceHeight, dotCount, durationMillis,
                composer, r2.p_2.D(changed | 1), defaults);
        return is.z_2.a;
    }

    public static is.z_2 restartEllipsesLoadingAnimation(g3.r_2 modifier, float dotSize, float dotSpacing,
            float bounceHeight, int dotCount, int durationMillis, int changed, int defaults, r2.l composer,
            int nextChanged) {
        return EllipsesLoadingAnimation_KLGhzwk$lambda$2(modifier, dotSize, dotSpacing, bounceHeight, dotCount,
                durationMillis, changed, defaults, composer, nextChanged);
    }

    /**
     * Public bridge to the private fill lambda, with the same result.
     */
    public static is.z_2 drawDot(p3.e_2 drawScope) {
        return EllipsesLoadingAnimation_KLGhzwk$lambda$1$0$0$0$0$0(drawScope);
    }
}
