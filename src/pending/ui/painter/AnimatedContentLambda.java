/*
 * A composable slot run inside a BoxScope. It captures a scope, an inner ComposableLambda and
 * styling values. When invoked, it either skips its group or builds an ActionLabels from the box
 * and those values and hands it to the inner content. The generic three-argument invoke unboxes
 * its arguments and forwards them to the typed overload, which tracks changes through
 * ComposerImpl.
 */
package ui.painter;

import app.ui.lambdas.AlignmentLambda;
import base.Unit;
import canvas.Style;
import composables.ComposableLambda;
import functions.ComposableSlot;
import imaging.Scope;
import layout.BoxScope;
import layout.ContextHandle;
import modifiers.ModifierChain;
import runtime.Composer;
import runtime.ComposerImpl;

public final class AnimatedContentLambda implements ComposableSlot {
    public final Scope scope;
    public final ComposableLambda content;
    public final ContentBinding state;
    public final String tag;
    public final ModifierChain modifier;
    public final AlignmentLambda alignment;
    public final float weight;
    public final Style style;
    public final boolean visible;

    public AnimatedContentLambda(Scope $os, ComposableLambda $content, ContentBinding $state, String $policy, ModifierChain $category, AlignmentLambda $parent, float $paddingStart, Style $builder, boolean $policyName) {
        this.scope = $os;
        this.content = $content;
        this.state = $state;
        this.tag = $policy;
        this.modifier = $category;
        this.alignment = $parent;
        this.weight = $paddingStart;
        this.style = $builder;
        this.visible = $policyName;
    }


    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        invoke((BoxScope) p1, (Composer) p2, ((Integer) p3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BoxScope $this$PdsIconWithAlignment, Composer $composer, int $changed) {

        // If neither bit of mask 6 is set, the box argument's change state is still open, so it is
        // checked here: 4 marks it changed and 2 marks it unchanged.
        if (($changed & 6) == 0) {
            if (!((ComposerImpl) $composer).changedBox($this$PdsIconWithAlignment)) {
                $changed |= 2;
            } else {
                $changed |= 4;
            }
        }

        // When the call returns true the content is composed, and otherwise the group is skipped.
        // The second argument is false only when ($changed & 19) == 18. For example, $changed 22
        // gives 22 & 19 = 18.
        if (((ComposerImpl) $composer).shouldSkip($changed & 1, ($changed & 19) != 18)) {
            ((ArrayUtils) this.scope).touch(((ContextHandle) $this$PdsIconWithAlignment).context);
            ActionLabels lmbd = new ActionLabels($this$PdsIconWithAlignment, this.state, this.tag, this.modifier, this.alignment, this.weight, this.style, this.visible);
            ComposableLambda lambda = this.content;
            Integer changed = 0;

            // The inner content always receives 0 as its change flags.
            lambda.invoke(lmbd, (ComposerImpl) $composer, changed);

        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
    }

}
