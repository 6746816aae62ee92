package app.navigation2

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import analytics.ElementName
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * Touch listener that lets the floating mic [target] view be dragged inside its parent,
 * between the activity's header and footer.
 *
 * The drag state is kept in shared references so it can be read and written by the caller too.
 */
class DragTouchListener(
    val offsetX: Ref.FloatRef,
    val target: LinearLayout,
    val offsetY: Ref.FloatRef,
    val downRawX: Ref.FloatRef,
    val downRawY: Ref.FloatRef,
    val moved: Ref.BooleanRef,
    val activity: MainActivity
) : View.OnTouchListener {

    /**
     * On touch down, records the offset between [target]'s position and the raw touch point.
     * On move beyond the touch slop, moves [target] to follow the touch, bounded by the parent
     * and the header/footer. On release, either reports the drag to [MainActivity] or performs
     * a click if the view was not dragged.
     *
     * @param v The touched view.
     * @param event The touch event.
     *
     * @return true if the event was handled, false otherwise.
     */
    override fun onTouch(
        v: View,
        event: MotionEvent
    ): Boolean = when (event.action) {
        // The offset is the view position minus the raw touch point. Adding it to later raw points
        // keeps the grab point under the finger. For example, target.x 100 and rawX 150 give
        // offsetX -50, so rawX 200 later proposes x 150.
        MotionEvent.ACTION_DOWN -> {
            // 1. Store the current offset the global touch coordinates ([MotionEvent.getRawX] and [MotionEvent.getRawY])
            // are relative to [target]'s coordinate system.
            offsetX.element = target.x - event.rawX
            offsetY.element = target.y - event.rawY

            // 2. Remember the touch-down position and clear the drag state
            downRawX.element = event.rawX
            downRawY.element = event.rawY
            // Each gesture starts as a tap until it passes the slop.
            moved.element = false

            // Returning true on down is what makes the view receive the following move and up
            // events.
            true
        }
        MotionEvent.ACTION_MOVE -> {
            // Did the touch move significantly or just a tap with jitter
            val dragDeltaX = abs(event.rawX - downRawX.element)
            val dragDeltaY = abs(event.rawY - downRawY.element)
            // Slop is checked per axis, not by distance. Once moved is set, it stays true until
            // the next down, even if the finger returns.
            val touchSlop = ViewConfiguration
                .get(v.context)
                .scaledTouchSlop
                .toFloat()

            // Check if either delta is greater than touchSlop
            if (dragDeltaX > touchSlop || dragDeltaY > touchSlop) {
                // Set to true so we know the icon was moved from its initial location.
                moved.element = true

                // A. Calculate the proposed position
                val proposedX = event.rawX + offsetX.element
                val proposedY = event.rawY + offsetY.element

                // B. Find the parent view dimensions
                val parent = target.parent as View

                // C. Obtain the header and footer heights
                val offsetTop = activity.binding.header.height
                val offsetBottom = activity.binding.footer.height

                // D. Calculate the bounded x, y components using the parent size and offsets.
                val boundedX = proposedX.coerceIn(
                    0f,
                    (parent.width - target.width).toFloat()
                )
                // The vertical range runs from the header's bottom to the footer's top. coerceIn
                // throws if the upper bound is below the lower one, as happens when the parent is
                // shorter than header, footer and target together.
                val boundedY = proposedY.coerceIn(
                    offsetTop.toFloat(),
                    parent.height - offsetBottom - target.height.toFloat(),
                )

                // E. Animate the view move target
                target.animate()
                    .x(boundedX)
                    .y(boundedY)
                    .setDuration(0)
                    .start()
            }

            // This returns true even inside the slop so the gesture keeps being delivered.
            true
        }

        // Only ACTION_UP finishes the gesture here. ACTION_CANCEL falls to the else branch and
        // neither clicks nor reports.
        MotionEvent.ACTION_UP -> when (moved.element) {
            false -> {
                // A tap without a drag is forwarded as a click.
                v.performClick()

                true
            }
            true -> {
                // Report the drag.
                activity.sendOverlayEvent(
                    analyticName = ElementName.ACMA_INTELLIGENCE_FLOATING_MIC_DRAGGED,
                    params = null
                )

                true
            }
        }


        else -> false
    }
}
