/*
 * Services list view state that wraps the current search view state. Equality, hash code and text
 * all delegate to it, so two list states are equal exactly when their nested search states are
 * equal. For example, two states each wrapping SearchIdleState.INSTANCE compare equal.
 */
package app.pageload;

public final class ServicesListState implements ServicesViewState {

    public final SearchViewState searchViewState;

    public ServicesListState(SearchViewState searchViewState) {
        this.searchViewState = searchViewState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServicesListState) || !this.searchViewState.equals(((ServicesListState) obj).searchViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.searchViewState.hashCode();
    }

    @Override
    public final String toString() {
        return "ServicesList(searchViewState=" + this.searchViewState + ")";
    }
}
