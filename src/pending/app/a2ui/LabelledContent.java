/*
 * Composable body that runs the content lambda with its label, the composer and 0 when the low-bit
 * check passes, and calls W otherwise. Both mode arms are identical.
 */
package app.a2ui;

public final class LabelledContent implements xs.p_2 {
    public final xs.q_2 content;
    public final String label;
    public final int mode;

    public LabelledContent(xs.q_2 content, String label, int mode) {
        this.mode = mode;
        this.content = content;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r2.l composer = (r2.l) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.mode) {
            case 0:
                r2.o_2 composerImpl = (r2.o_2) composer;
                // For a changed value of 2 the check gets (0, false); for 1 it gets (1, true).
                if (composerImpl.T(intValue & 1, (intValue & 3) != 2)) {
                    String text = this.label;
                    this.content.invoke(text, composerImpl, 0);
                } else {
                    composerImpl.W();
                }
                return is.z_2.a;
            default:
                r2.o_2 composerImpl2 = (r2.o_2) composer;
                if (composerImpl2.T(intValue & 1, (intValue & 3) != 2)) {
                    String text2 = this.label;
                    this.content.invoke(text2, composerImpl2, 0);
                } else {
                    composerImpl2.W();
                }
                return is.z_2.a;
        }
    }
}
