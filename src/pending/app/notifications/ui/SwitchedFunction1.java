/*
 * Packs seven small callbacks into one Function1, picked by id and parameterised by one boolean.
 * Ids 0, 1 and any id outside 0 to 5 fill a ReportOperationAttribute with an operation and a
 * result status taken from the flag. Ids 2 and 3 return whatever the bills-screen helpers return,
 * and ids 4 and 5 act on their argument and return Unit.
 */
package app.notifications.ui;

import analytics.ActionType;
import analytics.ReportOperationAttribute;
import analytics.ResultStatus;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsPageScreenKt;
import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.BillsSectionCardsKt;

import app.util.lb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int id;
    public final boolean flag;

    /**
     * Argument order is flag first, then id.
     */
    public SwitchedFunction1(boolean flag, int id) {
        this.id = id;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        switch (this.id) {
            case 0:
                ReportOperationAttribute subscribeAttribute = (ReportOperationAttribute) arg;
                subscribeAttribute.setReportOperation(ActionType.SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION);
                // The result status goes into the host field: true records successful, false
                // unsuccessful. For example new SwitchedFunction1(false, 1) records
                // SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION with unsuccessful, just as id 0 does.
                subscribeAttribute.host = flag ? ResultStatus.successful : ResultStatus.unsuccessful;
                return unit;
            case 1:
                ReportOperationAttribute reportOperationAttribute = (ReportOperationAttribute) arg;
                reportOperationAttribute.setReportOperation(ActionType.SUBSCRIBE_TO_NOTIFICATION_CONFIGURATION);
                reportOperationAttribute.host = flag ? ResultStatus.successful : ResultStatus.unsuccessful;
                return unit;
            case 2:
                // Returns the helper's result unchanged, unlike the attribute branches, which
                // return Unit.
                return BillsPageScreenKt.payerDropdownCheckbox(flag, (n4.a0_2) arg);
            case 3:
                return BillsSectionCardsKt.sectionCardSemantics(flag, (n4.a0_2) arg);
            case 4:
                du.w1_2 builder = (du.w1_2) arg;
                // The ':' is written through lb_2.b only when flag is set; du.w1_2.p runs on the
                // builder either way.
                if (flag) {
                    lb_2.b(builder, ':');
                }
                du.w1_2.p(builder);
                return unit;
            case 5:
                n4.y_2.k(flag, (n4.a0_2) arg);
                return unit;
            default:
                // Any id not matched above, such as 6 or -1, records REFRESH_DEVICE_SECRET with
                // the same flag-to-status mapping.
                ReportOperationAttribute reportOperationAttribute2 = (ReportOperationAttribute) arg;
                reportOperationAttribute2.setReportOperation(ActionType.REFRESH_DEVICE_SECRET);
                reportOperationAttribute2.host = flag ? ResultStatus.successful : ResultStatus.unsuccessful;
                return unit;
        }
    }
}
