/*
 * Adapts the five-argument ContentSlot call into ContentScreens.loadedContent. It casts the
 * arguments to LoadedState, MarkdownConfig, Modifier, ComposerImpl and an int mask, and fills in
 * per-argument bits the caller left unset. It then either forwards the call or takes the
 * composer.W path. Both values of arity run the same steps, and the two shared instances differ
 * only in that field.
 */
package ui.composable;

import functions.ContentSlot;

import markdown.MarkdownConfig;

import runtime.ComposerImpl;

import screens.ContentScreens;

import state.LoadedState;

import stdlib.Unit;

import ui.Modifier;

public final class ComposableFunction5 implements ContentSlot {

    public static final ComposableFunction5 zeroInstance;


    static {
        zeroInstance = new ComposableFunction5(0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (arity) {
            case 0: {
                LoadedState state = (LoadedState) obj;
                MarkdownConfig markdown = (MarkdownConfig) obj2;
                Modifier modifier = (Modifier) obj3;
                ComposerImpl composer = (ComposerImpl) obj4;
                int intValue = ((Number) obj5).intValue();
                // Each getClass call throws NullPointerException for a null argument before the
                // composer is touched.
                state.getClass();
                markdown.getClass();
                modifier.getClass();
                // Record for each argument whether it changed, unless the caller already knows
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(state) ? 4 : 2;
                }
                if ((intValue & 48) == 0) {
                    intValue |= composer.g(markdown) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    intValue |= composer.g(modifier) ? 256 : 128;
                }
                // Example: incoming mask 1024 with g false for all three arguments becomes
                // 1024|2|16|128 = 1170, and 1170 & 1171 equals 1170, so z is true. Incoming 0
                // gives 146, so z stays false, and a set bit of value 1 also breaks the match.
                boolean z = true;
                if ((intValue & 1171) != 1170) {
                    z = false;
                }
                if (composer.T(intValue & 1, !z)) {
                    // Masking with 1022 keeps the bits worth 2 through 512 and drops the bit worth
                    // 1 before passing the mask on.
                    ContentScreens.loadedContent(state, markdown, modifier, composer, intValue & 1022);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
            default: {
                LoadedState state = (LoadedState) obj;
                MarkdownConfig markdown = (MarkdownConfig) obj2;
                Modifier modifier = (Modifier) obj3;
                ComposerImpl composer = (ComposerImpl) obj4;
                int intValue = ((Number) obj5).intValue();
                state.getClass();
                markdown.getClass();
                modifier.getClass();
                // Works on a copy i; only low bits are added, so checking the slots of the
                // original intValue gives the same answer as case 0.
                int i = intValue;
                if ((intValue & 6) == 0) {
                    i = (composer.g(state) ? 4 : 2) | intValue;
                }
                boolean z = false;
                if ((intValue & 48) == 0) {
                    i |= composer.g(markdown) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    i |= composer.g(modifier) ? 256 : 128;
                }
                if ((i & 1171) == 1170) {
                    z = true;
                }
                if (composer.T(i & 1, !z)) {
                    ContentScreens.loadedContent(state, markdown, modifier, composer, i & 1022);
                } else {
                    composer.W();
                }
                return Unit.a;
            }
        }
    }

    public final int arity;

    public static final ComposableFunction5 oneInstance;

    static {
        oneInstance = new ComposableFunction5(1);
    }

    public ComposableFunction5(int i) {
        this.arity = i;
    }
}
