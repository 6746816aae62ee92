/*
 * Callbacks that service page content uses to report a chosen alarm or set of metrics, switch a
 * loading state and ask to open another page.
 */
package app.navigation2;

import com.amazon.aws.console.mobile.ServicePageRequest;

import java.util.List;

/** Callbacks from service page content */
public interface ServicePageListener {
    void onAlarmsSelected(final String service, final String resource, final String region);

    void onMetricsSelected(final List metrics, final String region);

    void setLoading(final boolean loading);

    void openPage(final ServicePageRequest request);
}
