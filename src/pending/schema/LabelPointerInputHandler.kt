/*
 * Maps a single argument to a result according to the kind fixed at construction. Each branch
 * casts the argument to the type it expects, so a wrong type throws ClassCastException. It then
 * builds a value from the argument, reads a field, mutates it and returns Unit, or throws. Kinds 0
 * to 3 rebuild values from an Int or a two-entry list, the same values PointerInputScope kinds 19
 * to 22 take apart.
 */
package schema

import app.closures.d1_2
import android.content.pm.ResolveInfo
import androidx.lifecycle.i1_2
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.multiplatform.lib.awsSigning.AwsSigV4Signer
import app.util.ya_2
import java.io.File
import analytics.ActionType
import metrics.MetricsEvent
import schema.h0_2
import schema.k_2
import r2.x0_2

class LabelPointerInputHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                return k_2(p1 as Int)
            }
            1 -> {
                return b5.e_2(p1 as Int)
            }
            2 -> {
                val p = p1 as List<*>
                val first = p[0]
                val saver = h0_2.e
                // False or null in the first slot leaves restored null, so restored!! throws
                // NullPointerException, and a null second slot throws the same way at flag!!.
                val restored = if (first == false || first == null) {
                    null
                } else {
                    (saver.x_3 as (Any?) -> Any?).invoke(first) as b5.r_2
                }
                val value = restored!!.a
                val second = p[1]
                val flag = second as Boolean?
                return b5.s_2(value, flag!!)
            }
            3 -> {
                return b5.r_2(p1 as Int)
            }
            4 -> {
                val handle = i1_2.b(p1 as j7.c)
                return q7.a_2(handle)
            }
            5 -> {
                return d1_2.d(b1.c.u(700, 0, null, 6), 0.0f, 2)
            }
            6 -> {
                val entry = (p1 as a1.b0_2).e() as o7.k_2
                val destination = entry.b as q7.h_2
                // walks the destination hierarchy without taking anything from it
                for (node in ya_2.e(destination)) {
                    // Throws ClassCastException at the first node that is not an o7.a0_2.
                    node as o7.a0_2
                }
                return null
            }
            7 -> {
                return d1_2.e(b1.c.u(700, 0, null, 6), 2)
            }
            8 -> {
                return (p1 as o7.k_2).F
            }
            9 -> {
                val info = p1 as ResolveInfo
                // activityInfo is null when the ResolveInfo matched a service or provider, which
                // throws NullPointerException; kind 10 is identical.
                return info.activityInfo.packageName.toString()
            }
            10 -> {
                val info = p1 as ResolveInfo
                return info.activityInfo.packageName.toString()
            }
            11 -> {
                // Only the last path component reaches gt.q_2.y, so parent directories never
                // affect the result.
                val name = (p1 as File).name
                return gt.q_2.y(name, "lv", false)
            }
            12 -> {
                val name = (p1 as File).name
                return gt.q_2.y(name, "lv_17_", false)
            }
            13 -> {
                val event = p1 as MetricsEvent
                event.setActionType(ActionType.DEEP_LINK_FROM_IN_APP_BROWSER)
                return Unit
            }
            14 -> {
                // Kinds 14 to 17 each set c on the passed builder in place and return Unit; kind
                // 21 sets several more flags on the same builder type.
                val builder = p1 as ru.h_2
                builder.c = true
                return Unit
            }
            15 -> {
                val builder = p1 as ru.h_2
                builder.c = true
                return Unit
            }
            16 -> {
                val builder = p1 as ru.h_2
                builder.c = true
                return Unit
            }
            17 -> {
                val builder = p1 as ru.h_2
                builder.c = true
                return Unit
            }
            18 -> {
                return ServicePageRequest.configureJson(p1 as ru.h_2)
            }
            19 -> {
                return ServicePageRequest.configureModule(p1 as qh.c)
            }
            20 -> {
                val code = p1 as Int
                // Accepts codes 200 through 299: 204 returns Unit, while 199 or 300 throws an
                // Exception naming the code.
                if (200 > code || code >= 300) {
                    throw Exception("Error processing response code: $code")
                }
                return Unit
            }
            21 -> {
                val builder = p1 as ru.h_2
                builder.a = true
                builder.d = true
                builder.j = true
                builder.k = true
                builder.e = false
                return Unit
            }
            22 -> {
                val element = p1 as ms.e_2
                // A non-ms.e_2 argument throws; an ms.e_2 that is not a qt.u_2 yields null.
                return element as? qt.u_2
            }
            23 -> {
                val item = p1 as qv.i_2
                return n9.e_2.e(item.a)
            }
            24 -> {
                p1 as qv.i_2
                // Returns true for every qv.i_2; any other argument, null included, throws.
                return true
            }
            25 -> {
                (p1 as x0_2).a?.invoke()
                return Unit
            }
            26 -> {
                return AwsSigV4Signer.entryToString(p1 as Map.Entry<*, *>)
            }
            27 -> {
                return AwsSigV4Signer.pairKey(p1 as Pair<*, *>)
            }
            28 -> {
                return AwsSigV4Signer.pairValue(p1 as Pair<*, *>)
            }
            else -> {
                // Every kind not matched above, 29 and up or negative, lands here.
                return AwsSigV4Signer.pairToString(p1 as Pair<*, *>)
            }
        }
    }
}
