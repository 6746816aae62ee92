/*
 * A two-argument callback whose kind picks between two renderings of the owner's a.a message, with
 * the owner cast to b8_2. Kind 0 adds a modifier from j1.e_2.H with Dp8 as its second dimension,
 * while any other kind passes no modifier.
 */
package app.ui.components2;

import app.ui.theme.Spacers;

import app.composable.b8_2;
import app.composable.j9_2;
import app.composable.z7_2;

public final class TextLambda implements xs.p_2 {
    public final int kind;
    public final z7_2 owner;

    public TextLambda(z7_2 obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r2.o_2 composer = (r2.o_2) obj;
                int i = (Integer) obj2;
                // The second argument to T is false only when i & 3 equals 2, as with i = 2; i = 0
                // or i = 3 give true.
                if (composer.T(i & 1, (i & 3) != 2)) {
                    String message = ((b8_2) this.owner).a.a;
                    j9_2.b(message, j1.e_2.H(g3.o_2.b, 0.0f, Spacers.Dp8, 1), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
                } else {
                    composer.W();
                }
                return is.z_2.a;
            default:
                r2.o_2 composer2 = (r2.o_2) obj;
                int it = (Integer) obj2;
                if (composer2.T(it & 1, (it & 3) != 2)) {
                    j9_2.b(((b8_2) this.owner).a.a, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.W();
                }
                return is.z_2.a;
        }
    }
}
