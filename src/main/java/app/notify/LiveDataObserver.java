package app.notify;

import androidx.lifecycle.Observer;

/**
 * Delivers a value once per emit. Mode 0 also drops null values, while other modes pass nulls on.
 */
public final class LiveDataObserver implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final SingleEventViewModel viewModel;
    public final Observer observer;

    public LiveDataObserver(SingleEventViewModel singleEventViewModel, Observer r0_2, int i) {
        this.mode = i;
        this.viewModel = singleEventViewModel;
        this.observer = r0_2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = obj;
        switch (this.mode) {
            case 0:
                // The compare-and-set consumes the pending flag even when the value is null, so a
                // cleared event is never redelivered.
                if (this.viewModel.pending.compareAndSet(true, false) && obj2 != null) {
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
