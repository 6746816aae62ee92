/*
 * Applied to an i5.a_2 scope, it makes the same i5.c.b call as AxisLabelAction. It then passes
 * baseStyle.e to i5.a_2.b, together with wrappedStyle.c when wrapEnabled is true or the parent's e
 * otherwise, and finally stores an i5.k_2 labelled "preferWrap" through scope.h under key j[0].
 */
package app.ui.components2;

public final class PreferWrapAction implements xs.l {
    public final i5.b_2 baseStyle;
    public final boolean wrapEnabled;
    public final i5.b_2 wrappedStyle;

    public PreferWrapAction(i5.b_2 token, boolean bl, i5.b_2 wrapped) {
        this.baseStyle = token;
        this.wrapEnabled = bl;
        this.wrappedStyle = wrapped;
    }

    @Override
    public final Object invoke(Object obj) {
        i5.a_2 scope = (i5.a_2) obj;
        i5.b_2 parent = scope.c;
        i5.c.b(scope.e, parent.d, 6);
        i5.a_2.b(scope, this.baseStyle.e, this.wrapEnabled ? this.wrappedStyle.c : parent.e, 0.0f);
        scope.h.c(i5.a_2.j[0], new i5.k_2("preferWrap"));
        return is.z_2.a;
    }
}
