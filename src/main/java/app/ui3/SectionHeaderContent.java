/*
 * Draws a section header through three composable levels built from this class alone. Mode 0
 * applies the app theme around a remembered instance with mode 1. Mode 1 wraps a MaterialBox
 * around an instance with mode 2, and mode 2 passes the component to SectionHeaderUI. There is no
 * event listener, so only the component travels down. SectionHeaderFrameView starts the chain with
 * mode 0.
 */
package app.ui3;

import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent;

import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.SectionHeaderUIKt;

import app.util.ColorSchemeKt;

import app.ui.components.MaterialBox;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SectionHeaderContent implements Function2 {
    public final SectionHeaderComponent component;
    /**
     * 0 and 1 are wrapper levels and every other value draws the header; nested instances are
     * built with 1 and then 2.
     */
    public final int mode;

    public SectionHeaderContent(SectionHeaderComponent sectionHeaderComponent, int mode) {
        this.mode = mode;
        this.component = sectionHeaderComponent;
    }

    // Mode 0 wraps the content in the theme, mode 1 in a surface, other modes render the header.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // shouldExecute decides whether this group runs from the change flags; when it returns false,
                // skipToGroupEnd skips the group and keeps the previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ColorSchemeKt.materialTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1078830646, true, new SectionHeaderContent(this.component, 1), composer, 54), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The box content is remembered with the composer, so recomposition reuses the
                    // innermost lambda.
                    MaterialBox.box(null, null, 0L, 0L, 0.0f, (Function2) ComposableLambdaKt.rememberComposableLambda(-1589378290, true, new SectionHeaderContent(this.component, 2), composer, 54), composer, 1572864, 63);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int i2 = SectionHeaderComponent.$stable;
                    SectionHeaderUIKt.SectionHeaderUI(this.component, composer, i2);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit, the value Function2 must hand back for a composable
                // body.
                return Unit.INSTANCE;
        }
    }
}
