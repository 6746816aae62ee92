/*
 * Applies Android lifecycle events to dispatchTarget in a way chosen by type, casting the target
 * on every event to the class that branch expects. Nothing is checked at construction, so a target
 * that does not match its type fails with ClassCastException inside onStateChanged. Types 0 to 5
 * have their own branches, and any other value falls to the last one.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.utils

import android.util.Log
import androidx.fragment.app.c0
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import o7.k_2
import r2.o2_2
import r2.v0
import app.lifecycle.f_2
import app.list.state.e_2

// Forwards lifecycle events to a target whose handling is selected by type.
class LifecycleDispatcher(@JvmField val type: Int, @JvmField val dispatchTarget: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (type) {
            0 -> {
                dispatchLifecycleEvent(dispatchTarget as o2_2, source, event)
            }
            1 -> {
                val disposable = dispatchTarget as g4.a_2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.d()
                }
            }
            2 -> {
                val store = dispatchTarget as l8.a_2
                if (event == Lifecycle.Event.ON_START) {
                    // h stays true from ON_START until ON_STOP; other events leave it unchanged.
                    store.h = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    store.h = false
                }
            }
            3 -> {
                val state = dispatchTarget as v0<Boolean>
                if (event == Lifecycle.Event.ON_RESUME) {
                    state.value = false
                }
            }
            4 -> {
                (dispatchTarget as Function1<Lifecycle.Event, Unit>).invoke(event)
            }
            5 -> {
                val navigator = dispatchTarget as f_2
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // This assumes the observed owner is a c0, so any other owner throws here on
                    // destroy.
                    val finishedFragment = source as c0

                    // lastOrNull takes the latest matching entry, so when several entries share
                    // the fragment's s0, only the last one is passed to c.
                    val matchingEntry = (navigator.b().f.a.value as Iterable<*>).lastOrNull {
                        (it as k_2).F == finishedFragment.s0
                    } as k_2?
                    if (matchingEntry != null) {
                        if (f_2.n()) {
                            Log.v(
                                "FragmentNavigator",
                                "Marking transition complete for entry $matchingEntry due to fragment $source lifecycle reaching DESTROYED"
                            )
                        }

                        navigator.b().c(matchingEntry)
                    }
                }
            }
            else -> {
                (dispatchTarget as e_2).q = event.targetState
                // q takes the new target state on every event, but the entries are updated only
                // while c is non-null.
                if ((dispatchTarget as e_2).c != null) {
                    // The loop walks a copy of f, which is a snapshot of the entries taken at this
                    // event.
                    val backStackEntries = (dispatchTarget as e_2).f.toMutableList()
                    for (backStackEntry in backStackEntries) {
                        val entry = backStackEntry.N
                        entry.a.y = event.targetState
                        entry.d = event.targetState
                        entry.b()
                    }
                }
            }
        }
    }
}
