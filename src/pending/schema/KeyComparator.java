/*
 * Orders DeleteIdentityContinuation objects by their key field, delegating the comparison to
 * ActionDispatcher.compareValues. The mode chosen at construction selects a switch branch.
 */
package schema;

import app.util.ActionDispatcher;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int mode;

    public KeyComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object d1, Object d2) {
        // Mode 0 and every other mode run the same key comparison. Passing objects that are not
        // DeleteIdentityContinuation throws ClassCastException at the casts.
        switch (this.mode) {
            case 0:
                DeleteIdentityContinuation deleteIdentityContinuation = (DeleteIdentityContinuation) d1;
                DeleteIdentityContinuation deleteIdentityContinuation2 = (DeleteIdentityContinuation) d2;
                // d1's key is passed first, so the sign of the result is taken relative to d1.
                return ActionDispatcher.compareValues(deleteIdentityContinuation.key, deleteIdentityContinuation2.key);
            default:
                DeleteIdentityContinuation deleteIdentityContinuation3 = (DeleteIdentityContinuation) d1;
                DeleteIdentityContinuation deleteIdentityContinuation4 = (DeleteIdentityContinuation) d2;
                return ActionDispatcher.compareValues(deleteIdentityContinuation3.key, deleteIdentityContinuation4.key);
        }
    }
}
