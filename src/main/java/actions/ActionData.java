/*
 * Mutable holder for a single action label string, which starts null.
 */
package actions;

public final class ActionData {
    public String label;
}
