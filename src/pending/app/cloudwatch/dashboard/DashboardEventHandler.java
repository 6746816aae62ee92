/*
 * One callback class serves four dashboard controls, picked by variant: 0 refreshes the dashboard,
 * 1 sets absolute or relative range mode, 2 sets the time zone, and 3 or any other value sets the
 * relative time unit. Each handler writes the chosen value into the shared state holder and logs
 * both a count metric and a tap event through the view model. The refresh path checks the network
 * first and updates the dashboard's refresh trigger only when a connection is present.
 */
package app.cloudwatch.dashboard;

import is.Unit;

import java.util.Locale;

import analytics.ElementName;

import app.time.LabelProvider;
import app.time.RefreshTrigger;
import app.time.TimeRangeMode;
import app.time.TimeUnit2;
import app.time.TimeZoneOption;

import r2.MutableState;

import xs.Function1;

public final class DashboardEventHandler implements Function1 {
    public final int variant;
    public final CloudWatchDashboardViewModel viewModel;
    public final MutableState stateHolder;

    /**
     * This constructor always sets variant 2, so it builds the time-zone handler whatever state
     * holder is passed.
     */
    public DashboardEventHandler(MutableState mutableState, CloudWatchDashboardViewModel cloudWatchDashboardViewModel) {
        this.variant = 2;
        this.stateHolder = mutableState;
        this.viewModel = cloudWatchDashboardViewModel;
    }

    public DashboardEventHandler(CloudWatchDashboardViewModel cloudWatchDashboardViewModel, MutableState mutableState, int i10) {
        this.variant = i10;
        this.viewModel = cloudWatchDashboardViewModel;
        this.stateHolder = mutableState;
    }

    private final Unit invoke$lambda$2(CloudWatchDashboardViewModel cloudWatchDashboardViewModel, MutableState mutableState, RefreshTrigger refreshTrigger) {
        refreshTrigger.getClass();
        // The branch below reads the state holder after setNetworkAvailable has been given the
        // check result, so it follows that value.
        boolean zCheckNetwork = cloudWatchDashboardViewModel.checkNetwork();
        CloudWatchScreensKt.setNetworkAvailable(mutableState, zCheckNetwork);
        if (!(Boolean) mutableState.getValue()) {
            i.a_2 logger = sx.a_2.a;
            Object[] objArr = new Object[0];
            logger.getClass();
            i.a_2.j(objArr);
        } else {
            // Only a user-started refresh is logged. Other triggers update the state without any
            // analytics.
            if (refreshTrigger == RefreshTrigger.USER_REFRESH) {
                CloudWatchDashboardViewModel.logEvent$default(cloudWatchDashboardViewModel, "ui_cwd_reload", 0, null, 6);
                cloudWatchDashboardViewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_REFRESH, null);
            }
            tt.h1_2 dashboardState = cloudWatchDashboardViewModel.dashboardState;
            Object value;
            // Retries until the swap succeeds. The null arguments with mask 15 keep the first four
            // fields, so only the refresh trigger changes.
            do {
                value = dashboardState.getValue();
            } while (!dashboardState.j(value, DashboardState.copy$default((DashboardState) value, null, null, null, null, refreshTrigger, 15)));
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$3(MutableState mutableState, CloudWatchDashboardViewModel cloudWatchDashboardViewModel, TimeRangeMode timeRangeMode) {
        timeRangeMode.getClass();
        mutableState.setValue(timeRangeMode);
        // Any mode other than ABSOLUTE is logged as relative.
        if (timeRangeMode == TimeRangeMode.ABSOLUTE) {
            CloudWatchDashboardViewModel.logEvent$default(cloudWatchDashboardViewModel, "ui_cwd_c_abs_t", 0, null, 6);
            cloudWatchDashboardViewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_ABSOLUTE, null);
        } else {
            CloudWatchDashboardViewModel.logEvent$default(cloudWatchDashboardViewModel, "ui_cwd_c_rel_t", 0, null, 6);
            cloudWatchDashboardViewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_RELATIVE, null);
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$4(MutableState mutableState, CloudWatchDashboardViewModel cloudWatchDashboardViewModel, LabelProvider labelProvider) {
        labelProvider.getClass();
        // The label is cast to TimeZoneOption, so this handler must receive only time-zone
        // options. The zone id is lowercased with Locale.ROOT, so the metric name does not change
        // with the device language, while the tap event gets the id unchanged.
        TimeZoneOption timeZoneOption = (TimeZoneOption) labelProvider;
        mutableState.setValue(timeZoneOption);
        String str = timeZoneOption.zoneId;
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        CloudWatchDashboardViewModel.logEvent$default(cloudWatchDashboardViewModel, "ui_cwd_tz_".concat(lowerCase), 0, null, 6);
        cloudWatchDashboardViewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_TIMEZONE, str);
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$5(MutableState mutableState, CloudWatchDashboardViewModel cloudWatchDashboardViewModel, LabelProvider labelProvider) {
        labelProvider.getClass();
        mutableState.setValue((TimeUnit2) labelProvider);
        // Reads the unit back from the holder to build the metric name from its suffix; for
        // example, a suffix x gives ui_cwd_c_rel_t_x.
        CloudWatchDashboardViewModel.logEvent$default(cloudWatchDashboardViewModel, "ui_cwd_c_rel_t_".concat(((TimeUnit2) mutableState.getValue()).suffix), 0, null, 6);
        cloudWatchDashboardViewModel.logDashboardEvent(ElementName.CWD_DASHBOARD_CUSTOM_RELATIVE_FREQUENCY, ((TimeUnit2) mutableState.getValue()).suffix);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument cast in each branch must match the variant, or invoke throws
        // ClassCastException.
        switch (this.variant) {
            case 0:
                return invoke$lambda$2(this.viewModel, this.stateHolder, (RefreshTrigger) obj);
            case 1:
                return invoke$lambda$3(this.stateHolder, this.viewModel, (TimeRangeMode) obj);
            case 2:
                return invoke$lambda$4(this.stateHolder, this.viewModel, (LabelProvider) obj);
            default:
                return invoke$lambda$5(this.stateHolder, this.viewModel, (LabelProvider) obj);
        }
    }
}
