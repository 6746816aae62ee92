package app.ui3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class RangeParser {
    /**
     * Parses a range such as "3", "2-5" or "-5--2" into a pair. "All" and "N/A" become -1. The
     * result is null when the input cannot be read as exactly two numbers.
     */
    public static is.j_2 parseRange(String value) {
        value.getClass();
        String parsedValue = gt.x_2.q(value, "All", "-1");
        parsedValue = gt.x_2.q(parsedValue, "N/A", "-1");
        // A plain digit string gives a range whose start and end are both that number.
        if (!gt.q_2.M(parsedValue) && TextUtils.isDigitsOnly(parsedValue)) {
            return new is.j_2(Integer.parseInt(parsedValue), Integer.parseInt(parsedValue));
        }
        if (gt.q_2.y(parsedValue, "-", false)) {
            List<Integer> list = new ArrayList<>();
            ft.h_2 iterator = new ft.h_2(gt.o_2.c(new gt.o_2("-*([0-9]+)"), parsedValue));
            while (iterator.hasNext()) {
                gt.m_2 match = (gt.m_2) iterator.next();
                // A "--" before a number marks a negative second bound; it is only accepted after
                // a first number has been read.
                if (gt.x_2.t(match.c(), "--", false)) {
                    if (list.isEmpty()) {
                        return null;
                    }
                    Number number = gt.x_2.v(gt.x_2.r(match.c(), "-", ""));
                    if (number != null) {
                        list.add(number.intValue());
                    }
                } else {
                    // The leading "-" is kept only on the first number, where it marks a negative
                    // value; on later numbers it is the separator.
                    Number number = gt.x_2.v(gt.x_2.q(match.c(), list.isEmpty() ? "" : "-", ""));
                    if (number != null) {
                        list.add(number.intValue());
                    }
                }
            }
            if (list.size() == 2) {
                return new is.j_2(js.n_2.B(list), js.n_2.J(list));
            }
            return null;
        }
        return null;
    }
}
