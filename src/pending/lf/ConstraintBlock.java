/*
 * Function1 blocks run against an i5.a_2 scope, shared as three singletons. Kind 0 ignores its
 * argument and returns Unit. Kinds 1 and 2, and any other value, each make the same single call:
 * i5.c.b with the scope's g, the scope's c.f and 6.
 */
package lf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConstraintBlock implements Function1 {
    public static final ConstraintBlock EMPTY = new ConstraintBlock(0);
    public static final ConstraintBlock ALIGN_BOTTOM = new ConstraintBlock(1);
    public static final ConstraintBlock ALIGN_BOTTOM_ALT = new ConstraintBlock(2);
    public final int kind;

    public ConstraintBlock(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // A non-null argument that is not an i5.a_2 makes this cast throw
                    // ClassCastException.
                    i5.a_2 scope = (i5.a_2) o;
                    i5.c.b(scope.g, scope.c.f, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    i5.a_2 scope = (i5.a_2) o;
                    i5.c.b(scope.g, scope.c.f, 6);
                    return Unit.INSTANCE;
                }
        }
    }
}
