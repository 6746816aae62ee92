/*
 * Composable label that resolves a long from a composition local and registers a restart block,
 * plus two bit helpers for longs that carry two 32-bit halves.
 */
package app.util;

import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.ScopeUpdateScope;
import app.ui.banner.TitleSubtitleContent;
import app.ui.components.LongHolder;
import app.ui.components.LongLocal;

public abstract class LongPacking {
    public static final void label(String name, String extras, long j, Composer composer, int i) {
        // A null name fails here with NullPointerException, before any group is opened.
        name.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(764408038);
        int i2 = (composerImpl.changed(name) ? 4 : 2) | i | (composerImpl.changed(extras) ? 32 : 16) | 128;
        int i3 = i2 & 1;
        int i4 = i2 & 147;
        if (!composerImpl.shouldExecute(i3, i4 != 146)) {
            composerImpl.skipCurrentGroup();
        } else {
            composerImpl.startDefaults();
            // When the lowest bit of i is clear, or the composer is skipping, the caller's j is
            // replaced by the LongLocal.LOCAL value.
            if ((i & 1) == 0 || composerImpl.skipping()) {
                j = ((LongHolder) composerImpl.consume(LongLocal.LOCAL)).value();
            } else {
                composerImpl.skipCurrentGroup();
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceableGroup(563996700);
            composerImpl.endReplaceableGroup(false);
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures i, the resolved j, name and extras; when the scope is
            // null, nothing is registered.
            endRestartGroup.block = new TitleSubtitleContent(i, j, name, extras);
        }
    }

    // Arithmetically shifts each packed 32-bit half right by one.
    public static final long shiftPackedLong(long highHalf) {
        // Example: halves 4 and 6 become 2 and 3; a low half of -2 becomes -1 and is masked back
        // to 32 bits.
        return ((highHalf << 32 >> 33) & 4294967295L) | (highHalf >> 33 << 32);
    }

    // Converts each packed int half to a float and packs the raw float bits.
    public static final long rawFloatBitsPair(long pair) {
        int high = (int) (pair >> 32);
        int low = (int) (pair & 4294967295L);
        // The mask stops a negative low result from filling the high half with sign bits. Example:
        // halves 1 and 2 give the bits of 1.0f and 2.0f.
        return (((long) Float.floatToRawIntBits(high)) << 32) | (Float.floatToRawIntBits(low) & 4294967295L);
    }
}
