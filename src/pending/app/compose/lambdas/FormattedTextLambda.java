/*
 * Renders the marker of an ordered list item. For each index and nesting level it asks the
 * formatter for the ORDERED marker and draws it with the captured style, padded by the captured
 * width. The three arguments are tracked for change so the composer can skip the whole body.
 */
package app.compose.lambdas;

import app.util.ComposeTextUtils;

import checks.NullChecks;

import com.google.android.gms.common.internal.MarkerKind;

import content.ContentProvider;

import ui.composable.ListMarkerFormatter;

import functions.Function5;

import lang.Unit;

import layout.ModifierExtensions;

import markers.ListMarkers;

import runtime.Composer;

import runtime.ComposerImpl;

import schema.TextStyle;

import ui.Modifier;

import ui.ModifierCompanion;

public final class FormattedTextLambda implements Function5 {

    public final ListMarkerFormatter formatter;
    public final String testTag;
    public final TextStyle style;
    /**
     * Used as the fourth value of padding$default when the marker is drawn.
     */
    public final float width;

    public FormattedTextLambda(ListMarkerFormatter formatter, String s, int i, TextStyle style, float width) {
        this.formatter = formatter;
        this.testTag = s;
        this.style = style;
        this.width = width;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        int index = ((Number) p0).intValue();
        int level = ((Number) p1).intValue();
        ContentProvider contentProvider = (ContentProvider) p2;
        Composer composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        int $dirty = $changed;
        // Each argument's field (masks 6, 48, 384) is filled by a composer comparison only when
        // the caller left it at zero.
        if (($changed & 6) == 0) {
            $dirty = ($dirty |
                    (((ComposerImpl) composer).changed(index) ? 4 : 2));
        }
        if (($changed & 48) == 0) {
            $dirty = ($dirty |
                    (((ComposerImpl) composer).changed(level) ? 32 : 16));
        }
        if ((384 & $changed) == 0) {
            $dirty = ($dirty |
                    (((ComposerImpl) composer).changed(contentProvider) ? 256 : 128));
        }
        // Skips only when the masked value is exactly 1170: all three arguments unchanged, bit 0
        // clear, and bit 1024 supplied through $changed.
        if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 1171) != 1170))
        {
            String text;
            MarkerKind markerStyle = ListMarkers.ORDERED;
            if (contentProvider != null) {
                NullChecks.requireNonNull(contentProvider, this.testTag);
            }
            // Same formatter call as FormattedLabelLambda except for the ORDERED kind.
            text = this.formatter.listMarker(markerStyle, index, level);
            // Only the fourth padding value is non-zero; the first three are 0f.
            Modifier modifier = ModifierExtensions.padding$default(ModifierCompanion.INSTANCE, 0f, 0f, 0f, this.width, 7);
            ComposeTextUtils.BasicText(text, this.style, modifier, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    composer, 0, 131064);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
