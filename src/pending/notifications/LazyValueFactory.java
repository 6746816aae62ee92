/*
 * Produces one of thirty values on demand, with switchingField fixed at construction choosing
 * which. Indices 0 to 28 each have their own branch; any other index, including 29 and negatives,
 * falls through to the seventh service-page preview. Most branches return a preview helper's
 * result, a shared static value or a freshly built object. Branches 5 and 20 always throw
 * IllegalStateException, and branches 3 and 4 return null. Branch 21 is the only one with several
 * steps: it assembles a client from a factory and a config before wrapping it.
 */
package notifications;

import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.home.HomeWidgetsPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.ComposableSingletons$LogGroupSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.ComposableSingletons$LogsInsightsMainScreenContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.LogsInsightsMainScreenContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.logsInsights.QueriesSelectionContentPreviewKt;
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.ComposableSingletons$ServicePagePreviewsKt;
import com.amazon.aws.console.mobile.tab.notifications.screen.notifications.RelatedResource;

import java.util.LinkedHashMap;

public final class LazyValueFactory implements xs.a_2 {

    /**
     * Fixed per instance, so every invoke of one instance takes the same branch and a caller needs
     * a separate instance for each value.
     */
    public final int switchingField;

    public LazyValueFactory(int switchingField) {
        this.switchingField = switchingField;
    }

    @Override
    public final Object invoke() {
        int switchingField = this.switchingField;

        switch (switchingField) {
            case 0:
                // A new object on each call, built around RelatedResource's serializer with 0 as
                // its second argument.
                return new qu.d_2(RelatedResource.$serializer.INSTANCE, 0);
            case 1: {
                float unused = f1.z0_2.a;
                return is.z_2.a;
            }
            case 2: {
                float unused = f1.z0_2.a;
                return Boolean.TRUE;
            }
            case 3: {
                r2.p2_2 unused = f3.e_2.a;
                return null;
            }
            case 4: {
                r2.p2_2 unused = f3.f_2.a;
                return null;
            }
            case 5:
                // Index 5 never yields a value: any caller invoking it gets this exception with
                // the message shown.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 6:
                return fa.c.a;
            case 7:
                return fa.r_2.a;
            case 8:
                return HomeWidgetsPreviewKt.renderPreviewEmptyContent();
            case 9:
                // A fresh instance per invoke, unlike branches 6 and 7, which hand back the same
                // static value each time.
                return new n9.e_2();
            case 10:
                return ComposableSingletons$LogGroupSelectionContentPreviewKt.onLogGroupSelectionNoOp();
            case 11:
                return ComposableSingletons$LogsInsightsMainScreenContentPreviewKt.onSummaryNoOp();
            case 12:
                return LogsInsightsMainScreenContentPreviewKt.firstNoOpAction();
            case 13:
                return LogsInsightsMainScreenContentPreviewKt.secondNoOpAction();
            case 14:
                return LogsInsightsMainScreenContentPreviewKt.thirdNoOpAction();
            case 15:
                return QueriesSelectionContentPreviewKt.emptyQueriesAction();
            case 16:
                return QueriesSelectionContentPreviewKt.emptyQueryItemAction();
            case 17:
                return new io.ktor.utils.io.m_2(false);
            case 18:
                // A new empty map on each call, so callers never share entries; LinkedHashMap
                // keeps entries in insertion order.
                return new LinkedHashMap<>();
            case 19:
                // Plain int addition: a call result above Integer.MAX_VALUE minus 65536 would wrap
                // to a negative number.
                return bt.d_2.a.h(2147418112) + 65536;
            case 20:
                // Index 20 always throws with this message instead of returning.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 21: {
                wq.h_2 factory = tq.f_2.a;
                tq.d_2 config = new tq.d_2();
                // The engine is created from the config's d value before the client exists, and
                // the same engine goes both to the client and to the callback registered below.
                wq.b_2 engine = factory.a(config.d);
                tq.c client = new tq.c(engine, config, true);
                // The element is fetched from the client's y context by key and cast without a
                // check; if no such element is present, the call below throws
                // NullPointerException.
                ms.e_2 contextElement = client.y.get(qt.c1_2.a);
                ((qt.d1_2) contextElement).u0(new n2.oa_2(28, engine));
                return new ia.b_2(client);
            }
            case 22:
                return ComposableSingletons$ServicePagePreviewsKt.serviceHeaderPreview();
            case 23:
                return ComposableSingletons$ServicePagePreviewsKt.firstServicePagePreview();
            case 24:
                return ComposableSingletons$ServicePagePreviewsKt.secondServicePagePreview();
            case 25:
                return ComposableSingletons$ServicePagePreviewsKt.thirdServicePagePreview();
            case 26:
                return ComposableSingletons$ServicePagePreviewsKt.fourthServicePagePreview();
            case 27:
                return ComposableSingletons$ServicePagePreviewsKt.fifthServicePagePreview();
            case 28:
                return ComposableSingletons$ServicePagePreviewsKt.sixthServicePagePreview();
        }
        // Reached for 29 and for any index outside 0 to 28, because the switch has no default
        // branch.
        return ComposableSingletons$ServicePagePreviewsKt.seventhServicePagePreview();
    }

    public LazyValueFactory(int switchingField, Object unused) {
        this.switchingField = switchingField;
    }
}
