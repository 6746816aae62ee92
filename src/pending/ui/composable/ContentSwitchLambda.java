/*
 * Renders one of three slots by the runtime type of content: loadingContent for LoadingState,
 * errorContent for ErrorState, and dataContent for LoadedState. The LoadedState slot also receives
 * content itself and resources. Each branch sits between c0, with its own integer key, and
 * q(false). Any other ContentState makes invoke throw what CommonUtils.writeAndNoBranch returns.
 */
package ui.composable;

import functions.ComposableSlot;
import functions.ContentSlot;
import functions.Function2;

import markdown.MarkdownConfig;

import runtime.ComposerImpl;

import state.ContentState;
import state.ErrorState;
import state.LoadedState;
import state.LoadingState;

import stdlib.Unit;

import ui.Modifier;

import d1.CommonUtils;

public final class ContentSwitchLambda implements Function2 {
    public final ContentState content;
    public final ComposableSlot loadingContent;
    public final Modifier state;
    public final ComposableSlot errorContent;
    public final ContentSlot dataContent;
    public final MarkdownConfig resources;

    /**
     * Constructor names do not match the fields: modifierState becomes loadingContent, bottomBar
     * becomes errorContent and onRetry becomes dataContent.
     */
    public ContentSwitchLambda(ContentState content, ComposableSlot modifierState, Modifier state, ComposableSlot bottomBar, ContentSlot onRetry, MarkdownConfig resources) {
        this.content = content;
        this.loadingContent = modifierState;
        this.state = state;
        this.errorContent = bottomBar;
        this.dataContent = onRetry;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj,Object obj2) {
        ComposerImpl $composer = (ComposerImpl) obj;
        int i = ((Number) obj2).intValue();

        // Example: mask 2 gives 2 & 3 = 2, so the second argument is false; masks 0, 1 or 3 make
        // it true.
        if ($composer.T(i & 1, (i & 3) != 2)) {
            ContentState current = this.content;
            Modifier modifier = this.state;
            if (current instanceof LoadingState) {
                $composer.c0(-114901646);
                // Only the stored state Modifier is passed, with a zero mask.
                this.loadingContent.invoke(modifier, $composer, 0);
                $composer.q(false);
            } else if (current instanceof ErrorState) {
                $composer.c0(-114900108);
                this.errorContent.invoke(modifier, $composer, 0);
                $composer.q(false);
            } else if (current instanceof LoadedState) {
                $composer.c0(-114898489);
                MarkdownConfig markdown = this.resources;
                Modifier modifier1 = this.state;

                this.dataContent.invoke(this.content,markdown,modifier1, $composer, 0);
                $composer.q(false);
            } else {
                throw CommonUtils.writeAndNoBranch($composer, -114902912, false);
            }
        } else {
            $composer.W();
        }
        return Unit.a;
    }
}
