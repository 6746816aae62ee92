/*
 * A composable that ties an effect to a LifecycleKey, plus a helper that packs two floats into one
 * long. observeLifecycle reads the lifecycle owner and Context from composition locals and keys
 * the effect on the key, the owner and the context. Its startRestartGroup and endRestartGroup
 * calls must stay paired.
 */
package app.util;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import app.closures.MultiActionLambda;
import app.lifecycle.LifecycleKey;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.RecomposeScopeImpl;

public abstract class LifecycleEffects {
    public static final void observeLifecycle(LifecycleKey lifecycleKey, Composer c, int n) {
        ComposerImpl composer = (ComposerImpl) c;
        composer.startRestartGroup(-689984616);
        LifecycleOwner owner = (LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
        ComposerKt.composeEffect(lifecycleKey, owner, context, new androidx.lifecycle.o_2(context, lifecycleKey, null, 18), composer);

        // A null scope gets no restart block; otherwise the stored block captures the key and n.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MultiActionLambda(lifecycleKey, n, 8);
        }
    }

    public static final long packFloatPair(float f, float f2) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(f)) << 32;
        // The mask matters for a negative f2: widening its bits to long copies the sign into the
        // top half, and the OR would then overwrite f.
        long floatToRawIntBits2 = ((long) Float.floatToRawIntBits(f2)) & 4294967295L;
        return floatToRawIntBits | floatToRawIntBits2;
    }
}
