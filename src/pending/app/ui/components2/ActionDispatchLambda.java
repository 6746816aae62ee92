/*
 * One-argument callback that runs callback.a() either every time or conditionally, depending on
 * kind.
 */
package app.ui.components2;

public final class ActionDispatchLambda implements xs.l {
    public final l3.y_2 callback;
    public final int kind;

    public ActionDispatchLambda(l3.y_2 target, int i) {
        this.kind = i;
        this.callback = target;
    }

    @Override // xs.l
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                l3.c0 event = (l3.c0) obj;
                // Kind 0 casts its argument to l3.d0_2, so an argument of any other type throws
                // ClassCastException; a() runs only when b() returns false.
                if (!((l3.d0_2) event).b()) {
                    this.callback.a();
                }
                return is.z_2.a;
            default:
                this.callback.a();
                return is.z_2.a;
        }
    }
}
