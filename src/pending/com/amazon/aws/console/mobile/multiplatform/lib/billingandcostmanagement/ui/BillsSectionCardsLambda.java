/*
 * Replays one of three card-building calls with a Composer and an int flag value. Branch 0 calls
 * billCard, branch 1 calls billCardContent, and any other value calls cloudWatchAlarmList. The two
 * constructors fill the same ten slots with different types: one fixes branch 2 for the alarm
 * list, the other takes its branch from the last int for the bill calls. Every case forwards both
 * stored ints and the caller's flag value and returns the target's result.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.model.InvoicePdfDownloadState;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.model.CloudWatchAlarmsType;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.CloudWatchAlarmListScreenKt;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import r2.Composer;

public final class BillsSectionCardsLambda implements xs.Function2 {
    public final int branch;
    /**
     * subject, onSelect, onRetry, state and totalCost are Object-typed because they hold strings,
     * an InvoicePdfDownloadState and a Double for the bill branches, but an alarms type and
     * functions for the alarm list.
     */
    public final Object subject;
    public final String accountId;
    public final xs.Function1 onBack;
    public final Object onSelect;
    public final Object onRetry;
    public final String title;
    /**
     * Declared as Collection so it can hold the List read by the bill branches and the Set read by
     * the alarm list.
     */
    public final Collection items;
    public final Object state;
    public final Object totalCost;
    public final g3.Modifier modifier;
    public final int changed;
    public final int changedMask;

    public BillsSectionCardsLambda(CloudWatchAlarmsType cloudWatchAlarmsType, String str, xs.Function1 function1,
                                   xs.Function3 composableSlot,
                                   xs.Function1 function12, String str2, Set set, xs.Function1 function13,
                                   xs.Function1 function14,
                                   g3.Modifier modifier, int i10, int i2) {
        // Branch 2 has no case of its own and reaches the default. The Function3 slot goes into
        // onSelect, and the last two callbacks go into state and totalCost.
        this.branch = 2;
        this.subject = cloudWatchAlarmsType;
        this.accountId = str;
        this.onBack = function1;
        this.onSelect = composableSlot;
        this.onRetry = function12;
        this.title = str2;
        this.items = set;
        this.state = function13;
        this.totalCost = function14;
        this.modifier = modifier;
        this.changed = i10;
        this.changedMask = i2;
    }

    public BillsSectionCardsLambda(String str, String str2, List list, String str3, g3.Modifier modifier, String str4,
                                   xs.Function1 function1, InvoicePdfDownloadState invoicePdfDownloadState,
                                   String str5, Double d10, int i10, int i2, int i3) {
        // If this constructor gets a branch other than 0 or 1, the default case casts the stored
        // String in subject to CloudWatchAlarmsType, which throws unless that String is null.
        this.branch = i3;
        this.accountId = str;
        this.title = str2;
        this.items = list;
        this.subject = str3;
        this.modifier = modifier;
        this.onSelect = str4;
        this.onBack = function1;
        this.state = invoicePdfDownloadState;
        this.onRetry = str5;
        this.totalCost = d10;
        this.changed = i10;
        this.changedMask = i2;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                String str = this.accountId;
                String str2 = this.title;
                List list = (List) this.items;
                String str3 = (String) this.subject;
                g3.Modifier modifier = this.modifier;
                String str4 = (String) this.onSelect;
                xs.Function1 function1 = this.onBack;
                InvoicePdfDownloadState invoicePdfDownloadState = (InvoicePdfDownloadState) this.state;
                String str5 = (String) this.onRetry;
                Double d10 = (Double) this.totalCost;
                int i2 = this.changed;
                int i3 = this.changedMask;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                return BillsSectionCardsKt.billCard(str, str2, list, str3, modifier, str4, function1, invoicePdfDownloadState, str5, d10, i2, i3, composer, intValue);
            // Reads the fields exactly as case 0 does; only the target method differs.
            case 1:
                String str6 = this.accountId;
                String str7 = this.title;
                List list2 = (List) this.items;
                String str8 = (String) this.subject;
                g3.Modifier modifier2 = this.modifier;
                String str9 = (String) this.onSelect;
                xs.Function1 function12 = this.onBack;
                InvoicePdfDownloadState invoicePdfDownloadState2 = (InvoicePdfDownloadState) this.state;
                String str10 = (String) this.onRetry;
                Double d11 = (Double) this.totalCost;
                int i4 = this.changed;
                int i5 = this.changedMask;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                return BillsSectionCardsKt.billCardContent(str6, str7, list2, str8, modifier2, str9, function12, invoicePdfDownloadState2, str10, d11, i4, i5, composer2, intValue2);
            // Any branch other than 0 or 1 lands here, and every slot is cast to the types the
            // fixed-branch constructor stores.
            default:
                CloudWatchAlarmsType cloudWatchAlarmsType = (CloudWatchAlarmsType) this.subject;
                String str11 = this.accountId;
                xs.Function1 function13 = this.onBack;
                xs.Function3 composableSlot = (xs.Function3) this.onSelect;
                xs.Function1 function14 = (xs.Function1) this.onRetry;
                String str12 = this.title;
                Set set = (Set) this.items;
                xs.Function1 function15 = (xs.Function1) this.state;
                xs.Function1 function16 = (xs.Function1) this.totalCost;
                g3.Modifier modifier3 = this.modifier;
                int i6 = this.changed;
                int i7 = this.changedMask;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                return CloudWatchAlarmListScreenKt.cloudWatchAlarmList(cloudWatchAlarmsType, str11, function13, composableSlot, function14, str12, set, function15, function16, modifier3, i6, i7, composer3, intValue3);
        }
    }
}
