/*
 * Renders a row-button component inside `AcmaTheme` as a full-width, colored `n8_2` surface keyed
 * by the component's id. The surface holds a row container of the component's visible children.
 * Three private lambdas form the layers: theme content, surface content and restart. Each layer
 * first checks whether it should run, otherwise calling `W()`. The listener is passed down
 * unchanged to `RowContainerUI`, and public wrappers expose each lambda.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent;

import java.util.ArrayList;

import app.composable.n8_2;

public final class RowButtonUIKt {
    public static final void RowButtonUI(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, r2.l composer, int changed) {
        // Both arguments are required; a null one throws `NullPointerException` from `getClass()`.
        rowButtonComponent.getClass();
        chartEventListener.getClass();
        r2.o_2 composerImpl = (r2.o_2) composer;
        composerImpl.e0(-103948036);
        int dirty;
        if ((changed & 6) == 0) {
            // The component field is checked with `i()` and stored in bits 1-2, the listener in
            // bits 4-5.
            dirty = (composerImpl.i(rowButtonComponent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of `changed` selects whether the listener is checked with `i()` or with
            // `g()`.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.g(chartEventListener) : composerImpl.i(chartEventListener))
                    ? 32 : 16;
        }
        // 0x13 covers bit 0 and both fields' lower bits; the pattern 18 skips the theme call.
        if (composerImpl.T(dirty & 1, (dirty & 0x13) != 18)) {
            ACMATheme_androidKt.AcmaTheme_KTwxG1Y(0L, false,
                    z2.d_2.d(-877038014, new RowButtonLambda(rowButtonComponent, chartEventListener, 0), composerImpl),
                    composerImpl, 384, 3);
        } else {
            composerImpl.W();
        }
        r2.j1_2 restartScope = composerImpl.u();
        if (restartScope != null) {
            // The restart object gets the original `changed`, not `dirty`.
            restartScope.d = new RowButtonContentWrapper(rowButtonComponent, chartEventListener, changed, 0);
        }
    }

    private static final is.z_2 RowButtonUI$lambda$0(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // The surface modifier is full width (`f` with 1.0F), gets the material scheme's `n`
            // color with shape `n3.y_2.b`, and is then passed with the component id to
            // `g4.h0_2.z`.
            n8_2.a(g4.h0_2.z(d1.p_2.f(j1.k2.f(g3.o_2.b, 1.0F),
                    ACMAThemeKt.colorScheme(composerImpl, 0).getMaterial().n, n3.y_2.b),
                    rowButtonComponent.getId()), null, 0L, 0L, 0.0F, 0.0F, null,
                    z2.d_2.d(680742087, new RowButtonLambda(rowButtonComponent, chartEventListener, 1), composerImpl),
                    composerImpl, 12582912, 126);
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 RowButtonUI$lambda$0$0(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, r2.l composer, int changed) {
        boolean shouldCompose = (changed & 3) != 2;
        int forceBit = changed & 1;
        r2.o_2 composerImpl = (r2.o_2) composer;
        if (composerImpl.T(forceBit, shouldCompose)) {
            // Children marked hidden are dropped; order of the rest is kept. A null child list
            // leaves `visibleChildren` null, while a list of only hidden children gives an empty
            // list.
            Iterable children = rowButtonComponent.getChildren();
            ArrayList visibleChildren;
            if (children != null) {
                visibleChildren = new ArrayList<>();
                for (Object child : children) {
                    if (!((app.list.ListItem) child).isHidden()) {
                        visibleChildren.add(child);
                    }
                }
            } else {
                visibleChildren = null;
            }
            // The two branches open groups with keys differing by one, so the empty and filled
            // cases stay distinct. A null list draws nothing, but an empty list still creates the
            // row container.
            if (visibleChildren == null) {
                composerImpl.c0(-847988764);
                composerImpl.q(false);
            } else {
                composerImpl.c0(-847988763);
                // The container is full width and gets `PADDING_S` and `PADDING_L` as its two
                // spacing values.
                RowContainerUIKt.RowContainerUI_6PoWaU8(visibleChildren, chartEventListener,
                        j1.k2.f(g3.o_2.b, 1.0F), SpacesKt.getPADDING_S(), SpacesKt.getPADDING_L(), composerImpl,
                        28032, 0);
                composerImpl.q(false);
            }
        } else {
            composerImpl.W();
        }
        return is.z_2.a;
    }

    private static final is.z_2 RowButtonUI$lambda$1(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, int changed, r2.l composer, int nextChanged) {
        // Re-enters the outer function with bit 0 forced on through `r2.p_2.D(changed | 1)`;
        // `nextChanged` is not read.
        RowButtonUI(rowButtonComponent, chartEventListener, composer, r2.p_2.D(changed | 1));
        return is.z_2.a;
    }

    public static is.z_2 restartRowButtonUI(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, int changed, r2.l composer, int nextChanged) {
        return RowButtonUI$lambda$1(rowButtonComponent, chartEventListener, changed, composer, nextChanged);
    }

    public static is.z_2 rowButtonSurfaceContent(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, r2.l composer, int changed) {
        return RowButtonUI$lambda$0$0(rowButtonComponent, chartEventListener, composer, changed);
    }

    public static is.z_2 rowButtonThemeContent(RowButtonComponent rowButtonComponent,
            miroza.ext.ChartEventListener chartEventListener, r2.l composer, int changed) {
        return RowButtonUI$lambda$0(rowButtonComponent, chartEventListener, composer, changed);
    }
}
