/*
 * Ignores its argument and returns a SheetDisposeResult for the captured view. Kind 0 passes 0 and
 * any other kind passes 1, so the result's dispose later clears the flag that SheetStateSyncEffect
 * of the matching kind set.
 */
package lg;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SheetDisposableEffect implements Function1 {
    public final int kind;
    public final View view;

    public SheetDisposableEffect(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                {
                    return new SheetDisposeResult(view, 0);
                }
            default:
                {
                    return new SheetDisposeResult(view, 1);
                }
        }
    }
}
