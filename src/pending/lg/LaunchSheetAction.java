/*
 * When invoked, builds a SheetStateCommand for the captured scaffold state and hands it to a0_2.B
 * with the captured scope, then returns Unit. The mapping from this kind to the command kind is: 0
 * gives 1, 1 gives 0, 2 gives 2, and any other value gives 3.
 */
package lg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import app.composable.g0_2;

import qt.a0_2;

/**
 * Launches the sheet command selected by kind in the given scope.
 */
public final class LaunchSheetAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final g0_2 scaffoldState;

    public LaunchSheetAction(CoroutineScope scope, g0_2 scaffoldState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Kinds 0 and 1 are swapped when passed to SheetStateCommand; kinds 2 and
                    // above keep their number.
                    SheetStateCommand command = new SheetStateCommand(scaffoldState, null, 1);
                    // The two nulls and the 3 are the same for every kind, so only the command
                    // differs.
                    a0_2.B(scope, null, null, command, 3);
                    break;
                }
            case 1:
                {
                    SheetStateCommand command = new SheetStateCommand(scaffoldState, null, 0);
                    a0_2.B(scope, null, null, command, 3);
                    break;
                }
            case 2:
                {
                    SheetStateCommand command = new SheetStateCommand(scaffoldState, null, 2);
                    a0_2.B(scope, null, null, command, 3);
                    break;
                }
            default:
                {
                    SheetStateCommand command = new SheetStateCommand(scaffoldState, null, 3);
                    a0_2.B(scope, null, null, command, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
