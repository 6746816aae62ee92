/*
 * Composable content that draws the swipe-action background for one swipe state. It takes a scope,
 * the Composer and an integer of flags. Both kinds follow the same path: ShowSwipeActionBackground
 * runs when composer.T accepts the flags test, and otherwise W is called.
 */
package app.compose;

import is.Unit;

import j1.g2;

import app.composable.p8_2;

import r2.Composer;
import r2.ComposerImpl;

import xs.Function3;

public final class IdentitiesPanelContent implements Function3 {
    public final int $kind;
    public final p8_2 state;

    public IdentitiesPanelContent(p8_2 swipeState, int i) {
        this.$kind = i;
        this.state = swipeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        int i = this.$kind;
        p8_2 swipeState = this.state;
        switch (i) {
            case 0:
                g2 scope = (g2) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // T receives the flags' lowest bit and whether the flags masked with 17 differ
                // from 16. For example, flags 16 give (0, false) and flags 17 give (1, true).
                if (((ComposerImpl) composer).T(intValue & 1, (intValue & 17) != 16)) {
                    IdentityScreenComposables.ShowSwipeActionBackground(swipeState, (ComposerImpl) composer, 8);
                } else {
                    ((ComposerImpl) composer).W();
                }
                return unit;
            default:
                g2 scope2 = (g2) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if (((ComposerImpl) composer2).T(intValue2 & 1, (intValue2 & 17) != 16)) {
                    IdentityScreenComposables.ShowSwipeActionBackground(swipeState, (ComposerImpl) composer2, 8);
                } else {
                    ((ComposerImpl) composer2).W();
                }
                return unit;
        }
    }
}
