/*
 * Adapts a six-argument composable callback to a grouped-item list. It unpacks the text, content
 * provider, width, style, composer and change bitmask, records which of the first four changed,
 * and then calls FeedComposables.GroupedItems for mode 0 or GroupedItemsPlain for any other mode.
 * Both branches pass null and zeros for layout and line limits and add the captured lifecycle
 * owner, so they differ only in the target function.
 */
package app.compose.lambdas;

import androidx.lifecycle.LifecycleOwner;

import app.util.FeedComposables;

import content.ContentProvider;

import functions.Function6;

import lang.Unit;

import runtime.Composer;

import runtime.ComposerImpl;

import schema.TextStyle;

import units.DpValue;

public final class ClipLambda implements Function6 {

    /**
     * Fixed at construction: 0 selects the grouped variant and every other value selects the plain
     * one.
     */
    public final int mode;
    public final LifecycleOwner lifecycleOwner;

    public ClipLambda(LifecycleOwner lifecycleOwner, int mode) {
        this.mode = mode;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (this.mode) {
            case 0 -> {
                String text = (String) p0;
                ContentProvider contentProvider = (ContentProvider) p1;
                // The DpValue wrapper is unwrapped to its float, so width changes are compared as
                // a primitive.
                float widthDp = ((DpValue) p2).value;
                TextStyle style = (TextStyle) p3;
                Composer composer = (Composer) p4;
                int $changed = ((Number) p5).intValue();
                int $dirty = $changed;
                String label = text;
                ContentProvider state = contentProvider;
                TextStyle style2 = style;
                // Each argument owns a bit field: mask 6 for the first, then 48, 384 and 3072. A
                // zero field means the caller gave no answer, so the composer compares the value
                // and sets the upper bit when it changed or the lower bit when it did not.
                if (($changed & 6)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(label) ? 4 : 2);
                }
                if (($changed & 48)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(state) ? 32 : 16);
                }
                if (($changed & 384)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(widthDp) ? 256 : 128);
                }
                if (($changed & 3072)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(style2) ? 2048 : 1024);
                }
                // 9363 covers bit 0, the four unchanged bits (2, 16, 128, 1024) and 8192. With all
                // four unchanged and $changed empty, the masked value is 1170, so the body still
                // runs unless the caller supplied 8192.
                if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
                    // Mask 8190 forwards bits 1-12, the four argument slots, and drops bit 0.
                    FeedComposables.GroupedItems(label, state, widthDp, style2, null,
                            0, 0, lifecycleOwner, composer, $dirty & 8190);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                String text = (String) p0;
                ContentProvider contentProvider = (ContentProvider) p1;
                float widthDp = ((DpValue) p2).value;
                TextStyle ctx = (TextStyle) p3;
                Composer composer = (Composer) p4;
                int $changed = ((Number) p5).intValue();
                int $dirty = $changed;
                String label2 = text;
                ContentProvider state2 = contentProvider;
                TextStyle style3 = ctx;
                if (($changed & 6)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(label2) ? 4 : 2);
                }
                if (($changed & 48)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(state2) ? 32 : 16);
                }
                if (($changed & 384)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(widthDp) ? 256 : 128);
                }
                if (($changed & 3072)==0) {
                    $dirty |= (((ComposerImpl) composer).changed(style3) ? 2048 : 1024);
                }
                if (((ComposerImpl) composer).shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
                    // Same call shape as the mode 0 branch; only the target function differs.
                    FeedComposables.GroupedItemsPlain(label2, state2, widthDp, style3,
                            null, 0, 0, lifecycleOwner, composer, $dirty & 8190);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
