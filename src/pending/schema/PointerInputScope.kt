/*
 * Dispatches two-argument conversions by the kind fixed at construction. Kinds 0 to 23 cast p1 to
 * d3.b_2 and p2 to a value type, then return one field of it, or an ArrayList of its fields in
 * which most entries go through f0_2.a with a per-field companion from f0_2 or h0_2 and p1. Kinds
 * 19 to 22 produce what LabelPointerInputHandler kinds 0 to 3 read back. Kind 24 instead builds a
 * RemoteApiClient from lookups on p1, and kinds from 25 up, negatives included, forward to chart
 * preview functions.
 */
package schema

import app.bootstrap.UnauthorizedHandler
import com.amazon.aws.console.mobile.multiplatform.lib.q.ui.preview.`ComposableSingletons$BillieCostChartComponentPreviewKt`
import console.ConsoleUrls
import network.RemoteApiClient
import schema.f0_2
import schema.h0_2
import schema.i0_2
import schema.i_2
import schema.k0_2
import schema.k_2
import schema.l
import schema.m_2
import schema.o0_2
import schema.s0_2
import schema.t0_2
import schema.u_2
import schema.x_2

class PointerInputScope(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kinds 0 to 23 all require p1 to be a non-null d3.b_2 even where wr is not read;
                // kinds 0 and 1 return field a of their item as is.
                val wr = p1 as d3.b_2
                val item = p2 as u4.u_2
                val rr = item.a

                return rr
            }

            1 -> {
                val wr = p1 as d3.b_2
                val item = p2 as u4.v_2
                val rr = item.a

                return rr
            }

            2 -> {
                val wr = p1 as d3.b_2
                // A null item skips the early check and then throws NullPointerException at
                // item!!; when item.a matches c5.o_2.c the result is false, otherwise a two-entry
                // list in which only the second entry passes through f0_2.a.
                val item = p2 as c5.o_2?

                if (item != null && c5.o_2.a(item.a, c5.o_2.c)) return false

                val first = c5.o_2.c(item!!.a)

                val second = c5.o_2.b(item.a)

                val secondSelected = f0_2.a(
                    c5.p_2(second),
                    f0_2.y,
                    wr,
                )

                return arrayListOf(first, secondSelected)
            }

            3 -> {
                val wr = p1 as d3.b_2
                // Same two-entry shape as kind 2 but with no early false, taking fields a and b
                // and sending only b through f0_2.a with f0_2.j.
                val item = p2 as l
                val unpacked = item

                val first = unpacked.a

                val second = unpacked.b

                val secondSelected = f0_2.a(
                    second,
                    f0_2.j,
                    wr,
                )

                return arrayListOf(first, secondSelected)
            }

            4 -> {
                val wr = p1 as d3.b_2
                val item = p2 as c5.p_2
                // The result is 0 or 1 for the first or second constant, tested in that order, and
                // false for any other value, so it is either an Int or a Boolean.
                val value = item.a

                // compare against the two packed type tags
                return if (c5.p_2.a(value, 8589934592L)) 0 else if (c5.p_2.a(value, 4294967296L)) 1 else false
            }

            5 -> {
                val wr = p1 as d3.b_2
                // A null item passes the constant test and throws NullPointerException at item!!,
                // and an item whose a equals the constant yields false; otherwise bits 63 to 32
                // become entry 0 and bits 31 to 0 entry 1, so 0x3F80000040000000 gives [1.0f,
                // 2.0f].
                val item = p2 as m3.a_2?

                if (item != null && m3.a_2.c(item.a, 9205357640488583168L)) {
                    return false
                }

                // unpack the two floats held in the packed long
                return arrayListOf(
                    Float.fromBits((item!!.a shr 32).toInt()),
                    Float.fromBits((item.a and 0xFFFFFFFFL).toInt()),
                )
            }

            6 -> {
                val wr = p1 as d3.b_2
                val item = p2 as Range<*>

                // The item's runtime class picks an i_2 constant, tested in the listed order; an
                // item of none of the seven classes throws NoWhenBranchMatchedException.
                val discriminator = item.item

                val mapValue = when (discriminator) {
                    is u_2 -> {
                        i_2.Paragraph
                    }

                    is i0_2 -> {
                        i_2.Span
                    }

                    is t0_2 -> {
                        i_2.VerbatimTts
                    }

                    is s0_2 -> {
                        i_2.Url
                    }

                    is m_2 -> {
                        i_2.Link
                    }

                    is l -> {
                        i_2.Clickable
                    }

                    is k0_2 -> {
                        i_2.String
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }

                // Each constant converts the item through f0_2.a with its own f0_2 companion,
                // except i_2.String, whose k0_2 field a is stored as is; the casts match because
                // the constant came from the same instance check.
                val mappedValue = when (mapValue) {
                    i_2.Paragraph -> {
                        f0_2.a(discriminator as u_2, f0_2.h, wr)
                    }

                    i_2.Span -> {
                        f0_2.a(discriminator as i0_2, f0_2.i, wr)
                    }

                    i_2.VerbatimTts -> {
                        f0_2.a(discriminator as t0_2, f0_2.d, wr)
                    }

                    i_2.Url -> {
                        f0_2.a(discriminator as s0_2, f0_2.e, wr)
                    }

                    i_2.Link -> {
                        f0_2.a(discriminator as m_2, f0_2.f, wr)
                    }

                    i_2.Clickable -> {
                        f0_2.a(discriminator as l, f0_2.g, wr)
                    }

                    i_2.String -> {
                        (discriminator as k0_2).a
                    }
                }

                // Produces [i_2 constant, converted item, start, end, tag], so a Range over a k0_2
                // from 2 to 5 tagged "x" gives [i_2.String, its a, 2, 5, "x"]; start never exceeds
                // end because Range rejects that.
                val result = arrayListOf(
                    mapValue,
                    mappedValue,
                    item.start,
                    item.end,
                    item.tag,
                )

                return result
            }

            7 -> {
                val wr = p1 as d3.b_2
                val item = p2 as x4.b_2
                // item.a must be a List whose elements are all x4.a_2; each goes through f0_2.a
                // with f0_2.B in order, and an empty list gives an empty ArrayList.
                val unpacked = item.a as List<*>

                val result = ArrayList<Any?>(unpacked.size)
                for (index in 0 until unpacked.size) {
                    result.add(f0_2.a(unpacked[index] as x4.a_2, f0_2.B, wr))
                }

                return result
            }

            8 -> {
                val wr = p1 as d3.b_2
                val item = p2 as x4.a_2
                val rr = item.a.toLanguageTag()

                return rr
            }

            9 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.i_2
                // Fields a, b and c are wrapped in b5.f_2, b5.h_2 and b5.g_2 before f0_2.a, and
                // kinds 10, 11 and 12 return the a field of exactly those wrappers.
                val u = item

                val t = u.a

                val tSelected = f0_2.a(
                    b5.f_2(t),
                    f0_2.D,
                    wr,
                )

                val v = u.b

                val vSelected = f0_2.a(
                    b5.h_2(v),
                    f0_2.E,
                    wr,
                )

                val w = u.c

                val wSelected = f0_2.a(
                    b5.g_2(w),
                    f0_2.F,
                    wr,
                )

                val result = arrayListOf(
                    tSelected,
                    vSelected,
                    wSelected,
                )

                return result
            }

            10 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.f_2

                val rr = item.a

                return rr
            }

            11 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.h_2

                val rr = item.a

                return rr
            }

            12 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.g_2

                val rr = item.a

                return rr
            }

            // Returns field a of t0_2, the class kind 6 maps to i_2.VerbatimTts.
            13 -> {
                val wr = p1 as d3.b_2
                val item = p2 as t0_2

                val rr = item.a

                return rr
            }

            14 -> {
                val wr = p1 as d3.b_2
                val item = p2 as u_2
                // Produces nine entries in field order a through i; fields a, b, c, g and h are
                // first wrapped in b5.k_2, b5.m_2, c5.o_2, b5.e_2 and b5.d_2, the rest go to
                // f0_2.a unwrapped.
                val j = item

                val k = j.a

                val kSelected = f0_2.a(
                    b5.k_2(k),
                    f0_2.s,
                    wr,
                )

                val l = j.b

                val lSelected = f0_2.a(
                    b5.m_2(l),
                    f0_2.t,
                    wr,
                )

                val m = j.c

                val mSelected = f0_2.a(
                    c5.o_2(m),
                    f0_2.x,
                    wr,
                )

                val n = j.d

                val nSelected = f0_2.a(
                    n,
                    f0_2.m,
                    wr,
                )

                val o = j.e

                // Fields e, g and i use companions from h0_2 rather than f0_2.
                val oSelected = f0_2.a(
                    o,
                    h0_2.a,
                    wr,
                )

                val p = j.f

                val pSelected = f0_2.a(
                    p,
                    f0_2.C,
                    wr,
                )

                val q = j.g

                val qSelected = f0_2.a(
                    b5.e_2(q),
                    h0_2.c_3,
                    wr,
                )

                val r = j.h

                val rSelected = f0_2.a(
                    b5.d_2(r),
                    f0_2.u,
                    wr,
                )

                val s = j.i

                val sSelected = f0_2.a(
                    s,
                    h0_2.d,
                    wr,
                )

                val result = arrayListOf(
                    kSelected,
                    lSelected,
                    mSelected,
                    nSelected,
                    oSelected,
                    pSelected,
                    qSelected,
                    rSelected,
                    sSelected,
                )

                return result
            }

            15 -> {
                val wr = p1 as d3.b_2
                val item = p2 as s0_2

                // Returns field a of s0_2, the class kind 6 maps to i_2.Url.
                val rr = item.a

                return rr
            }

            16 -> {
                val wr = p1 as d3.b_2
                val item = p2 as i0_2

                val n = item

                // Field a is read through its b() call and wrapped in n3.s_2, the same wrapping
                // and companion f0_2.r that field l_2 gets further down.
                val o = (n.a.b())

                val oSelected = f0_2.a(
                    n3.s_2(o),
                    f0_2.r,
                    wr,
                )

                val p = n.b

                // Fields b and h both go through c5.o_2 with f0_2.x, as field c does in kind 14.
                val pSelected = f0_2.a(
                    c5.o_2(p),
                    f0_2.x,
                    wr,
                )

                val q = n.c

                val qSelected = f0_2.a(
                    q,
                    f0_2.n,
                    wr,
                )

                val r = n.d

                val rSelected = f0_2.a(
                    r,
                    f0_2.v,
                    wr,
                )

                val s = n.e

                val sSelected = f0_2.a(
                    s,
                    f0_2.w,
                    wr,
                )

                // slot 5 always holds -1
                val t = -1

                // Field g is stored as is at index 6, without passing through f0_2.a.
                val u = n.g

                val v = n.h

                val vSelected = f0_2.a(
                    c5.o_2(v),
                    f0_2.x,
                    wr,
                )

                val w = n.i

                val wSelected = f0_2.a(
                    w,
                    f0_2.o,
                    wr,
                )

                val x = n.j

                val xSelected = f0_2.a(
                    x,
                    f0_2.l,
                    wr,
                )

                val y = n.k

                val ySelected = f0_2.a(
                    y,
                    f0_2.A,
                    wr,
                )

                val z = n.l_2

                val zSelected = f0_2.a(
                    n3.s_2(z),
                    f0_2.r,
                    wr,
                )

                val aa = n.m

                val aaSelected = f0_2.a(
                    aa,
                    f0_2.k,
                    wr,
                )

                val ab = n.n

                val abSelected = f0_2.a(
                    ab,
                    f0_2.q,
                    wr,
                )

                // Index order is a, b, c, d, e, the fixed -1, then g, h, i, j, k, l_2, m, n,
                // fourteen entries in all.
                val result = arrayListOf(
                    oSelected,
                    pSelected,
                    qSelected,
                    rSelected,
                    sSelected,
                    t,
                    u,
                    vSelected,
                    wSelected,
                    xSelected,
                    ySelected,
                    zSelected,
                    aaSelected,
                    abSelected,
                )

                return result
            }

            17 -> {
                val wr = p1 as d3.b_2
                // All four fields a through d go through f0_2.a with the same companion f0_2.i,
                // the one kind 6 uses for i0_2.
                val item = p2 as o0_2

                val n = item

                val o = n.a

                val oSelected = f0_2.a(
                    o,
                    f0_2.i,
                    wr,
                )

                val p = n.b

                val pSelected = f0_2.a(
                    p,
                    f0_2.i,
                    wr,
                )

                val q = n.c

                val qSelected = f0_2.a(
                    q,
                    f0_2.i,
                    wr,
                )

                val r = n.d

                val rSelected = f0_2.a(
                    r,
                    f0_2.i,
                    wr,
                )

                val result = arrayListOf(
                    oSelected,
                    pSelected,
                    qSelected,
                    rSelected,
                )

                return result
            }

            18 -> {
                val wr = p1 as d3.b_2
                val item = p2 as x_2

                // Field a is kept as is while field b is wrapped in k_2 and sent through h0_2.b;
                // kind 19 returns the a field of such a k_2.
                val t = item

                val u = t.a

                val v = t.b

                val vSelected = f0_2.a(
                    k_2(v),
                    h0_2.b,
                    wr,
                )

                val result = arrayListOf(
                    u,
                    vSelected,
                )

                return result
            }

            19 -> {
                val wr = p1 as d3.b_2
                val item = p2 as k_2

                val rr = item.a

                return rr
            }

            20 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.e_2

                val rr = item.a

                return rr
            }

            21 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.s_2

                // Writes [b5.r_2(a) through f0_2.a with h0_2.e, b]; LabelPointerInputHandler kind
                // 2 reads slot 0 back through h0_2.e and takes slot 1 as a non-null Boolean, so a
                // null b fails there.
                val t = item

                val u = t.a

                val uSelected = f0_2.a(
                    b5.r_2(u),
                    h0_2.e,
                    wr,
                )

                val v = t.b

                val vSelected = v

                val result = arrayListOf(
                    uSelected,
                    vSelected,
                )

                return result
            }

            22 -> {
                val wr = p1 as d3.b_2
                val item = p2 as b5.r_2

                val rr = item.a

                return rr
            }

            23 -> {
                val wr = p1 as d3.b_2
                val item = p2 as o7.f0_2

                val rr = item.i()

                return rr
            }

            24 -> {
                // Here p1 is a bx.a_2, and p2 must still be an xw.a_2 or the cast throws; each
                // constructor argument is fetched from wr.c by class with two null arguments and
                // cast, so a lookup of another type throws ClassCastException.
                val wr = p1 as bx.a_2
                val item = p2 as xw.a_2
                val rr = RemoteApiClient(
                    wr.c(ConsoleUrls::class, null, null) as ConsoleUrls,
                    wr.c(ru.d_2::class, null, null) as ru.d_2,
                    wr.c(UnauthorizedHandler::class, null, null) as UnauthorizedHandler,
                )

                return rr
            }

            25 -> {
                // Kinds 25 to 28 and the last branch each call one preview function with p1 as
                // r2.l and p2 as Int and return its result.
                return `ComposableSingletons$BillieCostChartComponentPreviewKt`.horizontalBarsPreview(p1 as r2.l, p2 as Int)
            }

            26 -> {
                return `ComposableSingletons$BillieCostChartComponentPreviewKt`.verticalBarsPreview(p1 as r2.l, p2 as Int)
            }

            27 -> {
                return `ComposableSingletons$BillieCostChartComponentPreviewKt`.stackedHorizontalPreview(p1 as r2.l, p2 as Int)
            }

            28 -> {
                return `ComposableSingletons$BillieCostChartComponentPreviewKt`.stackedHorizontalEpochPreview(p1 as r2.l, p2 as Int)
            }

            else -> {
                // Every kind not matched above, 29 and up or negative, calls multiLinePreview.
                return `ComposableSingletons$BillieCostChartComponentPreviewKt`.multiLinePreview(p1 as r2.l, p2 as Int)
            }
        }
    }
}
