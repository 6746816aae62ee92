/*
 * Captures every argument of an ImagePainters.create call so that the call can be replayed as a
 * two-argument composable function. The generic invoke unboxes the composer and change flags and
 * forwards them to the typed invoke. That method passes the stored values straight through
 * together with the live composer.
 */
package ui.painter;

import app.ui.lambdas.AlignmentLambda;
import base.Unit;
import canvas.Style;
import composables.ComposableLambda;
import functions.Function1;
import functions.Function2;
import modifiers.Modifier;
import modifiers.ModifierChain;
import runtime.Composer;
import runtime.ComposerKt;
import sources.ImageSource;

public final class ComposableWrapper implements Function2 {
    public final ImageSource imageSource;
    public final String key;
    public final Modifier layoutInfo;
    public final Function1 content;
    public final Function1 placeholder;
    public final ModifierChain modifier;
    public final AlignmentLambda alignment;
    public final float weight;
    public final Style style;
    public final int flags;
    public final boolean visible;
    public final ComposableLambda owner;
    public final int changed;
    public final int changedDefault;

    /**
     * Parameters map to fields in declaration order. The ints flags, changed and changedDefault
     * are copied unchanged.
     */
    public ComposableWrapper(ImageSource $directory, String $fileName, Modifier $isRtl, Function1 $painterProvider, Function1 $painterResult, ModifierChain $this_intersect, AlignmentLambda $actionList, float $amount, Style $imageView, int $path, boolean $resolver, ComposableLambda $this_marshalledResolver, int $key, int $krb5Conf) {
        this.imageSource = $directory;
        this.key = $fileName;
        this.layoutInfo = $isRtl;
        this.content = $painterProvider;
        this.placeholder = $painterResult;
        this.modifier = $this_intersect;
        this.alignment = $actionList;
        this.weight = $amount;
        this.style = $imageView;
        this.flags = $path;
        this.visible = $resolver;
        this.owner = $this_marshalledResolver;
        this.changed = $key;
        this.changedDefault = $krb5Conf;
    }


    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }


    public final void invoke(Composer $composer, int $changed) {
        // The stored change value is ORed with 1 before keyOf, so bit 1 is always set on what is
        // forwarded. For example, stored 6 becomes 7 and stored 7 stays 7. changedDefault goes
        // through keyOf without modification.
        ImagePainters.create(this.imageSource, this.key, this.layoutInfo, this.content, this.placeholder, this.modifier, this.alignment, this.weight, this.style, this.flags, this.visible, this.owner, $composer, ComposerKt.keyOf(this.changed | 1), ComposerKt.keyOf(this.changedDefault));
    }
}
