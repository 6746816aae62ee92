/*
 * Request kinds; mask bit 1 in NavigationRequest forces NAVIGATE.
 */
package app.navigation;

public enum NavigationAction {
    DEEPLINK,  NAVIGATE,  NAVIGATE_UP,  POPBACKSTACK,  UPDATE;
}
