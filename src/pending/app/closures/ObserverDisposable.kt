/*
 * One disposable type carries several cleanup actions. The kind, set by whichever constructor
 * built the object, decides how the three stored values are cast and used when dispose runs. The
 * cleanups remove list or map entries, save registry state, close a client and an executor, finish
 * a back stack entry, or schedule a scroll log.
 */
package app.closures

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import app.lists.ListStateInfo
import app.navigation.BackStackItem
import app.navigation.EntryNavigator
import app.overlay.OverlayNavigator
import app.results.Launcher
import app.runtime.DisposableHandle
import app.runtime.EffectScope
import app.runtime.MutableStateHolder
import app.saveable.StateRegistry
import app.saveable.StateRegistryHolder
import app.scrolllog.ScrollLogTask
import app.scrollreport.ScrollReporter
import app.shared.Shared
import app.storage.Store
import app.notify.Throttler
import app.watchers.LifecycleWatcher
import com.amazon.aws.console.mobile.multiplatform.lib.utils.LifecycleBridge
import java.util.concurrent.ExecutorService
import kotlin.jvm.internal.Ref

/**
 * Dispose action selected by [kind]; what [owner], [resource] and [callback] hold depends on the kind.
 */
class ObserverDisposable : DisposableHandle {
    val kind: Int
    val owner: Any?
    val resource: Any?
    val callback: Any?

    constructor(resource: OverlayNavigator, callback: BackStackItem, owner: SnapshotStateList<*>) {
        kind = 5
        this.resource = resource
        this.callback = callback
        this.owner = owner
    }

    /**
     * @param r          Use depends on the kind.
     * @param r1         Use depends on the kind.
     * @param r2         Use depends on the kind.
     * @param kind       The indicator of what to do on dispose.
     */
    constructor(r: Any?, r1: Any?, r2: Any?, kind: Int) {
        this.kind = kind
        owner = r
        resource = r1
        callback = r2
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(scope: EffectScope, store: Store, executor: ExecutorService, holder: MutableStateHolder) {
        kind = 4
        owner = store
        resource = executor
        callback = holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val queue = owner as SnapshotStateList<Any?>
                val key = resource
                // The key is dropped from both the list and the tracker's active keys.
                queue.remove(key)
                (callback as ContentTracker).activeKeys.removeKey(key)
            }

            1 -> {
                val holder = owner as StateRegistryHolder
                val viewTypeStorage = holder.registries
                val viewType = resource
                val removed = viewTypeStorage.remove(viewType)
                val registry = callback as StateRegistry
                // State is saved only if the map still held this exact registry under the key. A
                // save with no content removes the stored entry rather than keeping an empty one.
                if (removed === registry) {
                    val savedStates = holder.savedStates
                    val saved = registry.save()
                    if (saved.isEmpty()) {
                        savedStates.remove(viewType)
                    } else {
                        savedStates.put(viewType, saved)
                    }
                }
            }

            2 -> {
                (owner as LifecycleOwner).lifecycle.b(resource as LifecycleWatcher)
                // The launcher is read from the ref at dispose time, so the value assigned last is
                // released. A null value is skipped.
                val launcher = (callback as Ref.ObjectRef<*>).element as Launcher?
                launcher?.release()
            }

            3 -> {
                (owner as Function0<*>).invoke()
                (resource as LifecycleOwner).lifecycle.b(callback as LifecycleBridge)
            }

            4 -> {
                // Each step is guarded on its own, so a failure releasing the value does not stop
                // the client close, and neither failure stops the executor shutdown.
                try {
                    val transaction = (callback as MutableStateHolder).value as Shared?
                    transaction?.release()
                } catch (e: Throwable) {
                }
                val db = owner as Store
                try {
                    db.client.close()
                } catch (e: Throwable) {
                }
                (resource as ExecutorService).shutdown()
            }
            5 -> {
                val navigator: EntryNavigator = resource as OverlayNavigator
                val entry = callback as BackStackItem
                // The entry is finished in the navigator's entry state before it is removed from
                // the list.
                navigator.entryState().finish(entry)
                (owner as SnapshotStateList<Any?>).remove(entry)
            }

            else -> {
                // A scroll log is scheduled only when scrolling has stopped and the ref flag is
                // false. It is debounced for 2000 ms under the rvLogScroll key.
                if (!(owner as ListStateInfo).scrollState.isScrolling() && !(resource as Ref.BooleanRef).element) {
                    Throttler.instance.debounce(2000L, "rvLogScroll", ScrollLogTask(callback as ScrollReporter, 1))
                }
            }
        }
    }
}
