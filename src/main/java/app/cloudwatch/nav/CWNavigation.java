/*
 * Abstract holder whose single static field exposes one shared companion instance.
 */
package app.cloudwatch.nav;

public abstract class CWNavigation {
    public static final CWNavigationCompanionType Companion = new CWNavigationCompanionType();
}
