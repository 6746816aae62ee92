/*
 * Sends each emitted value to a place chosen by the tag: into tracked state, a channel or a state
 * holder. A lifecycle owner value instead gets a new lifecycle hook, and one branch ignores the
 * value and reloads a dialog.
 */
package app.observer;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.notify.Throttler;

import channels.ChannelSink;

import concurrent.CoroutineLauncher;

import app.pixie.PixieDialogFragment;

import belnolin.LifecycleHook;

import flows.StateHolder;

import gestures.LoadLambda;

import runtime.TrackEvent;

import sessions.SessionState;

public final class ObserverAdapter implements Observer {
    public final int tag;
    public final Object target;

    public ObserverAdapter(final int tag, final Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void onChanged(final Object value) {
        switch (this.tag) {
            case 0:
                ((TrackEvent) this.target).setValue(value);
                return;
            case 1: {
                ((ChannelSink) this.target).offer(value);
                return;
            }
            case 2: {
                SessionState handle = (SessionState) this.target;
                LifecycleOwner owner = (LifecycleOwner) value;
                // Null owners are ignored; each non-null owner gets a fresh hook bound to the
                // session state.
                if (owner != null) {
                    owner.getLifecycle().addObserver(new LifecycleHook(handle));
                }
                return;
            }
            case 3: {
                PixieDialogFragment dialog = (PixieDialogFragment) this.target;
                // beforeReload runs synchronously before the load lambda is launched on the
                // throttler's dispatcher.
                dialog.beforeReload();
                CoroutineLauncher.launch(dialog, Throttler.dispatcher, null, new LoadLambda(dialog, false, null, 6), 2);
                return;
            }
            // Any tag other than 0 to 3 forwards the value to a StateHolder.
            default:
                ((StateHolder) this.target).update(value);
        }
    }
}
