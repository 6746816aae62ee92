/*
 * Resolves parameter defaults and packed per-argument flag bits, then forwards to
 * MetricRowComponents.MetricRow with a click handler rebuilt from emphasis and the alignment. When
 * the checks find nothing to redo, the body is skipped and the inputs pass through unchanged. The
 * resolved values are captured, with the original changed and defaults words, in a
 * DropdownMenuLambda on the scope returned by u().
 */
package app.util;

import app.ui.components2.SigninComposeLambda;

public abstract class StyledBoxComponents {
    public static final void RenderStyledBox(m1.a_2 emphasis,
                                             g3.r_2 modifier,
                                             m1.s_2 state,
                                             j1.u1_2 contentPadding,
                                             j1.j_2 verticalArrangement,
                                             j1.h_2 horizontalAlignment,
                                             f1.m1_2 flingBehavior,
                                             boolean userScrollEnabled,
                                             d1.k_2 overscrollEffect,
                                             xs.l content,
                                             r2.l composer,
                                             int changed,
                                             int defaults) {
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-2072102870);
        // Bit 0 comes from changed, and each argument owns a three-bit slot above it. A slot takes
        // its higher value when g returns true for that argument and its lower one otherwise, e.g.
        // 4 or 2 for emphasis.
        int dirty = changed | (composerImpl.g(emphasis) ? 4 : 2);
        int modifierDefault = defaults & 2;
        g3.r_2 modifierValue;
        // A defaulted modifier sets both slot bits (0x30) without calling g. A slot already filled
        // in changed is left as the caller gave it.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifierValue = modifier;
        } else if ((changed & 0x30) == 0) {
            modifierValue = modifier;
            dirty |= composerImpl.g(modifier) ? 32 : 16;
        } else {
            modifierValue = modifier;
        }
        int stateBits;
        m1.s_2 stateValue;
        if ((defaults & 4) == 0) {
            stateValue = state;
            if (composerImpl.g(state)) {
                stateBits = 256;
            } else {
                stateBits = 128;
            }
        } else {
            stateValue = state;
            stateBits = 128;
        }
        // 0x6c00 here, and 0x16400000 later, fill further slots unconditionally, with no g check.
        int dirtyWithState = dirty | stateBits | 0x6c00;
        j1.j_2 arrangementValue;
        if ((changed & 0x30000) == 0) {
            int arrangementBits;
            if ((defaults & 0x20) == 0) {
                arrangementValue = verticalArrangement;
                if (composerImpl.g(verticalArrangement)) {
                    arrangementBits = 131072;
                } else {
                    arrangementBits = 65536;
                }
            } else {
                arrangementValue = verticalArrangement;
                arrangementBits = 65536;
            }
            dirtyWithState |= arrangementBits;
        } else {
            arrangementValue = verticalArrangement;
        }
        int alignmentDefault = defaults & 0x40;
        j1.h_2 alignmentValue;
        if (alignmentDefault != 0) {
            dirtyWithState |= 0x180000;
            alignmentValue = horizontalAlignment;
        } else if ((changed & 0x180000) == 0) {
            alignmentValue = horizontalAlignment;
            dirtyWithState |= composerImpl.g(horizontalAlignment) ? 1048576 : 524288;
        } else {
            alignmentValue = horizontalAlignment;
        }
        int dirtyAll = dirtyWithState | 0x16400000;
        int contentBits;
        if (composerImpl.i(content)) {
            contentBits = 4;
        } else {
            contentBits = 2;
        }
        int invalidBit = 1;
        j1.u1_2 paddingValue;
        d1.k_2 overscrollValue;
        f1.m1_2 flingValue;
        // The second argument is false only when three things hold: bit 0 is clear, the lowest bit
        // of every masked slot is set (0x12492492 after masking), and content's word is 2. For
        // example, emphasis at 4 makes it true; the false path runs the else branch.
        if (composerImpl.T(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (contentBits & 3) != 2)) {
            composerImpl.Y();
            r2.e_2 empty = r2.k_2.a;
            int finalDirty;
            // If bit 0 of changed is set and C() is false, the caller's values are kept and only
            // the defaulted state and arrangement slots are cleared. Otherwise each defaulted
            // argument gets its default.
            if ((changed & 1) != 0 && !composerImpl.C()) {
                composerImpl.W();
                if ((defaults & 4) != 0) {
                    dirtyAll &= ~0x380;
                }
                paddingValue = contentPadding;
                overscrollValue = overscrollEffect;
                flingValue = flingBehavior;
                finalDirty = ((defaults & 0x20) != 0 ? dirtyAll & ~0x70000 : dirtyAll) & 0x8e3fffff;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = g3.o_2.b;
                }
                if ((defaults & 4) != 0) {
                    stateValue = m1.u_2.a(0, composerImpl, 3);
                    dirtyAll &= ~0x380;
                }
                // In this branch padding becomes all zero, fling and overscroll are rebuilt, and
                // userScrollEnabled becomes true whatever the defaults bits say.
                float zero = 0;
                j1.y1_2 defaultPadding = new j1.y1_2(zero, zero, zero, zero);
                if ((defaults & 0x20) != 0) {
                    j1.f_2 defaultArrangement = j1.k_2.c;
                    dirtyAll &= ~0x70000;
                    arrangementValue = defaultArrangement;
                }
                if (alignmentDefault != 0) {
                    alignmentValue = j1.k_2.a;
                }
                b1.u_2 decay = a1.a2_2.a(composerImpl);
                boolean decayChanged = composerImpl.g(decay);
                Object remembered = composerImpl.Q();
                // The fling object is made again only when g(decay) returns true or Q() returns
                // the value held in empty; otherwise the stored one is reused.
                if (decayChanged || remembered == empty) {
                    remembered = new f1.b0_2(decay);
                    composerImpl.n0(remembered);
                }
                f1.b0_2 defaultFling = (f1.b0_2) remembered;
                overscrollValue = d1.r1_2.a(composerImpl);
                flingValue = defaultFling;
                paddingValue = defaultPadding;
                // 0x8e3fffff clears the slots at bits 22-24 and 28-30; the other branch applies
                // the same mask.
                finalDirty = dirtyAll & 0x8e3fffff;
                userScrollEnabled = true;
            }
            composerImpl.r();
            // keyBits holds emphasis's slot in bits 1-3 and alignment's slot (bits 19-21, shifted
            // down by 15) in bits 4-6.
            int keyBits = finalDirty & 0xe | finalDirty >> 15 & 0x70;
            // Each half gives 1 when its slot reads 4 for emphasis or 32 for alignment, or reads 0
            // and g returns true for that argument. A slot of 2 or 16 never triggers, and keyBits
            // 0x24 gives 1.
            int invalid = ((keyBits & 0xe ^ 6) > 4 && composerImpl.g(emphasis) || (keyBits & 6) == 4 ? 1 : 0)
                    | (((keyBits & 0x70 ^ 0x30) <= 32 || !composerImpl.g(alignmentValue)) && (keyBits & 0x30) != 32 ? 0 : invalidBit);
            Object rememberedHandler = composerImpl.Q();
            if (invalid != 0 || rememberedHandler == empty) {
                rememberedHandler = new m1.c(new SigninComposeLambda(7, emphasis, alignmentValue));
                composerImpl.n0(rememberedHandler);
            }
            m1.c clickHandler = (m1.c) rememberedHandler;
            // Shifting finalDirty right by 3 moves the modifier and state slots into bits 1-3 and
            // 4-6 of the first flag word.
            int shifted = finalDirty >> 3;
            MetricRowComponents.MetricRow(modifierValue, stateValue, clickHandler, paddingValue, flingValue, userScrollEnabled,
                    overscrollValue, arrangementValue, alignmentValue, content, composerImpl,
                    shifted & 0x70 | (shifted & 0xe | 0x30000) | 0xc06c00 | finalDirty << 12 & 0x70000000,
                    finalDirty >> 18 & 0xe | contentBits << 3 & 0x70);
        } else {
            composerImpl.W();
            paddingValue = contentPadding;
            flingValue = flingBehavior;
            overscrollValue = overscrollEffect;
        }
        r2.j1_2 scope = composerImpl.u();
        // The resolved values are stored in the scope's d field only when u() returns a scope.
        if (scope != null) {
            scope.d = new com.amazon.aws.console.mobile.multiplatform.lib.components.ui.DropdownMenuLambda(emphasis,
                    modifierValue, stateValue, paddingValue, arrangementValue, alignmentValue, flingValue,
                    userScrollEnabled, overscrollValue, content, changed, defaults);
        }
    }
}
