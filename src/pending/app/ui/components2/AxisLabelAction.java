/*
 * A function object whose behavior is chosen by kind, with shared instances for kinds 0 and 1.
 * Both branches take an i5.a_2 argument and its parent c, make the same i5.c.b call, and differ
 * only in which pair of fields goes to i5.c.c.
 */
package app.ui.components2;

public final class AxisLabelAction implements xs.l {
    public final int kind;
    public static final AxisLabelAction startInstance = new AxisLabelAction(0);
    public static final AxisLabelAction endInstance = new AxisLabelAction(1);

    public AxisLabelAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                i5.a_2 scope = (i5.a_2) obj;
                i5.b_2 parent = scope.c;
                i5.c.b(scope.e, parent.d, 6);
                i5.c.c(scope.d, parent.c);
                return is.z_2.a;
            default:
                i5.a_2 scope2 = (i5.a_2) obj;
                i5.b_2 parent2 = scope2.c;
                i5.c.b(scope2.e, parent2.d, 6);
                i5.c.c(scope2.f, parent2.e);
                return is.z_2.a;
        }
    }
}
