/*
 * Holds the shared theme values and composable helpers: a composition local that can force dark or
 * light mode, a fixed set of named colors, and functions that resolve the effective dark mode,
 * color scheme, filled-button theme, and platform-dependent padding and surface color.
 * isDarkModeEffective is the one place that combines the override with the system setting, and
 * colorScheme builds on it. The platform branches call ACMATheme_androidKt.getPlatform, which in
 * this Android source returns Android. The composable helpers cast the given composer to o_2 and
 * pair each group they open by key with a matching close.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.theme;

import androidx.compose.runtime.e_2;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.ui.FeedPreviewLambda;

import app.composable.h1_2;
import app.composable.y4_2;

import n3.y_2;

import r2.j1_2;
import r2.l;
import r2.o_2;
import r2.z_2;

import app.factories.a_2;

import xs.p_2;

public final class ACMAThemeKt {
    // A null value means the system dark mode setting is used
    private static final e_2 LocalIsDarkModeOverride = new z_2(new a_2(18));
    /**
     * Each color is computed once, when the class loads, by passing a fixed value to y_2.d; the
     * getters below return these stored results unchanged.
     */
    private static final long amazon_orange = y_2.d(4294940928L);
    private static final long billing_button_background_iOS_dark = y_2.d(4280362284L);
    private static final long billing_button_border = y_2.d(4283718500L);
    private static final long billing_row_background_ios_dark = y_2.d(4280032286L);
    private static final long dashboard_card_background_ios_dark = y_2.d(4279180074L);
    private static final long grey900 = y_2.d(4279178266L);
    private static final long q_loading_background = y_2.d(4282157558L);
    private static final long q_loading_progress = y_2.d(4285268463L);
    private static final long q_loading_progress_dark = y_2.d(4290740479L);
    private static final long q_welcome_costs_dark_blue = y_2.d(4281354589L);
    private static final long q_welcome_costs_light_blue = y_2.d(4294179583L);
    private static final long q_welcome_network_dark_blue = y_2.d(4281349725L);
    private static final long q_welcome_network_light_blue = y_2.d(4294112254L);
    private static final long q_welcome_ops_dark_blue = y_2.d(4281421148L);
    private static final long q_welcome_ops_light_blue = y_2.d(4294114303L);
    private static final long q_welcome_plugins_dark_pink = y_2.d(4283512644L);
    private static final long q_welcome_plugins_light_pink = y_2.d(4294963958L);
    private static final long q_welcome_resources_dark_purple = y_2.d(4282398300L);
    private static final long q_welcome_resources_light_purple = y_2.d(4294505215L);

    public static final e_2 getLocalIsDarkModeOverride() {
        return LocalIsDarkModeOverride;
    }

    public static final long getAmazon_orange() {
        return amazon_orange;
    }

    public static final long getGrey900() {
        return grey900;
    }

    public static final long getQ_welcome_resources_light_purple() {
        return q_welcome_resources_light_purple;
    }

    public static final long getQ_welcome_costs_light_blue() {
        return q_welcome_costs_light_blue;
    }

    public static final long getQ_welcome_network_light_blue() {
        return q_welcome_network_light_blue;
    }

    public static final long getQ_welcome_ops_light_blue() {
        return q_welcome_ops_light_blue;
    }

    public static final long getQ_welcome_plugins_light_pink() {
        return q_welcome_plugins_light_pink;
    }

    public static final long getQ_welcome_resources_dark_purple() {
        return q_welcome_resources_dark_purple;
    }

    public static final long getQ_welcome_costs_dark_blue() {
        return q_welcome_costs_dark_blue;
    }

    public static final long getQ_welcome_network_dark_blue() {
        return q_welcome_network_dark_blue;
    }

    public static final long getQ_welcome_ops_dark_blue() {
        return q_welcome_ops_dark_blue;
    }

    public static final long getQ_welcome_plugins_dark_pink() {
        return q_welcome_plugins_dark_pink;
    }

    public static final long getQ_loading_progress() {
        return q_loading_progress;
    }

    public static final long getQ_loading_progress_dark() {
        return q_loading_progress_dark;
    }

    public static final long getQ_loading_background() {
        return q_loading_background;
    }

    public static final long getBilling_button_background_iOS_dark() {
        return billing_button_background_iOS_dark;
    }

    public static final long getBilling_row_background_ios_dark() {
        return billing_row_background_ios_dark;
    }

    public static final long getBilling_button_border() {
        return billing_button_border;
    }

    public static final long getDashboard_card_background_ios_dark() {
        return dashboard_card_background_ios_dark;
    }

    public static final void ACMAFilledButtonTheme(p_2 content, l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        composerImpl.e0(-1139590810);
        int dirty;
        // When the caller left content's two flag bits (mask 6) at zero, they are filled in here:
        // 4 if composerImpl.i(content) is true, otherwise 2, OR'd with i. Otherwise the caller's
        // flags are kept as given.
        if ((i & 6) == 0) {
            dirty = (composerImpl.i(content) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        // Runs the body unless the composer may skip it
        if (composerImpl.T(dirty & 1, (dirty & 3) != 2)) {
            // Button colors come from h1_2.c or h1_2.f, chosen by d1.p_2.t, the same call
            // isDarkModeEffective uses as its system fallback; both receive amazon_orange and
            // grey900. dirty << 9 & 0x1c00 moves content's flag bits from mask 0x6 up into 0x1c00
            // before they reach y4_2.b, so dirty 4 becomes 0x800.
            y4_2.b(d1.p_2.t(composerImpl)
                    ? h1_2.c(amazon_orange, grey900, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4, 65535)
                    : h1_2.f(amazon_orange, grey900, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -4, 65535), null, null, content,
                    composerImpl, dirty << 9 & 0x1c00);
        } else {
            composerImpl.W();
        }
        // Registers the call to repeat on recomposition
        j1_2 scope = composerImpl.u();
        if (scope != null) {
            // The original i, not dirty, is stored together with content and the value 5 in a
            // FeedPreviewLambda.
            scope.d = new FeedPreviewLambda(i, 5, content);
        }
    }

    /**
     * Reruns the theme with bit 0 of the flags set through i | 1 before r2.p_2.D, then returns the
     * shared is.z_2.a value.
     */
    private static final is.z_2 ACMAFilledButtonTheme$lambda$0(p_2 content, int i, l composer, int changedFlags) {
        ACMAFilledButtonTheme(content, composer, r2.p_2.D(i | 1));
        return is.z_2.a;
    }

    /**
     * Public entry to the private rerun body above; it passes every argument through unchanged.
     */
    public static is.z_2 filledButtonThemeLambda$lambda$2(p_2 content, int i, l composer, int changedFlags) {
        return ACMAFilledButtonTheme$lambda$0(content, i, composer, changedFlags);
    }

    /**
     * Always returns null, which under the override rule means no forced mode.
     */
    private static final Boolean LocalIsDarkModeOverride$lambda$0() {
        return null;
    }

    public static Boolean defaultDarkModeOverride() {
        return LocalIsDarkModeOverride$lambda$0();
    }

    /**
     * A non-null override wins; otherwise d1.p_2.t supplies the system setting. Each branch opens
     * a group with its own key through c0 and closes it with q(false) before returning, so both
     * paths leave the composer balanced. Example: an override of TRUE gives true even when the
     * system is light, and a null override with a dark system also gives true.
     */
    public static final boolean isDarkModeEffective(l composer, int i) {
        o_2 composerImpl = (o_2) composer;
        Boolean override = (Boolean) composerImpl.k(LocalIsDarkModeOverride);
        if (override == null) {
            composerImpl.c0(440016723);
            boolean systemDark = d1.p_2.t(composerImpl);
            composerImpl.q(false);
            return systemDark;
        }
        composerImpl.c0(440015638);
        composerImpl.q(false);
        return override;
    }

    public static final ACMAColors.ExtendedColorScheme colorScheme(l composer, int i) {
        // Passes 0 as flags to isDarkModeEffective, so any override is honored; true selects
        // getDarkColors and false selects getLightColors.
        ACMAColors.ExtendedColorScheme colors = isDarkModeEffective(composer, 0) ? ACMAColors.INSTANCE.getDarkColors() : ACMAColors.INSTANCE.getLightColors();
        return colors;
    }

    public static final float platformTopPadding() {
        // iOS uses PADDING_XXXXXL and any other platform uses PADDING_L; because getPlatform in
        // ACMATheme_androidKt returns Android, this source yields PADDING_L.
        float padding = ACMATheme_androidKt.getPlatform() == Platform.IOS ? SpacesKt.getPADDING_XXXXXL() : SpacesKt.getPADDING_L();
        return padding;
    }

    public static final long platformSurfaceColor(l composer, int i) {
        long surface;
        // Same platform test: iOS reads property J and other platforms read property p of the
        // object that a1.a_2.q returns. Each branch passes its own group key and ends with
        // q(false), the same pairing used in isDarkModeEffective.
        if (ACMATheme_androidKt.getPlatform() == Platform.IOS) {
            o_2 composerImpl = (o_2) composer;
            surface = a1.a_2.q(composerImpl, -724118195, composerImpl, 0).J;
            composerImpl.q(false);
        } else {
            o_2 composerImpl = (o_2) composer;
            surface = a1.a_2.q(composerImpl, -724052196, composerImpl, 0).p;
            composerImpl.q(false);
        }
        return surface;
    }
}
