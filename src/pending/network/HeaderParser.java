/*
 * Splits one key=value entry from a string range and adds it to a parameters builder, trimming
 * whitespace with two scanners that move inward from each end of a range.
 */
package network;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import collections.EmptyList;
import params.ParametersBuilder;
import util.CharUtils;

public abstract class HeaderParser {

    // An eqIndex of -1 means the entry has a name but no value.
    public static final void parseKeyValue(ParametersBuilder outputStream, String data, int offset, int eqIndex, int limit) {
        // Example: data " a = b " with offset 0, eqIndex 3 and limit 7 gives key "a" and value
        // "b". An entry whose key trims to nothing is dropped, but an empty value is still
        // appended.
        if (eqIndex == -1) {
            int start = skipLeadingWhitespace(offset, data, limit);
            int end = skipTrailingWhitespace(start, data, limit);
            // A name-only entry is added with an empty value list, and skipped if it is all
            // whitespace.
            if (end > start) {
                outputStream.appendAll(data.substring(start, end), EmptyList.INSTANCE);
            }
        } else {
            int keyStart = skipLeadingWhitespace(offset, data, eqIndex);
            int keyEnd = skipTrailingWhitespace(keyStart, data, eqIndex);
            if (keyEnd > keyStart) {
                String key = data.substring(keyStart, keyEnd);
                int valueStart = skipLeadingWhitespace(eqIndex + 1, data, limit);
                int valueEnd = skipTrailingWhitespace(valueStart, data, limit);
                outputStream.append(key, data.substring(valueStart, valueEnd));
            }
        }
    }

    /**
     * Returns the index just past the last non-whitespace character in [start, end), or start when
     * the range is all whitespace.
     */
    public static final int skipTrailingWhitespace(int start, String input, int end) {
        int i = end;
        while (i > start && CharUtils.isWhitespace(input.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /**
     * Returns the first non-whitespace index in [start, end), or end when there is none.
     */
    public static final int skipLeadingWhitespace(int start, String input, int end) {
        int i = start;
        while (i < end && CharUtils.isWhitespace(input.charAt(i))) {
            i++;
        }
        return i;
    }

    public static void findHintParent(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = textView.getParent();
            while (parent instanceof View) {
                parent = parent.getParent();
            }
        }
    }

}
