/*
 * Keeps a modifier, a size and two flag words, and on invoke does one of two things. Kind 0
 * replays Spacers.SizedSpacer. Kind 1 or any other kind hands everything to the horizontal or
 * vertical separation restart in SpacesKt.
 */
package app.ui.theme;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.SpacesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float size;

    /**
     * Both flag words are kept as first passed, so a replay sees the same defaulted-parameter bits
     * as the first call.
     */
    public final int changed;
    public final int changedDefault;

    public SpacerLambda(Modifier modifier, float size, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                // OR-ing 1 into the stored flags before updateChangedFlags marks the restart as forced, so the
                // spacer recomposes rather than skips.
                int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Spacers.SizedSpacer(modifier, size, composer, $changed, changedDefault);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) first;
                // For kind 1 and above, the second argument is the live changed value and goes
                // along with the stored flags; kind 0 ignores it.
                int changedArg = (Integer) second;
                return SpacesKt.horizontalSeparationRestart(modifier, size, changed, changedDefault, composer, changedArg);
            }
            default: {
                Composer composer = (Composer) first;
                int changedArg = (Integer) second;
                return SpacesKt.verticalSeparationRestart(modifier, size, changed, changedDefault, composer, changedArg);
            }
        }
    }
}
