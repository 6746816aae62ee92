// SuspendLambda and Result.getOrThrow based resumption need access to stdlib internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.work

import accounts.AccountRepository
import actions.IndexedAction
import alarms.AlarmRepository
import alarms.DefaultAlarmRepository
import alarmui.SectionBuilder
import alerts.AlertType
import android.content.Context
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResult
import blocks.IndexedUpdateBlock
import bounds.RectSource
import bringintoview.BoundsProvider
import bringintoview.ResponderNode
import callbacks.IndexedCallback
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.model.AwsService
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.CallbackAction
import com.amazon.aws.console.mobile.miroza_aws.components.TabBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.cloudwatch.CWMetricAlarm
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.rowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.statisticScrollable
import com.amazon.aws.console.mobile.notifications.model.Notification
import com.amazon.aws.console.mobile.notifications.model.NotificationEventModel
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.Region
import com.amazon.aws.console.mobile.ui.MainActivity
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import com.amazon.aws.console.mobile.views.LegacyRowView
import com.amazon.aws.fennoria.biometrics.FennoriaBiometricsException
import continuations.SuspensionPoint
import controllers.ConstraintController
import credentials.StoredSession
import datastorage.FailedReadState
import datastorage.FinalState
import datastorage.StoreBlock
import datastorage.StoreCompletionBlock
import datastorage.StoreData
import datastorage.StoreDataBlock
import datastorage.StoreImpl
import datastorage.StoreState
import datastorage.UninitializedState
import datastores.PreferencesHolder
import diagnostics.LogForest
import dialogs.showAlert
import errors.CoroutineChecks
import failures.Unreachable
import flows.CompletionFlow
import flows.FailingCollector
import flows.FlowOps
import flows.TransformFlow
import geometry.Bounds
import app.identity.IdentityType
import interaction.PressState
import interaction.PressStateImpl
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import javax.crypto.spec.GCMParameterSpec
import jobs.JobConstraints
import jobs.JobLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.enums.EnumEntries
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import lambdas.SuspendStep
import layout.LayoutHandle
import layouts.page
import logging.Logs
import navigation.NavigationEntry
import notifications2.NotificationRepository
import notificationstore.NotificationStore
import app.notifications2.NotificationEventType
import pager.TabState
import pointer.IndexedPredicate
import pointer.PointerNode
import pointer.PointerScope
import pooling.BufferPool
import prefs.PreferenceKey
import prefs.UpdateTransform
import priorities.InputPriority
import providers.StateCheck
import providers.SubtitleProvider
import queues.RequestQueue
import runtime.FloatValue
import runtime.MutableValue
import runtime.ProducerStateScope
import runtime.ScopedBlock
import runtime.StateCollector
import runtime.ValueHolder
import scopes.ScopeOwner
import screens.BaseScreenFragment
import scroll.GestureNode
import scroll.IndexedSuspendBlock
import scroll.PendingRequest
import security.BiometricKeyManager
import security.CipherTask
import security.KeyState
import security.KeyTask
import serializers.IndexedCollectionSerializer
import sessions.SessionViewModel
import sessions.SessionViewModelImpl
import settings.EventHub
import settings.SettingsHolder
import specs.JobSpec
import storage.KeyValueStore
import storage.PreferenceStore
import tabbar.TabBarController
import tabs.IndexedSelector
import tooltips.ContentLambda
import tooltips.TooltipController
import tooltips.TooltipControllerImpl
import tracking.ConstraintsTracker
import transitions.TransitionController
import vectors.RequestVector
import viewmodels.IndexedFlowBlock
import viewmodels.MainViewModel

/**
 * Several suspend blocks sharing one coroutine state machine; [kind] selects the block,
 * [label] is the resume point and [first], [second] and [third] hold captured values.
 */
class SuspendStateMachine : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
  /**
   * Resume point of the active block. It is 0 on a fresh start, and each block stores the next
   * value just before a suspending call, so a later resume picks up where that call left off. A
   * value that a block does not expect makes it call CoroutineChecks.fail with the "call to
   * 'resume' before 'invoke'" message and return null.
   */
  @JvmField var label: Int = 0
  /**
   * Chooses which block create and invokeSuspend run. It is fixed at construction, and create
   * passes it on unchanged to every machine it builds; any value above 28 becomes 29 in the else
   * branch.
   */
  @JvmField val kind: Int
  /**
   * Either a captured value or, for kinds 0, 2, 11, 12, 15, 16, 21, 26, 27 and the else branch,
   * the lambda argument that create stores here. Several blocks (6, 9, 10, 17, 24, the else
   * branch) also use it to keep a local across a suspension and reset it to null once it is no
   * longer needed.
   */
  @JvmField var first: Any? = null
  /**
   * Second captured value. Kinds 10 and 24 and the else branch also overwrite it to keep a local
   * across a suspension; kind 10 and the else branch null it out before their last suspending
   * call.
   */
  @JvmField var second: Any? = null
  /**
   * Third captured value. It is a val and so is never reassigned, and every constructor sets it.
   */
  @JvmField val third: Any?

  constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
    super(2, completion) {
    // Used by create for kinds that carry all three captures over as they are, so a fresh machine
    // sees the same first, second and third as its template.
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Leaves first null. Create either fills it with the lambda argument afterwards or, for kinds 6,
   * 9 and 17, leaves it null so the block can use it as a spill slot.
   */
  constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.second = second
    this.third = third
  }

  /**
   * Only third is kept. Create uses this for kinds 10 and 24 and for the else branch, which then
   * gets the lambda argument in first.
   */
  constructor(third: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
    this.kind = kind
    this.third = third
  }

  /** Starts [block] with this machine as its completion; yields [COROUTINE_SUSPENDED] when it suspends. */
  private fun suspendCall(block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(this)

  /**
   * Block for kind 22, with first holding the responder and second and third feeding a
   * BoundsProvider. If the provider gives null bounds, or bounds that the viewport already shows,
   * it returns Unit without suspending. Otherwise it puts a PendingRequest into the viewport's
   * request queue, cancels queued requests that conflict with it, starts an animation if none
   * runs, and waits on a cancellable continuation until that request is resumed or cancelled.
   */
  private fun bringIntoView(result: Result<Any?>): Any? {
    val responder = first as ResponderNode
    val state = label
    val done = Unit
    // State 1 is reached when the queued request's continuation resumes this machine; getOrThrow
    // rethrows a cancellation or other failure before Unit is returned.
    if (state != 0) {
      if (state == 1) {
        result.getOrThrow()
        return done
      }
      CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
      return null
    }
    result.getOrThrow()
    val viewport = responder.contentNode
    val provider = BoundsProvider(responder, second as LayoutHandle, third as RectSource)
    // Set before the request is queued, so any resume that reaches this machine through the
    // continuation lands in state 1.
    label = 1
    // The first read decides only whether a scroll is needed at all; null bounds or in-view bounds
    // skip the queue entirely.
    val bounds = provider.invoke() as Bounds?
    val suspended = COROUTINE_SUSPENDED
    var outcome: Any?
    if (bounds != null && !viewport.isInView(bounds)) {
      // Wraps the intercepted form of this machine; prepare is called before the continuation is
      // handed to the PendingRequest.
      val continuation = SuspensionPoint(1, intercepted())
      continuation.prepare()
      val request = PendingRequest(provider, continuation)
      val queue = viewport.requests as RequestQueue
      val pending = queue.pending as RequestVector
      // Bounds are read again. If they have become null, the continuation is resumed with Unit
      // right away and the request is never queued, so result() below returns a value instead of
      // the suspended marker.
      val current = provider.invoke() as Bounds?
      if (current == null) {
        continuation.resumeWith(Result.success(done))
      } else {
        // The cancellation callback is only registered on this path, where the request will
        // actually enter the pending vector.
        continuation.invokeOnCancel(IndexedCallback(3, queue, request))
        // Scans pending from the newest entry (last index) down to index 0. With three entries,
        // index goes 2, 1, 0. With no entries the range is 0..-1, the loop body never runs, and
        // the request is added at position 0.
        val range = 0 until pending.size
        val start = range.first
        var index = range.last
        insert@ run {
          if (start <= index) {
            while (true) {
              // Entries whose bounds are now null are passed over without any insert or cancel.
              val existing = (pending.content[index] as PendingRequest).bounds.invoke() as Bounds?
              if (existing != null) {
                // If the overlap of the new bounds with an existing entry equals the new bounds,
                // the new area lies inside that entry, so the request goes right after it. For
                // example, with pending [A] and new bounds inside A, index 0 gives add(1), and
                // pending becomes [A, new].
                val overlap = current.overlap(existing)
                if (overlap == current) {
                  pending.add(index + 1, request)
                  return@insert
                }
                // An overlap equal to the existing bounds means the existing area lies inside the
                // new one, so nothing is cancelled. Any other overlap is treated as a newer,
                // non-overlapping call: the existing request and every newer one after it are
                // cancelled.
                if (overlap != existing) {
                  val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                  // Cancels from the last entry down to the current index, inclusive. With five
                  // pending entries and index 2, entries 4, 3 and 2 are cancelled with the shared
                  // cause. The scan then goes on toward lower indexes.
                  var other = pending.size - 1
                  if (other >= index) {
                    while (true) {
                      (pending.content[other] as PendingRequest).continuation.cancel(cause)
                      if (other == index) {
                        break
                      }
                      other--
                    }
                  }
                }
              }
              // The scan stops after checking the first index. If no entry contained the new
              // bounds, control falls through to the insert at position 0.
              if (index == start) {
                break
              }
              index--
            }
          }
          pending.add(0, request)
        }
        // Avoids starting a second animation while one is already running; the request is queued
        // either way.
        if (!viewport.isAnimating) {
          viewport.launchAnimation(0L)
        }
      }
      // Yields the suspended marker while the request waits, or a value if it was already resumed
      // (as in the null-bounds case above). Any such value becomes Unit.
      outcome = continuation.result()
      if (outcome != suspended) {
        outcome = done
      }
    } else {
      outcome = done
    }
    if (outcome == suspended) {
      return suspended
    }
    return done
  }

  /**
   * Block for kind 24. It sets viewModel.lorvoLioAvailable from the current region: the id
   * "default" gives false at once. Any other id gives true only if the regions loaded for a fixed
   * service id contain it. The region id and the flow are kept in first and second across the
   * load, so state 1 can finish the check.
   */
  private fun updateLorvoLioAvailability(result: Result<Any?>): Any? {
    val viewModel = third as MainViewModel
    val state = label
    var available = true
    val availability: MutableStateFlow<Boolean>
    val regionId: String
    val regions: Any?
    if (state != 0) {
      if (state != 1) {
        CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      // Restores the values saved at state 0; the resumed result is the loaded region array.
      availability = second as MutableStateFlow<Boolean>
      regionId = first as String
      regions = result.getOrThrow()
    } else {
      result.getOrThrow()
      regionId = (viewModel.regionManager() as DefaultRegionManager).current().id
      availability = viewModel.lorvoLioAvailable
      // With a region id of "default", the flow is set to false and no region lookup is made.
      if (regionId == "default") {
        available = false
        availability.value = available
        return Unit
      }
      val manager = viewModel.regionManager()
      val serviceId = AwsService.CLOUD_SHELL.serviceId
      // Saved before suspending because the locals are gone when the machine is resumed in state
      // 1.
      first = regionId
      second = availability
      label = 1
      // Returns the suspended marker when the lookup suspends; otherwise the regions are used at
      // once without a round trip through state 1.
      val loaded = suspendCall { (manager as DefaultRegionManager).regionsForService(serviceId) }
      val suspended = COROUTINE_SUSPENDED
      if (loaded == suspended) {
        return suspended
      }
      regions = loaded
    }
    // LorvoLio counts as available only when the current region id is in the list of regions for
    // the service.
    if (!(regions as Array<Any?>).contains(regionId)) {
      available = false
    }
    availability.value = available
    return Unit
  }

  /**
   * Block for kind 25, which switches from the current region in first to the region id in second.
   * A matching id ends it at once. Otherwise it looks up the region (label 1). If found, it posts
   * the old and new locations on regionChanges and then selects the region (label 2). A region
   * that is not found leaves everything unchanged.
   */
  private fun switchRegion(result: Result<Any?>): Any? {
    val viewModel = third as MainViewModel
    val regionId = second as String
    val current = first as Region
    val state = label
    val suspended = COROUTINE_SUSPENDED
    val loaded: Any?
    if (state != 0) {
      if (state != 1) {
        if (state == 2) {
          result.getOrThrow()
          return Unit
        }
        CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      loaded = result.getOrThrow()
    } else {
      result.getOrThrow()
      // Asking for the region that is already current does nothing, with no lookup and no post.
      if (current.id == regionId) {
        return Unit
      }
      val repository = viewModel.regionRepository()
      label = 1
      loaded = suspendCall { repository.findRegion(regionId) }
      if (loaded == suspended) {
        return suspended
      }
    }
    val region = loaded as Region?
    if (region != null) {
      // The pair is posted before selectRegion is called, so observers receive it even while the
      // selection is still suspended.
      viewModel.regionChanges.post(Pair(current.location, region.location))
      val manager = viewModel.regionManager()
      // State 2 only rethrows a failure from selectRegion; there is no further work after the
      // selection.
      label = 2
      if (suspendCall { (manager as DefaultRegionManager).selectRegion(region, false) } == suspended) {
        return suspended
      }
    }
    return Unit
  }

  /**
   * Block for kind 26. It calls the scoped block with scope, owner and this machine as its
   * continuation, and returns the suspended marker without checking what the block returned. The
   * machine therefore completes only when the block resumes it, and state 1 then returns Unit or
   * rethrows.
   */
  private fun invokeBlock(result: Result<Any?>): Any? {
    val state = label
    if (state != 0) {
      if (state == 1) {
        result.getOrThrow()
        return Unit
      }
      CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
      return null
    }
    result.getOrThrow()
    val scope = first as CoroutineScope
    val block = second as ScopedBlock
    val owner = third as ScopeOwner
    // Set before the call, because the block may resume this machine right away from inside
    // invoke.
    label = 1
    block.invoke(scope, owner, this)
    return COROUTINE_SUSPENDED
  }

  /**
   * Block for kind 27. It feeds a flow into a producer state scope: with an empty context it
   * collects directly with a StateCollector (label 1); otherwise it runs IndexedFlowBlock inside
   * withContext on that context (label 2). Both states resume to Unit or rethrow the collector's
   * failure.
   */
  private fun collectIntoState(result: Result<Any?>): Any? {
    val flow = third as Flow<Any?>
    val context = second as CoroutineContext
    val state = label
    if (state == 0) {
      result.getOrThrow()
      val scope = first as ProducerStateScope
      // Only a context equal to EmptyCoroutineContext skips withContext; a context with any
      // element, even one, takes the second path.
      val isEmpty = context == EmptyCoroutineContext
      val suspended = COROUTINE_SUSPENDED
      if (isEmpty) {
        val collector = StateCollector(scope, 0)
        label = 1
        if (suspendCall { flow.collect(collector) } == suspended) {
          return suspended
        }
      } else {
        val block = IndexedFlowBlock(flow, scope, null, 3)
        label = 2
        if (suspendCall { withContext(context, block as suspend CoroutineScope.() -> Any?) } == suspended) {
          return suspended
        }
      }
    } else {
      // Both resume states share one exit, since neither path has work left after its suspending
      // call.
      if (state != 1 && state != 2) {
        CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      result.getOrThrow()
    }
    return Unit
  }

  /**
   * Block for kind 28. It reads a string stored under the key in second plus "_url" from the
   * settings holder's store, and passes it to the callback in third only when it is non-null. For
   * example, key "help" reads "help_url"; a missing entry means the callback is never invoked.
   */
  private fun loadUrl(result: Result<Any?>): Any? {
    val state = label
    val loaded: Any?
    if (state != 0) {
      if (state != 1) {
        CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      // In state 1 the resumed result is the stored string or null.
      loaded = result.getOrThrow()
    } else {
      result.getOrThrow()
      val store = (first as SettingsHolder).store.value as KeyValueStore
      val key = second as String
      val urlKey = key + "_url"
      label = 1
      loaded = suspendCall { (store as PreferenceStore).getString(urlKey) }
      val suspended = COROUTINE_SUSPENDED
      if (loaded == suspended) {
        return suspended
      }
    }
    val url = loaded as String?
    if (url != null) {
      (third as (Any?) -> Any?).invoke(url)
    }
    return Unit
  }

  /**
   * Builds a fresh machine for one run, with label 0 and the same kind, so this instance acts as a
   * reusable template. Kinds whose block receives the lambda argument get it in first; others copy
   * first over, or drop it when the block later uses first as a spill slot.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    // Kinds 10 and 24 keep only third, so their first and second start null; kind 10 and kind 24
    // write those slots themselves before suspending.
    val machine: SuspendStateMachine = when (kind) {
      0 -> {
        val created = SuspendStateMachine(second, third, continuation, 0)
        created.first = value
        created
      }
      1 -> SuspendStateMachine(first, second, third, continuation, 1)
      2 -> {
        val created = SuspendStateMachine(second, third, continuation, 2)
        created.first = value
        created
      }
      3 -> SuspendStateMachine(first, second, third, continuation, 3)
      4 -> SuspendStateMachine(first, second, third, continuation, 4)
      5 -> SuspendStateMachine(first, second, third, continuation, 5)
      6 -> SuspendStateMachine(second, third, continuation, 6)
      7 -> SuspendStateMachine(first, second, third, continuation, 7)
      8 -> SuspendStateMachine(first, second, third, continuation, 8)
      9 -> SuspendStateMachine(second, third, continuation, 9)
      10 -> SuspendStateMachine(third, continuation, 10)
      11 -> {
        val created = SuspendStateMachine(second, third, continuation, 11)
        created.first = value
        created
      }
      12 -> {
        val created = SuspendStateMachine(second, third, continuation, 12)
        created.first = value
        created
      }
      13 -> SuspendStateMachine(first, second, third, continuation, 13)
      14 -> SuspendStateMachine(first, second, third, continuation, 14)
      15 -> {
        val created = SuspendStateMachine(second, third, continuation, 15)
        created.first = value
        created
      }
      16 -> {
        val created = SuspendStateMachine(second, third, continuation, 16)
        created.first = value
        created
      }
      17 -> SuspendStateMachine(second, third, continuation, 17)
      18 -> SuspendStateMachine(first, second, third, continuation, 18)
      19 -> SuspendStateMachine(first, second, third, continuation, 19)
      20 -> SuspendStateMachine(first, second, third, continuation, 20)
      21 -> {
        val created = SuspendStateMachine(second, third, continuation, 21)
        created.first = value
        created
      }
      22 -> SuspendStateMachine(first, second, third, continuation, 22)
      23 -> SuspendStateMachine(first, second, third, continuation, 23)
      24 -> SuspendStateMachine(third, continuation, 24)
      25 -> SuspendStateMachine(first, second, third, continuation, 25)
      26 -> {
        val created = SuspendStateMachine(second, third, continuation, 26)
        created.first = value
        created
      }
      27 -> {
        val created = SuspendStateMachine(second, third, continuation, 27)
        created.first = value
        created
      }
      28 -> SuspendStateMachine(first, second, third, continuation, 28)
      else -> {
        // Every kind above 28 becomes kind 29 here, keeping only third and taking the lambda
        // argument as first, so the default branch of invokeSuspend handles it.
        val created = SuspendStateMachine(third, continuation, 29)
        created.first = value
        created
      }
    }
    return machine as Continuation<Unit>
  }

  /**
   * Each call builds a new machine through create and runs its first step with a successful Unit
   * result, so calls on this template never share label or spilled state.
   */
  override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
    when (kind) {
      // For kind 13 the first step's return value is dropped and the suspended marker is always
      // reported, matching that block's collection which is never expected to finish.
      13 -> {
        (create(value, completion) as SuspendStateMachine).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
      }
      else -> return (create(value, completion) as SuspendStateMachine).invokeSuspend(Result.success(Unit))
    }
  }

  /**
   * Runs the block chosen by kind. Each block follows the same protocol: at label 0 it runs up to
   * its first suspending call, storing the next label before the call. A resume re-enters with the
   * call's result, and getOrThrow rethrows a failure from that call. Kinds 22 and 24 to 28 go to
   * the private helpers above.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (kind) {
      // Tracks whether a job's network request is satisfied, sending states into the producer
      // scope in first. It launches a tracker job, registers a network callback, sends the first
      // state, then suspends in awaitClose until the channel closes, and only then runs the
      // unregister action.
      0 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val scope = first as ProducerScope<Any?>
          val request = (second as JobConstraints).networkRequest()
          // A job without a network request closes the channel with no cause, so collectors
          // complete normally without ever receiving a state.
          if (request == null) {
            scope.close(null)
            return Unit
          }
          val job = scope.launch(
            block = IndexedSuspendBlock(third as NetworkRequestTracker, scope, null, 19)
              as suspend CoroutineScope.() -> Unit
          )
          // onState is the single sink for state changes on both API paths, built from the
          // launched job and the scope.
          val onState = IndexedCallback(15, job, scope)
          val unregister: () -> Unit
          if (Build.VERSION.SDK_INT >= 30) {
            val callback = DefaultNetworkCallback
            val connectivityManager = (third as NetworkRequestTracker).connectivityManager
            // The lock guards the shared request map and the cached capabilities. The platform
            // callback is registered only when the map was empty before this insert, so the first
            // tracker registers it and later ones just add their entry.
            synchronized(DefaultNetworkCallback.lock) {
              val requests = DefaultNetworkCallback.requests
              val empty = requests.isEmpty()
              requests[onState] = request
              if (empty) {
                JobLogger.get().debug(NetworkLogging.tag, "NetworkRequestConstraintController register shared callback")
                connectivityManager.registerDefaultNetworkCallback(callback)
              }
              JobLogger.get().debug(NetworkLogging.tag, "NetworkRequestConstraintController send initial capabilities")
              val capabilities: NetworkCapabilities?
              if (DefaultNetworkCallback.hasCapabilities) {
                capabilities = DefaultNetworkCallback.lastCapabilities
              } else {
                capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                DefaultNetworkCallback.lastCapabilities = capabilities
                DefaultNetworkCallback.hasCapabilities = true
              }
              // The initial state is pushed at once, so a collector gets a value without waiting
              // for a network change.
              onState.invoke(
                if (request.canBeSatisfiedBy(capabilities)) ConstraintsMetState else ConstraintsNotMetState(7)
              )
            }
            unregister = IndexedAction(15, onState, connectivityManager)
          } else {
            // Below API 30 each tracker registers its own callback for its own request, with no
            // shared map.
            val connectivityManager = (third as NetworkRequestTracker).connectivityManager
            val callback = RequestNetworkCallback(onState)
            // Records whether registerNetworkCallback returned normally; the flag is passed to the
            // unregister action together with the manager and callback.
            val registered = Ref.BooleanRef()
            try {
              JobLogger.get().debug(NetworkLogging.tag, "NetworkRequestConstraintController register callback")
              connectivityManager.registerNetworkCallback(request, callback)
              registered.element = true
            } catch (exception: RuntimeException) {
              // Only a TooManyRequestsException is tolerated; it reports the constraint as not met.
              if (!exception.javaClass.name.endsWith("TooManyRequestsException", false)) {
                throw exception
              }
              val logger = JobLogger.get()
              val tag = NetworkLogging.tag
              // Logged only when the logger's level is at most 3, the value of Log.DEBUG.
              if (logger.level <= 3) {
                Log.d(tag, "NetworkRequestConstraintController couldn't register callback", exception)
              }
              // After a tolerated failure the constraint is reported as not met at once; the flag
              // stays false.
              onState.invoke(ConstraintsNotMetState(7))
            }
            unregister = CallbackAction(registered, connectivityManager, callback, 29)
          }
          // awaitClose suspends until the channel is closed or the scope is cancelled, then runs
          // closeBlock, which wraps the unregister action chosen above.
          val closeBlock = WrappedAction(0, unregister)
          label = 1
          if (suspendCall { scope.awaitClose(closeBlock) } == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Keeps only the tracker's controllers that have a constraint for the job spec, turns each
      // into a flow of its constraint state, and combines them. Consecutive equal combined values
      // are dropped by distinctUntilChanged, and the rest are collected into a collector built
      // from the listener in third and the spec.
      1 -> {
        val spec = second as JobSpec
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val tracker = first as ConstraintsTracker
          val controllers = tracker.controllers
          val list = ArrayList<Any?>()
          for (item in controllers) {
            if ((item as ConstraintController).hasConstraint(spec)) {
              list.add(item)
            }
          }
          // Sized to the filtered list, so the flow array has exactly one flow per matching
          // controller, in controller order.
          val flows = ArrayList<Any?>(list.size)
          for (controller in list as ArrayList<ConstraintController>) {
            flows.add(controller.track(spec.constraints))
          }
          val flowArray = (flows.toList() as List<Flow<*>>).toTypedArray()
          val combined = CombinedFlow(0, flowArray).distinctUntilChanged()
          val collector = androidx.room.p_2(3, third as ConstraintsListener, spec)
          label = 1
          if (suspendCall { combined.collect(collector) } == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Passes an activity result to the activity's result handler, together with the session
      // store, the key manager and a completion callback built from the activity and the optional
      // scope in first.
      2 -> {
        val activity = second as MainActivity
        val scope = first as CoroutineScope?
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val handler = activity.activityResultHandler()
          val activityResult = third as ActivityResult
          val sessionStore = activity.sessionStore()
          val keyManager = activity.keyManager()
          val onDone = IndexedCallback(17, activity, scope)
          // The scope is already captured in onDone, so first is cleared before suspending and the
          // machine does not keep holding it.
          first = null
          label = 1
          if (suspendCall {
              handler.handleResult(activity, activityResult, sessionStore, keyManager, onDone)
            } == suspended
          ) {
            return suspended
          }
        }
        return Unit
      }
      // Fills the parameter map in third. It reads an email stored under the identity arn plus
      // "_email" and sets "login_hint" only if one exists, then always sets "iam_user" to "false"
      // and "acma_id_type" to the lowercased Root type name. For example, arn "x" reads key
      // "x_email".
      3 -> {
        val map = third as HashMap<String, String>
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val loaded: Any?
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          loaded = result.getOrThrow()
        } else {
          result.getOrThrow()
          val activity = first as MainActivity
          val repository = activity.accountRepository()
          val identity = second as Identity
          label = 1
          val store = repository.preferences()
          val arn = identity.arn
          val emailKey = arn + "_email"
          loaded = suspendCall { (store as PreferenceStore).getString(emailKey) }
          if (loaded == suspended) {
            return suspended
          }
        }
        val email = loaded as String?
        if (email != null) {
          map["login_hint"] = email
        }
        map["iam_user"] = "false"
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        val type = IdentityType.Root.toString().lowercase(Locale.ROOT)
        map["acma_id_type"] = type
        return Unit
      }
      // Shows an alert for the message pair in third, with the title chosen by the ordinal of the
      // AlertType in first.second: ordinal 0 gives the success title, 1 and 2 the not-performed
      // title, and any other the error title. A message text equal to "Region is disabled" shows
      // nothing.
      4 -> {
        val message = third as Pair<*, *>
        val done = Unit
        val context: Context = second as MainActivity
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val ordinal = ((first as Pair<*, *>).second as AlertType).ordinal
          val title: String
          if (ordinal != 0) {
            if (ordinal != 1) {
              if (ordinal != 2) {
                title = context.getString(R.string.error_title)
              } else {
                title = context.getString(R.string.operation_not_performed)
              }
            } else {
              title = context.getString(R.string.operation_not_performed)
            }
          } else {
            title = context.getString(R.string.operation_successful)
          }
          if (message.first != "Region is disabled") {
            val text = message.first as CharSequence
            val type = message.second as AlertType
            label = 1
            showAlert(context, title, text, type)
          }
        }
        return done
      }
      // Saves the region in third as JSON, using the Region serializer, under the identity arn
      // plus "_region", in the main view model's preference store. A suspended putString is
      // reported as suspended; otherwise Unit is returned.
      5 -> {
        val done = Unit
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val viewModel = (first as MainActivity).mainViewModel()
          val identity = second as Identity
          val region = third as Region
          label = 1
          val store = viewModel.preferenceStore.value as KeyValueStore
          val arn = identity.arn
          val regionKey = arn + "_region"
          val encoded = (viewModel.json.value as Json)
            .encodeToString(Region.serializer() as KSerializer<Region>, region)
          val stored = suspendCall { (store as PreferenceStore).putString(regionKey, encoded) }
          if (stored == suspended) {
            return suspended
          }
        }
        return done
      }
      // Loads a subtitle from the activity's provider and sets it on the row. The row arrives in
      // second and is copied to first before suspending, because state 1 reads it back from first.
      6 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val loaded: Any?
        val row: LegacyRowView
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          row = first as LegacyRowView
          loaded = result.getOrThrow()
        } else {
          result.getOrThrow()
          row = second as LegacyRowView
          val provider = (third as MainActivity).subtitleProvider.value as SubtitleProvider
          first = row
          label = 1
          loaded = suspendCall { provider.loadSubtitle() }
          if (loaded == suspended) {
            return suspended
          }
        }
        // The loaded value is cast to a non-null String, so the provider is expected to return
        // text.
        row.setSubtitleText(loaded as String)
        return Unit
      }
      // Shows an error-type alert in the fragment's screen context, with the title from second and
      // the message from third.
      7 -> {
        val done = Unit
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val context = (first as BaseScreenFragment).screenContext()
          val title = second as String
          val message = third as String
          val type = AlertType.Error
          label = 1
          showAlert(context, title, message, type)
        }
        return done
      }
      // Builds a flow from the tab state through an IndexedSelector and collects it with a
      // collector made from the tab bar controller and component, finishing when that collection
      // completes.
      8 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val tabs = first as TabState
          val flow = androidx.compose.runtime.d_2.l(IndexedSelector(tabs, 1))
          val collector = androidx.room.p_2(4, second as TabBarController, third as TabBarComponent)
          label = 1
          if (suspendCall { flow.collect(collector) } == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Reads and decrypts the secret stored under the name in third plus ".encrypted". It
      // initializes the manager (label 1), checks that the entry exists (2), reads it (3), then
      // decrypts on the main dispatcher (4). The nested labeled runs act as jumps: return@name
      // continues after that block, missingKey leads to the not-found tail, and failed leads to
      // error reporting.
      9 -> {
        val manager = second as BiometricKeyManager
        val suspended = COROUTINE_SUSPENDED
        val state = label
        missingKey@ run {
          lateinit var error: Exception
          failed@ run {
            var decrypted: Any? = null
            decrypt@ run {
              var stored: String? = null
              parse@ run {
                var storedValue: Any? = null
                read@ run {
                  var keyName = ""
                  var exists: Any? = null
                  check@ run {
                    if (state != 0) {
                      if (state != 1) {
                        if (state != 2) {
                          if (state != 3) {
                            // Resumes after decryption; a failure there is sent to error reporting
                            // rather than rethrown.
                            if (state == 4) {
                              try {
                                decrypted = result.getOrThrow()
                                return@decrypt
                              } catch (exception: Exception) {
                                error = exception
                                return@failed
                              }
                            }
                            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                          }
                          // Resumes after the storage read; the value moves on to the String cast.
                          try {
                            storedValue = result.getOrThrow()
                            return@read
                          } catch (exception: Exception) {
                            error = exception
                            return@failed
                          }
                        }
                        // Resumes after the contains check, restoring the key name saved in first.
                        // A failure from contains is rethrown here, since this getOrThrow is
                        // outside the try blocks, and the same holds for initialize in state 1.
                        keyName = first as String
                        exists = result.getOrThrow()
                        return@check
                      }
                      result.getOrThrow()
                    } else {
                      result.getOrThrow()
                      label = 1
                      if (suspendCall { manager.initialize() } == suspended) {
                        return suspended
                      }
                    }
                    keyName = (third as String) + ".encrypted"
                    // Secure storage that is still null after initialize counts as a missing key.
                    val storage = manager.secureStorage ?: return@missingKey
                    first = keyName
                    label = 2
                    exists = suspendCall { storage.contains(keyName) }
                    if (exists == suspended) {
                      return suspended
                    }
                  }
                  if (!(exists as Boolean)) {
                    return@missingKey
                  }
                  try {
                    val storage = manager.secureStorage
                    if (storage == null) {
                      // If storage has become null by the time of the read, stored is null and the
                      // block returns null below without reporting anything.
                      stored = null
                      return@parse
                    }
                    first = null
                    label = 3
                    storedValue = suspendCall { storage.read(keyName) }
                    if (storedValue == suspended) {
                      return suspended
                    }
                  } catch (exception: Exception) {
                    error = exception
                    return@failed
                  }
                }
                try {
                  stored = storedValue as String?
                } catch (exception: Exception) {
                  error = exception
                  return@failed
                }
              }
              try {
                // A null stored value ends with null and no error report.
                val text = stored ?: return null
                // Stored as "<base64 iv>]<payload>".
                val parts = text.split("]")
                val iv = parts.first()
                val payload = parts.last()
                val ivBytes = Base64.decode(iv, 0)
                // The IV is decoded with flag 0, which is Base64.DEFAULT, and 128 is the GCM tag
                // length in bits.
                val spec = GCMParameterSpec(128, ivBytes)
                first = null
                label = 4
                val cipher = manager.cipher
                // Mode 2 is Cipher.DECRYPT_MODE. The cipher is initialized here, before the
                // CipherTask runs on the main dispatcher.
                cipher.init(2, manager.secretKey, spec)
                decrypted = suspendCall {
                  withContext(Dispatchers.Main, CipherTask(manager, payload, null, 1) as suspend CoroutineScope.() -> Any?)
                }
                if (decrypted == suspended) {
                  return suspended
                }
              } catch (exception: Exception) {
                error = exception
                return@failed
              }
            }
            try {
              // The decrypted result is returned as a nullable byte array; a failed cast goes to
              // error reporting.
              val bytes = decrypted as ByteArray?
              return bytes
            } catch (exception: Exception) {
              error = exception
            }
          }
          // Every failure caught from the read step onward ends here: it is reported to the
          // manager's error reporter, and the block returns null.
          manager.errorReporter.report(error)
          return null
        }
        // Reached when storage is absent after initialization or no entry exists for the key name;
        // the result is null in both cases.
        val logger = Logs.forest
        FennoriaBiometricsException("Attempting to get key that does not exist")
        LogForest.logError()
        return null
      }
      // Sets the biometric key manager's state from a stored state name. It initializes the
      // manager only if it has no keyStore (label 1), reads the name on the IO dispatcher through
      // KeyTask (2), and passes the resulting KeyState to updateState (3).
      10 -> {
        var manager = third as BiometricKeyManager
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var entries: EnumEntries<KeyState>? = null
        var stateName: Any? = null
        resolve@ run {
          if (state != 0) {
            if (state != 1) {
              if (state != 2) {
                if (state == 3) {
                  result.getOrThrow()
                  return Unit
                }
                CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              // Restores the manager and the entries saved before the IO call; the resumed result
              // is the state name.
              entries = second as EnumEntries<KeyState>
              manager = first as BiometricKeyManager
              stateName = result.getOrThrow()
              return@resolve
            }
            result.getOrThrow()
          } else {
            result.getOrThrow()
            if (manager.keyStore == null) {
              label = 1
              if (suspendCall { manager.initialize() } == suspended) {
                return suspended
              }
            }
          }
          entries = KeyState.entries
          val task = KeyTask(2, manager, null)
          first = manager
          second = entries
          label = 2
          stateName = suspendCall { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }
          if (stateName == suspended) {
            return suspended
          }
        }
        val name = stateName as String
        val keyState: KeyState = try {
          // A name that matches no KeyState constant makes valueOf throw IllegalArgumentException,
          // which maps to Uninitialized. For example, "Foo" becomes KeyState.Uninitialized.
          KeyState.valueOf(name)
        } catch (exception: IllegalArgumentException) {
          KeyState.Uninitialized
        }
        // The saved values are not needed after the name is read, so they are cleared before the
        // final suspension.
        first = null
        second = null
        label = 3
        if (suspendCall { manager.updateState(keyState, null) } == suspended) {
          return suspended
        }
        return Unit
      }
      // Runs two suspending steps in order. The value in first is kept across the first step so
      // the second can be started from it, and first is cleared before the second step. State 2
      // only rethrows a failure or returns Unit.
      11 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val channelScope: io.ktor.utils.io.u0_2
        if (state != 0) {
          if (state != 1) {
            if (state == 2) {
              result.getOrThrow()
              return Unit
            }
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          channelScope = first as io.ktor.utils.io.u0_2
          result.getOrThrow()
        } else {
          result.getOrThrow()
          channelScope = first as io.ktor.utils.io.u0_2
          val pool = second as BufferPool
          val source = third as io.ktor.utils.io.r0_2
          val channel = channelScope.a
          first = channelScope
          label = 1
          if (suspendCall { io.ktor.utils.io.q_2(source, pool, channel, 8193L).d(true) } == suspended) {
            return suspended
          }
        }
        val channel = channelScope.a
        first = null
        label = 2
        if (suspendCall { (channel as io.ktor.utils.io.m_2).i() } == suspended) {
          return suspended
        }
        return Unit
      }
      // Returns whether the current identity has a usable session. No identity gives false. A
      // Federated identity gives true without any lookup. A Role identity is checked through its
      // source identity's arn, giving false if that is missing. Other identities use their own
      // arn. The session found for the arn must have a non-blank token and be less than twelve
      // hours old.
      12 -> {
        val viewModel = second as SessionViewModel
        val suspended = COROUTINE_SUSPENDED
        val state = label
        var isValid: Boolean? = null
        var outcome: Any? = null
        check@ run {
          val loaded: Any?
          if (state != 0) {
            if (state != 1) {
              CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
              return null
            }
            loaded = result.getOrThrow()
          } else {
            result.getOrThrow()
            val impl = viewModel as SessionViewModelImpl
            val identity = impl.identityState.current() as Identity?
            if (identity == null) {
              return false
            }
            val repository = third as AccountRepository
            if (identity.type == IdentityType.Federated) {
              isValid = true
              outcome = isValid
              return@check
            }
            var arn = identity.arn
            if (identity.type == IdentityType.Role) {
              val roleSource = impl.roleSource
              val sourceIdentity = roleSource?.first as Identity?
              val sourceArn = sourceIdentity?.arn
              if (sourceArn == null) {
                isValid = false
                outcome = isValid
                return@check
              }
              arn = sourceArn
            }
            // The lambda argument in first is not used after this point, so it is cleared before
            // the lookup suspends.
            first = null
            label = 1
            loaded = suspendCall { repository.findSession(arn) }
            if (loaded == suspended) {
              return suspended
            }
          }
          val session = loaded as StoredSession?
          if (session != null) {
            var fresh = true
            if (!session.token.isBlank()) {
              val createdAt = session.createdAt
              // Sessions older than twelve hours are no longer valid.
              if (Date().time - createdAt >= 43200000L) {
                fresh = false
              }
            } else {
              fresh = false
            }
            isValid = fresh
            outcome = isValid
          }
        }
        // outcome stays null when no session is stored for the arn, which yields false.
        var valid = false
        if (outcome != null) {
          valid = isValid as Boolean
        }
        return valid
      }
      // Collects the event hub's events into a collector built from the two mutable values. At
      // state 0 it reports the suspended marker whatever collect returned. A resume in state 1
      // raises Unreachable after rethrowing any failure, so the collection is not expected to
      // complete normally.
      13 -> {
        var outcome: Any? = null
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
          } else {
            result.getOrThrow()
            Unreachable.raise()
          }
        } else {
          result.getOrThrow()
          val events = (first as EventHub).events
          val collector = androidx.room.p_2(8, second as MutableValue, third as MutableValue)
          label = 1
          suspendCall { events.collect(collector) }
          outcome = suspended
        }
        return outcome
      }
      // Updates the holder's data store with a transform built from the preference key in second
      // and the Long in third. It returns the update's own result, or the suspended marker when
      // the update suspends. State 1 returns the resumed result as is.
      14 -> {
        var outcome: Any? = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state == 1) {
            outcome = result.getOrThrow()
          } else {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          result.getOrThrow()
          val dataStore = (first as PreferencesHolder).dataStore
          val block = IndexedUpdateBlock(second as PreferenceKey, third as Long, null, 16)
          label = 1
          val updated = suspendCall { dataStore.update(UpdateTransform(block, null, 1)) }
          // outcome starts as the suspended marker, so it is replaced only when the update
          // finished without suspending.
          if (updated != outcome) {
            outcome = updated
          }
        }
        return outcome
      }
      // Calls the three-argument suspend block in second with the gesture node's pointer node, the
      // pointer scope from first, and this machine as continuation. A suspension is passed
      // straight through, and state 1 then returns Unit or rethrows.
      15 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val pointerScope = first as PointerScope
          val block = second as Function3<Any?, Any?, Continuation<Any?>, Any?>
          val node = (third as GestureNode).pointerNode as PointerNode
          label = 1
          if (block.invoke(node, pointerScope, this) == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Same as kind 15, except that first is a pair whose first value is the pointer scope and
      // whose second is an extra argument passed to a four-argument block.
      16 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val pair = first as Pair<*, *>
          val pointerScope = pair.first as PointerScope
          val extra = pair.second
          val block = second as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>
          val node = (third as GestureNode).pointerNode as PointerNode
          label = 1
          if (block.invoke(node, pointerScope, extra, this) == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Sets visible to true and shows the tooltip with PreventUserInput (label 1). Whether
      // showing succeeds or fails, if the tooltip is still showing, the block waits for the
      // visible flow to match the StateCheck before finishing. Label 2 is the wait after success;
      // label 3 is the wait after failure, with the failure kept in first.
      17 -> {
        val visible = second as MutableStateFlow<Boolean>
        val tooltip = third as TooltipController
        val suspended = COROUTINE_SUSPENDED
        val state = label
        shown@ run {
          lateinit var failure: Throwable
          if (state != 0) {
            if (state != 1) {
              if (state != 2) {
                if (state == 3) {
                  // After the wait that followed a failure, the saved failure is rethrown, unless
                  // the wait itself failed, in which case that newer error is thrown by getOrThrow
                  // instead.
                  val pending = first as Throwable
                  result.getOrThrow()
                  throw pending
                }
                CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              result.getOrThrow()
              return Unit
            }
            try {
              result.getOrThrow()
              return@shown
            } catch (exception: Throwable) {
              failure = exception
            }
          } else {
            result.getOrThrow()
            try {
              visible.value = true
              val priority = InputPriority.PreventUserInput
              label = 1
              if (suspendCall { (tooltip as TooltipControllerImpl).show(priority) } == suspended) {
                return suspended
              }
              return@shown
            } catch (exception: Throwable) {
              failure = exception
            }
          }
          // Even when showing fails, wait for the tooltip to hide before rethrowing.
          if ((tooltip as TooltipControllerImpl).isShowing()) {
            val check = StateCheck(tooltip, null, 5)
            first = failure
            label = 3
            if (suspendCall { FlowOps.firstMatching(visible, check) } == suspended) {
              return suspended
            }
          }
          throw failure
        }
        // On success the wait happens only if the tooltip still reports it is showing; otherwise
        // the block returns at once.
        if ((tooltip as TooltipControllerImpl).isShowing()) {
          val check = StateCheck(tooltip, null, 5)
          label = 2
          if (suspendCall { FlowOps.firstMatching(visible, check) } == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Shows the tooltip only while the press is active, setting shown to true first (label 1).
      // After that step, or right away if there was no press, a tooltip that is flagged shown and
      // still showing is dismissed once the press is no longer active. For example, a press
      // released while show was suspended leads to a dismiss on resume.
      18 -> {
        val press = first as PressState
        val tooltip = third as TooltipController
        val shown = second as MutableValue
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          if ((press as PressStateImpl).isActive()) {
            shown.value = true
            val priority = InputPriority.PreventUserInput
            label = 1
            if (suspendCall { (tooltip as TooltipControllerImpl).show(priority) } == suspended) {
              return suspended
            }
          }
        }
        if (shown.value as Boolean) {
          val impl = tooltip as TooltipControllerImpl
          if (impl.isShowing() && !(press as PressStateImpl).isActive()) {
            shown.value = false
            impl.dismiss()
          }
        }
        return Unit
      }
      // Asks the notification repository to fetch the id in second, with a handler built from the
      // callback in third. It finishes when the fetch finishes.
      19 -> {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val repository = first as NotificationRepository
          val id = second as String
          val callback = third as (Any?) -> Any?
          val handler = androidx.room.a1_2(callback, 9)
          label = 1
          if (suspendCall { repository.fetch(id, handler) } == suspended) {
            return suspended
          }
        }
        return Unit
      }
      // Loads the event behind a notification through one of two repository calls, chosen by the
      // operation name of its event type. If the model has a non-null title, it copies the title,
      // description and aggregation type name onto the notification and saves it to the store
      // (label 2).
      20 -> {
        val repository = first as NotificationRepository
        val notification = second as Notification
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val loaded: Any?
        if (state != 0) {
          if (state != 1) {
            if (state == 2) {
              result.getOrThrow()
              return Unit
            }
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          loaded = result.getOrThrow()
        } else {
          result.getOrThrow()
          val eventArn = notification.notificationEventArn
          val eventType = NotificationEventType.fromType(notification.type)
          val identity = third as Identity
          label = 1
          val operation = eventType.operation
          if (operation == "getNotificationEvent") {
            loaded = suspendCall { repository.getNotificationEvent(eventArn, identity) }
          } else if (operation == "getManagedNotificationEvent") {
            loaded = suspendCall { repository.getManagedNotificationEvent(eventArn, identity) }
          } else {
            // An operation name that matches neither call gives no model, so the notification is
            // left unchanged and not saved.
            loaded = null
          }
          if (loaded == suspended) {
            return suspended
          }
        }
        val model = loaded as NotificationEventModel?
        if (model != null) {
          val title = model.title
          if (title != null) {
            notification.title = title
            notification.descriptionText = model.description
            notification.aggregationEventType = model.aggregationEventType.name
            val store = repository.notificationStore.value as NotificationStore
            label = 2
            if (suspendCall { store.save(notification) } == suspended) {
              return suspended
            }
          }
        }
        return Unit
      }
      // Loads the child alarms of a composite alarm, using an empty name when alarmName is null.
      // On success it stores them, counts those matching the predicate, builds the header, grid,
      // alarm row and scroll components, and shows the full page. A null result shows the page
      // built from section 0 instead. Loading is turned off in both cases.
      21 -> {
        val fragment = second as CloudWatchCompositeAlarmFragment
        val scope = first as CoroutineScope
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val loaded: Any?
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          loaded = result.getOrThrow()
        } else {
          result.getOrThrow()
          val repository = fragment.alarmRepository.value as AlarmRepository
          val alarmName = (third as CWMetricAlarm).alarmName
          val name = alarmName ?: ""
          first = scope
          label = 1
          loaded = suspendCall { (repository as DefaultAlarmRepository).alarmsFor(name) }
          if (loaded == suspended) {
            return suspended
          }
        }
        val alarms = loaded as List<*>?
        if (alarms != null) {
          fragment.childAlarms = alarms
          val filter = IndexedPredicate(14)
          // The count is taken over the whole child list, using IndexedPredicate(14) to pick the
          // alarms that are counted.
          fragment.matchingAlarmCount = alarms.stream().filter { filter.invoke(it) as Boolean }.count().toInt()
          fragment.header = headerComponent(SectionBuilder(fragment, 5))
          fragment.statisticGrid = rowStatisticGridComponent(SectionBuilder(fragment, 6))
          val children = fragment.childAlarms
          val names: List<Any?>
          if (children != null) {
            val collected = ArrayList<Any?>()
            // Alarms without a name are skipped, so the JSON list holds only non-null names, in
            // list order.
            for (alarm in children as Iterable<CWMetricAlarm>) {
              val alarmName = alarm.alarmName
              if (alarmName != null) {
                collected.add(alarmName)
              }
            }
            names = collected.toList()
          } else {
            names = emptyList()
          }
          val json = fragment.json.value as Json
          val serializer = IndexedCollectionSerializer(String.serializer(), 0) as KSerializer<List<Any?>>
          // Escaped so the JSON can be embedded inside a quoted string.
          val payload = json.encodeToString(serializer, names).replace("\\", "\\\\").replace("\"", "\\\"")
          fragment.alarmRow = rowComponent(ContentLambda(23, fragment, payload))
          fragment.statisticScroll = statisticScrollable(SectionBuilder(fragment, 7))
          fragment.showPage(page(SectionBuilder(fragment, 8)))
          fragment.setLoading(false)
        } else {
          fragment.showPage(page(SectionBuilder(fragment, 0)))
          fragment.setLoading(false)
        }
        return Unit
      }
      22 -> return bringIntoView(result)
      // Seeks a transition back toward the second-to-last navigation entry, using the float
      // progress in third. For example, entries [A, B, C] target B. With fewer than two entries
      // the block does nothing.
      23 -> {
        val entries = second as ValueHolder
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
          if (state != 1) {
            CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          result.getOrThrow()
        } else {
          result.getOrThrow()
          if ((entries.value as List<*>).size > 1) {
            val target = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as NavigationEntry
            val navigator = first as TransitionController
            val progress = (third as FloatValue).floatValue
            label = 1
            if (suspendCall { navigator.seekTo(progress, target) } == suspended) {
              return suspended
            }
          }
        }
        return Unit
      }
      24 -> return updateLorvoLioAvailability(result)
      25 -> return switchRegion(result)
      26 -> return invokeBlock(result)
      27 -> return collectIntoState(result)
      28 -> return loadUrl(result)
      else -> {
        // Emits the store's data to the collector in first. It reads the current state within the
        // store scope's context (label 1). For StoreData it emits that value first (label 2), then
        // collects a chain of transformed flows over the state holder's flow into the same
        // collector (label 3). FinalState ends without emitting, and FailedReadState throws its
        // stored error.
        val done = Unit
        val store = third as StoreImpl
        val suspended = COROUTINE_SUSPENDED
        val state = label
        lateinit var collector: FlowCollector<Any?>
        lateinit var current: StoreState
        emit@ run {
          val loaded: Any?
          if (state != 0) {
            if (state != 1) {
              if (state != 2) {
                if (state == 3) {
                  result.getOrThrow()
                  return done
                }
                CoroutineChecks.fail("call to 'resume' before 'invoke' with coroutine")
                return null
              }
              // Resumes after the first emit, restoring the data and collector kept across it,
              // then continues straight to building the flow chain.
              current = second as StoreData
              collector = first as FlowCollector<Any?>
              result.getOrThrow()
              return@emit
            }
            collector = first as FlowCollector<Any?>
            loaded = result.getOrThrow()
          } else {
            result.getOrThrow()
            collector = first as FlowCollector<Any?>
            first = collector
            label = 1
            // The current state is read inside the store scope's own context through StoreBlock,
            // not in the caller's context.
            loaded = suspendCall {
              withContext(
                store.scope.coroutineContext,
                StoreBlock(store, null, 2) as suspend CoroutineScope.() -> Any?
              )
            }
            if (loaded == suspended) {
              return suspended
            }
          }
          current = loaded as StoreState
          if (current is StoreData) {
            val data = current as StoreData
            val value = data.value
            first = collector
            second = data
            label = 2
            if (suspendCall { collector.emit(value) } == suspended) {
              return suspended
            }
          } else {
            if (current is UninitializedState) {
              // An uninitialized state here is treated as an internal error: fail is called, and
              // the block returns null.
              CoroutineChecks.fail(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
              )
              return null
            }
            if (current is FailedReadState) {
              throw (current as FailedReadState).error
            }
            // A final state ends the flow with no emission at all. Any other state not listed
            // falls through to the flow chain without an initial emit.
            if (current is FinalState) {
              return done
            }
          }
        }
        val stateFlow = store.stateHolder.flow as MutableStateFlow<Any?>
        val updates = StoreBlock(store, null, 0)
        val started = TransformFlow(updates, stateFlow)
        val step = SuspendStep(2, null, 2)
        val limited = androidx.room.q_2(started, step, 2)
        // The data block receives the state read above, so the chain starts from that state.
        val dataBlock = StoreDataBlock(current, null, 0)
        val mapped = TransformFlow(limited, dataBlock, 2)
        val flow = CombinedFlow(1, mapped)
        val completion = StoreCompletionBlock(store, null)
        val finished = CompletionFlow(flow, completion)
        // The saved values are cleared before the final collection, which may run for the rest of
        // the flow's life.
        first = null
        second = null
        label = 3
        // A FailingCollector's error is thrown before collection starts, so no values reach it.
        if (collector is FailingCollector) {
          throw (collector as FailingCollector).error
        }
        val emitted = suspendCall { finished.collect(collector) }
        // This reduces to whether collect suspended; any other result finishes the block with
        // Unit.
        if ((if (emitted != suspended) done else emitted) == suspended) {
          return suspended
        }
        return done
      }
    }
  }
}
