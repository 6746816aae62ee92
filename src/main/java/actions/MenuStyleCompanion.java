/*
 * Turns a style string into a MenuStyle by scanning the constants in declaration order, returning
 * DEFAULT when none matches.
 */
package actions;

public final class MenuStyleCompanion {
    public static MenuStyle fromValue(String string) {
        final MenuStyle[] values = MenuStyle.values();
        final int length = values.length;
        int i = 0;
        MenuStyle menuStyle;
        while (true) {
            if (i >= length) {
                menuStyle = null;
                break;
            }
            menuStyle = values[i];
            // An exact equals match is needed: "contextMenu" hits on the third pass, while null or
            // "ContextMenu" gives DEFAULT.
            if (menuStyle.value.equals(string)) {
                break;
            }
            ++i;
        }
        if (menuStyle == null) {
            return MenuStyle.DEFAULT;
        }
        return menuStyle;
    }
}
