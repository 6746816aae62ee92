/*
 * Runs one of many unrelated actions, chosen by an integer kind, each casting the same target to
 * the type its branch needs. Kind and target are fixed at construction, so an instance always runs
 * the same branch, and a target of the wrong type fails with a ClassCastException only when
 * invoked. Most branches are one call; the longer ones drain change sets under a lock, apply a
 * work continuation inside a database transaction, cancel scheduled jobs, and rasterize a parsed
 * SVG document to a chosen output size. Kinds outside 0 to 28 all fall into the final else branch.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository

import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import androidx.lifecycle.e0_2
import androidx.work.Worker
import com.amazon.aws.console.mobile.metrics.cloudwatch.CloudWatchMetricDatabase_Impl
import com.amazon.aws.console.mobile.metrics.panorama.PanoramaMetricDataBase_Impl
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.NotificationsOptInDialog
import d.b0_2
import d.z_2
import d1.f2
import d1.k0_2
import d1.k_2
import d1.l
import d1.r1_2
import d3.i_2
import app.session.q_2
import app.ui.actions2.y1_2
import app.ui.components.d1_2
import app.ui.components.w0_2
import app.ui.components.x0_2
import e3.t_2
import e3.u_2
import cloudwatchdao.CloudWatchMetricDaoImpl
import app.altano.g2
import f8.e_2
import app.util.hc_2
import gm.j9_2
import gm.y5_2
import hj.i2
import hj.s_2
import hj.t0_2
import java.io.IOException
import java.util.HashSet
import js.n_2
import app.composable.l4_2
import o3.d_2
import app.process.c
import app.process.g_2
import analytics.AnalyticsEvent
import st.m_2
import app.registry.p_2
import app.async.y_2
import panoramadao.PanoramaMetricDaoImpl
import screens.BaseScreenFragment
import com.amazon.aws.console.mobile.base_ui.BaseFragment

/**
 * Zero-argument function object whose invoke() result is whatever the selected branch returns;
 * branches with no natural value return Unit, and a few return null on failure paths.
 */
class SwitchingInvoker(
    val kind: Int,
    val target: Any?,
) : () -> Any? {
    /**
     * Every branch returns directly from inside the when, so no branch falls through to another.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Builds the DAO through a static factory on the database implementation rather than a
            // constructor.
            0 -> return TooltipDatabase_Impl.createTooltipDao(target as TooltipDatabase_Impl)
            1 -> return z_2(target as b0_2)
            2 -> {
                // The callback E0 is nullable and is run only when set, yet the branch returns
                // true in both cases.
                val x = (target as k0_2).E0
                x?.invoke()
                return true
            }
            3 -> {
                val modifier = target as f2

                // The looked-up value is stored in s0 and its four fields feed t0, so a null
                // lookup clears both and they never disagree.
                val value = f4.l.h(modifier, r1_2.a) as l?
                modifier.s0 = value
                modifier.t0 = if (value != null) k_2(value.a, value.b, value.c, value.d) else null
                return Unit
            }
            4 -> {
                val x = target as d3.b_2
                var result: Any? = null
                val saver = x.a
                val value = x.y
                // The saver is called only once y is set; otherwise d_2.i gets the message and
                // result stays null on that path.
                if (value != null) {
                    result = saver.c(x, value)
                } else {
                    d_2.i("Value should be initialized")
                }
                return result
            }
            5 -> {
                val x = (target as i_2).x
                x?.let {
                    // Starts from a bundle built with no pairs, lets x fill it, and returns it
                    // only if something was written, so callers get null both when x is absent and
                    // when it added nothing.
                    val bundle = hc_2.a(*arrayOf<Pair<String, Any?>>())
                    it.c(bundle)
                    if (!bundle.isEmpty) return bundle
                }
                return null
            }
            6 -> return (target as y_2).g(":memory:")
            7 -> return (target as q_2).run { a.g(b) }
            8 -> return (target as x0_2).a().e0(w0_2.b)
            9 -> {
                val x = target as d1_2
                // A null a skips both the n_2.U call and the handle.b() call.
                if (null == x.a) return Unit

                n_2.U(x.b, y1_2(13))
                val handle = x.c
                if (handle != null) {
                    handle.b()
                }
                return Unit
            }
            10 -> {
                val x = target as u_2

                // The flag x.c marks a drain in progress; it is set and cleared under the lock on
                // x.g, so a drain already running skips this pass, and the outer loop repeats as
                // long as the method x.c() returns true.
                do {
                    synchronized(x.g) {
                        if (!x.c) {
                            x.c = true
                            try {
                                val observedMaps = x.f

                                var index = 0
                                // Walks the first x entries of the backing array, calling each
                                // entry's onChanged for every element in its change set.
                                while (index < observedMaps.x) {
                                    val entry = observedMaps.a[index] as t_2
                                    val changedValues = entry.g
                                    val onChanged = entry.a
                                    val elements = changedValues.b
                                    val metadata = changedValues.a
                                    // Metadata words 0 through size - 2 are scanned, and each word
                                    // describes eight element slots.
                                    val lastIndex = metadata.size - 2
                                    // visit every occupied slot of the set, eight slots per metadata word
                                    if (lastIndex >= 0) {
                                        for (i in 0..lastIndex) {
                                            var word = metadata[i]

                                            // A word whose masked value equals the constant has no
                                            // slot to visit and is skipped whole; the per-byte
                                            // check below tests the low byte first and treats a
                                            // byte under 128 as occupied.
                                            if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                                // For i < lastIndex, (i - lastIndex).inv() is
                                                // non-negative and ushr 31 gives 0, so 8 slots; for
                                                // i == lastIndex it is -1 and gives 1, so 7 slots.
                                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                                for (j in 0..<slotCount) {
                                                    if ((word and 0xffL) < 128L) {
                                                        // Slot j of word i maps to element index i * 8 + j,
                                                        // for example word 2, slot 3 is element 19.
                                                        onChanged(elements[(i shl 3) + j])
                                                    }
                                                    word = word shr 8
                                                }
                                                // Only the final word has fewer than 8 slots, so
                                                // this break ends the scan after it.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (i == lastIndex) {
                                                break
                                            }
                                        }
                                    }

                                    // Called once per entry after its callbacks run, even when the
                                    // metadata array is too short to scan.
                                    changedValues.b()
                                    index++
                                }
                            } finally {
                                // Reset in finally so an exception thrown by a callback does not
                                // leave later drains skipped forever.
                                x.c = false
                            }
                        }
                    }
                } while (x.c())

                return Unit
            }
            11 -> return CloudWatchMetricDaoImpl(target as CloudWatchMetricDatabase_Impl)
            12 -> {
                val x = target as NotificationsOptInDialog
                // Records a fixed event name and returns Unit.
                x.analytics.trackEvent(AnalyticsEvent("pn_enable_no_network"))
                return Unit
            }
            13 -> return st.q_2.a((target as m_2).c())
            14 -> {
                val job = (target as e_2).h
                // Calls p(null) only when a job is present; otherwise nothing happens.
                job?.p(null)
                return Unit
            }
            15 -> return (target as Worker).c()
            16 -> return (target as p_2).a.e.getValue()
            // Both fragment kinds resolve the dispatcher through the object returned by V() at
            // call time.
            17 -> return (target as BaseScreenFragment).V().onBackPressedDispatcher
            18 -> return (target as BaseFragment).V().onBackPressedDispatcher
            // Identity branch: the target is returned unchanged.
            19 -> return target
            20 -> {
                val x = target as fv.n_2
                try {
                    // Only an IOException is caught; it is reported to k with PROTOCOL_ERROR
                    // passed for both code arguments, and other exceptions propagate.
                    x.o0.M(2, 0, false)
                } catch (e: IOException) {
                    val errorCode = fv.a_2.PROTOCOL_ERROR
                    x.k(errorCode, errorCode, e)
                }
                return Unit
            }
            21 -> {
                val o = target as g9.m_2
                val tag = c.a
                val workManager = o.a
                // The set starts as a copy of o.e; if any of those ids appears in the collection
                // from g9.m_2.b(o), the continuation is treated as having cycles. For example o.e
                // = {"A"} with "A" in that collection sets hasCycles.
                val ids = HashSet<String>()
                ids.addAll(o.e)
                val enqueued = g9.m_2.b(o)
                val iterator = ids.iterator()
                var hasCycles = false
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(o.e)
                        break
                    }
                    if (enqueued.contains(iterator.next())) {
                        hasCycles = true
                        break
                    }
                }

                var result: Unit? = null
                if (!hasCycles) {
                    val workDatabase = workManager.c
                    val configuration = workManager.b
                    // endTransaction runs in finally even when g_2.b or c.a throws, and
                    // setTransactionSuccessful is reached only if both return normally.
                    workDatabase.beginTransaction()
                    var needsScheduling: Boolean
                    try {
                        g_2.b(workDatabase, configuration, o)
                        needsScheduling = c.a(o)

                        workDatabase.setTransactionSuccessful()
                    } finally {
                        workDatabase.endTransaction()
                    }

                    // Scheduling happens only after the transaction has ended and only when c.a(o)
                    // asked for it.
                    if (needsScheduling) {
                        g9.i_2.b(configuration, workManager.c, workManager.e)
                    }
                    result = Unit
                } else {
                    // With cycles no database work is done, d_2.h receives the continuation with
                    // the message parts, and the result stays null.
                    d_2.h(o, ")", "WorkContinuation has cycles (")
                }

                return result
            }
            22 -> {
                val x = target as g9.q_2
                val workDatabase = x.c
                val context = x.a
                val tag = i9.d_2.F
                // On SDK 34 and newer an extra cancelAll through i9.a_2.a(context) runs before the
                // per-id cancellation.
                if (Build.VERSION.SDK_INT >= 34) {
                    i9.a_2.a(context).cancelAll()
                }
                val jobScheduler =
                    context.getSystemService("jobscheduler") as JobScheduler?
                val allJobIds =
                    i9.d_2.c(context, jobScheduler)
                // A null or empty job list skips cancellation entirely.
                if (allJobIds != null && !allJobIds.isEmpty()) {
                    for (jobInfo in allJobIds) {
                        i9.d_2.a(jobScheduler, jobInfo.id)
                    }
                }
                (j9_2.c(
                    workDatabase.g().a,
                    false,
                    true,
                    l4_2(24),
                ) as Number).toInt()
                // Runs last, after all job cancellation and the j9_2.c call.
                g9.i_2.b(x.b, workDatabase, x.e)
                return Unit
            }
            23 -> return PanoramaMetricDaoImpl(target as PanoramaMetricDataBase_Impl)
            24 -> return "Unexpected end of input: yet to parse " + (target as hu.j_2).b()
            25 -> {
                val x = target as hu.q_2
                // Quotes the pending text in single quotes; kind 24 builds its message from b()
                // instead.
                return "Unexpected end of input: yet to parse '" + x.a + '\''
            }
            26 -> {
                // The same object is cast to e0_2 to reach its lifecycle, which receives a new
                // j8.b_2 tagged 0 and wrapping x.
                val x = target as j8.g_2
                (x as e0_2).lifecycle.a(j8.b_2(0, x))
                return Unit
            }
            27 -> return `is`.q_2(target as Array<out String?>)
            28 -> {
                val request = target as la.g_2
                val transcoder = request.a
                val transcoderProperties = request.f
                val sizeScale = request.b
                // The zip file is always closed; a close failure becomes the thrown exception if
                // parsing succeeded, or is attached as suppressed to the parse failure.
                val zipFile = transcoder.b1()
                val parser = request.c
                var parsed: k.u_2? = null
                var exception: Throwable? = null
                try {
                    parsed = parser.a(zipFile)
                } catch (e: Throwable) {
                    exception = e
                }
                try {
                    zipFile.close()
                } catch (closeException: Throwable) {
                    if (exception == null) {
                        exception = closeException
                    } else {
                        exception.addSuppressed(closeException)
                    }
                }
                if (exception != null) throw exception
                // Reaching this line means parser.a returned without throwing.
                val document = parsed!!.b as ar.c

                val root = document.b as t0_2?
                if (root == null) {
                    d_2.i("SVG document is empty")
                    return null
                }

                var documentViewBox: RectF?
                val elementBounds = root.o
                // RectF takes left b, top c, right g() and bottom h(), so a root without bounds
                // gives no view box.
                if (elementBounds == null) {
                    documentViewBox = null
                } else {
                    documentViewBox = RectF(
                        elementBounds.b,
                        elementBounds.c,
                        elementBounds.g(),
                        elementBounds.h(),
                    )
                }

                // Fields a, b, c, d of la.d_2 hold left, top, right, bottom, so a view box from 10
                // to 110 across is 100 wide.
                val documentViewBoxf: la.d_2? = if (documentViewBox != null) {
                    la.d_2(
                        documentViewBox.left,
                        documentViewBox.top,
                        documentViewBox.right,
                        documentViewBox.bottom,
                    )
                } else {
                    null
                }

                var documentWidth: Float
                var documentHeight: Float
                // Flag e picks the view box size only when a view box exists; otherwise the size
                // comes from document.u().
                if (request.e && documentViewBoxf != null) {
                    // use the size of the view box
                    documentWidth = documentViewBoxf.c - documentViewBoxf.a
                    documentHeight = documentViewBoxf.d - documentViewBoxf.b
                } else {
                    // use the size of the document
                    if (document.b == null) {
                        d_2.i("SVG document is empty")
                        return null
                    }
                    val canvasRectWidthVal = document.u().d
                    if (document.b == null) {
                        d_2.i("SVG document is empty")
                        return null
                    }
                    val canvasRectHeightVal = document.u().e
                    documentWidth = canvasRectWidthVal
                    documentHeight = canvasRectHeightVal
                }

                // scale the document when the original size is requested
                val transcoderPropertyMultiplier = sizeScale.b
                val transcoderPropertyMultiplierScale = sizeScale.c
                // Only for the ka.h_2.c multiplier: positive sizes are scaled by
                // request.d(sizeScale.a), so width 24 with factor 2 becomes 48, while 0 stays 0.
                if (transcoderPropertyMultiplier == ka.h_2.c) {
                    val newWidth = (request.d.invoke(sizeScale.a) as Number).toFloat()
                    if (documentWidth > 0F) {
                        documentWidth *= newWidth
                    }
                    if (documentHeight > 0F) {
                        documentHeight *= newWidth
                    }
                }

                // calculate the output size from the transcoder properties, 512 when the document has no size
                val maxOutputWidth = if (documentWidth > 0F) {
                    // zs.a_2.c turns the float size into the Int that y5_2.a needs.
                    zs.a_2.c(documentWidth)
                } else {
                    512
                }
                val maxSize = if (documentHeight > 0F) {
                    zs.a_2.c(documentHeight)
                } else {
                    512
                }
                val sizeKey = ja.h_2.b
                // y5_2.a packs two Ints into one Long, unpacked below: width from the high 32
                // bits, height from the low 32 bits, so (300L shl 32) or 200L gives 300 by 200.
                val size = y5_2.a(maxOutputWidth, maxSize, sizeScale.b, transcoderPropertyMultiplierScale, v9.l.e(sizeScale, sizeKey) as ka.h_2)
                var outputWidth = (size shr 32).toInt()
                var outputHeight = (size and 0xFFFFFFFFL).toInt()

                // fit the document into the output size
                if (documentWidth > 0F && documentHeight > 0F) {
                    val requestedSize = (v9.l.e(sizeScale, sizeKey) as ka.h_2)
                    val dstWidth = outputWidth / documentWidth
                    val dstHeight = outputHeight / documentHeight
                    // Ordinal 0 takes the larger ratio and ordinal 1 the smaller; output 300x200
                    // over document 100x100 gives 3 and 2, so scale 3 or 2. Any other ordinal
                    // calls t9.d_2.m() and returns null.
                    val widthScale = when (transcoderPropertyMultiplierScale.ordinal) {
                        0 -> {
                            Math.max(dstWidth, dstHeight)
                        }
                        1 -> {
                            Math.min(dstWidth, dstHeight)
                        }
                        else -> {
                            t9.d_2.m()
                            return null
                        }
                    }
                    var scale = widthScale
                    val dstSizeWidth = requestedSize.a
                    // A ka.a_2 width caps the scale: with scale 3, cap 240 and width 100,
                    // maxWidthScale is 2.4 and scale drops to 2.4.
                    if (dstSizeWidth is ka.a_2) {
                        // check max allowed width
                        val maxWidthScale = dstSizeWidth.a / documentWidth
                        if (scale > maxWidthScale) {
                            scale = maxWidthScale
                        }
                    }
                    val dstSizeHeight = requestedSize.b
                    if (dstSizeHeight is ka.a_2) {
                        // check max allowed height
                        val maxHeightScale = dstSizeHeight.a / documentHeight
                        if (scale > maxHeightScale) {
                            scale = maxHeightScale
                        }
                    }

                    // toInt truncates, so 2.4 * 100 gives 240 and 2.4 * 33 gives 79.
                    outputWidth = (scale * documentWidth).toInt()
                    outputHeight = (scale * documentHeight).toInt()

                    // without a view box, set one that covers the whole document
                    if (documentViewBoxf == null) {
                        val minX = 0F
                        val minY = 0F
                        val viewBoxWidth = documentWidth - minX
                        val viewBoxHeight = documentHeight - minY
                        val svgf = document.b as t0_2?
                        if (svgf == null) {
                            d_2.i("SVG document is empty")
                            return null
                        }
                        svgf.o = s_2(minX, minY, viewBoxWidth, viewBoxHeight)
                    }
                }

                // set the root element's width and height to 100%
                val widthSvg = document.b as t0_2?
                if (widthSvg == null) {
                    d_2.i("SVG document is empty")
                    return null
                }
                // document.b is reread and rechecked before each assignment; both dimensions
                // become 100% so the root fills the output size.
                widthSvg.r = i2.s("100%")
                val heightSvg = document.b as t0_2?
                if (heightSvg == null) {
                    d_2.i("SVG document is empty")
                    return null
                }
                heightSvg.s = i2.s("100%")

                // apply the CSS if set
                val css = v9.l.e(sizeScale, la.b_2.a) as String?
                if (css != null) {
                    // A CSS string is parsed into a new g2 stored on parsed.x, which is then
                    // passed to the rasterizer below.
                    val styleSheet = g2(18)
                    val cssParser = androidx.appcompat.widget.a_2(2)
                    val cssSource = hj.c(css)
                    cssSource.J()
                    styleSheet.b = cssParser.i(cssSource)
                    parsed.x = styleSheet
                }

                val rasterizer =
                    la.h_2(document, parsed.x as g2?, outputWidth, outputHeight)
                // When this flag is true the SVG is drawn now into an ARGB_8888 bitmap of the
                // output size; otherwise the rasterizer itself is returned as the image to draw
                // later.
                val rawImage: v9.i_2 = if (transcoderProperties) {
                    val bitmap = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    rasterizer.e(canvas)
                    v9.a_2(bitmap)
                } else {
                    rasterizer
                }

                // return the image
                return y9.i_2(rawImage, transcoderProperties)
            }
            else -> {
                // Every kind not listed above lands here and requires a target of type m2.a_2.
                f4.l.k(target as m2.a_2)
                return Unit
            }
        }
    }
}
