/*
 * A two-argument callback that dispatches on variant to one of thirteen bodies. Each body casts
 * the single captured object to the type it needs and passes the int argument along with the
 * composer. Variants 0 to 6 forward directly to a render function with the argument and the
 * unboxed int. Variants 7, 9 and 11 ignore the incoming int and instead pass argument, with bit 0
 * forced on, through r2.p_2.D. Variants 8, 10 and the default look up an entry in an interval list
 * at index argument. The captured object must match the variant's cast, or a ClassCastException is
 * thrown at call time.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.ui;

import androidx.appcompat.widget.e0_2;
import app.lorvolio.LorvoLioScope;
import app.lorvolio.LorvoLioScreens;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.obnoDor.ChatComponentsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.home.HomeWidgetsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.model.CostSummaryCard;
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.viewmodel.CostExplorerViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.freetier.model.FreeTierWidgetModel;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.InteractionComponent;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.QEventComponentsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.SupportCaseFormState;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUIKt;
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent;
import app.ui.components2.ComponentUiKt;
import app.compose.IdentityScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.signin3.SignInViewModel;

public final class CostExplorerContentLambda implements Function2 {
    public final int variant;
    public final Object captured;
    public final int argument;

    /**
     * argument is handed on to the forwarded function in most branches and used as an absolute
     * index in the three list branches.
     */
    public CostExplorerContentLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.captured = obj;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r2.l composer = (r2.l) obj;
                // Variants 0 to 6 unbox the second argument and pass it straight through as the
                // last parameter.
                return CostExplorerCommonUiKt.costFullPageError((CostExplorerViewModel.CostErrorKind) this.captured, this.argument, composer, ((Integer) obj2).intValue());
            case 1:
                r2.l composer2 = (r2.l) obj;
                return CostSummarySectionKt.renderCostSummaryCardView((CostSummaryCard) this.captured, this.argument, composer2, ((Integer) obj2).intValue());
            case 2:
                r2.l composer3 = (r2.l) obj;
                return CostSummarySectionKt.renderCostSummarySection((CostExplorerViewModel) this.captured, this.argument, composer3, ((Integer) obj2).intValue());
            case 3:
                r2.l composer4 = (r2.l) obj;
                return QEventComponentsKt.renderAlertComponent((InteractionComponent.Alert) this.captured, this.argument, composer4, ((Integer) obj2).intValue());
            case 4:
                r2.l composer5 = (r2.l) obj;
                return ServiceScreenUIKt.renderServiceScreen((ServiceViewModel) this.captured, this.argument, composer5, ((Integer) obj2).intValue());
            case 5:
                r2.l composer6 = (r2.l) obj;
                int changedValue = ((Integer) obj2).intValue();
                return ChatComponentsPreviewKt.invokeSupportCasePreviewBody((SupportCaseFormState) this.captured, this.argument, composer6, changedValue);
            case 6:
                r2.l composer7 = (r2.l) obj;
                int changedValue2 = ((Integer) obj2).intValue();
                return HomeWidgetsPreviewKt.renderFreeTierPreviewContent((FreeTierWidgetModel) this.captured, this.argument, composer7, changedValue2);
            case 7:
                r2.l composer8 = (r2.l) obj;
                ((Integer) obj2).intValue();
                // The incoming int was unboxed only for its cast and then discarded. argument | 1
                // replaces it, so argument 0 becomes 1 and argument 6 becomes 7.
                ComponentUiKt.renderCardHealth((CardHealthComponent) this.captured, composer8, r2.p_2.D(this.argument | 1));
                return Unit.INSTANCE;
            case 8:
                l1.j_2 lazyListItemProvider = (l1.j_2) this.captured;
                r2.l composer9 = (r2.l) obj;
                int changed = ((Integer) obj2).intValue();
                boolean z = false;
                // z stays false only when the low two bits are exactly binary 10. So changed 2 or
                // 6 gives false, while 0, 1, 3 or 7 gives true.
                if ((changed & 3) != 2) {
                    z = true;
                }
                // When T returns false, W is called and the lookup and item callback are skipped.
                if (((r2.o_2) composer9).T(changed & 1, z)) {
                    e0_2 intervals = lazyListItemProvider.b.a;
                    int i = this.argument;
                    // The interval's field a is subtracted from argument, so the callback receives
                    // a relative index: argument 7 with a equal to 5 passes 2.
                    n1.g_2 interval = intervals.g(i);
                    ((l1.g_2) interval.c).c.invoke(lazyListItemProvider.c, Integer.valueOf(i - interval.a), composer9, 0);
                } else {
                    r2.o_2 composerImpl = (r2.o_2) composer9;
                    composerImpl.W();
                }
                return Unit.INSTANCE;
            case 9:
                r2.l composer10 = (r2.l) obj;
                ((Integer) obj2).intValue();
                IdentityScreenComposables.ShowActionRow((SignInViewModel) this.captured, composer10, r2.p_2.D(this.argument | 1));
                return Unit.INSTANCE;
            case 10:
                m1.g_2 lazyListItemProvider2 = (m1.g_2) this.captured;
                r2.l composer11 = (r2.l) obj;
                int changed2 = ((Integer) obj2).intValue();
                boolean z2 = false;
                // Same bit test as variant 8: changed 2 leaves z2 false, changed 3 sets it true.
                if ((changed2 & 3) != 2) {
                    z2 = true;
                }
                r2.l composer12 = composer11;
                if (((r2.o_2) composer12).T(changed2 & 1, z2)) {
                    e0_2 intervals2 = lazyListItemProvider2.b.b;
                    // Unlike variant 8, this branch passes m1.h_2.a rather than a field of the
                    // provider, and 6 rather than 0 as the final int.
                    int i2 = this.argument;
                    n1.g_2 interval2 = intervals2.g(i2);
                    ((m1.e_2) interval2.c).c.invoke(m1.h_2.a, Integer.valueOf(i2 - interval2.a), composer11, 6);
                } else {
                    r2.o_2 composerImpl2 = (r2.o_2) composer11;
                    composerImpl2.W();
                }
                return Unit.INSTANCE;
            case 11:
                r2.l composer13 = (r2.l) obj;
                ((Integer) obj2).intValue();
                LorvoLioScreens.showNetworkLossPage((LorvoLioScope) this.captured, composer13, r2.p_2.D(this.argument | 1));
                return Unit.INSTANCE;
            default:
                o1.p_2 itemProvider = (o1.p_2) this.captured;
                r2.l composer14 = (r2.l) obj;
                int changed3 = ((Integer) obj2).intValue();
                boolean z3 = false;
                if ((changed3 & 3) != 2) {
                    z3 = true;
                }
                r2.l composer15 = composer14;
                if (((r2.o_2) composer14).T(changed3 & 1, z3)) {
                    // Here the interval list comes from calling d() rather than reading a field,
                    // and the invoked callback is the content's field b, not c.
                    e0_2 intervals3 = itemProvider.b.d();
                    int i3 = this.argument;
                    n1.g_2 interval3 = intervals3.g(i3);
                    ((o1.l) interval3.c).b.invoke(o1.t_2.a, Integer.valueOf(i3 - interval3.a), composer15, 0);
                } else {
                    r2.o_2 composerImpl3 = (r2.o_2) composer14;
                    composerImpl3.W();
                }
                return Unit.INSTANCE;
        }
    }
}
