/*
 * Mutable holder for an action's message, title and subtitle text, all starting null.
 */
package actions;

public final class ActionLabels {
    public String message;
    public String title;
    public String subtitle;
}
