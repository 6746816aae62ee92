/*
 * Single shared services view state that has no fields and overrides nothing.
 */
package app.pageload;

public final class LoadingServicesState implements ServicesViewState {

    public static final LoadingServicesState INSTANCE = new LoadingServicesState();
}
