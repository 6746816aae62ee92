/*
 * Replays a content composable with a captured label, provider, style and five-argument content
 * callback. It calls ContentComposables.titledContent for mode 0 and contentWithStyle for any
 * other mode. The change bitmask sent is always ComposerKt.updateChangedFlags(1), regardless of
 * the int passed to invoke.
 */
package app.compose.lambdas;

import app.util.ContentComposables;

import content.ContentProvider;

import functions.Function2;

import functions.Function5;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import schema.TextStyle;

public final class SwitchableContentLambda implements Function2 {

    public final int mode;

    public final String label;
    public final ContentProvider state;
    public final TextStyle textStyle;
    /**
     * Not called here; it is only handed to the chosen composable.
     */
    public final Function5 content;

    public SwitchableContentLambda(String label, ContentProvider state,
                                   TextStyle textStyle, Function5 content, int i, int mode) {
        this.mode = mode;
        this.label = label;
        this.state = state;
        this.textStyle = textStyle;
        this.content = content;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int changedArg = ((Integer) p1).intValue();
        int changedFlags = ComposerKt.updateChangedFlags(1);
        switch (mode) {
            case 0 -> ContentComposables.titledContent(label, state, textStyle, content,
                    (Composer) compSrc, changedFlags);
            default -> ContentComposables.contentWithStyle(
                    label, state, textStyle, content, compSrc, changedFlags);
        }
        return Unit.INSTANCE;
    }

}
