/*
 * Converts between java.time values held in wrapper types, and builds list segments whose
 * per-index item lists are converted once and cached.
 */
package app.util;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlinx.datetime.DateTimeArithmeticException;

public abstract class DateTimeConverter {
    /**
     * LocalDate.atStartOfDay with a zone picks the first valid time after midnight when a
     * daylight-saving gap covers midnight.
     */
    public static ht.g_2 toInstantAtStartOfDay(cu.u_2 date, cu.d0_2 zone) {
        final Instant instant = date.a.atStartOfDay(zone.a).toInstant();
        return rn.b_2.b(instant);
    }

    public static ht.g_2 toInstantAtZone(cu.y_2 dateTime, cu.d0_2 zone) {
        final Instant instant = dateTime.a.atZone(zone.a).toInstant();
        return rn.b_2.b(instant);
    }

    /**
     * A DateTimeException from an out-of-range result is rethrown as DateTimeArithmeticException
     * with the original as its cause.
     */
    public static final cu.y_2 toLocalDateTime(ht.g_2 instant, cu.d0_2 zone) {
        try {
            final LocalDateTime localDateTime = LocalDateTime.ofInstant(rn.b_2.a(instant), zone.a);
            return new cu.y_2(localDateTime);
        } catch (DateTimeException e) {
            throw new DateTimeArithmeticException(e);
        }
    }

    public static final o1.g_2 buildSegment(
        final n1.c0 items,
        final int index,
        final long childArg,
        final o1.p_2 keys,
        final long segmentArg,
        final g3.i_2 alignment,
        final c5.m_2 layoutDirection,
        final int secondaryIndex,
        final y0.x_2 cache
    ) {
        final Object key = keys.b(index);
        List cached = (List) cache.b(index);
        // A list is built only on a cache miss: each source item is cast to d4.s0_2 and the result
        // of its J with childArg is stored. Later calls for that index reuse the stored list, even
        // with a different childArg.
        if(cached == null) {
            final List source = items.b(index);
            final int size = source.size();
            final ArrayList converted = new ArrayList(size);

            for(int i = 0; i < size; ++i) {
                Object item = source.get(i);
                item = ((d4.s0_2) item).J(childArg);
                converted.add(item);
            }

            cache.i(index, converted);
            cached = (List) converted;
        }

        return new o1.g_2(index, secondaryIndex, cached, segmentArg, key, alignment, layoutDirection);
    }
}
