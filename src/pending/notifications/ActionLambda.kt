/*
 * Turns one callable type into many small callbacks: `kind` picks a branch in `invoke`, `first`
 * and `second` hold the values that branch captured, and the single argument carries what the
 * caller passes at call time. Each branch casts these three values to the exact types it expects,
 * so the creator of an instance must pair the kind with matching captures. The branches cover
 * notification list state, markup rendering, drag and scroll deltas, record inserts, child
 * placement, modal form submission, analytics, grid line measurement and saved-state holders. Most
 * branches return Unit, but some return a value the caller keeps, such as a dispose action, a list
 * of constraints, a state holder or `false`.
 */
package notifications

import analytics.AnalyticsFeature
import analytics.AnalyticsScreen
import analytics.CounterMetric
import analytics.Metric
import analytics.UiEvent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.TextView
import actions.Action
import base.BaseActivity
import builders.EventLambdas
import chaining.morph
import com.amazon.aws.console.mobile.AWSConsoleMobileApplication
import com.amazon.aws.console.mobile.firebase.NotificationTokenPayload
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.RequestConfigurator
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponent
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.signin_native.ui.IdentitiesScreen
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsCenterEmptyScreen
import com.amazon.aws.console.mobile.ui.DeepLinkScreen
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.security_groups.model.IPPermission
import com.amazon.aws.console.mobile.ui.security_groups.model.IPv4Range
import com.amazon.aws.console.mobile.ui.security_groups.model.IPv6Range
import com.amazon.aws.console.mobile.ui.security_groups.model.NetworkProtocol
import com.amazon.aws.console.mobile.ui.security_groups.model.SecurityGroupsNetworkProtocols
import com.amazon.aws.console.mobile.ui.security_groups.model.UserIdGroupPair
import com.amazon.aws.console.mobile.views.StatisticView
import app.pixie.ActionHandler
import confirmations.ConfirmationText
import coordination.RequestTracker
import dispatch.AppDispatchers
import disposal.DisposeCallback
import effects.DisposeAction
import entity.BatchRecord
import entity.StoredRecord
import geometry.Offsets
import gestures.AnchoredDragNode
import gestures.DeltaAccumulator
import gestures.DragDelta
import gestures.DragDispatcher
import gestures.DragNode
import gestures.LogicScrollScope
import gestures.Orientation
import gestures.ScrollDraggableState
import gestures.ScrollRequest
import gestures.ScrollingLogic
import grid.SpanLayoutProvider
import history.HistoryDao
import history.HistoryRecord
import holders.RestorableStateHolder
import holders.SessionNode
import holders.SessionRequest
import http.RequestBuilder
import identities.IdentitiesViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import lazygrid.ItemProvider
import lazygrid.ItemSpan
import lazygrid.LineProvider
import logging.Logs
import markup.MarkupHost
import material.DateSelectionState
import material.DragState
import material.DragTask
import material.SelectableDates
import material.ViewCallbackRegistration
import modifiers.DpOffsetNode
import modifiers.DpShiftNode
import modifiers.InsetsHolder
import modifiers.PxOffsetNode
import nodes.RequestQueue
import placement.MeasuredChild
import placement.PlacingScope
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success
import runtime.MutableFloatValue
import saved.StateHolder
import saved.StateRegistry
import screens.FullModalFragment
import screens.NotificationToggleTask
import scrolling.ScrollScopeRef
import securitygroups.InboundRuleDialog
import securitygroups.SourcePatterns
import sqlite.SqlConnection
import store.BatchDao
import store.RecordDao
import support.ActivityExtensions
import support.Bundles
import support.Events
import support.JsonParsing
import support.JsonReading
import support.ParameterEncoding
import swipe.AnchoredDragScope
import swipe.AnchoredDragState
import swipe.DragDeltaHandler
import telemetry.TelemetryAnalytics
import unit.ConstraintsValue
import unit.PackedIntOffset
import url.UrlBuilders
import url.UrlProtocol
import java.util.Locale

/**
 * Holds no mutable state of its own; all state lives in the captured objects, so two instances
 * with the same kind and captures behave alike.
 */
class ActionLambda ( val kind: kotlin.Int,
  val first: kotlin.Any?,
  val second: kotlin.Any?
) : (Any?) -> Any? {
  /**
   * Builds a kind 18 instance with the fragment as `first` and the modal action as `second`; the
   * coroutine scope argument is not stored.
   */
  constructor(activityDispatcher: FullModalFragment, fullModalAction: FullModalAction, scope: CoroutineScope) :  this( 18, activityDispatcher, fullModalAction )

  /**
   * A kind whose captures or argument have other runtime types fails with a ClassCastException at
   * the first cast; any kind not listed falls to the last branch.
   */
  override operator fun invoke(value : Any?) : Any? {
    return when(kind){
      0 -> {
        // Here `first` runs when a successful result holds an empty list or the load failed, and
        // `second` runs for a non-empty list.
        val checkSession : NotificationsCallback = first as NotificationsCallback
        val onEmpty : NotificationsCallback = second as NotificationsCallback
        val result : Resource = value as Resource
        NotificationsCenterEmptyScreen.Companion
        // Loading does nothing, so neither callback fires until a Success or Failure arrives.
        when (result) {
            is Loading -> {}
            is Success -> if ((result.data as List<*>).isEmpty()) checkSession.invoke()
            else onEmpty.invoke()
            is Failure -> checkSession.invoke()
        }
        Unit
      }
      1 -> {
        val textView : TextView = first as TextView
        val holder : MarkupHost = second as MarkupHost
        val tokens : List<*> = value as List<*>
        // A renderer is fetched from the holder on every call, and its output is set as spannable
        // text so spans can be changed later.
        val renderer = holder.renderer()
        textView.setText(renderer.render(tokens), TextView.BufferType.SPANNABLE)
        Unit
      }
      2 -> {
        val layout : DragNode = first as DragNode
        val node : DragDispatcher = second as DragDispatcher
        val offset : Long = (value as DragDelta).offset
        // The whole packed delta is negated when the layout is reversed; for a delta of (3f, -5f)
        // a reversed vertical layout ends up with 5f.
        val vector = if (layout.isReversed()) Offsets.times( -1f , offset)
        else Offsets.times(1f , offset)
        // The delta is packed as two float bits: x in the high half, y in the low half
        val relative = Float.fromBits((if (layout.orientation == Orientation.Vertical) vector and 0xFFFFFFFFL else vector shr 32).toInt())
        // The chosen axis value is turned into an offset by the scrolling logic before the
        // dispatcher receives it.
        DragDispatcher.dispatchDelta(node, layout.scrollingLogic.deltaToOffset(relative))
        Unit
      }
      3 -> {
        val event : RequestTracker = first as RequestTracker
        val node : ScrollRequest = second as ScrollRequest
        (event.owner as RequestQueue).remove(node)
        Unit
      }
      4 -> {
        val node : DragDeltaHandler = first as DragDeltaHandler
        val scrollNode : AnchoredDragNode = second as AnchoredDragNode
        val scrollChange : Long = (value as DragDelta).offset
        // Same axis selection as kind 2: negate when reversed, then take the low half for vertical
        // and the high half otherwise.
        val vector = if (scrollNode.reverseDirection) Offsets.times(-1f, scrollChange) else Offsets.times(1f, scrollChange)
        val change = Float.fromBits((if (scrollNode.orientation == Orientation.Vertical) vector and 0xFFFFFFFFL else vector shr 32).toInt())
        // The handler's own kind picks between an anchored drag state (0) and a plain scrollable
        // state (anything else).
        when (node.kind) {
          0 -> {
            val wrapper = node.target as AnchoredDragState
            val associatedGraphNode : AnchoredDragScope = wrapper.dragScope as AnchoredDragScope
            val spec = wrapper.offset as MutableFloatValue
            // A NaN offset, which an unset state can hold, counts as 0 so the delta still applies.
            val newNormalizedVal = (if (spec.floatValue.isNaN()) 0.0f else spec.floatValue) + change
            // With no anchors both bounds are NaN; every comparison with NaN is false, so coerceIn
            // then returns the value unclamped.
            val minVal = (wrapper.anchors().positions.values as Iterable<Float>).minOrNull() ?: kotlin.Float.NaN
            val maxVal = (wrapper.anchors().positions.values as Iterable<Float>).maxOrNull() ?: kotlin.Float.NaN
            // Example: offset 40, change 30, anchors at 0 and 60 give 70, clamped to 60.
            val normalizedValueToSet = newNormalizedVal.coerceIn(minVal, maxVal)
            // The clamped offset is written to the drag scope's state, not back to the wrapper's
            // own offset value.
            val state = associatedGraphNode.state
            (state.offset as MutableFloatValue).floatValue = normalizedValueToSet
            (state.lastVelocity as MutableFloatValue).floatValue = 0f
          }
          else -> {
            // The change is passed through reverseIfNeeded before scrollBy, so the state's own
            // direction flag applies.
            val pivotTable = node.target as ScrollDraggableState
            ScrollScopeRef.scrollBy(pivotTable.scrollScope as ScrollScopeRef, pivotTable.reverseIfNeeded(change))
          }
        }
        Unit
      }
      5 -> {
        val node : LogicScrollScope = first as LogicScrollScope
        val scrollNode : ScrollingLogic = second as ScrollingLogic
        val scrollChange : DragDelta = value as DragDelta
        // The offset is negated when the delta is marked inverted, after Offsets.copy reshapes it
        // by orientation.
        val vector = Offsets.times( if (scrollChange.isInverted) -1.0f else 1.0f,
          if(scrollNode.orientation ==  Orientation.Horizontal)
            Offsets.copy(scrollChange.offset ,0f,0f,1)
          else
            Offsets.copy(scrollChange.offset ,0f,0f,2)
        )
        val logic = node.logic
        // The source is set before either path below runs, so the overscroll effect and the
        // dispatch both read the same source value.
        logic.latestSource = 1
        val overscroll = logic.overscrollEffect
        // Overscroll takes over only when an effect exists and the content can scroll at least one
        // way; otherwise the scroll goes straight to dispatch.
        if (overscroll != null && (logic.scrollableState.canScrollForward() || logic.scrollableState.canScrollBackward())) {
          overscroll.applyToScroll(vector, logic.latestSource, logic.performScroll)
        } else {
          logic.dispatchScroll(logic.scrollScope, vector, 1)
        }
        Unit
      }
      6 -> {
        val node : DeltaAccumulator = first as DeltaAccumulator
        val continuation = second as (Float) -> Any?
        val timeMillisFloat = node.pendingDelta
        // The pending delta is cleared before the continuation runs, so each amount is handed on
        // once even if the continuation adds more.
        node.pendingDelta = 0f
        continuation(timeMillisFloat)
        Unit
      }
      7 -> {
        val apiKey : String = first as String
        val listener : RequestConfigurator = second as RequestConfigurator
        val websocket : RequestBuilder = value as RequestBuilder
        // The URL builder is edited in place, so changes show up in the request builder passed to
        // the listener.
        val builder = websocket.url
        builder.setProtocol(UrlProtocol.WSS)
        // The port is derived from the protocol set just above, so these two calls must stay in
        // this order.
        builder.setPortFrom(builder.protocol)
        // Parts parsed from the captured string are then applied to the builder.
        UrlBuilders.takeFrom(builder, apiKey)
        // The listener runs last and sees the URL already configured.
        listener.invoke(websocket)
        Unit
      }
      8 -> {
        // Kinds 8 to 10 insert one captured record, or in kind 9 an array of them, through the
        // DAO's insert adapter on the connection passed as the argument.
        val db : HistoryRecord = second as HistoryRecord
        (first as HistoryDao).insertAdapter.insert(value as SqlConnection, db)
        Unit
      }
      9 -> {
        val dao : Array<BatchRecord> = second as Array<BatchRecord>
        (first as BatchDao).insertAdapter.insert(value as SqlConnection, dao)
        Unit
      }
      10 -> {
        val dao : StoredRecord = second as StoredRecord
        (first as RecordDao).insertAdapter.insert(value as SqlConnection, dao)
        Unit
      }
      11 -> {
        val modifier : DpOffsetNode = first as DpOffsetNode
        val bitmapPainter : MeasuredChild = second as MeasuredChild
        val scope : PlacingScope = value as PlacingScope
        // Dp offsets are rounded to whole pixels by the placing scope; the relative call mirrors x
        // for right-to-left layouts.
        val rtlAware = modifier.rtlAware
        val query = modifier.offsetX
        if(rtlAware)PlacingScope.placeRelative(scope, bitmapPainter, scope.roundToPx(query), scope.roundToPx(modifier.offsetY))
        else scope.place(bitmapPainter, scope.roundToPx(query) , scope.roundToPx(modifier.offsetY) , 0f)
        Unit
      }
      12 -> {
        val modifier : PxOffsetNode = first as PxOffsetNode
        val bitmapPainter : MeasuredChild = second as MeasuredChild
        val scope : PlacingScope = value as PlacingScope
        // The offset is packed as two ints: x in the high half, y in the low half
        val packed = (modifier.offsetProvider.invoke(scope) as PackedIntOffset).packedValue
        // Example: a packed value of 10 shl 32 or 20 places the child at x 10, y 20.
        if(modifier.rtlAware)PlacingScope.placeRelativeWithLayer(scope, bitmapPainter, (packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt())
        else PlacingScope.placeWithLayer(scope, bitmapPainter, (packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt(), null, 12)
        Unit
      }
      13 -> {
        val bitmapPainter : DpShiftNode = first as DpShiftNode
        val scope : MeasuredChild = second as MeasuredChild
        val drawScope : PlacingScope = value as PlacingScope
        // Same placement as kind 11, reading its offsets from a shift node.
        val rtlAware = bitmapPainter.rtlAware
        val query = bitmapPainter.offsetX
        if(rtlAware)PlacingScope.placeRelative(drawScope, scope, drawScope.roundToPx(query), drawScope.roundToPx(bitmapPainter.offsetY))
        else drawScope.place(scope, drawScope.roundToPx(query) , drawScope.roundToPx(bitmapPainter.offsetY) , 0f)
        Unit
      }
      14 -> {
        val visibility : InsetsHolder = first as InsetsHolder
        val view : View = second as View
        // The holder's accessor count goes up here; the returned dispose action carries the same
        // holder and view for the matching cleanup step.
        visibility.incrementAccessors(view)
        DisposeAction(9, visibility, view)
      }
      15 -> {
        val buffer : CompletableDeferred<*> = first as CompletableDeferred<*>
        val flow : MutableStateFlow<Any?> = second as MutableStateFlow<Any?>
        val uiBindBufferFlow = value
        // The deferred is cancelled before the new value is published, so anything waiting on it
        // stops before the flow changes.
        buffer.cancel(null)
        flow.value = uiBindBufferFlow
        Unit
      }
      16 -> {
        val screen : DeepLinkScreen = first as DeepLinkScreen
        val deepLinkUri : Bundle = second as Bundle
        val appLaunched : Boolean = value as Boolean

        // When the app was not launched by this event, the deep link is marked handled at once.
        if (!appLaunched) {
          screen.deepLinkState().setHandled(true)
        }
        // Launch metrics are sent only while the application-wide flag is on; both carry the
        // device id.
        if(AWSConsoleMobileApplication.launchMetricsEnabled ){
          (screen.analytics() as TelemetryAnalytics).recordMetric(
            Metric("pn_launch_app", 0, 2, screen.deviceInfo.deviceId)
          )
          (screen.analytics() as TelemetryAnalytics).recordCount(
            CounterMetric(14, "pn_launch_app", null, screen.deviceInfo.deviceId)
          )
        }

        (screen.analytics() as TelemetryAnalytics).recordEvent(Events.build(EventLambdas(29)))
        // The identity may be absent; then the cookie metrics below are recorded with a null
        // identity value.
        val identity = Bundles.getParcelableCompat(deepLinkUri, "acmaIdentity", Identity::class.java) as Identity?
        if (deepLinkUri.getBoolean("acmaAuthorized")) {
          (screen.analytics() as TelemetryAnalytics).recordMetric(Metric("pn_t_pushnotif_valid_cookie", 0, 2, identity?.deviceIdentityArn))
        } else {
          (screen.analytics() as TelemetryAnalytics).recordMetric(Metric("pn_t_pushnotif_invalid_cookie", 0, 2, identity?.deviceIdentityArn))
        }

        // Without a notification string, only the launch and cookie analytics above are recorded.
        val notification = deepLinkUri.getString("acmaNotification")
        if (notification != null) {
          // Malformed JSON yields null instead of throwing, which skips all per-notification
          // metrics.
          val tokenString = runCatching { screen.json.parseToJsonElement(notification) }.getOrNull()
          // The parsed element is turned back into text and decoded into the token payload; a
          // failed decode also gives null.
          val foundToken = if (tokenString == null) null else JsonReading.decodeOrNull(screen.json, NotificationTokenPayload.serializer(), tokenString.toString()) as NotificationTokenPayload?
          if (foundToken != null) {
            val originEnum = foundToken.notificationType
            (screen.analytics() as TelemetryAnalytics).recordMetric(Metric("pn_t_pushnotif", 1, originEnum))
            // The switch metric is added only when the app was launched by this event.
            if (appLaunched) {
              (screen.analytics() as TelemetryAnalytics).recordMetric(Metric("pn_t_pushnotif_switch_dia", 1, originEnum))
            }
            // Elapsed milliseconds from the event to the tap; for example, now 10000 and event
            // time 4000 give 6000.
            val tapTime = System.currentTimeMillis() - foundToken.eventTime
            (screen.analytics() as TelemetryAnalytics).recordEvent(
              UiEvent.create(
                AnalyticsScreen.NOTIFICATIONS_TAB,
                AnalyticsFeature.NOTIFICATIONS,
                "VIEW_NOTIFICATION_CENTER",
                "NotificationTapToEventOccurrenceTimeAgo: " + tapTime
              )
            )
          }
        }
        Unit
      }
      17 -> {
        val activity : MainActivity = first as MainActivity
        val scope : CoroutineScope = second as CoroutineScope
        val on_off_state : Boolean = value as Boolean
        activity.binding().settingsPanel.toggle.setChecked(on_off_state)
        if(on_off_state)scope.launch(AppDispatchers.worker, block = NotificationToggleTask(activity, null, 0) as suspend CoroutineScope.() -> Unit)
        Unit
      }
      18 -> {
        val activityDispatcher: FullModalFragment = first as FullModalFragment
        val fullAction: FullModalAction = second as FullModalAction
        // The argument is an optional pair of text field values by identifier and select dialog
        // values; either side may be null.
        val dialogFieldsData : Pair<*, *>? = value as Pair<*, *>?
        val textFieldData: ArrayMap<String, String>? = dialogFieldsData?.first as ArrayMap<String, String>?
        val selectDialogData: ArrayMap<*, *>? = dialogFieldsData?.second as ArrayMap<*, *>?

        (activityDispatcher.activity as? BaseActivity)?.let { ActivityExtensions.onModalClosed(it) }
        val instructions = fullAction.chainedActionInstructions
        // Chained instructions are merged with the action's JSON data, or with an empty object
        // when there is none; without instructions no action follows.
        val basicAction: Action? = if (instructions != null) {
          val json = activityDispatcher.json()
          morph(instructions, json.parseToJsonElement(fullAction.jsonData?.toString() ?: "{}"), activityDispatcher.actionSource())
        } else {
          null
        }
        // Only an HTTP request action is sent; any other result goes straight to dismissing the
        // dialog.
        if (basicAction is RequestHttpAction) {
          val loopAction = basicAction
          val components = loopAction.scrapeComponents
          // Serialized request parameters; the `{inpN}` substitution below edits this text.
          var body = ParameterEncoding.encode(loopAction.request.parameters, activityDispatcher.json())
          // The inbound rule dialog builds its payload from fields; every other dialog uses
          // placeholder substitution.
          val creatingScope = (activityDispatcher.hostDialog is InboundRuleDialog)

          if (creatingScope) {
            // Security group rule dialog: build the ipPermissions payload from the text fields
            val paramJson = loopAction.request.parameters.get("args")
            // The group id is kept from the original `args` parameter, or JsonNull when absent.
            val replacementJson: JsonElement = paramJson?.jsonObject?.get("groupId") ?: JsonNull

            if (textFieldData != null) {
              val protoStr : String? = textFieldData.get("protocolTextfield")
              if (protoStr != null) {
                val protocols = SecurityGroupsNetworkProtocols.networkProtocols?.protocols
                if (protocols != null) {
                  // The entered protocol is matched against display names, ignoring case.
                  val protocolObj: NetworkProtocol? = protocols.firstOrNull {
                    it.ipProtocolDisplay.equals(protoStr, true)
                  }
                  if (protocolObj != null) {
                    // The traffic field is tested against the IPv4 CIDR, IPv6 CIDR and security
                    // group id patterns, in that order; the first match decides the source kind.
                    val newValue = textFieldData.get("trafficTextfield") ?: ""
                    // "-1" builds a rule with no ports; the listed protocols need a port range;
                    // any other protocol sends nothing.
                    when(protocolObj.ipProtocol) {
                      "-1" -> {
                        // If the source matches none of the patterns, this empty permission is
                        // what gets sent.
                        var perms = IPPermission()
                        if (SourcePatterns.IPV4_CIDR.matches(newValue)) {
                          perms = IPPermission(
                            protocolObj.ipProtocol,
                            ipRanges = arrayOf(
                              IPv4Range(
                                cidrIp = newValue,
                                description = textFieldData.get("descriptionTextview") ?: ""
                              )))
                        } else if (SourcePatterns.IPV6_CIDR.matches(newValue)) {
                          perms = IPPermission(
                            protocolObj.ipProtocol,
                            ipv6Ranges = arrayOf(IPv6Range(
                              cidrIpv6 = newValue,
                              description = textFieldData.get("descriptionTextview") ?: ""
                            ))
                          )
                        } else if (SourcePatterns.SECURITY_GROUP_ID.matches(newValue)){
                          perms = IPPermission(
                            protocolObj.ipProtocol,
                            userIdGroupPairs = arrayOf(UserIdGroupPair(
                              sourceSecurityGroupId = newValue,
                              description = textFieldData.get("descriptionTextview") ?: ""
                            ))
                          )
                        }

                        loopAction.request.parameters.toMutableMap()
                        // The request parameters are replaced with just `ipPermissions` and
                        // `groupId`; other original parameters are dropped.
                        loopAction.request = loopAction.request.copy(
                          parameters = mapOf(
                            "ipPermissions" to activityDispatcher.json().decodeFromString(
                              JsonElement.serializer(),
                              activityDispatcher.json().encodeToString(ListSerializer(IPPermission.serializer()), listOf(perms))
                            ),
                            "groupId" to replacementJson
                          )
                        )
                        // The action fires only along these matched paths; a missing field or
                        // unknown protocol sends nothing, though the dialog is still dismissed.
                        activityDispatcher.onActionTriggered(basicAction)
                      }

                      "icmpv6", "tcp", "udp", "icmp" -> {
                        // A port range that fails to parse sends nothing and only reports.
                        val portRange = StatisticView.parsePortRange(textFieldData.get("portRangeTextfield") ?: "")
                        if (portRange != null) {
                          // The parsed pair is (minimum, maximum); both are sent as strings.
                          val portMax = portRange.second
                          val portMin = portRange.first

                          var perms = IPPermission()
                          if (SourcePatterns.IPV4_CIDR.matches(newValue)) {
                            perms = IPPermission(
                              protocolObj.ipProtocol,
                              portMin.toString(),
                              portMax.toString(),
                              ipRanges = arrayOf(
                                IPv4Range(
                                  cidrIp = newValue,
                                  description = textFieldData.get("descriptionTextview") ?: ""
                                ))
                            )
                          } else if (SourcePatterns.IPV6_CIDR.matches(newValue)) {
                            perms = IPPermission(
                              protocolObj.ipProtocol,
                              portMin.toString(),
                              portMax.toString(),
                              ipv6Ranges = arrayOf(IPv6Range(
                                cidrIpv6 = newValue,
                                description = textFieldData.get("descriptionTextview") ?: ""
                              ))
                            )
                          } else if (SourcePatterns.SECURITY_GROUP_ID.matches(newValue)){
                            perms = IPPermission(
                              protocolObj.ipProtocol,
                              portMin.toString(),
                              portMax.toString(),
                              userIdGroupPairs = arrayOf(UserIdGroupPair(
                                sourceSecurityGroupId = newValue,
                                description = textFieldData.get("descriptionTextview") ?: ""
                              ))
                            )
                          }

                          // Same parameter replacement as the all-traffic branch, now with ports
                          // filled in.
                          loopAction.request.parameters.toMutableMap()
                          loopAction.request = loopAction.request.copy(
                            parameters = mapOf(
                              "ipPermissions" to activityDispatcher.json().decodeFromString(
                                JsonElement.serializer(),
                                activityDispatcher.json().encodeToString(ListSerializer(IPPermission.serializer()), listOf(perms))
                              ),
                              "groupId" to replacementJson
                            )
                          )
                          activityDispatcher.onActionTriggered(basicAction)
                        } else {
                          Logs.report()
                        }
                      }
                      else -> {}
                    }
                  }
                }
              }
            }
          } else {
            // Substitute the selected value for every {sel} placeholder
            if(selectDialogData != null && !selectDialogData.isEmpty()){
              // Uses the first value of the first entry in the select data.
              val sel = (selectDialogData.valueAt(0) as ArrayMap<*, *>).valueAt(0) as String
              val confirmation = loopAction.confirmation
              // A null confirmation stays null; otherwise the selection is written into its text.
              loopAction.confirmation = if (confirmation != null) ConfirmationText.withSelection(confirmation, sel) else null
              val parameters = loopAction.request.parameters.toMutableMap()
              // Each value is encoded to text, `{sel}` replaced, then parsed again; for example
              // {"id":"{sel}"} with selection "a1" becomes {"id":"a1"}.
              for (entrySet in parameters.entries) {
                val key = entrySet.key
                val deep = activityDispatcher.json()
                val encoded = activityDispatcher.json().encodeToString(JsonElement.serializer(), entrySet.value)
                parameters.put(key, deep.parseToJsonElement(encoded.replace("{sel}", sel)))
              }
              loopAction.request = loopAction.request.copy(parameters = parameters)
            }

            // Substitute each scraped text field for its {inpN} placeholder
            if (components != null) {
              // A component's index sets its placeholder, so the third component fills `{inp2}`.
              components.forEachIndexed { idx, field ->
                var pString = textFieldData?.get(field.identifier) ?: ""
                val deep = activityDispatcher.json()
                // Input that parses as a JSON object is escaped so it stays a string inside the
                // body; {"a":1} is written as {\"a\":1}.
                if (JsonParsing.tryDecode(deep, JsonObject.serializer(), pString) != null) {
                  // JSON input is escaped so it can be embedded as a string value
                  val escaped = pString.replace("\\", "\\\\")
                  val encoder = activityDispatcher.json()
                  pString = encoder.encodeToString(String.serializer(), escaped).drop(1).dropLast(1)
                }
                // Replacements build on each other, so later fields see earlier substitutions.
                body = body.replace("{inp$idx}", pString)
                // The request changes only when the edited body still parses as a JSON object;
                // otherwise this field's substitution reaches neither parameters nor endpoint.
                val inpReplaced = JsonParsing.tryDecode(activityDispatcher.json(), JsonObject.serializer(), body)
                if (inpReplaced != null) {
                  val request = loopAction.request
                  val endpoint = request.endpoint
                  loopAction.request = request.copy(
                    endpoint = endpoint.replace("{inp$idx}", textFieldData?.get(field.identifier) ?: ""),
                    parameters = inpReplaced
                  )
                }
              }
            }
            // Sent once, after every placeholder has been handled.
            activityDispatcher.onActionTriggered(basicAction)
          }
        }
        // The host dialog is dismissed on every path through this kind, whether or not an action
        // was sent.
        activityDispatcher.hostDialog?.dismiss()
        Unit
      }
      19 -> {
        val launch : ActionHandler = first as ActionHandler
        val action : StatisticComponent = second as StatisticComponent
        // Forwards the component's action together with its id so the handler knows which
        // component fired.
        launch.onActionTriggered(action.action, action.id)
        Unit
      }
      20 -> {
        val screen : IdentitiesScreen = first as IdentitiesScreen
        val identityList : ArrayList<*> = second as ArrayList<*>
        val sum : Int = value as Int
        val analytics = screen.analytics()
        // The average uses the default locale, so 5 roles over 2 identities gives "2.50", or
        // "2,50" where a comma is the decimal mark.
        val average = String.format("%.2f", sum.toDouble() / identityList.size)
        (analytics as TelemetryAnalytics).recordMetric(
          Metric("avg_role_count_per_id", 0, 2, average)
        )
        Unit
      }
      21 -> {
        val confirmDialogActions : IdentitiesViewModel = first as IdentitiesViewModel
        val currentItem : Identity = second as Identity
        // The swipe is logged with the identity type's name before removal is staged.
        IdentitiesViewModel.logEvent(confirmDialogActions, "ui_swipe_identity_remove", currentItem.type.name, 2)
        // Removal is only staged in the view model's state; it is not carried out here.
        confirmDialogActions.pendingRemoval.value = currentItem
        // Returns false to whoever consumes the swipe result.
        false
      }
      22 -> {
        val infiniteIndices : SpanLayoutProvider = first as SpanLayoutProvider
        val L : LineProvider = second as LineProvider
        val index : Int = value as Int
        // Each line gives its first item index and the span of each item in it.
        val infiniteModel = infiniteIndices.lineConfiguration(index)
        var startColumn = infiniteModel.firstItemIndex
        val spans = infiniteModel.spans
        val result = ArrayList<Pair<Int, ConstraintsValue>>(spans.size)
        // Running column offset; each item's constraints begin where the previous item's span
        // ended.
        var leadingOffset = 0
        for (i in 0 until spans.size) {
          val span = (spans[i] as ItemSpan).packedValue.toInt()
          val n_cols = L.childConstraints(leadingOffset, span)
          // Example: first index 4 with spans 2 and 1 gives item 4 at offset 0 width 2 and item 5
          // at offset 2 width 1.
          result.add(Pair(startColumn, ConstraintsValue(n_cols)))
          startColumn++
          leadingOffset += span
        }
        result
      }
      23 -> {
        val graph : LineProvider = first as LineProvider
        val iter : ItemProvider = second as ItemProvider
        val index : Int = value as Int
        val spec = graph.spanLayoutProvider
        val num_cols = spec.spanOf(index)
        // A single item is measured as if it starts at column 0 and covers its own span.
        val n = graph.childConstraints(0, num_cols)

        iter.measureItem(index, 0, num_cols , iter.spacing, n)
      }
      24 -> {
        val iterator : SessionNode = first as SessionNode
        val taskInfo : SessionRequest = second as SessionRequest
        // Disposing and clearing the session, then completing and clearing the signal, means a
        // second call finds both null and does nothing.
        iterator.session?.dispose()
        iterator.session = null
        // Whoever awaits the completion resumes only after the session is gone.
        taskInfo.completion?.complete(Unit)
        taskInfo.completion  = null
        Unit
      }
      // Kind 25 removes the key from the holder's key set while it is composed and returns a
      // dispose action for it.
      25 -> {
        val view : RestorableStateHolder = first as RestorableStateHolder
        view.activeKeys.remove(second)
        // The returned action carries the same holder and key for the cleanup when the key leaves
        // composition.
        DisposeAction(10, view, second)
      }
      26 -> {
        val controller : StateRegistry = first as StateRegistry
        val binding : StateHolder = second as StateHolder
        val dateList = value as Map<*, *>
        // Builds a new holder from the registry, the restored values map and the captured holder.
        RestorableStateHolder(controller, dateList, binding)
      }
      27 -> {
        val scope : CoroutineScope = first as CoroutineScope
        val screen : DragState = second as DragState
        val scrollDistance : Float = value as Float
        // Launches the drag task in the given scope on its default dispatcher.
        scope.launch(block = DragTask(screen, scrollDistance, null, 0) as suspend CoroutineScope.() -> Unit)
        Unit
      }
      28 -> {
        val selectableDates : SelectableDates = first as SelectableDates
        val locale : Locale = second as Locale
        val list = value as List<*>
        // The list is positional: start date, end date, current period, maximum period and page;
        // both dates may be null.
        val startDate : Long? = list[0] as Long?
        val endDate : Long? = list[1] as Long?
        val currentPeriod = list[2] as Int
        val maxPeriod = list[3] as Int
        // The period range includes both ends, so periods 3 and 5 give 3, 4 and 5.
        val range = IntRange(currentPeriod, maxPeriod)
        val page = list[4] as Int
        DateSelectionState(startDate, endDate, range, page, selectableDates, locale)
      }
      else -> {
        val view : View = first as View
        val onBindPayload = second as () -> Unit
        // Pairs the view with the callback and returns it inside a dispose callback, so the caller
        // owns the registration's removal.
        DisposeCallback(8, ViewCallbackRegistration(view, onBindPayload))
      }
    }
  }
}
