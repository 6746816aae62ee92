/*
 * Turns captured values into component builders, a context menu, a launched task for a chosen
 * service, and an HTTP response. A fourth constructor argument, the case index, selects which of
 * these the call performs. The secondary constructors reorder their arguments into the three
 * generic slots and, for two of them, fix the case index. The casts in each branch rely on that
 * order. The response branch reads the status, body and headers from a finished connection and
 * returns null after calling dc.a_2.b() when the request data holds a gr.e_2.a entry.
 */
package app.cost

import android.content.Context
import android.os.Build

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.RecentService
import com.amazon.aws.console.mobile.model.cost.CostType
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmData
import com.amazon.aws.console.mobile.miroza_aws.components.ChartComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.InputComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload
import com.amazon.aws.console.mobile.miroza_aws.components.TestTagComponent
import com.amazon.aws.console.mobile.tab.dashboard.screen.home.DashboardHomeScreen

import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale

import kotlinx.serialization.json.JsonPrimitive

import app.composable.e8_2

/**
 * The three captured slots carry different meanings per branch; only the case index says how each
 * is cast.
 */
class MultiCaseFunction(
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Drops the third argument and fixes case 6, which reaches the response branch because 6 has
     * no explicit case.
     */
    constructor(callContext: ms.g_2, requestData: gr.d_2, ignored: nr.g_2, requestTime: ur.d_2) :
        this(callContext, requestData, requestTime, 6)

    /**
     * Stores the payload first, the points second and the id last, matching how the chart branches
     * read their slots.
     */
    constructor(componentId: String, payload: Any?, points: List<*>?, caseIndex: Int) :
        this(payload, points, componentId, caseIndex)

    /**
     * Puts the context first and fixes case 1, the context-menu branch.
     */
    constructor(model: v1.c, context: Context?, labelColor: v1.g_2) : this(context, model, labelColor, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = captured0 as Context
                val costType = captured1 as CostType
                val testTagSuffix = captured2 as String
                val builder = p1 as InputComponentBuilder
                builder.type("dropdown")
                builder.id("dropdownCostType")
                builder.title(context.getString(R.string.show_costs_as))
                builder.input(context.getString(costType.displayNameStringId))
                val actionTitle = context.getString(R.string.show_costs_as)
                // Builds one option per CostType entry, in declaration order, carrying the enum
                // name as its JSON value and the localized name as its label.
                val options = CostType.entries.map { type ->
                    ModalActionOption(
                        "default",
                        context.getString(type.displayNameStringId),
                        JsonPrimitive(type.name),
                        null,
                        null,
                        16
                    )
                }
                builder.action(ModalAction(56, actionTitle, "actionSheet", options))
                builder.children(
                    listOf(
                        TestTagComponent(
                            null, "cost_explorer_show_cost_as_$testTagSuffix", null,
                            null, null, false, false, null, null, null, null, false, null, null, null, 32765, null
                        )
                    )
                )
                return Unit
            }
            1 -> {
                // Adds one context menu entry per text context menu item.
                val context = captured0 as Context?
                val model = captured1 as v1.c
                val labelColor = captured2 as v1.g_2
                val menu = p1 as e1.d_2
                val items = model.a
                val size = items.size
                for (i in 0 until size) {
                    val item = items[i] as v1.b_2
                    var icon: z2.c? = null
                    // Entries of this kind get an icon only when their c field is non-zero.
                    if (item is v1.d_2) {
                        val label = rf.w_2(11, item)
                        if (item.c != 0) {
                            icon = z2.c(x1.k_2(0, item), true, -1930700965)
                        }
                        e1.d_2.b(menu, label, icon, x1.i_2(0, item, labelColor), 6)
                    } else if (item is v1.h_2) {
                        // The classification's icon and actions are only read from API level 28
                        // with a non-null context; otherwise the entry adds nothing to the menu.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = item.c
                                val classification = item.b
                                // A negative index uses the classification itself for label, icon
                                // and click handling; otherwise the action at that index is used.
                                if (actionIndex < 0) {
                                    val label = rf.w_2(12, classification)
                                    val drawable = classification.icon
                                    if (drawable != null) {
                                        icon = z2.c(x1.k_2(1, drawable), true, -1123224187)
                                    }
                                    e1.d_2.b(menu, label, icon, x1.i_2(2, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex]
                                    val isPrimary = actionIndex == 0
                                    val label = rf.w_2(13, action)
                                    // The first action always shows its icon; later ones only when
                                    // the action asks for it.
                                    if (isPrimary || action.shouldShowIcon()) {
                                        icon = z2.c(x1.k_2(2, action), true, -1261173016)
                                    }
                                    e1.d_2.b(menu, label, icon, CaseDispatchAction(6, action), 6)
                                }
                            }
                        }
                    } else if (item is v1.f_2) {
                        // These entries add the fixed e1.b_2.b element directly to the menu's
                        // list.
                        menu.a.add(e1.b_2.b)
                    }
                }
                return Unit
            }
            2 -> {
                val scope = captured0 as qt.x_2
                val viewModel = captured1 as e8_2
                val screen = captured2 as DashboardHomeScreen
                val service = p1 as RecentService
                // Passes the view model, screen and tapped service to s6.u_2, which is handed with
                // the scope to qt.a0_2.B.
                qt.a0_2.B(scope, null, null, s6.u_2(viewModel, screen, service, null, 17), 3)
                return Unit
            }
            3 -> {
                // Ignores the argument and builds a value from the three captured objects.
                return a1.j_2(
                    captured0 as l1.z_2,
                    captured1 as kotlin.jvm.internal.t_2,
                    captured2 as yf.h_2,
                    6
                )
            }
            4 -> {
                val componentId = captured2 as String
                val alarm = captured0 as AlarmData
                val points = captured1 as List<Any?>?
                val chart = p1 as ChartComponentBuilder
                chart.type("chartMetric")
                chart.id(componentId)
                chart.title(alarm.alarmName)
                // The threshold and points are only set when present, so absent values leave the
                // builder's defaults in place.
                if (alarm.threshold != null) {
                    chart.threshold(alarm.threshold)
                }
                if (points != null) {
                    chart.points(points)
                }
                return Unit
            }
            5 -> {
                val componentId = captured2 as String
                val metrics = captured0 as MetricsPayload
                val points = captured1 as List<Any?>?
                val chart = p1 as ChartComponentBuilder
                chart.type("chartMetric")
                chart.id(componentId)
                // Metrics charts use the unit as the subtitle and set no threshold.
                chart.title(metrics.displayName)
                chart.subtitle(metrics.unit)
                if (points != null) {
                    chart.points(points)
                }
                return Unit
            }
            else -> {
                // Builds the response data from a finished HttpURLConnection.
                val callContext = captured0 as ms.g_2
                val requestData = captured1 as gr.d_2
                val requestTime = captured2 as ur.d_2
                val connection = p1 as HttpURLConnection
                val statusCode = connection.responseCode
                val message = connection.responseMessage
                // The server's reason text is preferred; without it, a known code's standard
                // status is used, and an unknown code such as 599 gets "Unknown Status Code".
                val status = if (message != null) {
                    kr.z_2(statusCode, message)
                } else {
                    kr.z_2.j0[statusCode] ?: kr.z_2(statusCode, "Unknown Status Code")
                }
                val body: Any
                // For these two status codes the body is empty and the connection's streams are
                // never opened.
                if (listOf(kr.z_2.T.a, kr.z_2.C.a).contains(statusCode)) {
                    body = io.ktor.utils.io.s_2.b
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        // For error statuses the input stream throws IOException, so the error
                        // stream is read instead; a null stream yields an empty body.
                        stream = connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        stream = connection.errorStream?.buffered()
                    }
                    body = if (stream != null) {
                        `as`.c(ju.b_2(stream), callContext)
                    } else {
                        io.ktor.utils.io.s_2.b
                    }
                }
                // Header names are lowercased with the root locale; the status line's null key
                // becomes "" and is then filtered out as blank.
                val lowercaseHeaders = connection.headerFields.mapKeys { (key, _) ->
                    key?.lowercase(Locale.ROOT) ?: ""
                }
                // mapKeys keeps the last value for a repeated key, so headers differing only in
                // case collapse to one entry.
                val headers = kr.s_2(lowercaseHeaders.filterKeys { !it.isBlank() })
                // The body is already wrapped before this check, yet no response is returned when
                // the request data holds a gr.e_2.a entry.
                if (requestData.f.e(gr.e_2.a) == null) {
                    return gr.g_2(status, requestTime, headers, kr.y_2.e, body, callContext)
                }
                dc.a_2.b()
                return null
            }
        }
    }
}
