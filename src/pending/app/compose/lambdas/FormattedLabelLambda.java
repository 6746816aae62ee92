/*
 * Shows the marker of an unordered list item as text. Given an index, a nesting level and a
 * content provider, it asks the formatter for the UNORDERED marker at that index and level and
 * renders it with the captured style through BasicText. Change tracking over the three arguments
 * lets the composer skip the body when none changed.
 */
package app.compose.lambdas;

import app.util.ComposeTextUtils;

import checks.NullChecks;

import com.google.android.gms.common.internal.MarkerKind;

import content.ContentProvider;

import ui.composable.ListMarkerFormatter;

import functions.Function5;

import lang.Unit;

import markers.ListMarkers;

import runtime.Composer;

import runtime.ComposerImpl;

import schema.TextStyle;

public final class FormattedLabelLambda implements Function5 {

    public final ListMarkerFormatter formatter;
    public final String testTag;
    public final TextStyle style;

    public FormattedLabelLambda(ListMarkerFormatter formatter, String s, int i, TextStyle style) {
        this.formatter = formatter;
        this.testTag = s;
        this.style = style;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4) {
        int index = ((Number) p0).intValue();
        int level = ((Number) p1).intValue();
        ContentProvider contentProvider = (ContentProvider) p2;
        Composer composer = (Composer) p3;
        int $changed = ((Number) p4).intValue();
        int $dirty = $changed;
        // Slots use masks 6, 48 and 384. A zero slot makes the composer compare the value, setting
        // the upper bit when it changed and the lower bit when it did not.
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
        // 1171 is bit 0, the three unchanged bits 2, 16 and 128, plus 1024. The body is skipped
        // only at exactly 1170, so bit 1024 must come from $changed.
        if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 1171) != 1170))
        {
            MarkerKind markerStyle = ListMarkers.UNORDERED;
            if (contentProvider != null) {
                NullChecks.requireNonNull(contentProvider, this.testTag);
            }
            // The marker depends only on the fixed UNORDERED kind, the index and the level; the
            // provider is not passed to the formatter.
            String marker = this.formatter.listMarker(markerStyle, index, level);
            // The marker is drawn with null in the modifier position.
            ComposeTextUtils.BasicText(marker, this.style, null, 0L, 0L, 0L, 0L, 0, false, 0, 0,
                    composer, 0, 131068);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
