/*
 * Routes a one-argument xs.l callback to one of many operations picked by caseIndex. Most branches
 * cast the argument and delegate to a static helper, for example JSON setup, tooltip queries or
 * string transforms. A few branches compute inline: 24 negates a check on a uq.e_2, 25 reports
 * whether a Resources object is in night mode, and 23 installs tasks on an ar.b_2 in several
 * phases. Branches 23, 26, 27 and 28 return is.z_2.a. Any value not listed reads three values from
 * a z2.h_2 and may return null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceRepository;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.api.ResourceExplorerApi;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.model.ResourceKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.repository.RecentFilterRepository;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.DimensionPickerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.SearchSuggestion;
import com.amazon.aws.console.mobile.multiplatform.lib.resourceExplorer.ui.redesign.SearchSuggestionsOverlayKt;
import com.amazon.aws.console.mobile.multiplatform.lib.s3.S3Client;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.SerializationUtils;
import com.amazon.aws.console.mobile.multiplatform.lib.service.repository.ServicePageRepository;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.MessageBannerKt;
import com.amazon.aws.console.mobile.multiplatform.lib.tooltip.repository.TooltipDao_Impl;
import com.amazon.aws.console.mobile.multiplatform.lib.utils.JSONFormatter;
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.MetricsPayload;
import com.amazon.aws.miroza.AppComponent;
import com.amazon.aws.miroza.MirozaJsonConfig;
import com.amazon.aws.miroza.PageBuilder;

import cr.g_2;
import cr.n_2;
import cr.o_2;

import d1.p1_2;

import app.sync.d_2;

import java.util.ArrayList;

import r2.p2_2;
import r2.p_2;

import ru.h_2;

public final class UiFunctionDispatcher implements xs.l {

    /**
     * Only state; a given instance always takes the same branch, and case 23 itself creates a new
     * dispatcher with caseIndex 24 and stores it on a d_2.
     */
    public final int caseIndex;

    public UiFunctionDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p) {
        int _case = caseIndex;
        final is.z_2 unit = is.z_2.a;
        switch (_case) {

            case 1:
                return RecentResourceRepository.configureJson((h_2) p);
            case 2:
                return ResourceExplorerApi.configureJsonWithoutNulls((h_2) p);
            case 9:
                return SerializationUtils.configureJson((h_2) p);
            case 14:
                return TooltipDao_Impl.runDeleteAllTooltips((n8.a_2) p);
            case 15:
                return TooltipDao_Impl.runGetAllTooltips((n8.a_2) p);
            case 16:
                return JSONFormatter.configureJson((h_2) p);
            case 19:
                return AppComponent.configureAppJson((h_2) p);
            case 20:
                return AppComponent.configureAppJsonLenient((h_2) p);
            case 21:
                return AppComponent.configureAppJsonStrict((h_2) p);
            case 22:
                return MirozaJsonConfig.configureMirozaJson((h_2) p);
            case 3:
                return ResourceKt.enableBuilderFlag((h_2) p);
            case 5:
                return RecentFilterRepository.configureJson((h_2) p);

            case 8:
                return S3Client.identity((String) p);
            case 4:
                return ResourceKt.capitalizeFirst((String) p);
            case 6:
                return DimensionPickerKt.checkedString((String) p);
            case 7:
                return SearchSuggestionsOverlayKt.suggestionKey((SearchSuggestion) p);

            case 0:
                return SupportCaseComponentKt.noOpStateAction((SupportCaseFormState) p);
            case 17:
                return CardHealthComponent.describeMetric((MetricsPayload) p);

            case 12:
                return MessageBannerKt.negateInt((Integer) p);
            // Returns the negation of zq.i_2.b applied to state.d(), boxed as a Boolean.
            case 24: {
                uq.e_2 state = (uq.e_2) p;
                return !zq.i_2.b(state.d());
            }
            // Masks uiMode with UI_MODE_NIGHT_MASK and compares the result with UI_MODE_NIGHT_YES,
            // so it is true only when night mode is explicitly on; UI_MODE_NIGHT_NO and
            // UI_MODE_NIGHT_UNDEFINED both give false.
            case 25: {
                Configuration config = ((Resources) p).getConfiguration();
                return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK)
                       == Configuration.UI_MODE_NIGHT_YES;
            }
            case 18:
                return PageBuilder.PageBuilderCompanion.describeChainable((ph.a_2) p);
            // Installs a task on the builder in each of four phases, cr.d0_2.C, x, y and b. Each
            // task is built fresh from the flag, options and lists read from the builder's b
            // field, after which an extra setup block may run.
            case 23: {
                ar.b_2 ktorRequestBuilder = (ar.b_2) p;

                cr.i_2 config1 = (cr.i_2) ktorRequestBuilder.b;

                g_2 headerHolder = config1.c;
                // A null c field is replaced by a new qp.c, so the tasks below never receive a
                // null holder.
                if (headerHolder == null) {
                    int companionValue = cr.h_2.a;
                    headerHolder = new qp.c(18, (byte) 0);
                }

                cr.e_2 options = config1.e;
                ArrayList filters = config1.a;
                ArrayList eventFilters = config1.b;
                // Compared by identity with the enum constant cr.j_2.OkHttp. The result is passed
                // to every task and also decides whether the block at the end runs.
                boolean oldRequestModFlow = config1.d == cr.j_2.OkHttp;
                ktorRequestBuilder.a(cr.d0_2.C,
                        new cr.m_2(oldRequestModFlow, headerHolder, filters, eventFilters, options,
                                ktorRequestBuilder, null));
                cr.d0_2 retryPhase = cr.d0_2.x;
                // This task takes only the b list, leaving out the a list that the phase C task
                // received.
                cr.m_2 retryTask = new cr.m_2(oldRequestModFlow, headerHolder, eventFilters,
                        options, ktorRequestBuilder, null);
                ktorRequestBuilder.a(retryPhase, retryTask);
                ktorRequestBuilder.a(cr.d0_2.y,
                        new n_2(oldRequestModFlow, options, eventFilters, null));
                ktorRequestBuilder.a(cr.d0_2.b,
                        new o_2(oldRequestModFlow, options, null));
                // Runs only when the flag is false and options.x is true.
                if (!oldRequestModFlow && options.x) {
                    ar.c syncSettings = dr.h_2.a;

                    // The session object comes from dr.h_2.a and is given a
                    // UiFunctionDispatcher(24) and an ac.c over options. It is then wrapped,
                    // together with the factory and the service, in a new ar.b_2 that the runner
                    // fills.
                    Object sessionContext = ((xs.a_2) syncSettings.b).invoke();
                    d_2 validatorSession = (d_2) sessionContext;
                    validatorSession.b = new UiFunctionDispatcher(24);
                    validatorSession.a = new ac.c(options, null, 13);

                    rr.a_2 factory = (rr.a_2) syncSettings.y;
                    xs.l runner = (xs.l) syncSettings.x;

                    tq.c regService = ktorRequestBuilder.a;
                    ar.b_2 sessionBuilder = new ar.b_2(factory, regService, sessionContext);
                    runner.invoke(sessionBuilder);
                    // After the runner returns, each registration collected in the session
                    // builder's c list is applied to the service with its b value; an empty list
                    // applies nothing.
                    for (ar.e_2 registration : (ArrayList<ar.e_2>) sessionBuilder.c) {
                        registration.a.a(regService, registration.b);
                    }
                }

                return unit;
            }
            case 11:
                return MessageBannerKt.negateIntCopy((Integer) p);
            case 13:
                return MessageBannerKt.applyContentSemantics((n4.a0_2) p);
            case 10:
                return ServicePageRepository.renderPageCallback((qh.c) p);
            case 26: {
                // The double cast requires the argument to be both types; a p3.c that is not an
                // f4.j0_2 throws ClassCastException.
                f4.j0_2 dismissible = (f4.j0_2) (p3.c) p;
                dismissible.b();
                return unit;
            }
            // Accepts any argument, including null, and only returns is.z_2.a.
            case 27:
                return unit;
            // Unboxes the argument, so a value that is not a Long throws ClassCastException and
            // null throws NullPointerException; otherwise it returns is.z_2.a.
            case 28:
                ((Long) p).longValue();
                return unit;

            // Covers every caseIndex without a branch above. It reads three values from the z2.h_2
            // argument through r2.p_2.x and builds a d1.l only when the p1_2 value is non-null,
            // returning null otherwise.
            default: {
                z2.h_2 composer = (z2.h_2) p;
                int companionValue = d1.m_2.a;
                p2_2 localContext = AndroidCompositionLocals_androidKt.b;
                Context context = (Context) p_2.x(composer, localContext);
                c5.c g4density = (c5.c) p_2.x(composer, g4.h1_2.h);
                p1_2 actionDispatcher = (p1_2) p_2.x(composer, d1.q1_2.a);
                return actionDispatcher != null
                        ? new d1.l(context, g4density, actionDispatcher.a, actionDispatcher.b)
                        : null;
            }
        }
    }
}
