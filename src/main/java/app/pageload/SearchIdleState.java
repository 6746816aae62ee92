/*
 * Single shared search view state with no fields; equals isn't overridden, so compare by
 * reference.
 */
package app.pageload;

public final class SearchIdleState implements SearchViewState {

    public static final SearchIdleState INSTANCE = new SearchIdleState();
}
