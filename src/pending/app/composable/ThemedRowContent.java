/*
 * Implements a two-argument function taking an r2.l composer and an int of change bits, and hands
 * ButtonLayout.render three pieces built by z2.d_2.d, a supplier and the handler's controller.
 * Each piece has its own fixed integer key and a lambda capturing the stored fields. When the T
 * check fails, only W is called.
 */
package app.composable;

import app.ui.theme.SheetAnchorsLambda;
import app.ui.components2.SigninComposeLambda;
import app.dispatch3.SwitchingSupplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedRowContent implements Function2 {
    /**
     * Despite its name, holds the handler whose controller goes to render and which the supplier
     * and two of the lambdas capture.
     */
    public final LabelPointerInputHandler thumbColor;
    public final z2.c content;
    public final float colorA;
    public final float activePos;
    public final n3.q0_2 colorB;
    public final long inactivePos;
    public final long trackColor;
    public final float thumbWidth;
    public final float touchPadding;
    public final z2.c decoration;
    public final z2.c overlay;
    public final xs.q_2 start;

    public ThemedRowContent(
            LabelPointerInputHandler thumbColor,
            z2.c content,
            float colorA,
            float activePos,
            n3.q0_2 colorB,
            long inactivePos,
            long trackColor,
            float thumbWidth,
            float touchPadding,
            z2.c decoration,
            z2.c overlay,
            xs.q_2 start
    ) {
        this.thumbColor = thumbColor;
        this.content = content;
        this.colorA = colorA;
        this.activePos = activePos;
        this.colorB = colorB;
        this.inactivePos = inactivePos;
        this.trackColor = trackColor;
        this.thumbWidth = thumbWidth;
        this.touchPadding = touchPadding;
        this.decoration = decoration;
        this.overlay = overlay;
        this.start = start;
    }

    @Override
    public final Object invoke(Object svc, Object recreated) {
        r2.l composer = (r2.l) svc;
        int changed = (Integer) recreated;
        r2.o_2 changedInstance = (r2.o_2) composer;
        // T receives bit 0 of changed and whether the low two bits differ from 0b10. For changed 2
        // that is 0 and false; for changed 3 it is 1 and true.
        if (changedInstance.T(changed & 1, (changed & 0b11) != 0b10)) {
            LabelPointerInputHandler labelInView = thumbColor;
            // The controller is read from the handler on every call rather than stored.
            SheetController controller = labelInView.controller;

            // colorA is passed both here and to ArrayHolder.
            z2.c sheetContent = z2.d_2.d(
                    -519581786, new SheetAnchorsLambda(content, colorA, 2), changedInstance);

            z2.c mainContent = z2.d_2.d(
                    -815624571, new ArrayHolder(labelInView, colorA, activePos, colorB, inactivePos, trackColor, thumbWidth, touchPadding, decoration, overlay), changedInstance);

            z2.c layer = z2.d_2.d(-1111667356,
                    new SigninComposeLambda(11, start, labelInView), changedInstance);

            // Reuse the remembered callback unless the handler changed
            boolean dispatchChanged = changedInstance.g(labelInView);
            Object interceptor = changedInstance.Q();
            // A new SwitchingSupplier(3, labelInView) is built and passed to n0 only in these
            // cases; otherwise the object Q returned is passed on unchanged.
            if (dispatchChanged || interceptor == r2.k_2.a) {
                interceptor = new SwitchingSupplier(
                        3, labelInView);
                changedInstance.n0(interceptor);
            }

            ButtonLayout.render(
                    sheetContent, mainContent, layer, (Function0) interceptor, controller, changedInstance,
                    0b110110110000
            );
        } else {
            // No pieces or supplier are built on this path.
            changedInstance.W();
        }

        return Unit.INSTANCE;
    }
}
