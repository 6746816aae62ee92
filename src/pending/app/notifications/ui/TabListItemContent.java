/*
 * Three-argument composable lambdas that draw the selected-tab indicator from a list of tab
 * positions. Each kind places it at the entry chosen by tabSelector.i(), with
 * Spacers.indicatorHeight and an offset from m3_2.c. Kinds 0 and 1 use ThemeColors.indicator and
 * differ only in the second argument to b; any other kind picks its color from g().
 */
package app.notifications.ui;

import app.ui.theme.Spacers;
import app.ui.theme.ThemeColors;

import app.ui.components.j3_2;
import app.ui.components.m3_2;

import java.util.List;

import r2.p2_2;

public final class TabListItemContent implements xs.q_2 {
    public final int kind;
    public final wk.p_2 tabSelector;

    public TabListItemContent(wk.p_2 tabSelector, int i) {
        this.kind = i;
        this.tabSelector = tabSelector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        List list = (List) obj;
        r2.l composer = (r2.l) obj2;
        ((Integer) obj3).getClass();
        switch (i) {
            case 0: {
                list.getClass();
                m3_2 defaults = m3_2.a;
                // list.get throws IndexOutOfBoundsException when the selector's index is outside
                // the list, so the index must stay below the tab count.
                g3.r_2 indicatorOffset = m3_2.c((j3_2) list.get(tabSelector.i()));
                defaults.b(Spacers.indicatorHeight, 0, 0, ThemeColors.indicator, indicatorOffset, composer);
                break;
            }
            case 1: {
                list.getClass();
                m3_2 defaults = m3_2.a;
                g3.r_2 indicatorOffset = m3_2.c((j3_2) list.get(tabSelector.i()));
                defaults.b(Spacers.indicatorHeight, 432, 0, ThemeColors.indicator, indicatorOffset, composer);
                break;
            }
            default: {
                list.getClass();
                m3_2 defaults = m3_2.a;
                g3.r_2 indicatorOffset = m3_2.c((j3_2) list.get(tabSelector.i()));
                float height = Spacers.indicatorHeight;
                p2_2 colorsLocal = e2.c0.a;
                // The color is accent when g() of the e2.c0.a value is true and accentDark
                // otherwise.
                defaults.b(height, 0, 0, ((e2.b0_2) ((r2.o_2) composer).k(colorsLocal)).g() ? ThemeColors.accent : ThemeColors.accentDark, indicatorOffset, composer);
                break;
            }
        }
        return is.z_2.a;
    }
}
