/*
 * Runs one of eighteen unrelated callbacks from a single function class, picking the branch by the
 * integer fixed at construction. Each branch casts the captured object and the argument to the
 * types it expects. A mismatch throws ClassCastException instead of being skipped. Most branches
 * act for their side effects and return Unit. The edit-command, template and node-traversal
 * branches, and the ones that build a value from captured data, return that value instead.
 */
package app.cost

import android.graphics.drawable.Drawable
import android.os.Bundle

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.cost.TimeRange
import com.amazon.aws.console.mobile.multiplatform.lib.network.URLs
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.model.RecentResource
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import com.amazon.aws.console.mobile.ui.ServicesContainerFragment
import com.amazon.aws.console.mobile.ui.metrics.AlarmsComposeFragment

import f4.c2_2

import app.util.de_2

import java.util.Collections

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

import app.cloudwatch2.CloudWatchMetricAlarmFragmentFactory

import app.bootstrap.FeedTabViewModel

import qt.e1_2
import qt.m0
import qt.q1_2
import qt.s1_2

import app.a2ui.json.TemplateResolver

import app.notify.JsonProvider

import va.NumberFormatter

import actions.BrowserType
import actions.OpenUrlBuilder

/**
 * The case index never changes after construction, so one instance always runs the same branch.
 * Any index outside 0 to 17 falls to the final branch.
 */
class CaseDispatchFunction(
    val caseIndex: Int,
    val captured: Any?
) : (Any?) -> Any? {

    /**
     * Accepts and discards a third argument, so callers passing three values still build the same
     * two-field instance.
     */
    constructor(caseIndex: Int, captured: Any?, ignored: Any?) : this(caseIndex, captured)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A branch whose casts do not match the stored values fails at the first cast, before any
        // side effect in that branch.
        when (caseIndex) {
            0 -> {
                // Cost-range change: refreshes the adapter with the dialog's current items, stores
                // the new delta, forwards it to one event stream and then calls d0(false, false).
                val dialog = captured as CostDeltaDialogFragment
                val viewModelDelegate = dialog.viewModelDelegate
                val range = p1 as CostDateRangeModel?
                dialog.adapter?.q(dialog.items)
                // A null range resets the delta to 0 rather than keeping the previous value.
                dialog.delta = range?.delta ?: 0
                when (dialog.timeRange) {
                    // MONTHLY sends the delta to usageEvents and DAILY sends it to costEvents; the
                    // dialog's delta field is set first, so both read the updated value.
                    TimeRange.MONTHLY -> viewModelDelegate.value.usageEvents.m(dialog.delta)
                    TimeRange.DAILY -> viewModelDelegate.value.costEvents.m(dialog.delta)
                }
                dialog.d0(false, false)
                return Unit
            }
            1 -> {
                // Keeps only today's date in every stored date set and records how many sets remain.
                val storage = captured as uo.g_2
                val preferences = p1 as w6.b_2
                val countKey = uo.g_2.c
                val entries = preferences.a()
                val values = preferences.a
                var count = 0L
                for ((key, value) in entries) {
                    // Values that are not sets, such as the stored count itself, are left
                    // untouched and not counted.
                    if (value !is Set<*>) {
                        continue
                    }
                    val today = storage.b(System.currentTimeMillis())
                    // A set lacking today's key is dropped entirely; b() is called before each
                    // direct removal from the backing map.
                    if (!value.contains(today)) {
                        preferences.b()
                        values.remove(key)
                        continue
                    }
                    // A surviving set is replaced by an unmodifiable one-element set, so two sets
                    // that both contain today count as 2.
                    preferences.c(key as w6.d_2<Set<String>>, Collections.unmodifiableSet(hashSetOf(today)))
                    count += 1L
                }
                // With no surviving sets the count key is removed rather than stored as 0.
                if (count == 0L) {
                    preferences.b()
                    values.remove(countKey)
                } else {
                    preferences.c(countKey, count)
                }
                return null
            }
            2 -> {
                val current = captured as v4.g_2
                val command = p1 as v4.g_2
                // Formats one line of an edit-command listing; " > " marks the entry that is the
                // same instance as the captured command, others get three spaces so columns line
                // up.
                val prefix = if (current === command) " > " else "   "
                // Text-carrying commands report only the text length and cursor position, never
                // the text itself.
                val description = if (command is v4.a_2) {
                    "CommitTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                } else if (command !is v4.t_2) {
                    if (command is v4.s_2) {
                        command.toString()
                    } else if (command is v4.e_2) {
                        command.toString()
                    } else if (command is v4.f_2) {
                        command.toString()
                    } else if (command is v4.u_2) {
                        command.toString()
                    } else if (command is v4.h_2) {
                        "FinishComposingTextCommand()"
                    } else if (command is v4.d_2) {
                        "DeleteAllCommand()"
                    } else {
                        // Anonymous command classes have no simple name, so they are reported by a
                        // fixed placeholder.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                } else {
                    "SetComposingTextCommand(text.length=${command.a.b.length}, newCursorPosition=${command.b})"
                }
                return prefix + description
            }
            3 -> {
                // Replaces a template placeholder with its text, number or boolean value.
                val resolver = captured as TemplateResolver
                val match = p1 as MatchResult
                val key = match.groupValues[1].trim()
                // A value found by lookup is returned as is, without the JSON fallbacks below.
                var value: Any? = resolver.lookup(key)
                val source = resolver.source
                if (value == null) {
                    val number = (source.find(resolver.pathFor(key)) as? JsonPrimitive)?.doubleOrNull
                    value = if (number != null) {
                        val whole = number.toLong()
                        // Whole numbers print without a fraction: 3.0 becomes "3", while 2.5 goes
                        // through NumberFormatter.
                        if (number == whole.toDouble()) {
                            whole.toString()
                        } else {
                            NumberFormatter.format(number)
                        }
                    } else {
                        null
                    }
                    if (value == null) {
                        // The path is looked up a second time for a boolean; if neither a number
                        // nor a boolean is found the placeholder becomes "".
                        val flag = (source.find(resolver.pathFor(key)) as? JsonPrimitive)?.booleanOrNull
                        value = flag?.toString() ?: ""
                    }
                }
                return value
            }
            4 -> {
                val drawable = captured as Drawable
                val drawScope = p1 as p3.e_2
                val canvas = drawScope.h0().v()
                // The draw size is packed into one Long: the high 32 bits hold the width's float
                // bits and become the right edge, the low 32 bits give the bottom edge. A 120.7 by
                // 48.0 size gives bounds (0, 0, 120, 48) because toInt truncates.
                drawable.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.d() shr 32).toInt()).toInt(),
                    Float.fromBits((drawScope.d() and 0xffffffffL).toInt()).toInt()
                )
                drawable.draw(n3.c.a(canvas))
                return Unit
            }
            5 -> {
                val resource = captured as RecentResource
                val request = p1 as OpenUrlBuilder
                // Opens the resource's console page for its ARN and region in the internal
                // browser.
                request.url(URLs.resourceWebConsoleUrl(resource.arn, resource.region))
                request.browserType = BrowserType.INTERNAL_BROWSER
                return Unit
            }
            6 -> {
                val fragment = captured as AlarmsComposeFragment
                val alarm = p1 as CWMetricAlarm
                // The alarm is serialized to a JSON string so both navigation paths pass the same
                // text.
                val alarmJson = JsonProvider.json.d(CWMetricAlarm.serializer(), alarm)
                // When p0 is a ServicesContainerFragment, a fragment transaction replaces the
                // container and adds a back-stack entry under the same tag. Otherwise the nav
                // controller action is used with the same alarm, null region and false flag.
                if (fragment.p0 is ServicesContainerFragment) {
                    val transaction = androidx.fragment.app.a_2(fragment.r())
                    transaction.k(
                        R.id.fragment_container,
                        CloudWatchMetricAlarmFragmentFactory.create(alarmJson, null, false),
                        "CloudWatchMetricAlarmFragment"
                    )
                    transaction.c("CloudWatchMetricAlarmFragment")
                    transaction.f()
                } else {
                    val navController = de_2.c(fragment)
                    val bundle = Bundle()
                    bundle.putString("alarmJson", alarmJson)
                    bundle.putString("region", null)
                    bundle.putBoolean("blockResourceNavigation", false)
                    bundle.putString("parentId", null)
                    navController.e(R.id.action_alarmsComposeFragment_to_cloudWatchMetricAlarmFragment, bundle, null)
                }
                return Unit
            }
            7 -> {
                val node = captured as y1.c
                val builder = p1 as u1.a_2
                // Invokes the node's i0 callback with the builder and a value read from the node
                // through f4.l.h.
                node.i0.invoke(builder, f4.l.h(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            8 -> {
                val builder = captured as u1.a_2
                (p1 as (Any?) -> Any?).invoke(builder)
                return Unit
            }
            9 -> {
                val action = captured as CaseDispatchFunction
                val node = p1 as c2_2
                // Only nodes of type y1.a_2 receive the captured action, with their g0 value, and
                // the traversal gets true. Any other node reports the message and yields null.
                if (node is y1.a_2) {
                    action.invoke(node.g0)
                    return true
                }
                t9.d_2.i("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                return null
            }
            10 -> {
                (captured as yu.x_2?)?.close()
                return Unit
            }
            11 -> {
                return d2.d0_2(15, captured as z1.c)
            }
            12 -> {
                (captured as z9.d_2).X = true
                return Unit
            }
            13 -> {
                val fragment = captured as FeedTabFragment
                val url = p1 as String
                // The flag is set before the view model opens the URL.
                fragment.openedInAppBrowser = true
                (fragment.viewModelDelegate.value as FeedTabViewModel).openInAppBrowser(url)
                return Unit
            }
            14 -> {
                (captured as e1_2).e0()
                return Unit
            }
            15 -> {
                val requestJob = captured as s1_2
                val cause = p1 as Throwable?
                val logger = zq.b0_2.a
                // A non-null cause means the engine job failed, so the request job is cancelled
                // with an "Engine failed" error wrapping it. A null cause completes the request
                // job normally.
                if (cause != null) {
                    logger.i("Cancelling request because engine Job failed with error: $cause")
                    requestJob.p(qt.a0_2.a("Engine failed", cause))
                } else {
                    logger.i("Cancelling request because engine Job completed")
                    requestJob.e0()
                }
                return Unit
            }
            16 -> {
                (captured as m0).dispose()
                return Unit
            }
            17 -> {
                val job = (captured as gr.c).e
                val cause = p1 as Throwable?
                if (cause == null) {
                    job.e0()
                } else {
                    job.O(qt.r_2(cause, false))
                }
                return Unit
            }
            else -> {
                (captured as q1_2).p(null)
                return Unit
            }
        }
    }
}
