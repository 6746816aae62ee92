/*
 * Abstract holder whose single static Companion instance is created at class load.
 */
package app.coroutines2;

public abstract class NavigationActions {

    public static final NavigationActionsCompanion Companion = new NavigationActionsCompanion();
}
