/*
 * Two functions each build per-parameter bit masks from composer checks, then either run their
 * body or keep the values already passed. Both finish by attaching a restart object to the group
 * returned by u(). ProgressDialog keeps a remembered b1.p0_2 updated with enabled. While that
 * object's b or x value is true, it renders through g5.q_2.a with a remembered color state and
 * callback, and ContentLambda replays the call. AppBar forwards to e2.p1_2.b with the shared
 * padding and registers a RestartLambda.
 */
package app.ui.components;

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.RestartLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class StatefulContainer {
    /**
     * Config that ProgressDialog uses whenever it fills in defaults.
     */
    public static final g5.f0_2 DefaultScaffoldConfig = new g5.f0_2(true, 14);

    public static final void ProgressDialog(boolean enabled, Function0 state, g3.r_2 modifier, long backgroundColor, d1.d2_2 colorScheme, g5.f0_2 config, z2.c content, r2.l composer, int changed, int defaultFlags) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1275450738);
        // Slot 0xe records enabled as 4 or 2 depending on h(enabled), ORed over the caller's mask;
        // 0x180 is then set unconditionally.
        int changedFlags = (composerImpl.h(enabled) ? 4 : 2) | changed;
        int changedFlags2 = changedFlags | 0x180;
        // The 8 bit of defaultFlags marks backgroundColor as defaulted and forces its 0xc00 slot,
        // giving 0xd80 overall. Otherwise, if the caller left 0xc00 empty, f(backgroundColor)
        // picks 2048 or 1024.
        int backgroundDefault = defaultFlags & 8;
        if (backgroundDefault != 0) {
            changedFlags2 = changedFlags | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            changedFlags2 |= composerImpl.f(backgroundColor) ? 2048 : 1024;
        }
        int changedFlags3 = 0x32000 | changedFlags2;
        g5.f0_2 config2;
        d1.d2_2 colorScheme2;
        g3.r_2 modifier2;
        // 599186 is 0x92492, so the second argument is false only when bit 0 is clear and bits 1,
        // 4, 7, 10, 13, 16 and 19 are all set.
        if (composerImpl.T(changedFlags3 & 1, (0x92493 & changedFlags3) != 599186)) {
            composerImpl.Y();
            // When bit 0 of changed is set (as ContentLambda sets it) and C() is false, the passed
            // modifier, color scheme and config are kept. Otherwise all three are replaced
            // whatever defaultFlags holds, and only backgroundColor depends on its 8 bit.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                modifier2 = modifier;
                colorScheme2 = colorScheme;
                config2 = config;
            } else {
                if (backgroundDefault != 0) {
                    // Two zero floats packed into one long.
                    float zero = 0;
                    backgroundColor = (long) Float.floatToRawIntBits(zero) << 32 | 0xffffffffL & Float.floatToRawIntBits(zero);
                }
                colorScheme2 = d1.p_2.u(0, composerImpl, 1);
                g3.o_2 defaultModifier = g3.o_2.b;
                config2 = DefaultScaffoldConfig;
                modifier2 = defaultModifier;
            }
            composerImpl.r();
            // Each Q()/n0 pair builds its object only when Q() returns the r2.k_2.a marker. The
            // b1.p0_2 starts as false, is built and stored that one time, and then receives
            // I(enabled) on every pass.
            Object rememberedEnabled = composerImpl.Q();
            r2.e_2 empty = r2.k_2.a;
            if (rememberedEnabled == empty) {
                rememberedEnabled = new b1.p0_2(Boolean.FALSE);
                composerImpl.n0(rememberedEnabled);
            }
            b1.p0_2 actionState = (b1.p0_2) rememberedEnabled;
            actionState.I(enabled);
            // When the state's b and x values are both false, only an empty group is opened and
            // closed; otherwise the group holds the body.
            if (!(Boolean) actionState.b.getValue() && !(Boolean) actionState.x.getValue()) {
                composerImpl.c0(-625181200);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-622294666);
                Object currentOutputPhase = composerImpl.Q();
                if (currentOutputPhase == empty) {
                    long initialColor = n3.u0_2.b;
                    // This color state starts from n3.u0_2.b and is shared by the e2.k_2 callback
                    // and the e2.l content, both stored through the same marker check.
                    currentOutputPhase = androidx.compose.runtime.d_2.j(new n3.u0_2(initialColor));
                    composerImpl.n0(currentOutputPhase);
                }
                r2.v0 mutableFrameState = (r2.v0) currentOutputPhase;
                c5.c textConfig = (c5.c) composerImpl.k(g4.h1_2.h);
                Object rememberedValue = composerImpl.Q();
                if (rememberedValue == empty) {
                    rememberedValue = new e2.k_2(0, mutableFrameState);
                    composerImpl.n0(rememberedValue);
                }
                Function2 positionCallback = (Function2) rememberedValue;
                g5.q_2.a(new e2.z0_2(backgroundColor, textConfig, positionCallback), state, config2, z2.d_2.d(1788768427, new e2.l(actionState, mutableFrameState, colorScheme2, modifier2, content), composerImpl), composerImpl,
                        3504, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
            modifier2 = modifier;
            config2 = config;
            colorScheme2 = colorScheme;
        }
        // When u() is non-null, its d field gets a ContentLambda carrying the resolved modifier,
        // color scheme, config and possibly zeroed backgroundColor, but the caller's original
        // changed and defaultFlags.
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ContentLambda(enabled, state, modifier2, backgroundColor, colorScheme2, config2, content, changed, defaultFlags);
        }
    }

    /**
     * Same mask scheme as ProgressDialog: slot 0xe for onNavigateToSettings and 0x30 for modifier.
     * The 0x30 slot is forced when the 2 bit of defaultFlags is set, and 0x6d80 fills the
     * remaining slots.
     */
    public static final void AppBar(Function0 onNavigateToSettings, g3.r_2 modifier, boolean enabled, j1.u1_2 borderSpec, z2.c content, r2.l composer, int changed, int defaultFlags) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(670540513);
        int changedFlags = changed | (composerImpl.i(onNavigateToSettings) ? 4 : 2);
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            changedFlags |= 0x30;
        } else if ((changed & 0x30) == 0) {
            changedFlags |= composerImpl.g(modifier) ? 32 : 16;
        }
        int changedFlags2 = changedFlags | 0x6d80;
        j1.u1_2 buttonPadding;
        g3.r_2 modifier2;
        if (composerImpl.T(changedFlags2 & 1, (0x12493 & changedFlags2) != 74898)) {
            // When this branch runs, borderSpec and the passed enabled are not used:
            // DefaultPadding goes to e2.p1_2.b, and the restart object gets that padding and
            // enabled true. Only the else branch keeps the passed values.
            if (modifierDefault != 0) {
                modifier2 = g3.o_2.b;
            } else {
                modifier2 = modifier;
            }
            j1.y1_2 defaultPadding = PaddingDefaults.DefaultPadding;
            // The mask 0x7fffe forwards every slot except bit 0.
            e2.p1_2.b(onNavigateToSettings, modifier2, defaultPadding, content, composerImpl, 0x7fffe & changedFlags2);
            buttonPadding = defaultPadding;
            enabled = true;
        } else {
            composerImpl.W();
            modifier2 = modifier;
            buttonPadding = borderSpec;
        }
        r2.j1_2 endRestartGroup = composerImpl.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RestartLambda(onNavigateToSettings, modifier2, enabled, buttonPadding, content, changed, defaultFlags);
        }
    }
}
