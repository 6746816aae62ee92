/*
 * Tracks page load timings per PageType, each keyed by its start time in milliseconds, along with
 * the load currently in progress. startPage records an entry whose end time is 0. markPageEnd
 * stamps the end time for the same page and start time. hasPageTiming and pageDuration read that
 * entry back once PageLoadTime reports it set. currentSnapshot separately copies currentPageLoad
 * with elapsed whole seconds. The current time comes from System.currentTimeMillis after the
 * Koin-provided TimeSource is lazily resolved.
 */
package console.perf;

import com.amazon.aws.console.mobile.model.PageLoadTime;

import app.notify.TimeSource;
import app.util.KoinHolder;

import kotlin.jvm.JvmClassMappingKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class ServiceEventStore implements KoinComponent {
    public final Map<PageType, Map<Long, PageLoadTime>> pageLoadTimes;
    public ServiceEventInfo currentPageLoad;
    public final Object clock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> KoinHolder.getKoin().get(JvmClassMappingKt.getKotlinClass(TimeSource.class), null, null));

    public ServiceEventStore() {
        // Synchronized so single get and put calls from several threads do not corrupt the outer
        // map; LinkedHashMap keeps pages in first-insertion order.
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        synchronizedMap.getClass();
        this.pageLoadTimes = synchronizedMap;
    }

    /**
     * Returns null when no load is in progress. Otherwise it also writes the elapsed seconds back
     * into currentPageLoad before copying it. Integer division truncates, so a start 2500 ms ago
     * gives 2.
     */
    public final ServiceEventInfo currentSnapshot() {
        ServiceEventInfo loadInfo = this.currentPageLoad;
        if (loadInfo != null) {
            Long startTime = loadInfo.startTime;
            long startMillis = startTime.longValue();
            ((TimeSource) ((Lazy) this.clock).getValue()).getClass();
            Long elapsedSeconds = loadInfo.elapsedSeconds = (System.currentTimeMillis() - startMillis) / 1000L;
            return new ServiceEventInfo(loadInfo.page, startTime, elapsedSeconds);
        }
        return null;
    }

    /**
     * Returns false when startPage never recorded this page with this exact start time; otherwise
     * it overwrites any earlier end time and returns true.
     */
    public final boolean markPageEnd(PageType page, long startTimeMillis) {
        Map<Long, PageLoadTime> pageLoadMap = this.pageLoadTimes.get(page);
        if (pageLoadMap != null) {
            PageLoadTime pageLoadTime = pageLoadMap.get(Long.valueOf(startTimeMillis));
            if (pageLoadTime != null) {
                ((TimeSource) ((Lazy) this.clock).getValue()).getClass();
                pageLoadTime.setPageEndTimeInMillis(System.currentTimeMillis());
                return true;
            }
        }
        return false;
    }

    public final boolean hasPageTiming(PageType page, long startTimeMillis) {
        Map<Long, PageLoadTime> pageLoadMap = this.pageLoadTimes.get(page);
        if (pageLoadMap != null) {
            PageLoadTime pageLoadTime = pageLoadMap.get(Long.valueOf(startTimeMillis));
            if (pageLoadTime != null && pageLoadTime.isSet()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns end minus start, so start 1000 and end 1750 give 750; returns 0 when the entry is
     * missing or not yet set.
     */
    public final long pageDuration(PageType page, long startTimeMillis) {
        Map<Long, PageLoadTime> pageLoadMap = this.pageLoadTimes.get(page);
        if (pageLoadMap != null) {
            PageLoadTime pageLoadTime = pageLoadMap.get(Long.valueOf(startTimeMillis));
            if (pageLoadTime != null && pageLoadTime.isSet()) {
                return pageLoadTime.getPageEndTimeInMillis() - pageLoadTime.getPageStartTimeInMillis();
            }
        }
        return 0L;
    }

    /**
     * Calling again with the same page and start time replaces the earlier entry, dropping its end
     * time.
     */
    public final void startPage(PageType page, long startTimeMillis) {
        Map<Long, PageLoadTime> pageLoadMap = this.pageLoadTimes.get(page);
        if (pageLoadMap == null) {
            pageLoadMap = new LinkedHashMap<>();
        }
        pageLoadMap.put(Long.valueOf(startTimeMillis), new PageLoadTime(startTimeMillis, 0L));
        // Needed to store a newly created inner map; for an existing one it re-puts the same map.
        this.pageLoadTimes.put(page, pageLoadMap);
    }

    @Override
    public final Koin getKoin() {
        return KoinHolder.getKoin();
    }
}
