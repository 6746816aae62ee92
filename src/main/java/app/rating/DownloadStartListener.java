package app.rating;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import app.lorvolio.ConfigHolder;
import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import analytics.CloudWatchMetric;
import analytics.EventRecorder;
import analytics.FetchPriority;
import analytics.MetricUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.analytics2.AnalyticsManager;

/**
 * Handles web view downloads: records a metric, then saves to the public Downloads folder or asks
 * for write permission.
 */
public final class DownloadStartListener implements DownloadListener, KoinComponent {
    public final ConfigHolder permissionHelper;
    public final Object lazyContext;
    public final Object lazyMetrics;

    public DownloadStartListener(ConfigHolder permissionHelper) {
        this.permissionHelper = permissionHelper;
        this.lazyContext = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyProvider(this, 23));
        this.lazyMetrics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new DependencyProvider(this, 24));
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.get();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        EventRecorder metricsModule = (EventRecorder) ((Lazy) this.lazyMetrics).getValue();
        // The start metric is recorded before the permission check, so it counts denied attempts
        // too.
        CloudWatchMetric cloudWatchMetric = new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("ui_cs_t_downloadfile", MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), null, kotlin.collections.MapsKt.emptyMap(), false);
        ((AnalyticsManager) metricsModule).recordAction(cloudWatchMetric);
        Context context = (Context) ((Lazy) this.lazyContext).getValue();
        if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                // The notification stays shown after the download completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every file is saved with the same name "download", whatever the URL or content
                // disposition.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download");
                DownloadManager downloadManager = (DownloadManager) ((Context) ((Lazy) this.lazyContext).getValue()).getSystemService(Context.DOWNLOAD_SERVICE);
                // Without a download manager the request is quietly dropped.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                    return;
                }
                return;
            } catch (Exception e) {
                app.logging.LogFacade loggerHolder = app.logging.LogFacade.INSTANCE;
                loggerHolder.getClass();
                app.logging.LogFacade.flush();
                EventRecorder metricsModule1 = (EventRecorder) ((Lazy) this.lazyMetrics).getValue();
                // Any failure is logged and recorded with the exception message as detail; nothing
                // is rethrown.
                CloudWatchMetric cloudWatchMetric1 = new CloudWatchMetric("ACMA/Android", kotlin.collections.MapsKt.emptyMap(), new EMFMetric("ui_file_dwn_err", MetricUnit.Count, FetchPriority.STANDARD, Double.valueOf(1.0d)), e.getMessage(), kotlin.collections.MapsKt.emptyMap(), false);
                ((AnalyticsManager) metricsModule1).recordAction(cloudWatchMetric1);
                return;
            }
        }
        ConfigHolder permissionHelper = this.permissionHelper;
        permissionHelper.getClass();
        // Only permission is requested; the download is not restarted afterwards.
        permissionHelper.config.launch("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
