/*
 * Picks one of two calls by kind. Kind 0 (TOP_LINK) passes the argument's e and c.d to i5.c.b, and
 * any other kind, including BOTTOM_LINK's 1, passes g and c.f. Both pass 6 and return is.z_2.a.
 */
package app.terminal;

public final class ActionCallback implements xs.l {
    public static final ActionCallback TOP_LINK = new ActionCallback(0);
    public static final ActionCallback BOTTOM_LINK = new ActionCallback(1);
    public final int kind;

    public ActionCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be an i5.a_2, or the cast throws ClassCastException; getClass
                // on the next line throws on null.
                i5.a_2 scope = (i5.a_2) obj;
                scope.getClass();
                i5.c.b(scope.e, scope.c.d, 6);
                return is.z_2.a;
            default:
                i5.a_2 scope2 = (i5.a_2) obj;
                scope2.getClass();
                i5.c.b(scope2.g, scope2.c.f, 6);
                return is.z_2.a;
        }
    }
}
