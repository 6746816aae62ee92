/*
 * Runs one action chosen by actionId against the bound receiver: an onClosed callback, a focus
 * request, content-capture setup, a flush of pending focus invalidations, opening a resource page
 * for a metric alarm, fetching an activity, or updating a flag. invoke is the only entry point.
 * Each branch casts receiver to the type that its action needs, so an actionId paired with the
 * wrong receiver fails with a ClassCastException. The focus flush uses sendFocusEvent to reach the
 * event nodes that remain in the set. The alarm branch relies on layoutTarget, which builds part
 * of each page request through mobileLayoutRequest. Only the focus-request, content-capture and
 * activity branches return a real value; every other branch returns Unit.
 */
package androidx.room

import activity.ActivityProvider
import android.os.Build
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import checks.Preconditions
import collection.MutableScatterSet
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.service.ServicePageNavigator
import core.ViewCompatApi30
import focus.FocusEventModifierNode
import focus.FocusInvalidationManager
import focus.FocusStateImpl
import focus.FocusTargetNode
import foundation.FocusableNode
import kotlin.jvm.internal.j_2
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import layout.LayoutTarget
import layout.ViewRequest
import main.fromLayoutTarget
import navigation.FragmentNavigationHost
import platform.ContentCaptureSessionCompat
import shims.ViewCompatApi29
import state.BooleanFlagHolder
import tree.LayoutNode
import tree.requireLayoutNode
import ui.ModifierNode
import java.util.Collections

/**
 * Bound function reference whose [invoke] runs one of several actions, chosen by [actionId].
 * @param target Function reference target object
 * @param name Function name
 * @param actionId a switch to control the exact action to perform
 */
class ActionFunction(
        arity: Int,
        target: Any?,
        owner: Class<out Any>,
        name: String,
        signature: String,
        flags: Int,
        val actionId: Int): j_2(arity, flags, owner, target, name, signature), () -> Any? {

    /**
     * Ids 0 to 7 are matched explicitly; any other id, negatives included, falls to the else
     * branch and needs a BooleanFlagHolder receiver.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                (receiver as q0_2).onClosed()
                return Unit
            }

            1 -> {
                // Returns what requestFocus reports for the node's focusTargetNode, so the caller
                // gets that outcome rather than Unit.
                return FocusTargetNode.requestFocus((receiver as FocusableNode).focusTargetNode)
            }
            2 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // On API 30 and up the importance call runs before the session lookup below; on
                // API 29 only the lookup runs, and below 29 neither runs, so the branch returns
                // null.
                if (sdkInt >= 30) {
                    ViewCompatApi30.setImportantForContentCapture(view)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ViewCompatApi29.getContentCaptureSession(view)
                    // A missing session also ends in null, so callers must handle null on every
                    // SDK level.
                    if (session != null) {
                        return ContentCaptureSessionCompat(session, view)
                    }
                }
                return null
            }
            3 -> {
                val invalidationManager = receiver as FocusInvalidationManager
                // Both sets belong to the invalidation manager; they are read and changed here and
                // emptied at the end of this branch.
                val focusTargetNodes = invalidationManager.focusTargetNodes
                val focusEventNodes = invalidationManager.focusEventNodes

                val focusManager = invalidationManager.focusOwner
                // The active target decides the path: with none, every queued event node gets
                // Inactive; with an attached one, ancestors are walked first; with a detached one,
                // no event is sent at all.
                val focusState = focusManager.activeFocusTargetNode
                val deactivatedState = FocusStateImpl.Inactive
                if (focusState == null) {
                    focusEventNodes.sendFocusEvent(deactivatedState)
                } else if (focusState.isAttached) {
                    // A target is invalidated only if it was queued; an active target that was not
                    // queued keeps its state, and only its ancestors' event nodes are notified.
                    if (focusTargetNodes.contains(focusState)) {
                        focusState.invalidateFocus()
                    }
                    // The state is read once here, so every event node met on the walk receives
                    // the same snapshot.
                    val activeState = focusState.focusState
                    if (!focusState.node.isAttached) {
                        // Precondition for the ancestor walk: the active target's node must still
                        // be attached.
                        Preconditions.throwIllegalStateException("visitAncestors called on an unattached node")
                    }

                    // Walk up from the active node: events below the second focus target report ActiveParent
                    var node: ModifierNode? = focusState.node
                    var layoutNode: LayoutNode? = requireLayoutNode(focusState)
                    var activeParentCount = 0
                    // The outer loop climbs layout nodes up to the root, where parent is null.
                    while (layoutNode != null) {
                        // A layout node whose aggregated child kinds share no bit with 0x1400 is
                        // skipped whole, and the walk moves straight to its parent.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    // The counter only grows. Example: if the active node carries
                                    // 0x400 the count is 1, and its event node gets activeState; a
                                    // flagged parent raises the count to 2, so event nodes further
                                    // up get ActiveParent.
                                    if ((kindSet and 0x400) != 0) {
                                        activeParentCount++
                                    }
                                    if (node is FocusEventModifierNode && focusEventNodes.contains(node)) {
                                        if (activeParentCount <= 1) {
                                            node.onFocusEvent(activeState)
                                        } else {
                                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removing the node here keeps the final Inactive
                                        // broadcast from reaching it a second time.
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        // Inside the parent layout node, the walk restarts from its tail and
                        // follows parent links toward the head.
                        node = layoutNode?.nodes?.tail
                    }
                    // Sends Inactive to each queued event node that was not met on the ancestor
                    // walk.
                    focusEventNodes.sendFocusEvent(deactivatedState)
                }

                // Owner focus is cleared when no target stayed active or the root ended up
                // Inactive. This check runs after all focus events have been sent.
                if (focusManager.activeFocusTargetNode == null || focusManager.rootFocusNode.focusState == deactivatedState) {
                    focusManager.clearOwnerFocus()
                }

                // The sets are emptied and the scheduled flag is reset on every path, so the next
                // invalidation starts from empty sets.
                focusTargetNodes.clear()
                focusEventNodes.clear()
                invalidationManager.isInvalidationScheduled = false
                return Unit
            }
            4 -> {
                with(receiver as CloudWatchMetricAlarmFragment) {
                    // A null target makes this branch do nothing but return Unit. That happens
                    // when deepLink is missing, the alarm has no dimensions, the namespace is not
                    // listed, or no dimension matches.
                    layoutTarget(alarm, deepLink)?.let { layoutTarget ->
                        endpointTracker.value.track(layoutTarget.viewRequest.endpoint)
                        // The endpoint is tracked before either route. If a service host is
                        // present, the page opens through navigation from this fragment; otherwise
                        // the request is posted to the main view model's serviceRequests.
                        if (layoutInvalidations.value.serviceHost != null) {
                            ServicePageNavigator.navigate(
                                FragmentNavigationHost(this),
                                ServicePageRequest.fromLayoutTarget(layoutTarget),
                                true
                            )
                        } else {
                            mainViewModel.serviceRequests.post(
                                ServicePageRequest.fromLayoutTarget(layoutTarget)
                            )
                        }
                    }
                }
                return Unit
            }
            5 -> {
                // Returns the receiver's activity as the call's result.
                return (receiver as ActivityProvider).getAndroidActivity()
            }
            // Ids 6 and 7 pass true and false to the holder's flag, and the else branch also
            // passes false.
            6 -> {
                (receiver as BooleanFlagHolder).flag.update(true)
                return Unit
            }

            7 ->  {
                (receiver as BooleanFlagHolder).flag.update(false)
                return Unit
            }
            else -> {
                (receiver as BooleanFlagHolder).flag.update(false)
                return Unit
            }

        }
    }

    /** Sends [state] to every node of the set, reading the set's slot metadata directly. */
    private fun MutableScatterSet<*>.sendFocusEvent(state: FocusStateImpl) {
        val elements = this.elements
        val metadata = this.metadata
        // The final metadata word is left out of the scan; a metadata array of fewer than two
        // words has no slots to scan, so nothing is sent.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                // Each Long packs eight one-byte slot markers, so group i covers elements i*8 to
                // i*8+7, as the (i shl 3) + j index shows.
                var slot = metadata[i]
                // Skip a group of eight slots when none of them holds an element
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Example with lastIndex 3: at i 1 the difference -2 inverts to 1, ushr 31
                    // gives 0, and slotCount is 8; at i 3 the difference 0 inverts to -1, ushr 31
                    // gives 1, and slotCount is 7.
                    val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                    for (j in 0 until slotCount) {
                        // A metadata byte below 0x80 marks a full slot
                        if ((slot and 0xffL) < 0x80L) {
                            (elements[(i shl 3) + j] as FocusEventModifierNode).onFocusEvent(state)
                        }
                        // Shifting right by eight moves the next slot's byte to the low end for
                        // the check above.
                        slot = slot shr 8
                    }
                    // Only the last scanned group can have fewer than eight slots, so the loop
                    // ends after it.
                    if (slotCount != 8) {
                        break
                    }
                }
                // This exit handles a last group that was skipped as empty, where the break above
                // never runs.
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    /** Builds the "mobile/layout" request for the given service key and resource path. */
    private fun mobileLayoutRequest(service: String, path: String): ViewRequest =
        ViewRequest("mobile/layout", "Get", mapOf("s" to JsonPrimitive(service), "p" to JsonPrimitive(path)), null)

    /** Picks the resource page for the alarm's namespace, based on the alarm's dimensions. */
    private fun CloudWatchMetricAlarmFragment.layoutTarget(cwMetricAlarm: CWMetricAlarm, deepLink: String?): LayoutTarget? {
        // deepLink is matched against namespace strings below, so no page can be picked without
        // it.
        if (deepLink == null) {
            return null
        }
        // An alarm with no dimensions yields null before any namespace is checked.
        val dimensions = cwMetricAlarm.getDimensions() ?: return null

        // Each namespace maps to three things: a data request, a mobileLayoutRequest with a
        // service key and resource path, and an extra map. An unlisted namespace gives null.
        return when (deepLink) {
            "AWS/EC2" -> {
                // Dimensions are checked in list order. The first one named InstanceId or
                // AutoScalingGroupName returns from the whole method; all other names are passed
                // over.
                for (dimension in dimensions) {
                    when (dimension.getName()) {
                        "InstanceId" -> return LayoutTarget(
                            ViewRequest("ec2/instances/${dimension.getValue()}", "Get", emptyMap<String, Any>(), null),
                            mobileLayoutRequest("ec2", "instances/resource"),
                            emptyMap<String, Any>()
                        )

                        "AutoScalingGroupName" -> return LayoutTarget(
                            ViewRequest(
                                "sdk/autoscaling/describeAutoScalingGroups",
                                "Post",
                                getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"autoScalingGroups","alarmOptions":{"alarmDimension":"autoScalingGroupName","alarmNamespace":"*"}},"args":"{\"autoScalingGroupNames\":[\"${dimension.getValue()}\"]}"}"""),
                                null
                            ),
                            mobileLayoutRequest("ec2", "autoScalingGroups/resource"),
                            emptyMap<String, Any>()
                        )
                    }
                }
                // Reached only when no dimension had either name.
                null
            }
            "AWS/EBS" -> dimensions.firstOrNull { dimension -> dimension.getName() == "VolumeId" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "sdk/ec2/describeVolumes",
                        "Post",
                        getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"volumes","alarmOptions":{"alarmDimension":"volumeId","alarmNamespace":"AWS/EBS"}},"args":"{\"volumeIds\":[\"${dimension.getValue()}\"]}"}"""),
                        null
                    ),
                    mobileLayoutRequest("ec2", "volumes/resource"),
                    emptyMap<String, Any>()
                )

            }

            "AWS/RDS" -> dimensions.firstOrNull { dimension -> dimension.getName() == "DBInstanceIdentifier" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "sdk/rds/describeDBInstances",
                        "Post",
                        getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"dBInstances","alarmOptions":{"alarmDimension":"dBInstanceIdentifier","alarmNamespace":"AWS/RDS"}},"args":"{\"dBInstanceIdentifier\":\"${dimension.getValue()}\"}"}"""),
                        null
                    ),
                    mobileLayoutRequest("rds", "instances/resource"),
                    emptyMap<String, Any>()
                )

            }

            "AWS/Lambda" -> dimensions.firstOrNull { dimension -> dimension.getName() == "FunctionName" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "mobilesdk",
                        "Post",
                        with(getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"sdk":{"serviceName":"com.amazonaws.services.lambda","methodName":"getFunction","args":"{\"functionName\":\"${dimension.getValue()}\"}"}}""")) {
                            // The decoded object is wrapped in an immutable single-entry map under
                            // the parameters key. The ELB branch below writes the parameters key
                            // into the JSON itself instead.
                            Collections.singletonMap("parameters", this)
                        },
                        null
                    ),
                    mobileLayoutRequest("lambda", "functions/resource"),
                    emptyMap<String, Any>()
                )
            }

            "AWS/DynamoDB" -> dimensions.firstOrNull { dimension -> dimension.getName() == "TableName" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "mobilesdk",
                        "Post",
                        with(getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"sdk":{"serviceName":"com.amazonaws.services.dynamodbv2","methodName":"describeTable","args":"{\"tableName\":\"${dimension.getValue()}\"}"}}""")) {
                            // Uses the same parameters wrapping as the Lambda branch, with the
                            // table name as the only argument.
                            Collections.singletonMap("parameters", this)
                        },
                        null
                    ),
                    mobileLayoutRequest("dynamoDB", "tables/resource"),
                    emptyMap<String, Any>()
                )
            }

            "AWS/OpsWorks" -> {
                // As with EC2, the first dimension named StackId, InstanceId or LayerId decides
                // the page. The instance and layer pages also pass a third map, decoded from JSON
                // that embeds the dimension value.
                for (dimension in dimensions) {
                    when (dimension.getName()) {
                        "StackId" -> return LayoutTarget(
                            ViewRequest("opsworks/stacks/${dimension.getValue()}", "Get", emptyMap<String, Any>(), null),
                            mobileLayoutRequest("opsWorks", "stacks/resource"),
                            emptyMap<String, Any>()
                        )
                        "InstanceId" -> return LayoutTarget(
                            ViewRequest(
                                "sdk/opsworks/describeInstances",
                                "Post",
                                getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"instances","alarmOptions":{"alarmDimension":"instanceId","alarmNamespace":"AWS/OpsWorks"}},"args":"{\"instanceIds\":[\"${dimension.getValue()}\"]}"}"""),
                                null
                            ),
                            mobileLayoutRequest("opsWorks", "stacks/instances/resource"),
                            getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"stackName=""${dimension.getValue()}"}""")
                        )
                        "LayerId" -> return LayoutTarget(
                            ViewRequest(
                                "sdk/opsworks/describeLayers",
                                "Post",
                                getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"layers","alarmOptions":{"alarmDimension":"layerId","alarmNamespace":"AWS/OpsWorks"}},"args":"{\"layerIds\":[\"${dimension.getValue()}\"]}"}"""),
                                null
                            ),
                            mobileLayoutRequest("opsWorks", "stacks/layers/resource"),
                            getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{stackName="${dimension.getValue()}"}""")
                        )
                    }
                }
                // No OpsWorks dimension matched, so no page is returned.
                null
            }

            "AWS/S3" -> dimensions.firstOrNull { dimension -> dimension.getName() == "BucketName" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest("s3/buckets/${dimension.getValue()}", "Get", emptyMap<String, Any>(), null),
                    mobileLayoutRequest("s3", "buckets/resource"),
                    emptyMap<String, Any>()
                )
            }

            "AWS/ELB" -> dimensions.firstOrNull { dimension -> dimension.getName() == "LoadBalancerName" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "mobilesdk",
                        "Post",
                        getJsonSerializer().decodeFromString(JsonObject.serializer(), """{"parameters":{"sdk":{"serviceName":"com.amazonaws.services.elasticloadbalancing","methodName":"describeLoadBalancers","args":"{\"loadBalancerNames\":[\"${dimension.getValue()}\"]}"}}}"""),
                        null
                    ),
                    mobileLayoutRequest("ec2", "loadBalancers/classic/resource"),
                    emptyMap<String, Any>()
                )
            }

            "AWS/AutoScaling" -> dimensions.firstOrNull { dimension -> dimension.getName() == "AutoScalingGroupName" }?.let { dimension ->
                LayoutTarget(
                    ViewRequest(
                        "sdk/autoscaling/describeAutoScalingGroups",
                        "Post",
                        getJsonSerializer().decodeFromString(JsonObject.serializer(),"""{"displayOptions":{"rootProperty":"autoScalingGroups","alarmOptions":{"alarmDimension":"autoScalingGroupName","alarmNamespace":"*"}},"args":"{\"autoScalingGroupNames\":[\"${dimension.getValue()}\"]}"}"""),
                        null
                    ),
                    mobileLayoutRequest("ec2", "autoScalingGroups/resource"),
                    emptyMap<String, Any>()
                )
            }

            else -> null
        }

    }
}
