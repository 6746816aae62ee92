/*
 * Enumerates two parts, Selector and InnerCircle, with no fields or behaviour.
 */
package app.composable;

public enum SelectorPart {
    Selector,
    InnerCircle
}
