/*
 * Button styles, each paired with the string form that ButtonStyleCompanion.fromValue matches
 * against.
 */
package actions;

public enum ButtonStyle {
    DEFAULT("default"),
    DESTRUCTIVE("destructive");

    public static final ButtonStyleCompanion Companion = new ButtonStyleCompanion();

    public final String value;

    ButtonStyle(String string) {
        value = string;
    }
}
