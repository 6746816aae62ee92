/*
 * Draws a card icon component as a full-width container whose content is a CardContentLambda, then
 * stores an AlarmRuleComponent holding the component, mode and flags on the scope returned by u().
 * Loading the class passes ComponentLambda instances of kinds 3, 6, 7 and 8 to
 * CardIconFactory.cardIconComponent.
 */
package app.ui.components2;

import app.ui.actions.AlarmRuleComponent;

import app.ui3.CardContentLambda;

import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconFactory;

import j1.k2;

import app.navigation2.ComponentLambda;

import r2.j1_2;

public abstract class CardIconComposables {
    static {
        CardIconFactory.cardIconComponent(new ComponentLambda(3));
        CardIconFactory.cardIconComponent(new ComponentLambda(6));
        CardIconFactory.cardIconComponent(new ComponentLambda(7));
        CardIconFactory.cardIconComponent(new ComponentLambda(8));
    }

    public static final void DrawCardIcon(CardIconComponent cardIconComponent, ValueDisplayMode valueDisplayMode, r2.l composer, int i) {
        int i2;
        ValueDisplayMode valueDisplayMode2;
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(1054414732);
        // With flag bits 1 and 2 clear, bit 3 picks g or i, and a true result adds 4 while a false
        // one adds 2; 48 is then always set. Example: i = 0 with g true gives 52, and 52 & 19 is
        // 16, so T gets true. With g false the flags are 50, 50 & 19 is 18, and T gets false.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composerImpl.g(cardIconComponent) : composerImpl.i(cardIconComponent)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        i2 |= 48;
        if (composerImpl.T(i2 & 1, (i2 & 19) != 18)) {
            long containerColor = ((e2.b0_2) composerImpl.k(e2.c0.a)).b();
            e2.e0_2.h(k2.f(g3.o_2.b, 1.0f), null, containerColor, 0L, 0.0f, z2.d_2.d(-973669944, new CardContentLambda(cardIconComponent), composerImpl), composerImpl, 1572870, 58);
            // After drawing, the mode becomes Numerical whatever was passed in; when drawing is
            // skipped, the passed mode is kept.
            valueDisplayMode2 = ValueDisplayMode.Numerical;
        } else {
            composerImpl.W();
            valueDisplayMode2 = valueDisplayMode;
        }
        j1_2 scope = composerImpl.u();
        if (scope == null) {
            return;
        }
        scope.d = new AlarmRuleComponent(cardIconComponent, valueDisplayMode2, i, 24);
    }
}
