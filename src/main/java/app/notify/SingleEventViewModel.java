/*
 * Delivers each emitted value at most once across all its observers. emit sets pending and posts
 * to the inner events LiveData. observe and observeForever register LiveDataObserver wrappers on
 * events, and a wrapper clears the flag when it delivers. clear emits null, which forever
 * observers skip and lifecycle observers receive.
 */
package app.notify;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventViewModel extends LiveData {
    public final AtomicBoolean pending = new AtomicBoolean(false);
    public final MutableLiveData events = new MutableLiveData();
    /**
     * Filled only by observeForever, so that removeObserver can find the wrapper; observers added
     * through observe are not tracked here.
     */
    private final Map<Observer, Observer> foreverObservers = new HashMap<>();

    public static void clear(SingleEventViewModel viewModel) {
        viewModel.emit(null);
    }

    @Override
    public final void observe(LifecycleOwner owner, Observer observer) {
        this.events.observe(owner, new LiveDataObserver(this, observer, 1)::invoke);
    }

    @Override
    public final void observeForever(Observer observer) {
        Observer wrapper = new LiveDataObserver(this, observer, 0)::invoke;
        this.foreverObservers.put(observer, wrapper);
        this.events.observeForever(wrapper);
    }

    @Override
    public final void removeObserver(Observer observer) {
        Observer wrapper = this.foreverObservers.remove(observer);
        if (wrapper != null) {
            this.events.removeObserver(wrapper);
        } else {
            super.removeObserver(observer);
        }
    }

    @Override
    public final void removeObservers(LifecycleOwner owner) {
        this.events.removeObservers(owner);
    }

    public final void emit(Object obj) {
        this.pending.set(true);
        // postValue hands the value to the main thread, so several posts made before it runs may
        // collapse into the latest one. pending stays true until one wrapper consumes it.
        this.events.postValue(obj);
    }
}
