/*
 * Bundles several unrelated services in one class: list encoding to and from bytes, module version
 * lookups, typeface creation, a cleaner with a background daemon thread, timestamps and tab
 * indicator geometry. Most instance methods pass straight through to static helpers or to the
 * companion object. The companion shares a timeout queue through AsyncTimeout's static state:
 * scheduleTimeout inserts entries and starts a watchdog thread on first use, and awaitTimeout
 * takes expired entries out. Indicator placement goes from updateIndicatorBounds through
 * computeTabBounds.
 */
package app.ui.tabs

import actions.CleanupAction
import android.content.Context
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View

import androidx.lifecycle.p1_2

import animation.Interpolation
import capabilities.Capability
import cleaner.Cleaner
import cleaner.CleanerReference
import clock.Clock
import clock.Timestamp
import codec.ListCodec
import codec.ListCodecs

import com.google.android.material.internal.ViewUtils
import com.google.android.material.tabs.TabLayout

import components.ComponentFactory
import contracts.Contract
import conversions.InstantConversions
import font.FontWeight
import font.GenericFontFamily
import font.PlatformTypefaces
import http.Protocol

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.time.Instant
import java.util.AbstractList
import java.util.concurrent.TimeUnit

import modules.ModuleVersions
import modules.VersionPolicy
import modules.WatchdogThread
import serialization.OutputStreamSink
import streams.AsyncTimeout
import streams.Buffer
import tasks.TaskRunnable
import widget.TabView

open class TabIndicatorHelper() : VersionPolicy, ComponentFactory, Contract, ListCodec, Capability, Clock, PlatformTypefaces {

  /**
   * The variant argument is ignored, so this constructor behaves like the no-argument one.
   */
  constructor(variant: Int) : this()

  @Throws(IOException::class)
  override fun encode(list: AbstractList<*>): ByteArray {
    // The list becomes a tree and is written as text into an in-memory stream, and that text is
    // then re-encoded with the platform default charset. The use block closes the writer before
    // the stream is read.
    val tree = ListCodecs.toTree(list)
    val stream = ByteArrayOutputStream()
    ListCodecs.format.writerFactory().create(OutputStreamSink(stream)).use { writer ->
      tree.writeTo(writer)
    }
    return stream.toString().toByteArray(Charset.defaultCharset())
  }

  override fun getRemoteVersion(context: Context, moduleId: String, force: Boolean): Int {
    return ModuleVersions.getRemoteVersion(context, moduleId, force)
  }

  override fun getLocalVersion(context: Context, moduleId: String): Int {
    return ModuleVersions.getLocalVersion(context, moduleId)
  }

  override fun createDefault(weight: FontWeight, style: Int): Typeface {
    // With no family name, createTypeface returns Typeface.DEFAULT for style 0 and normal weight,
    // and otherwise builds on the default typeface.
    return createTypeface(null, weight, style)
  }

  override fun decode(bytes: ByteArray): ArrayList<*> {
    return ListCodecs.decode(bytes)
  }

  override fun create(container: p1_2): Any {
    // The task gets the same queue and reference list the cleaner holds, and a reference with a
    // CleanupAction is added to that list before the thread starts.
    val cleaner = Cleaner()
    val action = CleanupAction(1)
    val queue = cleaner.queue
    val references = cleaner.references
    references.add(CleanerReference(cleaner, queue, references, action))
    val task = TaskRunnable(27, queue, references)
    val thread = Thread(task, "MlKitCleaner")
    // As a daemon, the thread does not keep the process alive on exit.
    thread.isDaemon = true
    thread.start()
    return cleaner
  }

  override fun now(): Timestamp {
    val instant = Instant.now()
    return InstantConversions.toTimestamp(instant)
  }

  override fun createNamed(family: GenericFontFamily, weight: FontWeight, style: Int): Typeface {
    return createTypeface(family.name, weight, style)
  }

  /**
   * Returns false for every input, null included; subclasses may override it.
   */
  open fun accepts(text: CharSequence?): Boolean {
    return false
  }

  /** Animates the indicator to the given position. */
  open fun updateIndicatorBounds(
    tabLayout: TabLayout,
    startTab: View?,
    endTab: View?,
    fraction: Float,
    indicator: Drawable
  ) {
    // A null tab yields an empty rectangle at the origin, so the indicator then moves from or
    // toward x = 0. Edges are truncated with toInt before interpolation, and only left and right
    // change while top and bottom are kept.
    val startBounds = computeTabBounds(tabLayout, startTab)
    val endBounds = computeTabBounds(tabLayout, endTab)
    indicator.setBounds(
      Interpolation.lerp(startBounds.left.toInt(), fraction, endBounds.left.toInt()),
      indicator.bounds.top,
      Interpolation.lerp(startBounds.right.toInt(), fraction, endBounds.right.toInt()),
      indicator.bounds.bottom
    )
  }

  companion object {
    @JvmStatic
    fun scheduleTimeout(timeout: AsyncTimeout) {
      // Only the first call creates the head sentinel and starts the watchdog daemon; later calls
      // reuse both.
      if (AsyncTimeout.head == null) {
        AsyncTimeout.head = AsyncTimeout()
        val thread: Thread = WatchdogThread("Okio Watchdog")
        thread.isDaemon = true
        thread.start()
      }
      val now = System.nanoTime()
      val timeoutNanos = timeout.timeoutNanos
      val hasDeadline = timeout.hasDeadline
      // With a 5 s timeout and a deadline 2 s away, timeoutAt becomes now + 2 s, the nearer of the
      // two. With neither a timeout nor a deadline, an AssertionError is thrown.
      if (timeoutNanos != 0L && hasDeadline) {
        timeout.timeoutAt = Math.min(timeoutNanos, timeout.deadlineNanoTime() - now) + now
      } else if (timeoutNanos != 0L) {
        timeout.timeoutAt = now + timeoutNanos
      } else {
        if (!hasDeadline) {
          throw AssertionError()
        }
        timeout.timeoutAt = timeout.deadlineNanoTime()
      }
      // The heap is 1-based; grow its backing array when the new slot reaches its end.
      val heap = AsyncTimeout.queue
      val size = heap.b + 1
      heap.b = size
      @Suppress("UNCHECKED_CAST")
      val entries = heap.x as Array<AsyncTimeout?>
      // If the backing array has length 8 and the new slot is 8, the entries are first copied into
      // an array of length 16.
      if (size == entries.size) {
        val grown = arrayOfNulls<AsyncTimeout>(size * 2)
        entries.copyInto(grown)
        heap.x = grown
      }
      heap.k(size, timeout)
      // The waiting watchdog is signalled only when the new timeout lands in slot 1, the one
      // awaitTimeout reads first, so it can recompute its wait.
      if (timeout.index == 1) {
        AsyncTimeout.condition.signal()
      }
    }

    @JvmStatic
    fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
      // HTTP_1_0 is dropped, then each remaining protocol maps to its name, keeping order and
      // duplicates.
      val filtered = protocols.filterTo(ArrayList()) { it != Protocol.HTTP_1_0 }
      return filtered.mapTo(ArrayList(filtered.size)) { it.protocol }
    }

    /**
     * Returns the earliest expired timeout after removing it from the queue, the head sentinel
     * once the watchdog has stayed idle long enough, or null when it has to wait again.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun awaitTimeout(): AsyncTimeout? {
      val heap = AsyncTimeout.queue
      @Suppress("UNCHECKED_CAST")
      val first = (heap.x as Array<AsyncTimeout?>)[1]
      if (first == null) {
        val start = System.nanoTime()
        AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
        @Suppress("UNCHECKED_CAST")
        if ((heap.x as Array<AsyncTimeout?>)[1] == null &&
          System.nanoTime() - start >= AsyncTimeout.IDLE_TIMEOUT_NANOS
        ) {
          return AsyncTimeout.head
        }
        return null
      }
      val now = System.nanoTime()
      val waitNanos = first.timeoutAt - now
      // A positive wait means the earliest entry is not due yet, so the method sleeps at most that
      // long and returns null for the caller to check again.
      if (waitNanos > 0L) {
        AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
        return null
      }
      // The due entry is removed and given state 2 before it is returned.
      heap.r(first)
      first.state = 2
      return first
    }

    @JvmStatic
    fun computeTabBounds(tabLayout: TabLayout, tab: View?): RectF {
      if (tab == null) {
        return RectF()
      }

      val needsTextBounds = !tabLayout.tabIndicatorFullWidth

      // When the indicator is not full width and the tab is a TabView, the rectangle is centred on
      // the tab and sized to its content, at least 24 dp wide. Example: tab edges 100 and 300,
      // content width 40 and 24 dp at 72 px give left 200 − 36 = 164 and right 236. Integer
      // division truncates odd sizes.
      return if (needsTextBounds && tab is TabView) {
        val textWidth = tab.contentWidth
        val textHeight = tab.contentHeight
        var minRequiredHeight = ViewUtils.dpToPx(tab.context, 24).toInt()
        val minRequiredWidth = textWidth.coerceAtLeast(minRequiredHeight)
        val left = (tab.left + tab.right) / 2
        val top = (tab.top + tab.bottom) / 2
        RectF(
          (left - minRequiredWidth / 2).toFloat(),
          (top - textHeight / 2).toFloat(),
          (minRequiredWidth / 2 + left).toFloat(),
          (textHeight / 2 + top).toFloat()
        )
      } else {
        RectF(tab.left.toFloat(), tab.top.toFloat(), tab.right.toFloat(), tab.bottom.toFloat())
      }
    }

    /** Writes each protocol name prefixed by its length as a single byte. */
    @JvmStatic
    @Throws(EOFException::class)
    fun encodeProtocolNames(protocols: List<Protocol>): ByteArray {
      val buffer = Buffer()
      for (name in protocolNames(protocols)) {
        // The length byte counts characters. A name of length 8 is written as the byte 8 followed
        // by its 8 characters. The buffer is then drained completely.
        buffer.writeByte(name.length)
        buffer.writeUtf8(name)
      }
      return buffer.readByteArray(buffer.size)
    }

    /** Style 1 is italic; style 0 with normal weight and no family gives the default typeface. */
    @JvmStatic
    fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
      // Any style other than 1 is treated as non-italic. An empty but non-null family name with
      // another style or weight is still passed to Typeface.create with style 0 before the weight
      // is applied.
      if (style == 0 && weight == FontWeight.Normal && (familyName == null || familyName.length == 0)) {
        return Typeface.DEFAULT
      }
      return Typeface.create(
        if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
        weight.weight,
        style == 1
      )
    }
  }
}
