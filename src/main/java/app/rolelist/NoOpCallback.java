/*
 * A shared single-instance callback that dereferences the ConstrainScope it is given, so null
 * throws, and otherwise changes nothing.
 */
package app.rolelist;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NoOpCallback implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object obj) {
        ((androidx.constraintlayout.compose.ConstrainScope) obj).getClass();
        return Unit.INSTANCE;
    }
}
