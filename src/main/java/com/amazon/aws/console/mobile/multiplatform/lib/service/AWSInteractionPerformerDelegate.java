package com.amazon.aws.console.mobile.multiplatform.lib.service;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerType;
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction;
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction;
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload;

import java.util.List;

import app.list.Target;

/**
 * Callbacks a service interaction performer uses to reach the UI and navigation layer: banners,
 * page dismissal, region switching, URLs, the clipboard, metrics and alarms.
 */
public interface AWSInteractionPerformerDelegate {
    void showBanner(String title, String message, MessageBannerType type);

    void dismissPageAfterAction(RequestHttpAction requestHttpAction);

    void switchRegionIfNeeded(String region);

    void onTargetSelected(Target componentTarget);

    void openUrl(OpenUrlAction openUrlAction);

    void copyToClipboard(String content);

    void onMetricsSelected(List<MetricsPayload> metrics, String subtitle);

    void onAlarmsSelected(String alarms, String subtitle, String alarmNamespace);

    /**
     * Lets the console state follow the current interaction; parameters are passed through as
     * given.
     */
    void updateCurrentConsoleState(String resourceIdentifier, String resource, String service);
}
