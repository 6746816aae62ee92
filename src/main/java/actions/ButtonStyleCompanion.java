/*
 * Turns a style string back into a ButtonStyle, falling back to DEFAULT when no constant's value
 * equals it.
 */
package actions;

public final class ButtonStyleCompanion {
    public static ButtonStyle fromValue(String string) {
        final ButtonStyle[] values = ButtonStyle.values();
        final int length = values.length;
        int i = 0;
        ButtonStyle buttonStyle;
        while (true) {
            if (i >= length) {
                buttonStyle = null;
                break;
            }
            buttonStyle = values[i];
            // The match is case-sensitive: "destructive" gives DESTRUCTIVE, while "Destructive" or
            // null gives DEFAULT.
            if (buttonStyle.value.equals(string)) {
                break;
            }
            ++i;
        }
        if (buttonStyle == null) {
            return ButtonStyle.DEFAULT;
        }
        return buttonStyle;
    }
}
