/*
 * Holds the cost explorer state: a daily and a monthly Cost, each kept as observable state, plus
 * the selected time range, dates, offset and error LiveData for each range. Four dependencies are
 * created lazily with synchronized initialization, and the first of them is the JSON service used
 * to encode requests. fetchCost turns a Cost into a getCostAndUsage request map and hands it to
 * FetchCostTask inside the view model scope, with an ExceptionHandlerWrapper bound to this model
 * and that cost. The static postCostError and postManagementError helpers push a
 * CostAndUsageException into the matching error LiveData. currentCostState and updateDelta both
 * pick the daily or monthly Cost from selectedTimeRange.
 */
package app.cost;

import analytics.DependencyProvider;
import analytics.MetricsListener;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.amazon.aws.console.mobile.model.cost.Cost;
import com.amazon.aws.console.mobile.model.cost.CostAndUsageException;
import com.amazon.aws.console.mobile.model.cost.GroupType;
import com.amazon.aws.console.mobile.model.cost.TimeRange;
import com.amazon.aws.console.mobile.network.model.MobileSDKOptions;
import com.amazon.aws.console.mobile.network.model.MobileSDKRequestParameters;
import com.amazon.aws.console.mobile.network.model.MobileSdkRequestCompanion;

import component.KoinComponent;

import json.JsonElementConverter;
import json.NahualJson;

import koin.Koin;

import app.util2.MiscUtils;

import app.notify.SingleEventViewModel;

import app.pageload.ExceptionHandlerWrapper;

import app.network.request.MobileSdkRequest;

import runtime.MutableState;

import stdlib.Lazy;
import stdlib.LazyKt;
import stdlib.LazyThreadSafetyMode;
import stdlib.Pair;

import util.AlarmRuleComponent;
import app.util.KoinHolder;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CostViewModel extends ViewModel implements KoinComponent {
    public List items;
    public final Object service$delegate;
    public final Object messenger$delegate;
    public final Object lazyX$delegate;
    public final Object lazyY$delegate;
    public final SingleEventViewModel costEvents;
    public final SingleEventViewModel usageEvents;
    public final MutableLiveData managementError;
    public final MutableLiveData dailyError;
    public final MutableLiveData monthlyError;
    public final MutableState startDate;
    public final MutableState endDate;
    /**
     * The daily Cost passes null as the time range argument, while the monthly one passes
     * TimeRange.MONTHLY explicitly.
     */
    public final MutableState dailyCost;
    public final MutableState monthlyCost;
    /**
     * Starts at DAILY, so currentCostState and updateDelta act on dailyCost until this value
     * changes.
     */
    public final MutableState selectedTimeRange;
    public final MutableState offset;
    public final LinkedHashMap cache;

    public CostViewModel() {
        DependencyProvider serviceProvider = new DependencyProvider(this, 10);
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.service$delegate = LazyKt.lazy(lazyThreadSafetyMode, serviceProvider);
        this.messenger$delegate = LazyKt.lazy(lazyThreadSafetyMode, new DependencyProvider(this, 11));
        this.lazyX$delegate = LazyKt.lazy(lazyThreadSafetyMode, new DependencyProvider(this, 12));
        this.lazyY$delegate = LazyKt.lazy(lazyThreadSafetyMode, new DependencyProvider(this, 13));
        this.costEvents = new SingleEventViewModel();
        this.usageEvents = new SingleEventViewModel();
        this.managementError = new MutableLiveData();
        this.dailyError = new MutableLiveData();
        this.monthlyError = new MutableLiveData();
        this.startDate = SnapshotStateKt.j(null);
        this.endDate = SnapshotStateKt.j(null);
        this.dailyCost = SnapshotStateKt.j(new Cost(null, null, null, 0, null, null, 63, null));
        this.monthlyCost = SnapshotStateKt.j(new Cost(TimeRange.MONTHLY, null, null, 0, null, null, 62, null));
        this.selectedTimeRange = SnapshotStateKt.j(TimeRange.DAILY);
        this.offset = SnapshotStateKt.j(0);
        this.cache = new LinkedHashMap<>();
    }

    /**
     * The error goes to dailyError or monthlyError according to the cost's own time range, not
     * according to selectedTimeRange.
     */
    public static final void postCostError(CostViewModel costViewModel, Cost cost) {
        costViewModel.getClass();
        TimeRange timeRange = cost.getTimeRange();
        // A null time range throws NullPointerException at this switch. Any other value calls
        // t9.d_2.m() and posts nothing.
        switch (timeRange) {
            case DAILY:
                {
                    LiveData errors = costViewModel.dailyError;
                    errors.i(new is.l(new is.k_2(new CostAndUsageException("Cost Explorer request failed"))));
                    return;
                }
            case MONTHLY:
                {
                    LiveData errors = costViewModel.monthlyError;
                    errors.i(new is.l(new is.k_2(new CostAndUsageException("Cost Explorer request failed"))));
                    return;
                }
            default:
                t9.d_2.m();
                return;
        }
    }

    public static final void postManagementError(CostViewModel costViewModel) {
        LiveData errors = costViewModel.managementError;
        // Unlike postCostError, this always posts to managementError, with a message of its own.
        errors.i(new is.l(new is.k_2(new CostAndUsageException("Cost management request failed"))));
    }

    /**
     * Returns the state object itself rather than its Cost, so callers read the Cost from it, or
     * replace it, themselves.
     */
    public final MutableState currentCostState() {
        TimeRange timeRange = (TimeRange) this.selectedTimeRange.getValue();
        switch (timeRange) {
            case DAILY:
                return this.dailyCost;
            case MONTHLY:
                return this.monthlyCost;
            default:
                t9.d_2.m();
                return null;
        }
    }

    public final void fetchCost(Cost cost) {
        // A null cost throws NullPointerException here, before any request is built.
        cost.getClass();
        MobileSdkRequestCompanion requestCompanion = MobileSdkRequest.Companion;
        Object parametersCompanion = MobileSDKRequestParameters.Companion;
        DateTimeFormatter dateTimeFormatter = CostUtils.monthDayFormatter;
        NahualJson service = getService();
        service.getClass();
        // The period is shifted by the cost's delta, which updateDelta sets. plusDays gives the
        // day after that period, and this is the value placed under end.
        LocalDateTime startOfPeriod = CostUtils.startOfPeriod(cost, cost.getDelta());
        LocalDateTime plusDays = startOfPeriod.plusDays(1L);
        TimeRange timeRange = cost.getTimeRange();
        LocalDateTime rangeStart;
        // Daily costs cover the last seven days, monthly costs start at the first of the previous month
        switch (timeRange) {
            case DAILY:
                // For a period day D, the range runs from D-6 to D+1, which covers seven whole
                // days: D-6 through D.
                rangeStart = startOfPeriod.minusDays(6L);
                break;
            case MONTHLY:
                // If the period day is the 20th of month M, the range starts on the 1st of month
                // M-1 and ends the day after the 20th of M.
                rangeStart = startOfPeriod.minusMonths(1L).withDayOfMonth(1);
                break;
            default:
                t9.d_2.m();
                return;
        }
        Pair[] requestEntries = new Pair[4];
        Pair[] periodEntries = new Pair[2];
        Object[] endArgs = new Object[1];
        Object[] startArgs = new Object[1];
        DateTimeFormatter dateTimeFormatter2 = CostUtils.isoDateFormatter;
        startArgs[0] = dateTimeFormatter2;
        String format = rangeStart.format(dateTimeFormatter2);
        String format2 = plusDays.format(dateTimeFormatter2);
        // metrics is a single-element list holding the cost's type, and granularity is the time
        // range enum itself.
        List metrics = js.o_2.i(cost.getType());
        Pair metricsEntry = new Pair("metrics", metrics);
        TimeRange granularity = cost.getTimeRange();
        Pair granularityEntry = new Pair("granularity", granularity);
        endArgs[0] = dateTimeFormatter2;
        // The formatted start and end day strings are passed through String.format and converted
        // into JSON elements for the timePeriod map.
        kotlinx.serialization.json.d_2 startValue = JsonElementConverter.fromString(String.format(format, Arrays.copyOf(startArgs, 1)));
        periodEntries[0] = new Pair("start", startValue);
        kotlinx.serialization.json.d_2 endValue = JsonElementConverter.fromString(String.format(format2, Arrays.copyOf(endArgs, 1)));
        periodEntries[1] = new Pair("end", endValue);
        requestEntries[0] = metricsEntry;
        requestEntries[1] = granularityEntry;
        Map timePeriod = js.x_2.c(periodEntries);
        requestEntries[2] = new Pair("timePeriod", timePeriod);
        Pair[] groupEntries = new Pair[2];
        GroupType group = cost.getGroup();
        groupEntries[0] = new Pair("key", group);
        groupEntries[1] = new Pair("type", "DIMENSION");
        // The results are grouped by one dimension only: the cost's group as key, with type
        // DIMENSION.
        List groupBy = js.o_2.i(js.x_2.c(groupEntries));
        requestEntries[3] = new Pair("groupBy", groupBy);
        // The four entries, in the order metrics, granularity, timePeriod and groupBy, are encoded
        // into a string by the lazily created JSON service.
        String body = AlarmRuleComponent.encode(js.x_2.c(requestEntries), service);
        // The body is sent as the getCostAndUsage call of the Cost Explorer SDK package, wrapped
        // first in options, then in parameters, then in a request.
        MobileSDKOptions mobileSDKOptions = new MobileSDKOptions(220, "software.amazon.awssdk.services.costexplorer",
                "getCostAndUsage", body);
        MobileSDKRequestParameters parameters = new MobileSDKRequestParameters(mobileSDKOptions);
        MobileSdkRequest request = new MobileSdkRequest(parameters);
        requestCompanion.getClass();
        Map requestMap = MobileSdkRequestCompanion.toMap(request);
        // FetchCostTask receives the request map and the cost. The wrapper receives this model and
        // the same cost, which gives it what postCostError needs.
        qt.a0_2.B(ViewModelKt.getViewModelScope(this), new ExceptionHandlerWrapper(this, cost), null, new FetchCostTask(this, requestMap, cost, null), 2);
    }

    public final NahualJson getService() {
        // The first call creates the service through the synchronized lazy holder, and later calls
        // return that same object.
        return (NahualJson) ((Lazy) this.service$delegate).getValue();
    }

    public final void showMessage(String str) {
        // Sends the text through the second lazy dependency, which is created on first use.
        MiscUtils.sendEvent(str, 0, null, 6, (MetricsListener) ((Lazy) this.messenger$delegate).getValue());
    }

    /**
     * Changes the delta on the Cost held in the state, without replacing the state value.
     * fetchCost later reads that delta through getDelta.
     */
    public final void updateDelta(int i) {
        TimeRange timeRange = (TimeRange) this.selectedTimeRange.getValue();
        switch (timeRange) {
            case DAILY:
                ((Cost) this.dailyCost.getValue()).setDelta(i);
                return;
            case MONTHLY:
                ((Cost) this.monthlyCost.getValue()).setDelta(i);
                return;
            default:
                t9.d_2.m();
                return;
        }
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.koin();
    }
}
