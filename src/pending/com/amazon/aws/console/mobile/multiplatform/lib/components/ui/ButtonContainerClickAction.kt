/*
 * Acts as a click callback for a notification list item and picks its behavior from an integer
 * mode. In mode 0 it delegates to onButtonContainerClick. In any other mode it logs the seconds
 * elapsed since startTime under two metric names and then triggers the notification's action, if
 * it has one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui

import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.miroza.onActionTriggered
import miroza.ext.ChartEventListener

class ButtonContainerClickAction(
    private val startTime: Long,
    private val metrics: ChartEventListener,
    private val component: ButtonContainerComponent,
    private val notification: ListItem,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Mode 0 handles the button container click; any other mode logs the seconds since
        // startTime and triggers the item's action
        when (mode) {
            // Mode 0 does no logging of its own here; the elapsed time is handled inside
            // onButtonContainerClick.
            0 -> onButtonContainerClick(
                startTime,
                metrics,
                component,
                notification
            )

            else -> {
                // Integer division truncates, so 2500 ms gives 2.
                val seconds = (System.currentTimeMillis() - startTime) / 1000
                metrics.logMetric(component, "notifications/resource", seconds.toString())
                metrics.logMetric(component, "Notifications", seconds.toString())
                // With no action, only the two metrics are logged.
                notification.action?.let {
                    metrics.onActionTriggered(
                        it,
                        notification.id
                    )
                }
            }
        }

    }
}
