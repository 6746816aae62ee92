package app.composable;

import app.composable.u7_2;

/**
 * The throwable is cast but never used; both indexes run the action only when f() on the sheet
 * controller is false.
 */
public final class ErrorCallbackLambda implements xs.l {
    public final int index;
    public final u7_2 sheetController;
    public final xs.a_2 action;

    public ErrorCallbackLambda(u7_2 sheetController, xs.a_2 action, int index) {
        this.index = index;
        this.sheetController = sheetController;
        this.action = action;
    }

    @Override
    public final Object invoke(Object cause) {
        int index = this.index;
        Throwable error = (Throwable) cause;
        switch (index) {
            case 0:
                if (!sheetController.f()) {
                    action.invoke();
                }
                return is.z_2.a;
            default:
                if (!sheetController.f()) {
                    action.invoke();
                }
                return is.z_2.a;
        }
    }
}
