/*
 * A row that shows a multi-line description with a column of line numbers beside it, written
 * through the superclass's index and name text views. Subtitle, accessory title and enabled state
 * are accepted but have no effect.
 */
package app.epoxy;

import android.content.Context;

import kotlin.text.StringsKt;
import app.ui3.KeywordHighlightRowView;
import kotlin.collections.CollectionsKt;

public final class LineNumberedRowView extends KeywordHighlightRowView {
    public LineNumberedRowView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence charSequence) {
        getTextViewTitle().setText(charSequence);
    }

    // The subtitle is not shown by this row.
    public void setSubtitle(CharSequence charSequence) {
    }

    // Shows one line number per line of the description next to the text itself.
    public final void setDescription(CharSequence charSequence) {
        // Splits on "\n" with no limit. For example, "a\nb\n" yields three pieces ("a", "b", "")
        // and the index column reads "1\n2\n3"; an empty description still yields one piece and
        // shows "1".
        Iterable lines = StringsKt.split(charSequence, new String[]{"\n"}, false, 0);
        StringBuilder line_numbers = new StringBuilder();
        int index = 0;
        for (Object obj : lines) {
            int new_index = index + 1;
            // index only goes negative if the count overflowed int, in which case
            // throwIndexOverflow throws.
            if (index >= 0) {
                line_numbers.append(new_index + "\n");
                index = new_index;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }

        // trim removes the newline left after the last number.
        this.setTextViewIndex(StringsKt.trim(line_numbers).toString());
        this.setTextViewName(charSequence.toString());
    }

    public void setAccessoryTitle(CharSequence charSequence) {
    }

    public void setIsEnabled(boolean z) {
    }
}
