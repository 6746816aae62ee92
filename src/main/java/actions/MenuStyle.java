/*
 * Menu presentation styles, each carrying the string that MenuStyleCompanion.fromValue compares
 * against.
 */
package actions;

public enum MenuStyle {
    ACTION_SHEET("actionSheet"),
    DEFAULT("default"),
    CONTEXT_MENU("contextMenu");

    public static final MenuStyleCompanion Companion = new MenuStyleCompanion();

    public final String value;

    MenuStyle(String string) {
        value = string;
    }
}
