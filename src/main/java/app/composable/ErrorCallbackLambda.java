/*
 * Adapts a no-argument action into a one-argument Kotlin function that takes a possible cause and
 * returns Unit, reading the sheet state's visibility at call time, not at construction.
 */
package app.composable;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The throwable is cast but never used; both indexes run the action only when isVisible() on the
 * sheet controller is false.
 */
public final class ErrorCallbackLambda implements Function1<Object, Object> {
    /**
     * Picks a branch in invoke, but both branches run identical code, so every int behaves the
     * same.
     */
    public final int index;
    public final SheetState sheetController;
    public final Function0 action;

    public ErrorCallbackLambda(SheetState sheetController, Function0 action, int index) {
        this.index = index;
        this.sheetController = sheetController;
        this.action = action;
    }

    @Override
    public final Object invoke(Object cause) {
        int index = this.index;
        // A non-null argument that is not a Throwable makes this cast throw ClassCastException
        // before the visibility check; null passes.
        Throwable error = (Throwable) cause;
        switch (index) {
            case 0:
                if (!sheetController.isVisible()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!sheetController.isVisible()) {
                    action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
