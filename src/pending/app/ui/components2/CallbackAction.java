/*
 * A zero-argument callback that acts on its owner according to kind, and each branch casts the
 * owner to b8_2. Kinds 0 and 1 both call a() and differ only in the value they return. Any other
 * kind resumes the continuation held in owner.b with ActionPerformed, but only when its w() check
 * returns true.
 */
package app.ui.components2;

import app.composable.b8_2;
import app.composable.k8_2;
import app.composable.z7_2;

public final class CallbackAction implements xs.a_2 {
    public final int kind;
    public final z7_2 owner;

    public CallbackAction(z7_2 obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((b8_2) this.owner).a();
                return is.z_2.a;
            case 1:
                ((b8_2) this.owner).a();
                return Boolean.TRUE;
            default:
                qt.k_2 cancellableContinuation = ((b8_2) this.owner).b;
                if (cancellableContinuation.w()) {
                    cancellableContinuation.resumeWith(k8_2.ActionPerformed);
                }
                return is.z_2.a;
        }
    }
}
