/*
 * Extends list-marker constraints to recognise task-list checkboxes: readListMarker raises a
 * marker's type by 100 when '[ ]', '[x]' or '[X]' follows it, and create folds such a type back
 * down while recording that in changed.
 */
package app.markdown;

import app.markdown.constraints.Constraints;
import app.markdown.constraints.ListMarkerInfo;
import app.markdown.core.LinePosition;

public final class CheckBoxParser extends Constraints {
    public static final CheckBoxParser EMPTY;

    static {
        EMPTY = new CheckBoxParser(new int[0], new char[0], new boolean[0], 0, false);
    }

    public final boolean changed;

    public CheckBoxParser(final int[] array, final char[] array2, final boolean[] array3, final int n, final boolean changed) {
        super(array, array2, array3, n);
        this.changed = changed;
    }

    @Override
    public final Constraints create(final int[] array, final char[] types, final boolean[] array2, final int n) {
        // Example: '-' (45) followed by a checkbox becomes 145, which is at least 128, so it is
        // restored to 45 and changed is true; plain ASCII types stay as they are.
        final char c = types[types.length - 1];
        char c2;
        if (c < '\u0080') {
            c2 = c;
        } else {
            c2 = (char)(c - 100);
        }
        types[types.length - 1] = c2;
        return new CheckBoxParser(array, types, array2, n, c != c2);
    }

    @Override
    public final ListMarkerInfo readListMarker(final LinePosition position) {
        final int start = position.localPos;
        final ListMarkerInfo marker = super.readListMarker(position);
        if (marker == null) {
            return null;
        }
        final int markerLength = marker.length;
        final String line = position.line;
        int i = start + markerLength;
        // Skips spaces and tabs after the marker. For '- [x] task' at start 0 with a one-character
        // marker, i stops at 2, '[x]' matches, and the returned length of 5 covers the box.
        while (i < line.length()) {
            if (line.charAt(i) != ' ') {
                if (line.charAt(i) != '\t') {
                    break;
                }
            }
            ++i;
        }
        if (i + 3 <= line.length() && line.charAt(i) == '[' && line.charAt(i + 2) == ']' && (line.charAt(i + 1) == 'x' || line.charAt(i + 1) == 'X' || line.charAt(i + 1) == ' ')) {
            return new ListMarkerInfo((char) (marker.type + 100), i + 3 - start, markerLength);
        }
        return marker;
    }

    @Override
    public final Constraints base() {
        return CheckBoxParser.EMPTY;
    }
}
