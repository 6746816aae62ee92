/*
 * Two Android helpers. The first renders a Drawable into a Bitmap whose size comes from
 * MoreVertIcon's constraint and scale computations, and it reuses an existing bitmap when nothing
 * would change. The second is a composable-style function that remembers a ResultLauncher tied to
 * the nearest ResultRegistryOwner and rebuilds its registration effect when its inputs change.
 * That function relies on its remembered slots being read in the same order on every
 * recomposition.
 */
package app.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.support.MoreVertIcon;
import app.ui5.ResultContract;
import composition.Composer;
import composition.ComposerEmpty;
import composition.ComposerEmpty2;
import composition.ComposerImpl;
import composition.EffectHandle;
import composition.MutableBooleanState;
import coroutine.DrawableUtils;
import effects.RegistryEffect;
import functions.Function1;
import functions.VoidAction;
import lambdas.KeyFactory;
import launcher.LauncherHolder;
import launcher.OwnerLocals;
import launcher.ResultLauncher;
import app.signin4.Logger2;
import numbers.MediaDescription2;
import results.ResultRegistry;
import results.ResultRegistryOwner;
import saveable.SaveableHelpers;
import size.Scale;
import size.SizeRange;

public abstract class DrawableConverter {
    public static Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config, SizeRange sizeRange, Scale scale, SizeRange sizeRange2, boolean z) {
        // A null or HARDWARE config is treated as ARGB_8888, both here and when allocating below.
        // A bitmap already in the target config can therefore be returned without copying.
        if ((drawable instanceof BitmapDrawable) && ((BitmapDrawable) drawable).getBitmap().getConfig() == ((config == null || config == Bitmap.Config.HARDWARE) ? Bitmap.Config.ARGB_8888 : config)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // When z is set, the existing bitmap is returned without any size check.
            if (z) {
                return bitmap;
            }
            // The packed size holds the width in the high 32 bits and the height in the low 32
            // bits. Only a scale of exactly 1.0 skips redrawing.
            long jComputeConstraintSize = MoreVertIcon.computeConstraintSize(bitmap.getWidth(), bitmap.getHeight(), sizeRange, scale, sizeRange2);
            if (MoreVertIcon.computeScale(bitmap.getWidth(), bitmap.getHeight(), (int) (jComputeConstraintSize >> 32), (int) (4294967295L & jComputeConstraintSize), scale, sizeRange2) == 1.0d) {
                return bitmap;
            }
        }
        Drawable drawableMutate = drawable.mutate();
        int width = DrawableUtils.intrinsicWidth(drawableMutate);
        // A non-positive intrinsic size falls back to 512 on that side, for both width and height.
        if (width <= 0) {
            width = 512;
        }
        int height = DrawableUtils.intrinsicHeight(drawableMutate);
        if (height <= 0) {
            height = 512;
        }
        long jComputeConstraintSize2 = MoreVertIcon.computeConstraintSize(width, height, sizeRange, scale, sizeRange2);
        double dComputeScale = MoreVertIcon.computeScale(width, height, (int) (jComputeConstraintSize2 >> 32), (int) (jComputeConstraintSize2 & 4294967295L), scale, sizeRange2);
        // Each side is scaled and rounded on its own, so 100 x 50 at a scale of 1.5 gives a 150 x
        // 75 bitmap.
        int scaledWidth = MediaDescription2.roundToInt(((double) width) * dComputeScale);
        int scaledHeight = MediaDescription2.roundToInt(dComputeScale * ((double) height));
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, (config == null || config == Bitmap.Config.HARDWARE) ? Bitmap.Config.ARGB_8888 : config);
        // The bounds are saved before the draw and restored after it. The drawable is drawn at the
        // full scaled size, yet the caller's drawable keeps its own bounds afterwards.
        Rect bounds = drawableMutate.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        drawableMutate.setBounds(0, 0, scaledWidth, scaledHeight);
        drawableMutate.draw(new Canvas(bitmapCreateBitmap));
        drawableMutate.setBounds(left, top, right, bottom);
        return bitmapCreateBitmap;
    }

    public static final ResultLauncher rememberActivityResultLauncher(ResultContract resultContract, Function1 function1, Composer composer, int i) {
        androidx.compose.runtime.d_2.k(resultContract, composer);
        MutableBooleanState currentRecomposeScope = androidx.compose.runtime.d_2.k(function1, composer);
        Object[] inputs = new Object[0];
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Remembered values are read by position, so each rememberedValue and
        // updateRememberedValue pair must keep this order across passes. The KeyFactory is created
        // once and then reused.
        Object keyFactory = composerImpl.rememberedValue();
        ComposerEmpty composerEmpty = ComposerEmpty2.EMPTY;
        if (keyFactory == composerEmpty) {
            keyFactory = new KeyFactory(22);
            composerImpl.updateRememberedValue(keyFactory);
        }
        // The String produced here is the key that the registry effect below is rebuilt on.
        String str = (String) SaveableHelpers.rememberSaveable(inputs, (VoidAction) keyFactory, composerImpl, 48);
        ResultRegistryOwner registryOwner = (ResultRegistryOwner) composerImpl.consume(OwnerLocals.LOCAL_OWNER);
        // When the composition local gives no owner, the Context chain is searched instead. The
        // two startReplaceGroup keys keep the two branches in separate groups, and the shared
        // endGroup closes whichever one was opened.
        if (registryOwner == null) {
            composerImpl.startReplaceGroup(1213380307);
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // walk the context wrappers until an owner is found
            while (true) {
                // Each ContextWrapper that is not an owner is unwrapped through getBaseContext. A
                // wrapper that is an owner ends the walk, and reaching a context that is not a
                // wrapper gives null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                registryOwner = (ResultRegistryOwner) context;
                break;
            }
        } else {
            composerImpl.startReplaceGroup(1213379439);
        }
        composerImpl.endGroup(false);
        if (registryOwner != null) {
            ResultRegistry activityResultRegistry = registryOwner.getActivityResultRegistry();
            // The holder and the launcher built on it are created only once, so every
            // recomposition returns the same ResultLauncher instance.
            Object holder = composerImpl.rememberedValue();
            if (holder == composerEmpty) {
                holder = new LauncherHolder();
                composerImpl.updateRememberedValue(holder);
            }
            LauncherHolder launcherHolder = (LauncherHolder) holder;
            Object launcher = composerImpl.rememberedValue();
            if (launcher == composerEmpty) {
                launcher = new ResultLauncher(launcherHolder);
                composerImpl.updateRememberedValue(launcher);
            }
            ResultLauncher resultLauncher = (ResultLauncher) launcher;
            // The non-short-circuit | runs every changed check on every pass, which keeps the
            // composer's slot reads aligned. The effect is rebuilt when the holder, registry, key,
            // contract or callback state changed, or on the first pass.
            boolean changed = composerImpl.changedInstance(launcherHolder) | composerImpl.changedInstance(activityResultRegistry) | composerImpl.changed(str) | composerImpl.changedInstance(resultContract) | composerImpl.changed(currentRecomposeScope);
            Object effect = composerImpl.rememberedValue();
            if (changed || effect == composerEmpty) {
                effect = new RegistryEffect(launcherHolder, activityResultRegistry, str, resultContract, currentRecomposeScope, 4);
                composerImpl.updateRememberedValue(effect);
            }
            Function1 function12 = (Function1) effect;
            // The EffectHandle is replaced only when the registry, the key or the contract
            // changes; a new callback alone does not replace it.
            boolean keysChanged = composerImpl.changed(activityResultRegistry) | composerImpl.changed(str) | composerImpl.changed(resultContract);
            Object handle = composerImpl.rememberedValue();
            if (keysChanged || handle == composerEmpty) {
                handle = new EffectHandle(function12);
                composerImpl.updateRememberedValue(handle);
            }
            EffectHandle effectHandle = (EffectHandle) handle;
            return resultLauncher;
        }
        // Without an owner, an error is logged and null is returned, so callers must handle a
        // missing launcher.
        Logger2.error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
        return null;
    }
}
