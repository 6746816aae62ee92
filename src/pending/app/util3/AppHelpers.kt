/*
 * Gathers unrelated helpers in one open class. Its type number selects what g builds, and the
 * other overrides create a Mac, read config fields into p8.g_2, or do nothing. The companion holds
 * static utilities: a scan of a segment's children, a one-line Path, an input-method deletion that
 * widens to cover z6.v_2 spans, and brush builders that pack two Float coordinates into one Long.
 * Instance members and static helpers share no state.
 */
package app.util3

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.text.Editable
import android.text.Selection
import androidx.lifecycle.p1_2
import go.j_2
import j7.b_2
import java.security.Provider
import javax.crypto.Mac
import lo.e_2
import ms.f_2
import o8.c

open class AppHelpers(
    val type: Int,
) : b_2,
    j_2,
    e_2,
    c,
    rx.a_2,
    f_2 {

    override fun i(
        map: Map<*, *>,
    ) {
    }

    override fun clear(
    ) {
    }

    /**
     * Uses the given provider when present and the default provider lookup otherwise;
     * Mac.getInstance throws NoSuchAlgorithmException when none supports the algorithm.
     */
    override fun c(
        algorithm: String,
        provider: Provider?,
    ): Any {
        return when (provider) {
            null -> Mac.getInstance(algorithm)
            else -> Mac.getInstance(algorithm, provider)
        }
    }

    override fun g(
        container: p1_2,
    ): Any {
        // Only 12 and 15 are special: 12 builds rp.g_2 with no arguments, 15 passes the Context
        // from container, and every other number, e.g. 7, gets xp.d_2 with the container's rp.f_2.
        return when (type) {
            12 -> rp.g_2()

            15 -> rp.i_2(
                container.a(Context::class.java),
            )

            else -> xp.d_2(
                container.a(rp.f_2::class.java),
            )
        }
    }

    /**
     * Throws NameNotFoundException for a package that is not installed; the returned array can be
     * null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        pm: PackageManager,
        pkg: String,
    ): Array<Signature>? {
        return pm.getPackageInfo(
            pkg,
            PackageManager.GET_SIGNATURES,
        ).signatures
    }

    override fun e(
        config: o8.b_2,
    ): o8.d_2 {
        // The casts throw ClassCastException if config.c is not a Context, d is neither a String
        // nor null, or e is not an androidx.room.d0_2.
        return p8.g_2(
            config.c as Context,
            config.d as String?,
            config.e as androidx.room.d0_2,
            config.a,
            config.b,
        )
    }

    /**
     * Returns null on every call.
     */
    override fun m(
    ): Map<*, *>? {
        return null
    }

    companion object {
        // True if more than one T child separates two children other than T, d0, g0 and q0.
        @JvmStatic
        fun hasRepeatedSegment(
            segment: sv.a_2,
        ): Boolean {
            // isRepeated records that an earlier separating child was seen; countRepeatedElements
            // counts T children since the last separator.
            var isRepeated = false
            var countRepeatedElements = 0
            for (element in segment.a()) {
                if (element.a == rv.a_2.T) {
                    countRepeatedElements += 1
                } else if (element.a == rv.a_2.d0 ||
                    element.a == rv.a_2.g0 ||
                    element.a == rv.a_2.q0
                ) {
                    // d0, g0 and q0 neither add to the count nor reset it.
                    continue
                } else {
                    // With X and Y as any other child, [X, T, T, Y] returns true at Y, while [T,
                    // T, X] returns false because T children before the first separator never
                    // count.
                    if (isRepeated) {
                        if (countRepeatedElements > 1) {
                            return true
                        }
                    }
                    isRepeated = true
                    countRepeatedElements = 0
                }
            }
            return false
        }

        @JvmStatic
        fun linePath(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float,
        ): Path {
            // Each call returns a new Path with one straight segment from (x1, y1) to (x2, y2).
            return Path().apply {
                moveTo(x1, y1)
                lineTo(x2, y2)
            }
        }

        // Deletes around a collapsed selection only when the range touches z6.v_2 spans,
        // widening it to cover those spans completely.
        @Suppress("NAME_SHADOWING")
        @JvmStatic
        fun deleteSpanAround(
            connection: b7.b_2,
            content: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean,
        ): Boolean {
            // Null content or a negative length returns false without touching the text.
            if (content == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var start = Selection.getSelectionStart(content)
            var end = Selection.getSelectionEnd(content)
            // -1 means the content has no selection.
            if (start == -1 || end == -1) {
                return false
            }
            // A range selection also returns false; only a caret position is handled.
            if (start != end) return false

            // In code-point mode, each surrogate pair counts as one unit, so the loops step in
            // code units but decrement only per full code point.
            if (inCodePoints) {
                run {
                    var charsToDelete = Math.max(beforeLength, 0)
                    val contentLen: Int = content.length
                    if (start < 0 || contentLen < start || charsToDelete < 0) {
                        start = -1
                        return@run
                    }
                    var s = start
                    var previousWasSurrogate = false
                    while (true) {
                        if (charsToDelete == 0) {
                            break
                        }
                        s -= 1
                        // Running past the text start clamps to 0, unless a low surrogate was just
                        // read without its high half, which fails.
                        if (s < 0) {
                            if (previousWasSurrogate) {
                                s = -1
                            } else {
                                s = 0
                            }
                            break
                        }
                        // Example: with a pair at indices 1 and 2, caret at 3 and beforeLength 1,
                        // index 2 is low and index 1 is high, so start becomes 1.
                        val curCodeUnit: Char = content.get(s)
                        if (previousWasSurrogate) {
                            if (!Character.isHighSurrogate(curCodeUnit)) {
                                s = -1
                                break
                            }
                            charsToDelete -= 1
                            previousWasSurrogate = false
                        } else if (!Character.isSurrogate(curCodeUnit)) {
                            charsToDelete -= 1
                        } else {
                            // A high surrogate reached without a low one just after it is unpaired
                            // and fails the whole call.
                            if (Character.isHighSurrogate(curCodeUnit)) {
                                s = -1
                                break
                            }
                            previousWasSurrogate = true
                        }
                    }
                    start = s
                }
                run {
                    var charsToDelete = Math.max(afterLength, 0)
                    var s = end
                    val contentLen: Int = content.length
                    if (s < 0 || contentLen < s || charsToDelete < 0) {
                        end = -1
                        return@run
                    }
                    var previousWasSurrogate = false
                    while (true) {
                        if (charsToDelete == 0) {
                            end = s
                            break
                        }
                        // At the text end, the range clamps to its length unless a high surrogate
                        // still awaits its low half; this forward walk mirrors the one above, with
                        // a low surrogate as the unpaired case.
                        if (s >= contentLen) {
                            if (previousWasSurrogate) {
                                end = -1
                            } else {
                                end = contentLen
                            }
                            break
                        }
                        val curCodeUnit: Char = content.get(s)
                        if (previousWasSurrogate) {
                            if (!Character.isLowSurrogate(curCodeUnit)) {
                                end = -1
                                break
                            }
                            charsToDelete -= 1
                            previousWasSurrogate = false
                            s += 1
                        } else if (!Character.isSurrogate(curCodeUnit)) {
                            charsToDelete -= 1
                            s += 1
                        } else {
                            if (Character.isLowSurrogate(curCodeUnit)) {
                                end = -1
                                break
                            }
                            previousWasSurrogate = true
                            s += 1
                        }
                    }
                }
                // A malformed surrogate on either side returns false with nothing deleted.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // Code-unit mode just clamps to the text; e.g. caret 2 with beforeLength 5 gives
                // start 0.
                start = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, content.length)
            }

            val spans = content.getSpans(start, end, z6.v_2::class.java)
            if (spans != null && spans.isNotEmpty()) {
                // The range grows to its union with every reported span; e.g. range 4 to 5 with a
                // span from 2 to 7 deletes 2 to 7.
                for (span in spans) {
                    val spanStart = content.getSpanStart(span)
                    val spanEnd = content.getSpanEnd(span)
                    start = Math.min(spanStart, start)
                    end = Math.max(spanEnd, end)
                }

                // Keeps the widened range inside the text before deleting.
                start = Math.max(start, 0)
                end = Math.min(end, content.length)

                // The delete is bracketed by beginBatchEdit and endBatchEdit on connection.
                connection.beginBatchEdit()
                content.delete(start, end)
                connection.endBatchEdit()

                return true
            }

            // Without matching spans, the text stays unchanged.
            return false
        }

        /**
         * Builds an n3.d0_2 over [colors] from the point (startX, 0) to the point (endX, 0).
         * Bit 2 of [mask] replaces [startX] with 0, bit 4 replaces [endX] with infinity.
         */
        @JvmStatic
        fun createBrush(
            colors: List<n3.s_2>,
            startX: Float,
            endX: Float,
            mask: Int,
        ): n3.d0_2 {
            val x0 = if ((mask and 2) != 0) 0f else startX
            val x1 = if ((mask and 4) != 0) Float.POSITIVE_INFINITY else endX
            // Packs a point into a Long, with x's raw Float bits in the high 32 bits and y, here
            // always 0, in the low 32; x0 of 1f gives 0x3F800000_00000000.
            val start = (x0.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            val end = (x1.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
            // null sits where createBrushFromStops passes its stop positions.
            return n3.d0_2(
                colors,
                null,
                start,
                end,
                0,
            )
        }

        /**
         * start and end are packed points in the same layout createBrush uses: x in the high 32
         * bits and y in the low 32.
         */
        @JvmStatic
        fun createBrushFromStops(
            stops: Array<out Pair<Float, n3.s_2>>,
            start: Long,
            end: Long,
        ): n3.d0_2 {
            // colors and t are parallel lists in stop order, with each color rebuilt from the a
            // field of the stop's n3.s_2.
            val colors = ArrayList<n3.s_2>(stops.size)
            for (i in stops.indices) {
                colors.add(n3.s_2(stops[i].second.a))
            }
            val t = ArrayList<Float>(stops.size)
            for (i in stops.indices) {
                t.add(stops[i].first)
            }
            return n3.d0_2(
                colors,
                t,
                start,
                end,
                0,
            )
        }

        @JvmStatic
        fun createDefaultBrush(
            stops: Array<out Pair<Float, n3.s_2>>,
        ): n3.d0_2 {
            // Works on a copy of stops. start is the point (0, 0), and end, with infinity in the
            // low half, is (0, positive infinity), a vertical span unlike createBrush's horizontal
            // one.
            return createBrushFromStops(
                stops = stops.copyOf(),
                start = (0f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL),
                end = (0f.toRawBits().toLong() shl 32) or
                    (Float.POSITIVE_INFINITY.toRawBits().toLong() and 0xffffffffL),
            )
        }
    }

}
