/*
 * Returns one of thirty fixed values on demand, chosen by the index captured at construction.
 * Indexes 0 to 3 give default dialog, retry and page actions. The rest give serializers for fields
 * of the alarm and UI component models. Holds no other state: each call goes straight to a static
 * accessor.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.ui;

import com.amazon.aws.console.mobile.miroza_aws.components.AlarmData;
import com.amazon.aws.console.mobile.miroza_aws.components.AlarmsPayload;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardCatalogComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.ChartAnomalyComponent;

import functions.VoidAction;

public final class ComponentDefaultsProvider implements VoidAction {
    /**
     * Whatever its name, this field holds the dispatch index, not message text.
     */
    public final int message;

    public ComponentDefaultsProvider(int methodIndex) {
        this.message = methodIndex;
    }

    @Override
    public final Object invoke() {
        int methodIndex = this.message;

        // Each index maps to exactly one accessor, so inserting or reordering a case shifts the
        // meaning of every caller's index after it.
        switch (methodIndex) {
            case 0:
                return AlertDialogKt.defaultDismissAction();
            case 1:
                return AlertDialogKt.defaultConfirmAction();
            case 2:
                return ErrorPageUIKt.defaultRetryAction();
            case 3:
                return PageUIKt.defaultPageAction();
            // Indexes 4 through 7 cover the alarm data lists: three string-list serializers and
            // then one dimension-list serializer.
            case 4:
                return AlarmData.stringListSerializerAlt();
            case 5:
                return AlarmData.stringListSerializer();
            case 6:
                return AlarmData.stringListSerializerThird();
            case 7:
                return AlarmData.dimensionListSerializer();
            case 8:
                return AlarmsPayload.alarmsSerializer();
            // Each component class has children, action and tooltip serializers on three
            // consecutive indexes. The order of those three differs from class to class, so check
            // the case before reusing an index.
            case 9:
                return ButtonComponent.childrenSerializer();
            case 10:
                return ButtonComponent.actionSerializer();
            case 11:
                return ButtonComponent.tooltipSerializer();
            case 12:
                return ButtonContainerComponent.childrenSerializer();
            case 13:
                return ButtonContainerComponent.tooltipSerializer();
            case 14:
                return ButtonContainerComponent.actionSerializer();
            case 15:
                return CardCatalogComponent.childrenSerializer();
            case 16:
                return CardCatalogComponent.actionSerializer();
            case 17:
                return CardCatalogComponent.tooltipSerializer();
            case 18:
                return CardEventMessageComponent.childrenSerializer();
            case 19:
                return CardEventMessageComponent.tooltipSerializer();
            case 20:
                return CardEventMessageComponent.actionSerializer();
            case 21:
                return CardHealthComponent.childrenSerializer();
            case 22:
                return CardHealthComponent.tooltipSerializer();
            case 23:
                return CardHealthComponent.actionSerializer();
            // Card health adds a fourth, metrics serializer at 24, so card icon starts at 25 and
            // chart anomaly at 28.
            case 24:
                return CardHealthComponent.metricsSerializer();
            case 25:
                return CardIconComponent.childSerializer();
            case 26:
                return CardIconComponent.actionSerializer();
            case 27:
                return CardIconComponent.tooltipSerializer();
            case 28:
                return ChartAnomalyComponent.childrenSerializer();
            // Index 29 and every value outside 0 to 28, including negatives, fall through to the
            // chart anomaly action serializer.
            default:
                return ChartAnomalyComponent.actionSerializer();
        }
    }
}
