/*
 * Adapts a stored composable lambda to a three-argument call and forwards the call according to
 * mode. Mode 0 receives a row scope and may call W on the composer instead of invoking the
 * content. Any other mode invokes the content whenever it is called. In both modes the content
 * receives 0 as its second argument.
 */
package app.lorvolio;

import app.closures.m0;

import j1.g2;

public final class ActionSlot implements xs.q_2 {
    public final z2.c content;
    public final int mode;

    public ActionSlot(z2.c composableLambda, int mode) {
        this.mode = mode;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean changed;
        switch (this.mode) {
            case 0:
                g2 rowScope = (g2) obj;
                r2.l composer = (r2.l) obj2;
                int intValue = ((Integer) obj3).intValue();
                rowScope.getClass();
                // Only bits 0 and 4 of the flags count. A value of 16 gives changed false, while
                // 0, 1 or 17 give true. The low bit and changed go to T, and the content runs only
                // when T returns true.
                if ((intValue & 0x11) != 16) {
                    changed = true;
                } else {
                    changed = false;
                }
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (composerImpl.T((intValue & 1) != 0 ? 1 : 0, changed)) {
                    this.content.invoke(composerImpl, 0);
                    break;
                } else {
                    composerImpl.W();
                    break;
                }
            default:
                m0 scope = (m0) obj;
                r2.l composer2 = (r2.l) obj2;
                ((Integer) obj3).getClass();
                scope.getClass();
                this.content.invoke(composer2, 0);
                break;
        }
        return is.z_2.a;
    }
}
