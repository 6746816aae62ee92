package testsupport

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each Robolectric test: Compose's dispatcher of the main thread (AndroidUiDispatcher.Main) lives for the whole
 * JVM, while Robolectric empties the main looper after each test. Work a composition dispatched as its test ended (a
 * LaunchedEffect resuming from a background step) loses its looper message, yet the dispatcher still counts it as
 * scheduled and never posts again, so no later test's composition runs its effects. The ended test's queued work is
 * dropped and the dispatcher made to post again, under its lock (outside it, another thread's dispatch in between had its
 * new post removed, and the dispatcher, counting it scheduled, stalled that test's compositions), but for the global
 * snapshot manager's: that one coroutine for the JVM applies each state written outside a composition (a click's), and
 * resumed by a background write as its test ended, dropped, it left no later test's composition to recompose.
 */
class ComposeUiDispatcherReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = field("dispatchCallback").get(dispatcher)
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).retainAll { "GlobalSnapshotManager" in it.toString() }
            (field("toRunOnFrame").get(dispatcher) as MutableList<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            (field("handler").get(dispatcher) as Handler).removeCallbacks(callback as Runnable)
            dispatcher.choreographer.removeFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
