/*
 * Runs one of twelve unrelated actions against a single target, chosen by an integer kind, after
 * casting the target to the type that kind expects. Most branches make one call or return a small
 * wrapper. Kind 2 sizes a memory cache from the device's memory class, and kind 6 fires a remote
 * action's pending intent. Kind 9 decodes an image request into a drawable: it reads the bounds,
 * then the EXIF orientation, then chooses sampling, density scaling and bitmap config before the
 * real decode, and finally redraws the bitmap if it needs a flip or rotation. Any kind outside
 * 0–10 navigates from the feed tab to home.
 */
package app.cost

import actions.ActionDirections
import android.app.ActivityManager
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import attrs.Spacer
import buffer.PeekableSource
import cache.Store
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.tab.feed.FeedTabFragment
import com.amazon.aws.console.mobile.ui.cost.BillsFragment
import compat.BasicActions
import decode.BufferSource
import decode.ExifSource
import decode.Orientation
import decode.Paints
import decode.Request
import decode.Result
import decode.SourceResource
import app.di.NotificationsNavigatorHolder
import exif.ExifReader
import extras.ValueHolder
import handles.Handle
import handles.HandleCallback
import app.home.HomeViewModel
import app.request.BitmapConfigs
import imaging.DefaultPriority
import node.Helper
import node.ModifierNode
import providers.ValueProvider
import size.Mode
import size.PixelSize
import size.SizeRange
import sizing.Sizer
import state.StateHolder
import app.storage2.TimestampWriter
import streams.StreamAdapter
import textmenu.ClosableSession
import textmenu.TextContextData

/** Handles one dispatched action; the kind selects the branch. */
class DispatchingThunk(val kind: Int, val target: Any) : () -> Any? {

    /**
     * A target of the wrong type for its kind fails with ClassCastException at the cast; branches
     * with nothing to return give Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
    0 -> {
        (target as BillsFragment).onRefreshStarted()
        return Unit
    }

    // Wraps the single pair in a one-element list.
    1 -> return listOf(target as Pair<*, *>)

    2 -> {
        val holder = target as com.google.firebase.messaging.v_2
        val context = holder.b as Context
        // The cache share of memory is 20% normally and 15% on a low-RAM device; if the service
        // lookup throws, the 20% default stays.
        var percent = 0.2
        try {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            if (activityManager.isLowRamDevice) {
                percent = 0.15
            }
        } catch (exception: Exception) {
        }
        require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
        val room = androidx.room.d0_2()
        var memClassMb: Int
        try {
            val activityManager = context.getSystemService(ActivityManager::class.java)
            // When the application flag bit tested here is set, the large memory class is used,
            // otherwise the normal one; both are in megabytes, and 256 is used if the lookup
            // throws.
            memClassMb = if (context.applicationInfo.flags and 1048576 != 0) {
                activityManager.largeMemoryClass
            } else {
                activityManager.memoryClass
            }
        } catch (exception: Exception) {
            memClassMb = 256
        }
        // Example: 0.2 × (256 × 1048576) = 53687091.2, truncated to 53687091 bytes.
        val bytes = (percent * (memClassMb * 1048576L)).toLong()
        // One instance is shared by the store and the writer built around it.
        val store = Store(bytes, room)
        return TimestampWriter(store, room)
    }

    3 -> return HandleCallback(0, target as Handle)

    4 -> return (target as StateHolder).read()

    5 -> {
        (target as ClosableSession).close()
        return Unit
    }

    6 -> {
        // From API 34 the intent is sent with an options bundle built from makeBasic, and older
        // versions send it bare; a cancelled intent is only logged, and the branch still returns
        // Unit.
        val pi = (target as RemoteAction).actionIntent
        if (Build.VERSION.SDK_INT >= 34) {
            try {
                pi.send(BasicActions.applyOptions(ActivityOptions.makeBasic()).toBundle())
            } catch (pendingException: PendingIntent.CanceledException) {
                val errorMsg = "error sending pendingIntent: $pi error: $pendingException"
                Log.e("TextClassification", errorMsg)
            }
        } else {
            try {
                pi.send()
            } catch (pendingException: PendingIntent.CanceledException) {
                val errorMsg = "error sending pendingIntent: $pi error: $pendingException"
                Log.e("TextClassification", errorMsg)
            }
        }
        return Unit
    }

    7 -> {
        (target as HomeViewModel).logEvent("ui_rv_show_list")
        return Unit
    }

    8 -> {
        val node = target as ModifierNode
        val result: Any?
        if (node.attached) {
            result = Helper.resolve(node)
        } else {
            result = TextContextData.EMPTY
        }
        return result
    }

    9 -> {
        val req = target as Request
        val decodeOptions = BitmapFactory.Options()
        val requestOptions = req.options
        // The data is read three times: a bounds-only pass and an EXIF read each go through a
        // fresh peek of the buffered source, and then the real decode reads the source itself
        // inside use, which closes it afterward.
        val data = (req.source as SourceResource).openSource()
        val peeker = BufferSource(data)
        val bufferedSource = PeekableSource(peeker)
        // With inJustDecodeBounds set, BitmapFactory fills outWidth, outHeight, outMimeType and
        // outConfig without returning pixels.
        decodeOptions.inJustDecodeBounds = true
        BitmapFactory.decodeStream(StreamAdapter(3, bufferedSource.peek()), null, decodeOptions)
        // BitmapFactory can hide a read failure behind a null or partial result, so the error
        // exposed by the BufferSource is rethrown after each pass.
        val boundsErr = peeker.error
        if (boundsErr != null) {
            throw boundsErr
        }
        decodeOptions.inJustDecodeBounds = false
        val mime = decodeOptions.outMimeType
        val orientation = if (mime != null) {
            // EXIF orientation is read only for JPEG, WebP, HEIC and HEIF; any other or null MIME
            // type gets Orientation.NONE.
            val exifCapable = mime == "image/jpeg"
            val webp = mime == "image/webp"
            val heic = mime == "image/heic"
            val heif = mime == "image/heif"
            when (exifCapable || webp || heic || heif) {
                true -> {
                    val stream = StreamAdapter(3, bufferedSource.peek())
                    val reader = ExifSource(stream)
                    val exif = ExifReader(reader)
                    val orientationTag = exif.readInt(1, "Orientation")
                    // Values 2, 4, 5 and 7 are the mirrored EXIF orientations; with the degrees
                    // below, tag 5 gives flipped plus 270 and tag 7 gives flipped plus 90, applied
                    // later as a horizontal flip followed by the rotation.
                    val flipped = orientationTag == 2 || orientationTag == 7 || orientationTag == 4 || orientationTag == 5
                    val degrees: Int
                    val tag = exif.readInt(1, "Orientation")
                    // Values 0, 1, 2 and anything outside 1–8 give no rotation.
                    when (tag) {
                        3 -> {
                            degrees = 180
                        }
                        4 -> {
                            degrees = 180
                        }
                        5 -> {
                            degrees = 270
                        }
                        0, 1, 2 -> {
                            degrees = 0
                        }
                        6 -> {
                            degrees = 90
                        }
                        7 -> {
                            degrees = 90
                        }
                        8 -> {
                            degrees = 270
                        }
                        else -> {
                            degrees = 0
                        }
                    }
                    Orientation(flipped, degrees)
                }
                false -> Orientation.NONE
            }
        } else {
            Orientation.NONE
        }
        val degreesRotation = orientation.degrees
        val flipHorizontal = orientation.flipped
        val inexactErr = peeker.error
        if (inexactErr != null) {
            throw inexactErr
        }
        decodeOptions.inMutable = false
        val colorSpace = ValueHolder.get(requestOptions, BitmapConfigs.COLOR_SPACE)
        // A color space is applied only when the request holds one.
        if (colorSpace as ColorSpace? != null) {
            decodeOptions.inPreferredColorSpace = ValueHolder.get(requestOptions, BitmapConfigs.COLOR_SPACE) as ColorSpace
        }
        decodeOptions.inPremultiplied = ValueHolder.get(requestOptions, BitmapConfigs.PREMULTIPLIED_ALPHA) as Boolean
        var preferredConfig = ValueHolder.get(requestOptions, BitmapConfigs.BITMAP_CONFIG) as Bitmap.Config?
        if (flipHorizontal || degreesRotation > 0) {
            val isUnset = preferredConfig == null
            val isHardware = preferredConfig == Bitmap.Config.HARDWARE
            val needsSoftwareCopy = isUnset || isHardware
            if (needsSoftwareCopy) {
                preferredConfig = Bitmap.Config.ARGB_8888
            }
        }
        // RGB_565 replaces ARGB_8888 only when the request allows it and the image is JPEG.
        if (ValueHolder.get(requestOptions, BitmapConfigs.ALLOW_RGB_565) as Boolean) {
            val config = preferredConfig
            val isArgb8888 = config == Bitmap.Config.ARGB_8888
            val mime2 = decodeOptions.outMimeType
            val canUse565 = mime2 == "image/jpeg"
            if (isArgb8888 && canUse565) {
                preferredConfig = Bitmap.Config.RGB_565
            }
        }
        val config2 = decodeOptions.outConfig
        val isRgbaF16 = config2 == Bitmap.Config.RGBA_F16
        // A source that the bounds pass reported as RGBA_F16 keeps that config unless HARDWARE was
        // requested, overriding any lighter choice made above.
        val shouldForceF16 = isRgbaF16 && preferredConfig != Bitmap.Config.HARDWARE
        decodeOptions.inPreferredConfig = if (shouldForceF16) Bitmap.Config.RGBA_F16 else preferredConfig
        val outWidth = decodeOptions.outWidth
        // When the bounds pass gave no positive width and height, no target size can be computed,
        // so the image is decoded at its own size with no sampling or density scaling.
        if (!(outWidth > 0 && decodeOptions.outHeight > 0)) {
            decodeOptions.inSampleSize = 1
            decodeOptions.inScaled = false
            val bitmap: Bitmap? = bufferedSource.use {
                BitmapFactory.decodeStream(StreamAdapter(3, it), null, decodeOptions)
            }
            val finalErr = peeker.error
            if (finalErr != null) {
                throw finalErr
            }
            if (bitmap != null) {
                bitmap.setDensity(requestOptions.context.resources.displayMetrics.densityDpi)
                if (!flipHorizontal && degreesRotation <= 0) {
                    // The flag passed with the result is true only when sampling or scaling was
                    // applied, which on this path never happens.
                    return Result(ValueHolder.asImage(BitmapDrawable(requestOptions.context.resources, bitmap)), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
                } else {
                    val matrix = Matrix()
                    val originalWidth = bitmap.width.toFloat()
                    val originalHeight = bitmap.height.toFloat()
                    val cx = originalWidth / 2.0f
                    val cy = originalHeight / 2.0f
                    if (flipHorizontal) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (degreesRotation > 0) {
                        matrix.postRotate(degreesRotation.toFloat(), cx, cy)
                    }
                    // Mapping the original bounds through the flip and rotation shows where the
                    // image landed, and translating by the negative left and top moves it back to
                    // the origin. Example: a 100×50 bitmap rotated 90 about (50,25) maps to x
                    // 25..75 and y -25..75, so it is shifted by (-25, 25) into a 50×100 output.
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    val boundsLeft = bounds.left
                    if (boundsLeft != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-boundsLeft, -bounds.top)
                    }
                    val is90Or270 = degreesRotation == 90 || degreesRotation == 270
                    // A 90 or 270 turn swaps width and height for the output bitmap; a null source
                    // config falls back to ARGB_8888.
                    val transformSwapsEdges = if (is90Or270) {
                        val config3 = bitmap.config
                        Bitmap.createBitmap(bitmap.height, bitmap.width, config3 ?: Bitmap.Config.ARGB_8888)
                    } else {
                        val config3 = bitmap.config
                        Bitmap.createBitmap(bitmap.width, bitmap.height, config3 ?: Bitmap.Config.ARGB_8888)
                    }
                    val output = transformSwapsEdges
                    Canvas(output).drawBitmap(bitmap, matrix, Paints.DEFAULT)
                    // The source bitmap is recycled once drawn, and only the output is returned.
                    bitmap.recycle()
                    return Result(ValueHolder.asImage(BitmapDrawable(requestOptions.context.resources, output)), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
                }
            } else {
                error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
        } else {
            val outWidth2 = decodeOptions.outWidth
            val outHeight = decodeOptions.outHeight
            // Width and height are swapped for 90 and 270 so the target size is computed against
            // the image as it will be displayed.
            val finalWidth = if (degreesRotation != 90 && degreesRotation != 270) {
                outWidth2
            } else {
                outHeight
            }
            val finalHeight = if (degreesRotation != 90 && degreesRotation != 270) {
                outHeight
            } else {
                outWidth2
            }
            val target = requestOptions.size
            val resizeMode = requestOptions.scale
            val contentScale = DefaultPriority.MAX_SIZE
            val v5 = ValueHolder.get(requestOptions, contentScale)
            // Target size packed as width in the high 32 bits and height in the low 32 bits.
            val size = Sizer.computeSize(finalWidth, finalHeight, target, resizeMode, v5 as SizeRange)
            val targetWidth = (size shr 32).toInt()
            val targetHeight = (size and 4294967295L).toInt()
            val targetWidth2 = finalWidth
            val targetHeight2 = finalHeight
            // Power-of-two subsampling first, then density scaling for the remainder.
            val primarySampleSize = Integer.highestOneBit(targetWidth2 / targetWidth)
            val secondarySampleSize = Integer.highestOneBit(targetHeight2 / targetHeight)
            val rawSampleSize = when (resizeMode.ordinal) {
                0 -> Math.min(primarySampleSize, secondarySampleSize)
                1 -> Math.max(primarySampleSize, secondarySampleSize)
                else -> throw NoWhenBranchMatchedException()
            }
            val inSampleSize = if (rawSampleSize >= 1) rawSampleSize else 1
            decodeOptions.inSampleSize = inSampleSize
            val sampledWidth = targetWidth2.toDouble() / inSampleSize
            val sampledHeight = targetHeight2.toDouble() / inSampleSize
            val sizeRange = ValueHolder.get(requestOptions, DefaultPriority.MAX_SIZE) as SizeRange
            // Scale covers what sampling left over. Continuing the example with sample size 2, the
            // sampled size is 600×200, so scaleX is about 0.333 and scaleY is 1.0; ordinal 0 takes
            // the larger and ordinal 1 the smaller.
            val scaleX = targetWidth / sampledWidth
            val scaleY = targetHeight / sampledHeight
            var scale = when (resizeMode.ordinal) {
                0 -> Math.max(scaleX, scaleY)
                1 -> Math.min(scaleX, scaleY)
                else -> throw NoWhenBranchMatchedException()
            }
            // Each cap in the max-size range applies only when it is a PixelSize: scale is lowered
            // so that sampled width times scale stays within the width cap and sampled height
            // times scale stays within the height cap.
            val lower = sizeRange.width
            if (lower is PixelSize) {
                val fillScale = lower.px / sampledWidth
                if (scale > fillScale) {
                    scale = fillScale
                }
            }
            val upper = sizeRange.height
            if (upper is PixelSize) {
                val upperFillScale = upper.px / sampledHeight
                if (scale > upperFillScale) {
                    scale = upperFillScale
                }
            }
            // In INEXACT mode the image is never upscaled.
            if (requestOptions.precision == Mode.INEXACT) {
                if (scale > 1.0) {
                    scale = 1.0
                }
            }
            val scaleIsIdentity = scale == 1.0
            decodeOptions.inScaled = !scaleIsIdentity
            // BitmapFactory scales by inTargetDensity over inDensity, so one side is pinned at
            // Int.MAX_VALUE and the other is derived from scale to keep as much precision as an
            // Int allows. For example, a scale of 0.5 gives a target density of about 1073741824
            // over 2147483647.
            if (!scaleIsIdentity) {
                if (scale > 1.0) {
                    val scaledDensity = Spacer.round(Int.MAX_VALUE / scale)
                    decodeOptions.inDensity = scaledDensity
                    decodeOptions.inTargetDensity = 2147483647
                } else {
                    decodeOptions.inDensity = 2147483647
                    decodeOptions.inTargetDensity = Spacer.round(scale * 2.147483647E9)
                }
            }
            val decoded: Bitmap? = bufferedSource.use {
                BitmapFactory.decodeStream(StreamAdapter(3, it), null, decodeOptions)
            }
            val decodeErr = peeker.error
            if (decodeErr != null) {
                throw decodeErr
            }
            if (decoded != null) {
                // The bitmap takes the display density of the request's context before being
                // wrapped in a BitmapDrawable.
                decoded.setDensity(requestOptions.context.resources.displayMetrics.densityDpi)
                if (!flipHorizontal && degreesRotation <= 0) {
                    return Result(ValueHolder.asImage(BitmapDrawable(requestOptions.context.resources, decoded)), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
                } else {
                    // This is the same flip, rotate and translate redraw as in the unsized branch,
                    // applied here to the sampled and scaled bitmap.
                    val matrix = Matrix()
                    val originalWidth2 = decoded.width.toFloat()
                    val originalHeight2 = decoded.height.toFloat()
                    val cx2 = originalWidth2 / 2.0f
                    val cy2 = originalHeight2 / 2.0f
                    if (flipHorizontal) {
                        matrix.postScale(-1.0f, 1.0f, cx2, cy2)
                    }
                    if (degreesRotation > 0) {
                        matrix.postRotate(degreesRotation.toFloat(), cx2, cy2)
                    }
                    val bounds = RectF(0.0f, 0.0f, decoded.width.toFloat(), decoded.height.toFloat())
                    matrix.mapRect(bounds)
                    val boundsLeft2 = bounds.left
                    if (boundsLeft2 != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-boundsLeft2, -bounds.top)
                    }
                    val is90Or270_2 = degreesRotation == 90 || degreesRotation == 270
                    val transformSwapsEdges_2 = if (is90Or270_2) {
                        val config4 = decoded.config
                        Bitmap.createBitmap(decoded.height, decoded.width, config4 ?: Bitmap.Config.ARGB_8888)
                    } else {
                        val config4 = decoded.config
                        Bitmap.createBitmap(decoded.width, decoded.height, config4 ?: Bitmap.Config.ARGB_8888)
                    }
                    val output2 = transformSwapsEdges_2
                    Canvas(output2).drawBitmap(decoded, matrix, Paints.DEFAULT)
                    decoded.recycle()
                    return Result(ValueHolder.asImage(BitmapDrawable(requestOptions.context.resources, output2)), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
                }
            } else {
                error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
        }
    }

    10 -> return (target as ValueProvider).provide()

    else -> {
        // Every kind not listed above, whether negative or above 10, navigates from the feed tab
        // to home through the fragment's navigator holder.
        val fragment = target as FeedTabFragment
        val navDirections = NotificationsNavigatorHolder(fragment)
        val actionId = R.id.action_global_tab_home_from_feed
        navDirections.navigate(ActionDirections(actionId))
        return Unit
    }
}
    }
}
