/*
 * Two session kinds, each carrying a human-readable label.
 */
package app.identity;

public enum SessionType {
    NEW_SESSION("New session"),
    EXISTING_SESSION("Existing session");

    public final String label;

    SessionType(String label) {
        this.label = label;
    }
}
