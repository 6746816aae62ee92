/*
 * Maps AWS icon name strings to vector images and to theme tint colors for Compose UI. getIconMap
 * pairs each of seven names with an image, using getShareIcon to pick the share glyph by platform.
 * getIconColor_XeAY9LY reads alarm colors from the ACMA color scheme for the state icons and uses
 * a fallback value for all other names.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAThemeKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMATheme_androidKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.Platform;

import app.util.se_2;

import gm.h6_2;
import gm.k8_2;
import gm.p7_2;
import gm.r8_2;
import gm.t8_2;
import gm.y7_2;
import gm.z8_2;

import java.util.Map;

import js.x_2;

import kotlin.Pair;

import n3.s_2;

/**
 * Vector icons and tint colors for AWS icon names
 */
public final class AwsIconUtil {
    public static final int $stable = 0;
    /**
     * The switch and the map below use string literals equal to these constants, so changing a
     * constant's value changes neither lookup.
     */
    public static final String ICON_DELETE = "icon-delete";
    public static final String ICON_EXTERNAL_LINK = "icon-external-link";
    public static final String ICON_OPEN_IN_NEW = "icon-open-in-new";
    public static final String ICON_SHARE = "icon-share";
    public static final String ICON_STATE_ALARM = "icon-state-alarm";
    public static final String ICON_STATE_INSUFFICIENT = "icon-state-insufficient";
    public static final String ICON_STATE_OK = "icon-state-ok";
    public static final AwsIconUtil INSTANCE = new AwsIconUtil();

    private AwsIconUtil() {
    }

    private final ImageVector getShareIcon() {
        // Only Platform.IOS gets the k8_2 image; every other platform value gets the z8_2 image.
        Platform platform = ACMATheme_androidKt.getPlatform();
        if (platform == Platform.IOS) {
            return k8_2.a();
        }
        return z8_2.a();
    }

    /**
     * Names without a case here, such as icon-delete, icon-external-link and icon-open-in-new,
     * reach the fallback after the switch. Every path, including the fallback, passes its own key
     * to the composer and calls q(false) before returning. A null name throws NullPointerException
     * at the switch, as Java string switches do.
     */
    public final long getIconColor_XeAY9LY(String iconName, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        long j;
        switch (iconName) {
            case "icon-share":
                // For the share icon, the key is passed through a_2.q together with the composer,
                // and the color is read from the o field of the returned object.
                j = a1.a_2.q(composerImpl, -1094062559, composerImpl, 0).o;
                composerImpl.q(false);
                return j;
            case "icon-state-ok":
                composerImpl.c0(-1094060772);
                j = ACMAThemeKt.colorScheme(composerImpl, 0).getAlarmOk_0d7_KjU();
                composerImpl.q(false);
                return j;
            case "icon-state-alarm":
                composerImpl.c0(-1094059041);
                j = ACMAThemeKt.colorScheme(composerImpl, 0).getAlarmAlarm_0d7_KjU();
                composerImpl.q(false);
                return j;
            case "icon-state-insufficient":
                composerImpl.c0(-1094056986);
                j = ACMAThemeKt.colorScheme(composerImpl, 0).getAlarmInsufficient_0d7_KjU();
                composerImpl.q(false);
                return j;
            default:
                break;
        }
        // The fallback makes the same key and q(false) pair as the named cases before returning
        // s_2.c.
        composerImpl.c0(-1094055591);
        composerImpl.q(false);
        int stableFlag = s_2.i;
        j = s_2.c;
        return j;
    }

    public final Map<String, ImageVector> getIconMap() {
        // All seven icon factories are called again on every call, and the share entry is chosen
        // by the platform at that moment.
        return x_2.c(new Pair[]{new Pair("icon-delete", y7_2.a()), new Pair("icon-external-link", r8_2.a()), new Pair("icon-share", getShareIcon()), new Pair("icon-state-ok", p7_2.a()), new Pair("icon-state-alarm", h6_2.c()), new Pair("icon-state-insufficient", t8_2.a()), new Pair("icon-open-in-new", se_2.a())});
    }
}
