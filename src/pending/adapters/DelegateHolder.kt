/*
 * Packs many small adapter roles into one class: the kind set by each constructor decides how the
 * untyped target is built and, in dispatchItemSelected and onMenuChanged, which branch runs. Most
 * other methods cast target to the one type they expect, so a method only works on an instance
 * whose constructor stored that type, and any other payload makes the cast throw. The marker
 * parameters are never read; they only tell overloads apart. Profile results, menu events, insets,
 * popup placement and task completion all arrive through interface methods and are passed on to
 * whatever target holds.
 */
package adapters

import accessibility.ViewCommand

import android.content.Context
import android.os.Build
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.autofill.AutofillManager
import android.widget.EditText

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.fragment.app.r0_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.v0
import androidx.room.n1_2
import androidx.viewpager2.widget.ViewPager2

import animation.DecaySpec
import animation.FloatMotion
import animation.MotionSource
import animation.MotionStates
import animation.SpringMotion

import camera.QuirkSet
import camera.ValueObserver

import checks.StateChecks

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.f_2
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.messaging.v_2

import compat.ThemedActivity
import compat.ToolbarActionController

import components.LoggedComponent

import config.ClientConfig

import containers.GrowableArray

import contexts.ContextHolder

import crypto.EnginePolicy
import crypto.EngineWrapper

import diagnostics.MessageLog

import emoji.EmojiEditHelper

import functions.ValueConsumer

import geometry.Direction
import geometry.PixelOffset
import geometry.PixelRect

import holders.TargetHolder

import listeners.MenuClickForwarder

import logging.LogFactory
import logging.NamedLogger

import logsupport.CallerContextManager
import logsupport.CallerLookup
import logsupport.LogReporter

import menu.MenuCallback
import menu.MenuModel

import options.ClientOption

import placement.Placement

import popup.PopupPlacement

import profile.InstallDiagnostics

import providers.InstanceProvider

import quirks.DeviceQuirkRegistry

import scrolling.ScrollingScope
import scrolling.ViewRequest

import services.ServiceClient

import snapping.ApproachMotion
import snapping.MotionResult
import snapping.SnapMotions

import streams.SharedStream
import streams.Streams

import support.SupportLog
import support.ThemeSupport

import tasks.CompletionListener
import tasks.PendingResult

import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.MenuEntryProvider

import waiting.AwaitingContinuation

import java.security.Security
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

open class DelegateHolder : InstallDiagnostics, MenuCallback, ViewCommand, MotionSource, CompletionListener,
  com.google.android.gms.common.internal.b_2, InsetsListener, MessageLog, PopupPlacement, InstanceProvider,
  ValueObserver, ApproachMotion, EnginePolicy {
  /**
   * Set once per instance: the two-argument constructors take it from the caller, the others fix
   * it at 0, 5, 7, 10, 12 or 14.
   */
  @JvmField
  val kind: Int

  /**
   * Runtime type depends on kind and on which constructor ran; the field is public and mutable, so
   * a caller can replace it after construction.
   */
  @JvmField
  var target: Any? = null

  /**
   * Kinds 9 and the else branch look up a quirk in the global registry and store null when the
   * device lacks it, 18 stores a logger, and 23 stores a request array backed by 16 null slots.
   */
  constructor(kind: Int, marker: Byte) {
    this.kind = kind
    when (kind) {
      9 -> {
        val quirk = DeviceQuirkRegistry.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        target = quirk
      }

      18 -> {
        val state = LogFactory.state
        val logger = LogFactory.getLogger(LoggedComponent::class.java.name)
        // Warns when the logger name does not match the calling class.
        if (LogFactory.detectNameMismatch) {
          // Creation of the caller manager is tried at most once: the flag stays set afterwards,
          // so a SecurityException leaves the manager null for good and no caller check runs.
          var manager = CallerLookup.manager
          var callerClass: Class<*>? = null
          if (manager == null) {
            if (CallerLookup.managerCreationAttempted) {
              manager = null
            } else {
              manager = null
              try {
                manager = CallerContextManager()
              } catch (e: SecurityException) {
              }
              CallerLookup.manager = manager
              CallerLookup.managerCreationAttempted = true
            }
          }
          if (manager != null) {
            // Scans the class context for CallerLookup's frame and takes the class two entries
            // further along as the one that asked for the logger; missing either frame throws
            // IllegalStateException.
            val classContext = manager.classContext
            val name = CallerLookup::class.java.name
            var index = 0
            while (index < classContext.size && name != classContext[index].name) {
              index++
            }
            if (index >= classContext.size) {
              throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
            }
            index += 2
            if (index >= classContext.size) {
              throw IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen")
            }
            callerClass = classContext[index]
          }
          // A warning needs a known caller that is neither LoggedComponent nor a supertype of it,
          // because isAssignableFrom is checked from callerClass toward LoggedComponent.
          if (callerClass != null && !callerClass.isAssignableFrom(LoggedComponent::class.java)) {
            LogReporter.warn(
              "Detected logger name mismatch. Given name: \"" + logger.name +
                "\"; computed name: \"" + callerClass.name + "\"."
            )
            LogReporter.warn("See https://www.slf4j.org/codes.html#loggerNameMismatch for an explanation")
          }
        }
        target = logger
      }

      23 -> target = GrowableArray(arrayOfNulls<ViewRequest>(16))

      else -> target = DeviceQuirkRegistry.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
    }
  }

  /**
   * Callers must pair kind with a target of the type that kind's methods cast to; nothing here
   * checks the pairing.
   */
  constructor(kind: Int, target: Any?) {
    this.kind = kind
    this.target = target
  }

  /**
   * requireNonNull rejects a null client before it is stored, so a(...) never sees a null target.
   */
  constructor(client: com.google.android.gms.common.internal.c) {
    kind = 14
    Objects.requireNonNull(client)
    target = client
  }

  /**
   * Copies each entry's key and value into a new HashMap, so for a duplicate key the entry
   * iterated last wins; an element that is not a KeyedEntry fails its cast inside the loop.
   */
  constructor(entries: Set<*>) {
    kind = 0
    target = HashMap<Any?, Any?>()
    @Suppress("UNCHECKED_CAST")
    for (entry in entries as Set<KeyedEntry>) {
      @Suppress("UNCHECKED_CAST")
      val map = target as HashMap<Any?, Any?>
      map[entry.key] = entry.value
    }
  }

  /**
   * Leaves target null; the char only selects this overload.
   */
  constructor(marker: Char, kind: Int) {
    this.kind = kind
  }

  /**
   * Stores null when the set has no AeFpsRangeLegacyQuirk, otherwise a value read from that quirk.
   */
  constructor(quirks: QuirkSet) {
    kind = 7
    val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
    target = if (quirk == null) null else quirk.a
  }

  constructor(text: EditText) {
    kind = 12
    target = EmojiEditHelper(text)
  }

  /**
   * The stream starts out holding a zero-filled IntArray of the given length; a negative size
   * throws.
   */
  constructor(size: Int) {
    kind = 5
    target = Streams.mutableOf(IntArray(size))
  }

  constructor(dampingRatio: Float, stiffness: Float) {
    kind = 10
    target = SpringMotion(dampingRatio, stiffness, 0.01f)
  }

  /**
   * Continuations are copied into a separate array before any is cancelled, so the loop never
   * walks the live request array; once all are cancelled the array must be empty, otherwise
   * StateChecks.fail is called.
   */
  fun cancelAll(cancellationException: CancellationException) {
    val requests = target as GrowableArray
    val size = requests.size
    val continuations = Array(size) { (requests.content[it] as ViewRequest).continuation }
    for (continuation in continuations) {
      continuation.cancel(cancellationException)
    }
    if (requests.size == 0) {
      return
    }
    StateChecks.fail("uncancelled requests present")
  }

  fun notifyItemRangeInserted(position: Int, count: Int) = (target as v0).a.e(position, count)

  fun notifyItemRangeRemoved(position: Int, count: Int) = (target as v0).a.f(position, count)

  /**
   * One TypedValue is reused for four lookups in a fixed order. When the second attribute
   * resolves, its resource id is applied as a style; when the fourth resolves to a nonzero id,
   * setTheme replaces the activity theme, and a zero id is skipped.
   */
  fun applyThemeAttributes() {
    val tv = TypedValue()
    val activity = target as ThemedActivity
    val theme = activity.theme
    theme.resolveAttribute(2130970125, tv, true)
    if (theme.resolveAttribute(2130970123, tv, true)) {
      ThemeSupport.applyStyle(activity, tv.resourceId)
    }
    theme.resolveAttribute(2130969797, tv, true)
    if (theme.resolveAttribute(2130969665, tv, true)) {
      val listTheme = tv.resourceId

      if (listTheme != 0) {
        activity.setTheme(listTheme)
      }
    }
  }

  fun notifyVisibilityChanged(
    view: View,
    virtualId: Int,
    isVisible: Boolean,
  ) {
    // notifyViewVisibilityChanged needs API 27, so on older releases the call is skipped without
    // any signal to the caller.
    if (Build.VERSION.SDK_INT >= 27) {
      (target as AutofillManager).notifyViewVisibilityChanged(
        view,
        virtualId,
        isVisible,
      )
    }
  }

  override fun consume(value: Any?) {
    (target as ValueConsumer).accept(value)
  }

  override fun log(message: String) {
    (target as NamedLogger).log(message)
  }

  /**
   * Each call builds a new ServiceClient from the holder's context with a fresh ClientConfig;
   * nothing is cached between calls.
   */
  override fun get(): Any = ServiceClient(
    (target as ContextHolder).context as Context,
    ClientConfig(),
    ClientOption(11),
    21,
  )

  /**
   * The index is ignored: every call returns the same SpringMotion stored by the float
   * constructor.
   */
  override fun get(index: Int): FloatMotion = target as SpringMotion

  override fun onError(throwable: Throwable) = SupportLog.error("ObserverToConsumerAdapter", "Unexpected error in Observable", throwable)

  override fun onDiagnosticCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  /**
   * Codes without a name, such as 9, are logged with an empty message. After logging, the code is
   * stored on the receiver whatever its value.
   */
  override fun onResult(resultCode: Int, data: Any?) {
    val name = when (resultCode) {
      1 -> "RESULT_INSTALL_SUCCESS"
      2 -> "RESULT_ALREADY_INSTALLED"
      3 -> "RESULT_UNSUPPORTED_ART_VERSION"
      4 -> "RESULT_NOT_WRITABLE"
      5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      7 -> "RESULT_IO_EXCEPTION"
      8 -> "RESULT_PARSE_EXCEPTION"
      10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }

    // Failures that carry a throwable are logged as errors
    when (resultCode) {
      // For these codes data must be a Throwable or null, or the cast throws before anything is
      // logged.
      6,
      7,
      8,
      -> Log.e("ProfileInstaller", name, data as Throwable?)
      else -> Log.d("ProfileInstaller", name)
    }

    (target as ProfileInstallReceiver).resultCode = resultCode
  }

  /**
   * Calls b on the owner's pager with the view's current item plus one (current item 3 gives 4),
   * and only when l0 is true; the result is true even when no call is made.
   */
  override fun perform(view: View): Boolean {
    val pager = view as ViewPager2
    val owner = target as v_2
    val nextItem = pager.currentItem + 1
    val ownerPager = owner.C as ViewPager2
    if (ownerPager.l0) {
      ownerPager.b(nextItem)
    }
    return true
  }

  /**
   * Insets are kept only while the bar fits system windows. Drawing flags and layout are updated
   * only when the stored insets actually change, and the incoming insets are returned unchanged
   * either way.
   */
  override fun onApplyWindowInsets(view: View, windowInsetsCompat: InsetsSnapshot?): InsetsSnapshot? {
    val that = target as AppBarLayout

    val newInsets = if (that.getFitsSystemWindows()) windowInsetsCompat else null
    if (!Objects.equals(that.I, newInsets)) {
      that.I = newInsets

      that.setWillNotDraw(!(that.r0 != null && that.getTopInset() > 0))
      that.requestLayout()
    }
    return windowInsetsCompat
  }

  /**
   * Only kind 2 handles selection; every other kind reports false.
   */
  override fun dispatchItemSelected(
    menu: MenuModel,
    item: MenuItem,
  ): Boolean = when (this.kind) {
    2 -> {
      var result = false
      run {
        (target as ActionMenuView).v0?.let {
          val toolbar = (it as TargetHolder).target as Toolbar

          // The window callback is consulted only when the first handler returns false, and a
          // missing D0 counts as not handled.
          val handled = toolbar.B0.onItemSelected() || (toolbar.D0?.let { listener ->
            ((listener as MenuClickForwarder).owner as ToolbarActionController).windowCallback
              .onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
          } ?: false)

          if (handled) {
            result = true
          }
        }
      }
      result
    }

    else -> false
  }

  /**
   * Kind 2 forwards to the menu view's listener when one is set. Every other kind treats target as
   * a Toolbar, runs t on each provider unless the host exists and h returns true, and then
   * forwards the change.
   */
  override fun onMenuChanged(menu: MenuModel) {
    when (this.kind) {
      2 -> (target as ActionMenuView).q0?.onMenuChanged(menu)

      else -> {
        val that = (target as Toolbar)

        val menuHost = that.a.o0
        if (menuHost == null || !menuHost.h()) {
          @Suppress("UNCHECKED_CAST")
          for (provider in that.B0.providers as CopyOnWriteArrayList<MenuEntryProvider>) {
            (provider as r0_2).a.t()
          }
        }

        // Continue on to propagate the change
        that.J0?.onMenuChanged(menu)
      }
    }
  }

  override suspend fun fling(
    scope: ScrollingScope,
    offset: Float,
    velocity: Float,
    onStep: Function1<Float, Unit>,
  ): MotionResult {
    // Motion starts at 0 with the fling velocity; the target takes its size from offset and its
    // sign from velocity, so offset -40 with velocity 300 gives +40, and a zero velocity gives 0.
    val state = MotionStates.create(0.0f, velocity, 28)
    val distance = Math.abs(offset)
    return SnapMotions.animate(scope, Math.signum(velocity) * distance, offset, state, target as DecaySpec, onStep) as MotionResult
  }

  /**
   * An exception wins over cancellation and cancellation over a result, so a task that failed and
   * was also canceled resumes with its exception.
   */
  override fun internalOnTaskComplete(task: PendingResult) {
    val exception = task.exception()
    if (exception != null) {
      (target as AwaitingContinuation).resumeWithException(exception)
    } else {
      if (task.canceled) {
        (target as AwaitingContinuation).cancel(null)
      } else {
        (target as AwaitingContinuation).resume(task.result())
      }
    }
  }

  /**
   * Every waiting request is resumed with Unit in index order before the array is cleared, so a
   * later resumeAll or cancelAll finds it empty.
   */
  fun resumeAll() {
    val requests = target as GrowableArray
    for (index in 0 until requests.size) {
      (requests.content[index] as ViewRequest).continuation.resume(Unit)
    }
    requests.clear()
  }

  suspend fun runSuspending(onFlush: n1_2) {
    (target as SharedStream).collect(onFlush)
  }

  /**
   * On failure the result is passed on only when o is non-null; otherwise it is dropped.
   */
  override fun a(result: ConnectionResult) {
    val success = result.isSuccess
    val that = target as com.google.android.gms.common.internal.c
    if (success) {
      that.h(null, that.x)
      return
    }
    that.o?.let { (it.target as f_2).f(result) }
  }

  /**
   * All three Long values pack x in the high 32 bits and y in the low 32. With offset x=10, y=20
   * and anchor left 100, top 50, align receives 110 and 70; the horizontal call follows layout
   * direction while the vertical one always passes true.
   */
  override fun calculatePosition_llwVHH4(
    anchorBounds: PixelRect,
    windowSize: Long,
    layoutDirection: Direction,
    popupContentSize: Long,
  ): Long {
    val popupPosition = ((target as Function0<*>).invoke() as PixelOffset).packed

    // The y result is masked to 32 bits so a negative value cannot sign-extend over the x half.
    return (Placement.align(
      anchorBounds.left + (popupPosition shr 32).toInt(),
      (popupContentSize shr 32).toInt(),
      (windowSize shr 32).toInt(),
      layoutDirection == Direction.Ltr,
    ).toLong() shl 32) or
      (Placement.align(
        anchorBounds.top + (popupPosition and 0xffffffffL).toInt(),
        (popupContentSize and 0xffffffffL).toInt(),
        (windowSize and 0xffffffffL).toInt(),
        true,
      ).toLong() and 0xffffffffL)
  }

  /**
   * Providers absent from this runtime are dropped before the loop; the first create that succeeds
   * is returned, and exceptions from failed attempts are not rethrown.
   */
  override fun callWithSecurityProvider(
    methodName: String,
  ): Any? {
    val securityProvider = target as EngineWrapper

    val providers = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL")

    var firstException: Exception? = null
    // Installed providers are tried first, falling back to the default lookup.
    val providerInstances = providers.mapNotNull(Security::getProvider)
    for (provider in providerInstances) {
      try {
        return securityProvider.create(methodName, provider)
      } catch (ex: Exception) {
        if (firstException == null) { // only the first exception is kept
          firstException = ex
        }
      }
    }
    // Any exception from this last attempt propagates to the caller.
    return securityProvider.create(methodName, null)
  }

}
