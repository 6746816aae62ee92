/*
 * Null-checks the received n3.n0_2 object, passes the stored size to its k method, and returns the
 * unit value.
 */
package app.a2ui;

public final class SizeModifierLambda implements xs.l {
    public final float size;

    public SizeModifierLambda(float size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj) {
        n3.n0_2 spacerMeasurePolicy = (n3.n0_2) obj;
        spacerMeasurePolicy.getClass();
        spacerMeasurePolicy.k(size);
        return is.z_2.a;
    }
}
