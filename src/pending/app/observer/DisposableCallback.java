/*
 * Undoes one registration when disposed, and the integer tag chooses which kind. The target is the
 * object something was registered on, and keyObject is what was registered. Most branches remove a
 * listener, observer, callback or animation from a collection or registry. A few do more:
 * reference-counted teardown of view inset listeners, marking navigation entries complete, or
 * emitting a drag-cancel event. The two objects must match the types the chosen branch casts to,
 * or dispose throws ClassCastException.
 */
package app.observer;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.ui.actions.AnimatedTransition;
import app.ui.actions.DeferredAnimation;
import app.ui.actions.DeferredAnimationData;
import app.ui.actions.RepeatingAnimation;
import app.ui.actions.RepeatingTransition;
import app.ui.actions.TrackedAnimation;

import com.amazon.aws.console.mobile.multiplatform.lib.utils.LifecycleWatcher;

import events.BackCallback;
import events.ResultCallback;

import functions.Callback;

import host.CallbackRegistry;

import insets.ItemState;

import java.util.List;
import java.util.WeakHashMap;

import app.terminal.KeyboardVisibilityListener;

import listeners.ListenerSet;

import lists.ObserverHost;

import monitor.LifecycleMonitor;

import nav.BackStackEntry;

import navhost.EntryListener;
import navhost.EntryNavigator;

import platform.ConfigurationCallbacks;
import platform.MemoryCallbacks;

import press.DragCancelEvent;
import press.DragStartEvent;
import press.EventSource;
import press.StateContainer;

import runtime.Disposer;
import runtime.State;
import runtime.TrackEvent;

import viewcompat.InsetsListeners;
import viewcompat.ViewInsets;

import views.Cancellable;
import views.ViewToggles;

public final class DisposableCallback implements Disposer {
    public final int tag;
    public final Object target;
    public final Object keyObject;

    public DisposableCallback(final int tag, final Object target, final Object keyObject) {
        this.tag = tag;
        this.target = target;
        this.keyObject = keyObject;
    }

    @Override
    public void dispose() {
        switch (this.tag) {
            // The ObserverAdapter given here must be the same instance that was registered on the
            // LiveData for the removal to take effect.
            case 0:
                // Stops observing the LiveData
                ((LiveData) this.target).removeObserver((ObserverAdapter) this.keyObject);
                return;
            case 1: {
                // Cases 1, 2 and 4 remove the keyed child directly from the parent transition's
                // collection.
                final RepeatingTransition transition = (RepeatingTransition) this.target;
                final RepeatingAnimation animation = (RepeatingAnimation) this.keyObject;
                transition.animationList.remove(animation);
                return;
            }
            case 2: {
                AnimatedTransition affine = (AnimatedTransition) this.target;
                AnimatedTransition registration = (AnimatedTransition) this.keyObject;
                affine.childTransitions.remove(registration);
                return;
            }
            case 3: {
                AnimatedTransition pan = (AnimatedTransition) this.target;
                DeferredAnimation registration = (DeferredAnimation) this.keyObject;

                // When the deferred animation's data holds no value there is no animation to
                // remove, so the branch returns without touching the transition.
                DeferredAnimationData afterState = (DeferredAnimationData) registration.data.getValue();
                if (afterState != null) {
                    TrackedAnimation afterKey = afterState.animation;
                    pan.animations.remove(afterKey);
                }
                return;
            }
            case 4: {
                AnimatedTransition pan = (AnimatedTransition) this.target;
                TrackedAnimation keyObject = (TrackedAnimation) this.keyObject;
                pan.animations.remove(keyObject);
                return;
            }
            case 5: {
                // Cases 5 and 6 make the same registry call, one with a back callback and one with
                // a result callback.
                final CallbackRegistry host = (CallbackRegistry) this.target;
                final BackCallback callback = (BackCallback) this.keyObject;
                host.removeCallback(callback);
                return;
            }
            case 6: {
                final CallbackRegistry host = (CallbackRegistry) this.target;
                final ResultCallback callback = (ResultCallback) this.keyObject;
                host.removeCallback(callback);
                return;
            }
            case 7: {
                // Unregisters through the application context rather than through the target
                // context itself.
                final ConfigurationCallbacks callback = (ConfigurationCallbacks) this.keyObject;
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks(callback);
                return;
            }
            case 8: {
                final MemoryCallbacks callback = (MemoryCallbacks) this.keyObject;
                ((Context) this.target).getApplicationContext().unregisterComponentCallbacks(callback);
                return;
            }
            case 9: {
                final ItemState pool = (ItemState) this.target;
                final View key = (View) this.keyObject;
                // accessCount acts as a reference count on the pool. The view's inset listener,
                // animation callback and attach listener are cleared only when it drops to zero.
                // With a count of 2, the first dispose leaves 1 and changes nothing; the second
                // reaches 0 and clears all three.
                int remaining = --pool.accessCount;
                if (remaining == 0) {
                    WeakHashMap tags = ViewInsets.tags;
                    InsetsListeners.setListener(key, null);
                    ViewInsets.setAnimationCallback(key, null);
                    key.removeOnAttachStateChangeListener(pool.attachListener);
                }
                return;
            }
            case 10: {
                final ObserverHost observers = (ObserverHost) this.target;
                final Object timer = this.keyObject;
                // Removal from entries goes by the key's equality, since the key is held as a
                // plain Object.
                observers.entries.remove(timer);
                return;
            }
            case 11: {
                final LifecycleOwner owner = (LifecycleOwner) this.target;
                final LifecycleWatcher observer = (LifecycleWatcher) this.keyObject;
                owner.getLifecycle().removeObserver(observer);
                return;
            }
            case 12: {
                View view = (View) this.target;
                ViewToggles.setActive(view, false);
                Cancellable listener = (Cancellable) this.keyObject;
                listener.cancel();
                return;
            }
            case 13: {
                LifecycleOwner owner = (LifecycleOwner) this.target;
                LifecycleMonitor observer = (LifecycleMonitor) this.keyObject;
                owner.getLifecycle().removeObserver(observer);
                return;
            }
            case 14: {
                final BackStackEntry entry = (BackStackEntry) this.target;
                entry.owner.observers.remove((EntryListener) this.keyObject);
                return;
            }
            case 15: {
                final State holder = (State) this.target;
                final EntryNavigator context = (EntryNavigator) this.keyObject;
                // Reads the current list from the state at dispose time and marks each entry's
                // transition complete through the navigator's state; an empty list does nothing.
                for (BackStackEntry element : (List<BackStackEntry>) holder.getValue()) {
                    context.navigatorState().markTransitionComplete(element);
                }
                return;
            }
            case 16: {
                TrackEvent host = (TrackEvent) this.target;
                // Only a pending drag start produces work. A cancel event for it goes to keyObject
                // when keyObject is present. The state is cleared either way, so a second dispose
                // finds null and does nothing.
                DragStartEvent pair = (DragStartEvent) host.getValue();
                if (pair != null) {
                    DragCancelEvent descriptor = new DragCancelEvent(pair);
                    EventSource key = (EventSource) this.keyObject;
                    if (key != null) {
                        ((StateContainer) key).emitEvent(descriptor);
                    }
                    host.setValue(null);
                }
                return;
            }
            case 17: {
                final ListenerSet state = (ListenerSet) this.target;
                final Callback listener = (Callback) this.keyObject;
                state.listeners.remove(listener);
                return;
            }
            case 18: {
                final View view = (View) this.target;
                final KeyboardVisibilityListener listener = (KeyboardVisibilityListener) this.keyObject;
                // Removes the listener from whatever ViewTreeObserver the view has at dispose
                // time.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                return;
            }
            // Any tag above 18, or below 0, treats the target as a Lifecycle.
            default: {
                // Unregisters the observer from the lifecycle
                final Lifecycle host = (Lifecycle) this.target;
                final LifecycleObserver observer = (LifecycleObserver) this.keyObject;
                host.removeObserver(observer);
            }
        }
    }
}
