package app.cloudwatch.nav;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.notify.SingleEventViewModel;

import com.amazon.aws.console.mobile.ServicePageRequest;

import app.util.KoinHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public final class AlarmViewModel extends ViewModel implements KoinComponent {
    public final SingleEventViewModel koinState = new SingleEventViewModel();

    /**
     * The service page requests this view model asks its screen to open (ServicePageRequest), each
     * delivered once.
     */
    public final LiveData<ServicePageRequest> navigationEvent = new SingleEventViewModel();

    /** Records the dashboard the service screen resolver opens (AlarmViewModelLoads.recordDashboard). */
    public final Object loadDashboard(String dashboardArn, String dashboardName, Continuation<? super Unit> continuation) {
        return AlarmViewModelLoads.recordDashboard(dashboardArn, dashboardName, continuation);
    }

    /** Readies an alarm's service page: its region, its recent entry (AlarmViewModelLoads.resolveAlarm). */
    public final Object resolveAlarm(String alarmName, String region, ServicePageRequest servicePageRequest, Continuation<? super Unit> continuation) {
        return AlarmViewModelLoads.resolveAlarm(alarmName, region, servicePageRequest, continuation);
    }

    /** Opens a service page through navigationEvent, in its region (AlarmViewModelLoads.launchPage). */
    public final Object launchPage(String region, ServicePageRequest servicePageRequest, Continuation<? super Unit> continuation) {
        return AlarmViewModelLoads.launchPage(this, region, servicePageRequest, continuation);
    }

    /**
     * Every instance shares the Koin that KoinHolder returns, while koinState is created per view
     * model.
     */
    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
