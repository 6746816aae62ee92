/*
 * Lets one Function1 class stand in for thirty different one-argument lambdas spread across URL
 * building, request options, preferences, the support API, model decoding and assistant UI
 * components. The index fixed at construction selects which target invoke calls. invoke casts its
 * argument to the type that target expects, so an argument of the wrong type for the index throws
 * ClassCastException. The result is returned as a plain Object.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network;

import android.content.SharedPreferences;

import com.amazon.aws.console.mobile.multiplatform.lib.metrics.KMPACMAMetric;
import com.amazon.aws.console.mobile.multiplatform.lib.network.model.RequestSDKOptionsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.preferences.KMPPreferences;
import com.amazon.aws.console.mobile.multiplatform.lib.support.api.SupportApi;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.ObnoDorUrlLinkWithType;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponentDecoder;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.PromptConfiguration;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceConverters;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SeverityLevel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportService;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.SupportServiceCategory;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.BillieCostChartComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ChatComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseComponentKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseField;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseViewKind;

import functions.Function1;

import json.ContentBinding;

import layout.ContentScope;

import state.ComponentState;

// Routes a single-argument call to the lambda chosen by index.
public final class IndexedFunctionDispatcher implements Function1 {
    /**
     * Chooses the target on every call. Values 0 through 28 map to explicit cases, and any other
     * value, negatives included, reaches the default branch.
     */
    public final int index;

    /**
     * Nothing checks the index here, so an unexpected value surfaces only when invoke runs,
     * through the default branch.
     */
    public IndexedFunctionDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case passes the argument through unchanged after the cast; the dispatcher itself
        // keeps no state besides the index.
        switch (this.index) {
            case 0:
                return URLs.buildQuerySummaryUrl((String) obj);
            case 1:
                return RequestSDKOptionsKt.requestMetricsPlugin$lambda$0((ContentBinding) obj);
            case 2:
                // The argument must be a SharedPreferences.Editor; what the lambda does with it is
                // decided in KMPPreferences.
                return KMPPreferences.clear$lambda$3((SharedPreferences.Editor) obj);
            case 3:
                return SupportApi.listCaseCommunications_delegate$lambda$1((String) obj);
            case 4:
                return InteractionComponentDecoder.json_delegate$lambda$1((ContentBinding) obj);
            case 5:
                return UtteranceConverters.json_delegate$lambda$0((ContentBinding) obj);
            case 6:
                return BillieCostChartComponentKt.BillieCostChartBlueprintComponent$lambda$1((ContentScope) obj);
            case 7:
                return BillieCostChartComponentKt.BillieCostChartBlueprintComponent$lambda$5((KMPACMAMetric) obj);
            case 8:
                return ChatComponentsKt.ChatViewComponent$lambda$4((ContentScope) obj);
            case 9:
                // Several ChatViewComponent lambdas share a parameter type (String,
                // PromptConfiguration, SupportCaseFormState), so the index alone decides which one
                // handles the value.
                return ChatComponentsKt.ChatViewComponent$lambda$12((String) obj);
            case 10:
                return ChatComponentsKt.ChatViewComponent$lambda$14((PromptConfiguration) obj);
            case 11:
                return ChatComponentsKt.ChatViewComponent$lambda$26((String) obj);
            case 12:
                return ChatComponentsKt.ChatViewComponent$lambda$27((PromptConfiguration) obj);
            case 13:
                return ChatComponentsKt.ChatViewComponent$lambda$28((String) obj);
            case 14:
                return ChatComponentsKt.ChatViewComponent$lambda$30((PromptConfiguration) obj);
            case 15:
                return ChatComponentsKt.ChatViewComponent$lambda$33((SupportCaseFormState) obj);
            case 16:
                return ChatComponentsKt.ChatViewComponent$lambda$34((KMPACMAMetric) obj);
            case 17:
                return ChatComponentsKt.ChatViewComponent$lambda$35((ComponentState) obj);
            case 18:
                return ChatComponentsKt.ChatViewComponent$lambda$36((SupportCaseFormState) obj);
            case 19:
                return ChatComponentsKt.ChatViewComponent$lambda$37((SupportCaseFormState) obj);
            case 20:
                return ChatComponentsKt.ChatViewComponent$lambda$38((SupportCaseViewKind) obj);
            case 21:
                return ChatComponentsKt.ChatViewComponent$lambda$39((SupportCaseField) obj);
            case 22:
                return ChatComponentsKt.ChatViewComponent$lambda$40((ContentScope) obj);
            case 23:
                return QEventComponentsKt.QMessageComponent$lambda$0((ObnoDorUrlLinkWithType) obj);
            case 24:
                return SupportCaseComponentKt.SupportCaseView$lambda$15((SupportServiceCategory) obj);
            case 25:
                return SupportCaseComponentKt.SupportCaseFormView$lambda$22((SupportCaseFormState) obj);
            case 26:
                return SupportCaseComponentKt.SupportCaseFormView$lambda$22$lambda$11((SupportCaseViewKind) obj);
            case 27:
                return SupportCaseComponentKt.SupportCaseFormView$lambda$22$lambda$11$lambda$10((SupportCaseField) obj);
            case 28:
                return SupportCaseComponentKt.severityDescription$lambda$42((SeverityLevel) obj);
            // Catch-all for index 29 and every out-of-range value; the argument must be a
            // SupportService or the cast fails.
            default:
                return SupportCaseComponentKt.serviceName$lambda$43((SupportService) obj);
        }
    }
}
