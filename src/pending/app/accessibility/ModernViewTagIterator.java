/*
 * Implements the ViewTagIterator tag hooks by reading and writing the view tag keyed by nextIndex,
 * and reports a change only when Objects.equals sees the old and new tags differ.
 */
package app.accessibility;

import android.view.View;

import java.util.Objects;

public final class ModernViewTagIterator extends ViewTagIterator {

    @Override
    public Object readTag(View view) {
        return view.getTag(nextIndex);
    }

    @Override
    public void writeTag(View view, Object tag) {
        view.setTag(nextIndex, tag);
    }

    @Override
    public boolean shouldUpdateTag(Object oldTag, Object newTag) {
        return !Objects.equals(oldTag, newTag);
    }
}
