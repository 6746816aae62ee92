/*
 * Builds three static maps once, at class load, that look icons up by string key: two vector
 * images, one integer entry and one tint function.
 */
package app.image.svg;

import gm.DeleteIcon;

import gm.ExternalLinkIcon;

import is.Pair;

import java.util.LinkedHashMap;

import js.MapUtils;

import t3.ImageVector;

public abstract class IconRegistry {
    public static final LinkedHashMap vectorIcons;
    public static final LinkedHashMap drawableIcons;
    public static final LinkedHashMap iconTints;

    static {
        Pair[] vectorPairs = new Pair[2];
        // The icon getters run during class initialization, so a failure here makes loading this
        // class fail.
        ImageVector deleteIcon = DeleteIcon.get();
        vectorPairs[0] = new Pair("icon-delete", deleteIcon);
        ImageVector externalLinkIcon = ExternalLinkIcon.get();
        vectorPairs[1] = new Pair("icon-external-link", externalLinkIcon);
        vectorIcons = MapUtils.linkedMapOf(vectorPairs);
        // The key below is reused in iconTints, pairing this integer entry with
        // SettingFactory.INSTANCE, which yields the ink color.
        Pair[] drawablePairs = new Pair[1];
        Integer queryGeneratorIcon = 2131231016;
        drawablePairs[0] = new Pair("icon-query-generator", queryGeneratorIcon);
        drawableIcons = MapUtils.linkedMapOf(drawablePairs);
        iconTints = MapUtils.linkedMapOf(new Pair("icon-query-generator", SettingFactory.INSTANCE));
    }
}
