/*
 * A Function1 block that captures an i5.b_2 and applies one of two call patterns to the i5.a_2
 * scope it receives. Kind 0, and any value other than 1 or 2, passes the scope's e and the
 * captured f to i5.c.b with 6. Kinds 1 and 2 first call i5.a_2.a with the scope and its c, then
 * pass the scope's g and the captured d to i5.c.b with 4.
 */
package lf;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.theme.Dimens;

public final class ConstraintLinkBlock implements Function1 {
    public final int kind;
    public final i5.b_2 references;

    public ConstraintLinkBlock(i5.b_2 references, int kind) {
        this.kind = kind;
        this.references = references;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        i5.b_2 refs = references;
        switch (kind) {
            case 0:
                {
                    i5.a_2 scope = (i5.a_2) o;
                    i5.c.b(scope.e, refs.f, 6);
                    return unit;
                }
            case 1:
                {
                    i5.a_2 scope = (i5.a_2) o;
                    // Runs before the i5.c.b call, so these two calls keep this order.
                    i5.a_2.a(scope, scope.c);
                    i5.c bottom = scope.g;
                    i5.d_2 anchor = refs.d;
                    float spacing = Dimens.spacing;
                    i5.c.b(bottom, anchor, 4);
                    return unit;
                }
            case 2:
                {
                    i5.a_2 scope = (i5.a_2) o;
                    i5.a_2.a(scope, scope.c);
                    i5.c bottom = scope.g;
                    i5.d_2 anchor = refs.d;
                    float spacing = Dimens.spacing;
                    i5.c.b(bottom, anchor, 4);
                    return unit;
                }
            default:
                {
                    i5.a_2 scope = (i5.a_2) o;
                    i5.c.b(scope.e, refs.f, 6);
                    return unit;
                }
        }
    }
}
