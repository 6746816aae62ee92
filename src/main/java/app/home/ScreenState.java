/*
 * Screen states held by ViewState: the view model starts at HIDDEN, and ErrorHandler sets ERROR.
 */
package app.home;

public enum ScreenState {
    DEFAULT, EMPTY, ERROR, HIDDEN, LOADING
}
