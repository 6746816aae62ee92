/*
 * Compose-style restartable function that shows at most i entries of the list through
 * ResourceKeys.render. It keeps the item lambda in the composer's remembered slot and rebuilds it
 * only when the list or text style changes. It ends by registering RecentResourcesUpdate with the
 * same arguments. resolveSerialClass finds the KClass behind a serial descriptor by unwrapping
 * delegating descriptors.
 */
package app.util;

import java.util.ArrayList;

import app.lazy.ItemLimit;
import app.ui.actions.RecentResourcesUpdate;
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.DispatchLambda;
import descriptors.ClassDescriptorHolder;
import wrappers.DelegatingDescriptor;
import reflect.KClass;
import ui.ModifierCompanion;
import kotlinx.serialization.descriptors.SerialDescriptor;
import runtime.Composer;
import runtime.ComposerEmpty2;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;
import schema.TextStyle;
import functions.Function1;

public abstract class RecentResourcesComposables {

    public static void showRecentResources(
            ArrayList list,
            TextStyle textStyle,
            int i,
            Composer composer,
            int i2) {

        ComposerImpl composer1 = (ComposerImpl) composer;
        // This restart group is closed by endRestartGroup after both branches, so the skip path
        // must not return early.
        composer1.startRestartGroup(-940228591);
        // Each argument adds a change bit: 4, 32 or 256 if changed, and 2, 16 or 128 if not. These
        // bits are ORed with the caller's i2. For example, a new list with the same style and
        // limit gives 4|16|128 = 148.
        int i4 = (composer1.changedInstance(list) ? 4 : 2) | i2 |
                (composer1.changed(textStyle) ? 32 : 16) |
                (composer1.changedInt(i) ? 256 : 128);

        // 0x93 keeps bits 1, 2, 16 and 128. With i2 = 0 and nothing changed, i4 is 146, so the
        // second argument is false. A changed list gives 148, which masks to 144, so the argument
        // is true.
        if (!composer1.shouldExecute(i4 & 1, (i4 & 0x93) != 146)) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            if ((i2 & 1) != 0 &&
                    !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
            }
            composer1.endDefaults();

            // For example, 12 resources with i = 5 give a limit of 5, and 3 resources with i = 5
            // give 3.
            int i6 = Math.min(list.size(), i);

            ItemLimit itemLimit = new ItemLimit(i6);

            // The non-short-circuit | makes changedInstance(list) run on every call. The style is
            // treated as changed if its bits are 32, or if neither 16 nor 32 is set and
            // composer.changed(textStyle) reports a change.
            boolean changed = composer1.changedInstance(list) |
                    ((i4 & 0x70 ^ 0x30) > 32 && composer1.changed(textStyle) ||
                            (i4 & 0x30) == 32);

            Object object = composer1.rememberedValue();
            // The remembered lambda is reused across recompositions. A new DispatchLambda over the
            // current list and style replaces it only on a change or when the slot holds the EMPTY
            // sentinel.
            if (changed || object == ComposerEmpty2.EMPTY) {
                object = new DispatchLambda(19, list, textStyle);
                composer1.updateRememberedValue(object);
            }

            Function1 function1 = (Function1) object;

            ResourceKeys.render(
                    itemLimit,
                    ModifierCompanion.INSTANCE,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    function1,
                    composer1,
                    48,
                    1020);
        }

        // A non-null scope gets a block holding the same list, style, limit and flags.
        ScopeUpdateScope scopeUpdateScope = composer1.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new RecentResourcesUpdate(list, textStyle, i, i2);
        }
    }

    /**
     * Returns the kClass of a ClassDescriptorHolder. Otherwise it recurses once per
     * DelegatingDescriptor layer into its original, and returns null for any other descriptor
     * type.
     */
    public static KClass resolveSerialClass(SerialDescriptor serialDescriptor) {

        if (serialDescriptor instanceof ClassDescriptorHolder) {
            return ((ClassDescriptorHolder) serialDescriptor).kClass;
        }
        if (serialDescriptor instanceof DelegatingDescriptor) {
            return resolveSerialClass(((DelegatingDescriptor) serialDescriptor).original);
        }
        return null;
    }
}
