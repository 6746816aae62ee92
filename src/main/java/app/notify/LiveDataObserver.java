/*
 * Wraps an Observer for SingleEventViewModel. It forwards a value only when it atomically flips
 * the shared pending flag from true to false, so each emit reaches at most one wrapper. Mode 0,
 * used by observeForever, skips null values but still clears the flag; other modes forward null
 * too.
 */
package app.notify;

import androidx.lifecycle.Observer;

public final class LiveDataObserver implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final SingleEventViewModel viewModel;
    public final Observer observer;

    public LiveDataObserver(SingleEventViewModel singleEventViewModel, Observer observer, int i) {
        this.mode = i;
        this.viewModel = singleEventViewModel;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                if (this.viewModel.pending.compareAndSet(true, false) && obj != null) {
                    this.observer.onChanged(obj);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.viewModel.pending.compareAndSet(true, false)) {
                    this.observer.onChanged(obj);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
