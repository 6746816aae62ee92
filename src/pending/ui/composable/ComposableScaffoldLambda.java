/*
 * Three-argument slot whose two kind values behave the same. It casts its arguments to a Modifier,
 * a ComposerImpl and an int mask and null-checks the Modifier. It then either calls BoxKt.a with
 * the stored content Modifier or takes the W path; the Modifier passed in is not forwarded.
 */
package ui.composable;

import functions.ComposableSlot;

import layout.BoxKt;

import runtime.ComposerImpl;

import stdlib.Unit;

import ui.Modifier;

public final class ComposableScaffoldLambda implements ComposableSlot {

    public final int kind;

    public final Modifier content;

    public ComposableScaffoldLambda(Modifier content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        switch (kind) {
            case 0:
                Modifier padding = (Modifier) obj;
                ComposerImpl $composer = (ComposerImpl) obj2;
                int changed = ((Number) obj3).intValue();
                padding.getClass();
                // Example: changed 16 gives 16 & 17 = 16, so the second argument is false; changed
                // 17 or 0 makes it true.
                if ($composer.T(changed & 1, (changed & 17) != 16)) {
                    BoxKt.a(content, $composer, 0);
                } else {
                    $composer.W();
                }
                unit = Unit.a;
                break;
            default:
                Modifier padding2 = (Modifier) obj;
                ComposerImpl $composer2 = (ComposerImpl) obj2;
                int changed2 = ((Number) obj3).intValue();
                padding2.getClass();
                if ($composer2.T(changed2 & 1, (changed2 & 17) != 16)) {
                    BoxKt.a(content, $composer2, 0);
                } else {
                    $composer2.W();
                }
                unit = Unit.a;
                break;
        }
        return unit;
    }
}
