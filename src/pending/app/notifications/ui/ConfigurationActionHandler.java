/*
 * Maps one integer variant to one of many single-argument actions, so one class can serve as many
 * different Function1 callbacks. Variants 0 to 7 change the argument in place and return Unit:
 * they fill analytics tap or user-action attributes for the notification configuration screens, or
 * set request state flags. Variants 8 to 28 forward the argument to parsing, feed socket and
 * billing UI helpers and return whatever those helpers return. Every other value goes to the
 * billing view model. The argument must have the type that its variant casts to, or the cast
 * throws ClassCastException.
 */
package app.notifications.ui;

import analytics.ElementName;
import analytics.FeatureArea;
import analytics.NotificationConfigAction;
import analytics.TapNameAttribute;
import analytics.UserActionNameAttribute;
import analytics.ViewName;

import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.QueryProtocolClient;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.retrieval.SignalNormalizer;
import com.amazon.aws.console.mobile.multiplatform.lib.acmaFeed.websocket.FeedWebSocketClient;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.BillSummaryUiState;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ChargeLineItem;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.ServiceProviderOption;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillingAndCostManagementScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsSectionCardsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.util.BillingUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.viewModels.BillingAndCostManagementViewModel;

import feed.FeedFrame;

import functions.Function1;

import java.util.Map;

import lang.Unit;

import requests.RequestState;

import semantics.ContentScope;

public final class ConfigurationActionHandler implements Function1 {
    /**
     * Fixed in the constructor. Every value outside 0 to 28, negatives included, takes the default
     * branch.
     */
    public final int variant;

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Shared enum and singleton locals that several branches below reuse.
        Unit unit = Unit.INSTANCE;
        ElementName elementName = ElementName.SUBSCRIBE;
        FeatureArea featureArea = FeatureArea.NOTIFICATIONS;
        ViewName viewName = ViewName.VIEW_NOTIFICATION_CONFIGURATION_DETAILS;
        switch (this.variant) {
            case 0:
                // Tap on the edit control of the configuration details view, with a fixed value
                // text naming the details menu.
                TapNameAttribute recordTap = (TapNameAttribute) obj;
                recordTap.setTapName(ElementName.EDIT);
                recordTap.featureArea = featureArea;
                recordTap.tapNameSource = viewName;
                recordTap.tapNameValue = "Configuration details menu";
                return unit;
            case 1:
                TapNameAttribute recordTap2 = (TapNameAttribute) obj;
                // Subscribe tap on the same details view. Unlike case 0 it sets no value text, so
                // tapNameValue keeps whatever the attribute already held.
                recordTap2.setTapName(elementName);
                recordTap2.featureArea = featureArea;
                recordTap2.tapNameSource = viewName;
                return unit;
            case 2:
                UserActionNameAttribute recordAction = (UserActionNameAttribute) obj;
                // Cases 2 and 3 record subscribe and unsubscribe as user actions, tagged with the
                // notifications feature area but with no source view.
                recordAction.setUserActionName(NotificationConfigAction.SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION);
                recordAction.featureArea = featureArea;
                return unit;
            case 3:
                UserActionNameAttribute recordAction2 = (UserActionNameAttribute) obj;
                recordAction2.setUserActionName(NotificationConfigAction.UNSUBSCRIBE_FROM_NOTIFICATION_CONFIGURATION);
                recordAction2.featureArea = featureArea;
                return unit;
            case 4:
                RequestState request = (RequestState) obj;
                // Marks the request both loading and dirty, whereas cases 6 and 7 set only loading
                // and leave dirty as it was.
                request.loading = true;
                request.dirty = true;
                return unit;
            case 5:
                TapNameAttribute recordTap3 = (TapNameAttribute) obj;
                recordTap3.setTapName(elementName);
                // Same subscribe element as case 1, but the source is the configurations list view
                // rather than the details view.
                recordTap3.tapNameSource = ViewName.VIEW_NOTIFICATIONS_CONFIGURATIONS_LIST;
                recordTap3.featureArea = featureArea;
                return unit;
            case 6:
                RequestState request2 = (RequestState) obj;
                request2.loading = true;
                return unit;
            case 7:
                RequestState request3 = (RequestState) obj;
                request3.loading = true;
                return unit;
            case 8:
                // From here on, each case only casts and forwards, so the result type is whatever
                // the called helper returns.
                return QueryProtocolClient.parseXmlResponse((String) obj);
            case 9:
                return QueryProtocolClient.parseXmlBody((String) obj);
            case 10:
                // Receives a single Map.Entry rather than a whole map, and returns the companion's
                // formatted form of that entry.
                return QueryProtocolClient.Companion.formatFormEntry((Map.Entry) obj);
            case 11:
                return SignalNormalizer.configureCompactJson((RequestState) obj);
            case 12:
                return FeedWebSocketClient.handleMessage((RequestState) obj);
            case 13:
                return FeedWebSocketClient.createFrame((FeedFrame) obj);
            case 14:
                return BillingAndCostManagementScreenKt.estimatedTotalDescription((ContentScope) obj);
            case 15:
                return BillingAndCostManagementScreenKt.highestCostDescription((ContentScope) obj);
            case 16:
                return BillingAndCostManagementScreenKt.spendCellDescription((ContentScope) obj);
            case 17:
                return BillingAndCostManagementScreenKt.billingNavigationDescription((ContentScope) obj);
            case 18:
                return BillsPageScreenKt.notifyContentShown((ContentScope) obj);
            case 19:
                // Takes a charge line item instead of a content scope, like case 20 with its
                // provider option.
                return BillsPageScreenKt.chargeItemId((ChargeLineItem) obj);
            case 20:
                return BillsPageScreenKt.providerOptionName((ServiceProviderOption) obj);
            case 21:
                return BillsSectionCardsKt.billsSectionTitle((ContentScope) obj);
            case 22:
                return BillsSectionCardsKt.billsSectionSubtitle((ContentScope) obj);
            case 23:
                return BillsSectionCardsKt.billsCardTitle((ContentScope) obj);
            case 24:
                return BillsSectionCardsKt.billsCardAmount((ContentScope) obj);
            case 25:
                return BillsSectionCardsKt.billsCardFooter((ContentScope) obj);
            case 26:
                return BillsSectionCardsKt.billsCardIcon((ContentScope) obj);
            case 27:
                return BillsSectionCardsKt.billsCardLabel((ContentScope) obj);
            case 28:
                return BillingUtils.configureJson((RequestState) obj);
            default:
                // Reached for 29 and for any other unlisted value, so an unexpected variant still
                // calls this helper and requires a BillSummaryUiState argument.
                return BillingAndCostManagementViewModel.accountServicesOf((BillSummaryUiState) obj);
        }
    }

    public ConfigurationActionHandler(int i) {
        this.variant = i;
    }
}
