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
    void showBanner(String str, String str2, MessageBannerType messageBannerType);

    void dismissPageAfterAction(RequestHttpAction requestHttpAction);

    void switchRegionIfNeeded(String str);

    void onTargetSelected(Target componentTarget);

    void openUrl(OpenUrlAction openUrlAction);

    void copyToClipboard(String str);

    void onMetricsSelected(List<MetricsPayload> list, String str);

    void onAlarmsSelected(String str, String str2, String str3);

    /**
     * Lets the console state follow the current interaction; parameters are passed through as
     * given.
     */
    void updateCurrentConsoleState(String str, String str2, String str3);
}
