/*
 * Replays a grouped-item list composable with all of its arguments captured. Mode 0 calls
 * FeedComposables.GroupedItems and every other mode calls GroupedItemsPlain. Unlike ClipLambda,
 * which passes null and zeros, it supplies the captured layout and line limits. It also forwards
 * the stored change bitmask with bit 0 set after ComposerKt.updateChangedFlags.
 */
package app.compose.lambdas;

import androidx.lifecycle.LifecycleOwner;

import app.util.FeedComposables;

import content.ContentProvider;

import functions.Function2;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerKt;

import schema.TextStyle;

import ui.Alignment2;

public final class ModeSwitchLambda implements Function2 {

    public final int mode;
    public final String label;
    public final ContentProvider state;
    public final float width;
    public final TextStyle style;
    public final Alignment2 layout;
    public final int lineCount;
    public final int maxLines;
    public final LifecycleOwner lifecycleOwner;
    public final int changed;

    /**
     * The tab argument is stored as layout and passed to the callee in fifth position, after
     * style.
     */
    public ModeSwitchLambda(String label, ContentProvider state,
                            float width, TextStyle style, Alignment2 tab, int lineCount, int maxLines,
                            LifecycleOwner owner, int changed, int mode) {
        this.mode = mode;
        this.label = label;
        this.state = state;
        this.width = width;
        this.style = style;
        this.layout = tab;
        this.lineCount = lineCount;
        this.maxLines = maxLines;
        this.lifecycleOwner = owner;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer compSrc = (Composer) p0;
        int changedArg = ((Integer) p1).intValue();
        // Only the stored changed value, with bit 0 added, is forwarded; for example, 0 is sent as
        // updateChangedFlags(1).
        int changedFlags = ComposerKt.updateChangedFlags(changed | 1);
        switch (mode) {
            case 0 -> FeedComposables.GroupedItems(label, state, width, style, layout, lineCount,
                    maxLines, lifecycleOwner, compSrc, changedFlags);
            default -> FeedComposables.GroupedItemsPlain(label, state, width, style, layout, lineCount, maxLines, lifecycleOwner, compSrc, changedFlags);
        }
        return Unit.INSTANCE;
    }

}
