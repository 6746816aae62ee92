/*
 * Captures every argument of a chip composable so the call can be replayed later as a (composer,
 * int) function. On each invocation it refreshes the stored change and default bitmasks through
 * ComposerKt.updateChangedFlags. It then forwards every captured value to
 * ChipComposables.chipComposable in constructor order.
 */
package app.compose.lambdas;

import app.util.ChipComposables;

import composition.ComposableLambda;

import content.ContentProvider;

import functions.Function1;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import styles.ListStyle;

import styles.TableStyle;

import ui.markdown.MarkdownOptions;

public final class ComposableBundleLambda implements Function2 {

    public final String text;
    /**
     * Holds the constructor's second argument (named state there), while the field state holds the
     * third. The call passes modifier before state.
     */
    public final ContentProvider modifier;
    public final ContentProvider state;
    public final int count;
    public final int extra;
    public final int extraTwo;
    public final MarkdownOptions dataHolder;
    public final ListStyle holderTwo;
    public final TableStyle holderThree;
    public final Function1 leading;
    public final Function1 trailing;
    public final ComposableLambda spec;
    /**
     * The caller's change bitmask. Bit 0 is forced on before it is refreshed at each call.
     */
    public final int changed;
    public final int flags1;

    public ComposableBundleLambda(String label, ContentProvider state,
                                  ContentProvider stateTwo, int count, int extra, int extraTwo, MarkdownOptions dataHolder, ListStyle holderTwo, TableStyle holderThree, Function1 leading, Function1 trailing, ComposableLambda spec, int changed, int flags) {
        this.text = label;
        this.modifier = state;
        this.state = stateTwo;
        this.count = count;
        this.extra = extra;
        this.extraTwo = extraTwo;
        this.dataHolder = dataHolder;
        this.holderTwo = holderTwo;
        this.holderThree = holderThree;
        this.leading = leading;
        this.trailing = trailing;
        this.spec = spec;
        this.changed = changed;
        this.flags1 = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int t = ((Integer) p1).intValue();
        int changedValue = this.changed;
        // OR-ing 1 sets bit 0 in the forwarded bitmask whatever the stored value held, e.g. 4
        // becomes 5. flags1 is refreshed without that bit.
        int changedFlags = ComposerKt.updateChangedFlags(changedValue | 1);
        int flagsValue = this.flags1;
        int defaultFlags = ComposerKt.updateChangedFlags(flagsValue);
        ChipComposables.chipComposable(
                this.text, this.modifier, this.state, this.count, this.extra, this.extraTwo,
                this.dataHolder, this.holderTwo, this.holderThree,
                this.leading, this.trailing, this.spec, compSrc, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }

}
