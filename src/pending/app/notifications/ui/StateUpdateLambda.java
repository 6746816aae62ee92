/*
 * Zero-argument action bound to one r2.v0 state object; its kind picks what invoke does. Most
 * kinds write Boolean.FALSE or Boolean.TRUE, two kinds flip a Boolean, and a few read the value,
 * wrap it or invoke it. Writing kinds return is.z_2.a, and reading kinds return the stored value
 * or a result built from it.
 */
package app.notifications.ui;

public final class StateUpdateLambda implements xs.a_2 {

    /**
     * Any kind outside 0 to 28, negatives included, takes the default branch and writes FALSE.
     */
    public final int kind;

    public final r2.v0 state;

    @Override
    public final Object invoke() {
        // Kinds 1, 4, 24, 26 and 27 write TRUE. Kinds 0, 3, 5, 7, 8, 10, 16 to 21, 23, 25, 28 and
        // the default write FALSE.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return is.z_2.a;
            case 2:
                // Returns the stored value cast to gq.j_2. A value of any other type throws
                // ClassCastException.
                return (gq.j_2) this.state.getValue();
            case 3:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return is.z_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 6:
                // Kind 6 writes an empty String, so for this kind the state holds text rather than
                // a Boolean.
                this.state.setValue("");
                return is.z_2.a;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 9:
                // Kinds 9 and 11 wrap the stored xs.l in l1.i_2 and m1.f_2 respectively and return
                // the new object. The state itself is left unchanged.
                return new l1.i_2(
                    (xs.l) this.state.getValue()
                );
            case 10:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 11:
                return new m1.f_2(
                    (xs.l) this.state.getValue()
                );
            case 12:
                // Treats the stored value as an xs.a_2, invokes it and returns its result cast to
                // n1.x_2.
                return (n1.x_2) ((xs.a_2) this.state.getValue()).invoke();
            case 13:
                // Flips the stored Boolean, so TRUE becomes FALSE and FALSE becomes TRUE. A null
                // value throws NullPointerException while unboxing. Kind 22 does the same.
                this.state.setValue(
                    Boolean.valueOf(
                        !((Boolean) this.state.getValue()).booleanValue()
                    )
                );
                return is.z_2.a;
            case 14:
                // Stores is.z_2.a itself in the state and also returns it.
                is.z_2 unit = is.z_2.a;
                this.state.setValue(unit);
                return unit;
            case 15:
                // Returns the stored value cast to d4.w_2 without changing it.
                return (d4.w_2) this.state.getValue();
            case 16:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 18:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 22:
                this.state.setValue(
                    Boolean.valueOf(
                        !((Boolean) this.state.getValue()).booleanValue()
                    )
                );
                return is.z_2.a;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return is.z_2.a;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            case 26:
                this.state.setValue(Boolean.TRUE);
                return is.z_2.a;
            case 27:
                this.state.setValue(Boolean.TRUE);
                return is.z_2.a;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return is.z_2.a;
        }
    }

    public StateUpdateLambda(final int kind,
        final r2.v0 state) {
        this.kind = kind;
        this.state = state;
    }
}
