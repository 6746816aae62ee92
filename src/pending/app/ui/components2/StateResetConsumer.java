/*
 * Acts on a stored l3.m_2 holder each time it is invoked with an s1.r0_2 scope. Modes 0 and 2 pass
 * the holder to l3.m_2.a; mode 1 and every other value cast it to l3.r_2 and call h(6, true).
 */
package app.ui.components2;

public final class StateResetConsumer implements xs.l {
    public final int mode;
    public final l3.m_2 holder;

    public StateResetConsumer(l3.m_2 focusRequester, int mode) {
        this.mode = mode;
        this.holder = focusRequester;
    }

    @Override
    public final Object invoke(Object actionScopeArg) {
        int i = this.mode;
        s1.r0_2 scope = (s1.r0_2) actionScopeArg;
        switch (i) {
            case 0:
                // getClass only dereferences the scope, so a null scope throws before the holder
                // is touched.
                scope.getClass();
                l3.m_2.a(this.holder);
                break;
            case 1:
                scope.getClass();
                ((l3.r_2) this.holder).h(6, true);
                break;
            case 2:
                scope.getClass();
                l3.m_2.a(this.holder);
                break;
            default:
                scope.getClass();
                ((l3.r_2) this.holder).h(6, true);
                break;
        }
        return is.z_2.a;
    }
}
