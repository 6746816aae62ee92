package app.lorvolio

import analytics.EventRecorder
import org.koin.core.component.KoinComponent

/** The terminal bridge's lazy analytics recorder (kind 0): the EventRecorder of [component]'s Koin. */
class RecorderProvider(
    val component: KoinComponent,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = component.getKoin().get<EventRecorder>(EventRecorder::class, null, null)
}
