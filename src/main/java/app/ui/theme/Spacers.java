/*
 * Holds shared spacing, alpha and border constants and two composables that each place an empty
 * Spacer sized along one axis. Each composable opens a restart group and works out which
 * parameters changed. It then either draws or skips, and registers a lambda that calls it again
 * with the same arguments. Spacer registers SheetAnchorsLambda kind 0 and SizedSpacer registers
 * SpacerLambda kind 0.
 */
package app.ui.theme;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import layout.SizeKt;

public abstract class Spacers {

    /**
     * The sizes are plain floats, passed unchanged to SizeKt.width or SizeKt.height.
     */
    public static final float Dp0 = 0f;
    public static final float Dp1 = 1f;
    public static final float Dp2 = 2f;
    public static final float Dp3 = 3f;
    public static final float Dp4 = 4f;
    public static final float Dp5 = 5f;
    public static final float Dp6 = 6f;
    public static final float Dp8 = 8f;
    public static final float Dp10 = 10f;
    public static final float Dp12 = 12f;
    public static final float Dp14 = 14f;
    public static final float Dp16 = 16f;
    public static final float Dp18 = 18f;
    public static final float Dp20 = 20f;
    public static final float Dp22 = 22f;
    public static final float Dp24 = 24f;
    public static final float Dp26 = 26f;
    public static final float Dp28 = 28f;
    public static final float Dp30 = 30f;
    public static final float Dp32 = 32f;
    public static final float Dp36 = 36f;
    public static final float Dp40 = 40f;
    public static final float Dp44 = 44f;
    public static final float Dp48 = 48f;
    public static final float Dp76 = 76f;
    public static final float Dp96 = 96f;
    public static final float Dp100 = 100f;

    public static final float DefaultGap = Dp16;
    public static final float TextGap = Dp22;
    public static final float MediumGap = Dp12;
    public static final float LargeGap = Dp24;
    /**
     * SmallGap is 12 and ExtraLargeGap is 24 because they copy MediumGap and LargeGap, so changing
     * those two changes these as well.
     */
    public static final float SmallGap = MediumGap;
    public static final float ExtraLargeGap = LargeGap;

    public static final float ScrimGap = Dp48;
    public static final float IconGap = Dp28;
    public static final float ButtonGap = DefaultGap;
    public static final float ListGap = TextGap;
    public static final float IconSpacing = IconGap;

    public static final float DisabledAlpha = 0.09f;
    public static final float PressedAlpha = 0.12f;
    public static final float FocusAlpha = 0.99f;

    public static final float BorderWidth = Dp1;
    /**
     * BorderGap copies BorderWidth, so both are 1.
     */
    public static final float BorderGap = BorderWidth;

    public static final void Spacer(Modifier modifier, float size, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1179419929);
        // Each parameter is checked for changes unless the caller already set its bits.
        int dirty = changed;
        // The modifier uses mask 6, where 4 means changed and 2 means the same. The size uses mask
        // 0x30 with 32 and 16. Bits the caller already set are kept as given, with no comparison.
        if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(size) ? 32 : 16;
        }
        // Skipping is allowed only when dirty & 0x13 is 18: both parameters read as the same (2
        // and 16) and bit 0 is clear. For example, dirty 4|16 = 20 gives 16, so a changed modifier
        // forces a redraw.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The spacer is drawn with the caller's modifier and size.
            SpacerKt.Spacer(SizeKt.width(modifier, size), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart captures the caller's modifier and size.
            scope.updateScope(new SheetAnchorsLambda(modifier, size, changed));
        }
    }

    public static final void SizedSpacer(Modifier modifier, float size, Composer composer, int changed, int changedDefault) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1679001799);
        // Bit 1 of changedDefault marks the modifier as not passed; a defaulted modifier is static.
        int dirty = changed;
        // Setting both bits (6) makes a defaulted modifier count as unchanged in the skip test
        // without comparing it. A defaulted size gets 0x30 for the same reason.
        if ((changedDefault & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composerImpl.changed(modifier) ? 4 : 2;
        }
        // Bit 2 of changedDefault marks the size as not passed.
        int sizeDefaulted = changedDefault & 2;
        if (sizeDefaulted != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(size) ? 32 : 16;
        }
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Defaults are filled in only inside the executing branch: a defaulted size becomes
            // Dp8 and a defaulted modifier becomes Modifier.Companion. For example, changedDefault
            // 3 draws an 8-high spacer whatever modifier and size were passed.
            if (sizeDefaulted != 0) {
                size = Dp8;
            }
            if ((changedDefault & 1) != 0) {
                modifier = Modifier.Companion;
            }
            // SizeKt.height is used here, unlike the SizeKt.width used by Spacer, so the same size applies along a
            // different dimension.
            SpacerKt.Spacer(SizeKt.height(modifier, size), composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart lambda gets the modifier and size as they stand after defaulting, plus the
        // original changed and changedDefault, so the replay applies the same defaults again.
        Modifier restartModifier = modifier;
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpacerLambda(restartModifier, size, changed, changedDefault, 0));
        }
    }
}
