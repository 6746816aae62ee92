package app.rating;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

import com.amazon.aws.console.mobile.core.metrics.EMFMetric;

import app.lorvolio.ConfigHolder;
import app.devicename.DependencyProvider;
import app.util.KoinHolder;

import analytics.CloudWatchMetric2;
import analytics.EventRecorder;

import app.analytics2.AnalyticsManager;

/**
 * Handles web view downloads: records a metric, then saves to the public Downloads folder or asks
 * for write permission.
 */
public final class DownloadStartListener implements DownloadListener, pw.a_2 {
    public final ConfigHolder permissionHelper;
    public final Object lazyContext;
    public final Object lazyMetrics;

    public DownloadStartListener(ConfigHolder permissionHelper) {
        this.permissionHelper = permissionHelper;
        this.lazyContext = is.a_2.c(is.h_2.SYNCHRONIZED,
            new DependencyProvider(this, 23));
        this.lazyMetrics = is.a_2.c(is.h_2.SYNCHRONIZED,
            new DependencyProvider(this, 24));
    }

    @Override
    public ow.a_2 getKoin() {
        return KoinHolder.get();
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        EventRecorder metricsModule = (EventRecorder) ((is.g_2) this.lazyMetrics).getValue();
        // The start metric is recorded before the permission check, so it counts denied attempts
        // too.
        CloudWatchMetric2 cloudWatchMetric = new CloudWatchMetric2(null, null, new EMFMetric("ui_cs_t_downloadfile", null, null, 14), null, null, 59);
        ((AnalyticsManager) metricsModule).recordAction(cloudWatchMetric);
        Context context = (Context) ((is.g_2) this.lazyContext).getValue();
        // 0 means the permission is granted.
        if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            try {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                // Visibility 1 keeps the notification shown after the download completes.
                request.setNotificationVisibility(1);
                // Every file is saved with the same name "download", whatever the URL or content
                // disposition.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "download");
                DownloadManager downloadManager = (DownloadManager) ((Context) ((is.g_2) this.lazyContext).getValue()).getSystemService("download");
                // Without a download manager the request is quietly dropped.
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                    return;
                }
                return;
            } catch (Exception e) {
                i.a_2 loggerHolder = sx.a_2.a;
                loggerHolder.getClass();
                i.a_2.k();
                EventRecorder metricsModule1 = (EventRecorder) ((is.g_2) this.lazyMetrics).getValue();
                // Any failure is logged and recorded with the exception message as detail; nothing
                // is rethrown.
                CloudWatchMetric2 cloudWatchMetric1 = new CloudWatchMetric2(null, null, new EMFMetric("ui_file_dwn_err", null, null, 14), e.getMessage(), null, 51);
                ((AnalyticsManager) metricsModule1).recordAction(cloudWatchMetric1);
                return;
            }
        }
        ConfigHolder permissionHelper = this.permissionHelper;
        permissionHelper.getClass();
        // Only permission is requested; the download is not restarted afterwards.
        permissionHelper.preferences.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
