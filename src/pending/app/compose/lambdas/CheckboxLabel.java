/*
 * Renders a checkbox-style text label inside a composable call. The checked state becomes a
 * bracketed marker string, which LabelComposables.labelText shows with a style derived from the
 * captured one. The composer can skip the work when it reports that nothing changed.
 */
package app.compose.lambdas;

import app.util.LabelComposables;

import functions.Function4;

import keyed.collection.Colors;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerImpl;

import schema.TextStyle;

import text.TextConcat;

import ui.Modifier;

public final class CheckboxLabel implements Function4 {

    public final TextStyle style;

    public CheckboxLabel(TextStyle style) {
        this.style = style;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Arguments arrive untyped as checked state, modifier, composer and change bitmask, so the
        // wrong runtime types throw ClassCastException at these casts.
        boolean checked = (Boolean) p0;
        Modifier modifierParam = (Modifier) p1;
        TextStyle tint = this.style;
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();

        Modifier modifier = modifierParam;

        int $dirty = $changed;
        // Bits 1-2 describe the first argument. When the caller left them at 0, the composer
        // compares the value and records 4 if it changed or 2 if it did not.
        if (($changed & 6) == 0) {
            $dirty = ($dirty |
                (((ComposerImpl) composer).changed(checked) ? 4 : 2));
        }
        if (($changed & 48) == 0) {
            $dirty |= (((ComposerImpl) composer).changed(modifier) ? 32 : 16);
        }
        // This method sets only bits 1-5, so the masked result can reach 146 (the skip case) only
        // if $changed supplied bit 128.
        if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 147) != 146))
        {
            // Gives "[x] " when checked and "[ ] " otherwise.
            String label = TextConcat.concat("[", checked ? "x" : " ", "] ");
            TextStyle resolvedTextStyle = TextStyle.copyStyle$default(tint, 0L, 0L, null, null, Colors.DEFAULT_COLOR, 0L, 0L, 0, 0L, null, null, 16777199);
            // Mask 112 forwards only the modifier's slot (bits 4-6) as the change info.
            LabelComposables.labelText(label, modifier, resolvedTextStyle, (Composer) composer, $dirty & 112, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
