/*
 * Replays ComponentUiKt.renderLabelValue with a stored text, label, seed, optional index and
 * defaults mask, passing D(1) as call flags. The changedFlags constructor argument is not stored,
 * and the flags passed to invoke are only unboxed.
 */
package app.ui.components2;

public final class TextLabelLambda implements xs.p_2 {
    public final String text;
    public final String label;
    public final long seed;
    public final Integer index;
    public final int defaultsMask;

    public TextLabelLambda(String text, String label, long seed, Integer index, int changedFlags, int defaultsMask) {
        this.text = text;
        this.label = label;
        this.seed = seed;
        this.index = index;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        r2.l composer = (r2.l) composerArg;
        ((Integer) flagsArg).intValue();
        // The index may be null because it is a boxed Integer; it and the defaults mask are passed
        // on unchanged.
        ComponentUiKt.renderLabelValue(this.text, this.label, this.seed, this.index, composer, r2.p_2.D(1), this.defaultsMask);
        return is.z_2.a;
    }
}
