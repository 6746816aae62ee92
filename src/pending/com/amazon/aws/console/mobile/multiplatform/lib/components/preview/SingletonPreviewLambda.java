/*
 * Sends a Compose call that carries no captured data to one of thirty static preview-content
 * functions, chosen by a fixed index. invoke casts its first argument to a Composer and unboxes
 * its second as an int. It then passes both to the selected function and returns that function's
 * result. The instance holds only the index, which is final.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SingletonPreviewLambda implements Function2 {
    /**
     * The values 0 to 28 each select their own case. Every other value, negative or above 29, runs
     * the default.
     */
    public final int index;

    /**
     * Only the index is captured, so there is no swapped argument order here, unlike the two-value
     * lambdas.
     */
    public SingletonPreviewLambda(int i) {
        this.index = i;
    }

    /**
     * Throws ClassCastException for a non-Composer first argument or a non-Integer second one.
     * Throws NullPointerException when the second is null, because it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Targets by class: 0 to 7 on ComposableSingletons$ACMAComponentPreviewsKt, 8 to 13 on
        // ComposableSingletons$ButtonContainerUIPreviewKt, 14 to 25 on
        // ComposableSingletons$ButtonUIPreviewKt, and 26 to 29 on
        // ComposableSingletons$CollapsibleSectionUIPreviewKt.
        switch (this.index) {
            // No value goes ahead of the composer, so each target takes only the composer and the
            // unboxed int.
            case 0:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent0((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent1((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent2((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent3((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent4((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent5((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent6((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$ACMAComponentPreviewsKt.previewContent7((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent8((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent9((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent10((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent11((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent12((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$ButtonContainerUIPreviewKt.previewContent13((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                // The ButtonUI targets fill the twelve consecutive indexes 14 to 25. Inserting a
                // case here shifts every later index, so any index passed to the constructor must
                // shift with it.
                return ComposableSingletons$ButtonUIPreviewKt.previewContent14((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent15((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent16((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent17((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent18((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent19((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent20((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent21((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent22((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent23((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent24((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$ButtonUIPreviewKt.previewContent25((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.previewContent26((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.previewContent27((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.previewContent28((Composer) obj, ((Integer) obj2).intValue());
            // Covers index 29 and every index outside 0 to 28, so an unexpected index still runs
            // previewContent29 instead of failing.
            default:
                return ComposableSingletons$CollapsibleSectionUIPreviewKt.previewContent29((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
