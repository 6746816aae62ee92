package app.cloudwatch.nav;

import androidx.lifecycle.ViewModel;

import app.notify.SingleEventViewModel;

import app.util.KoinHolder;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class AlarmViewModel extends ViewModel implements KoinComponent {
    public final SingleEventViewModel koinState = new SingleEventViewModel();

    /**
     * Every instance shares the Koin that KoinHolder returns, while koinState is created per view
     * model.
     */
    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
