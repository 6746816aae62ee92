/*
 * Parses a range string into a Pair of two ints, or returns null. "All" and "N/A" become (-1, -1),
 * and a plain number n becomes (n, n). Text containing a dash must yield exactly two numbers, so
 * "5-10" gives (5, 10).
 */
package app.ui3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class RangeParser {
    public static Pair parseRange(String value) {
        value.getClass();
        String parsedValue = StringsKt.replace(value, "All", "-1", false);
        parsedValue = StringsKt.replace(parsedValue, "N/A", "-1", false);
        // Only a whole-string match counts here: "All-5" becomes "-1-5" and is parsed below as
        // (-1, 5).
        if (parsedValue.equals("-1")) {
            return new Pair(-1, -1);
        }
        if (!StringsKt.isBlank(parsedValue) && TextUtils.isDigitsOnly(parsedValue)) {
            // A number too large for int makes parseInt throw NumberFormatException.
            return new Pair(Integer.parseInt(parsedValue), Integer.parseInt(parsedValue));
        }
        if (StringsKt.contains(parsedValue, "-", false)) {
            List<Integer> list = new ArrayList<>();
            Iterator iterator = new Regex("-*([0-9]+)").findAll(parsedValue, 0).iterator();
            while (iterator.hasNext()) {
                MatchResult match = (MatchResult) iterator.next();
                // A run starting with two dashes marks a negative second number, so "5--3" gives
                // (5, -3). Such a run cannot come first, so "--3" returns null.
                if (StringsKt.startsWith(match.getValue(), "--", false)) {
                    if (list.isEmpty()) {
                        return null;
                    }
                    Number number = StringsKt.toIntOrNull(StringsKt.replaceFirst(match.getValue(), "-", "", false));
                    if (number != null) {
                        list.add(number.intValue());
                    }
                } else {
                    // The first number keeps its minus sign and later ones lose their dashes, so
                    // "-5-10" gives (-5, 10).
                    Number number = StringsKt.toIntOrNull(StringsKt.replace(match.getValue(), list.isEmpty() ? "" : "-", "", false));
                    if (number != null) {
                        list.add(number.intValue());
                    }
                }
            }
            if (list.size() == 2) {
                return new Pair(CollectionsKt.first(list), CollectionsKt.last(list));
            }
            return null;
        }
        return null;
    }
}
