/*
 * Packs five unrelated four-argument render bodies into one xs.r_2 implementation: the branch
 * field picks the body, and the meaning of the five untyped captured slots depends on that branch.
 * Branch 0 draws one notification configuration row, branch 1 draws a pager page of the
 * configurations center, branch 2 hands off to LogsInsightsKt.buildLogGroupsScreen, branch 3 draws
 * an identity row, and any other branch draws a role row. Each row or page body first fills in its
 * int flags and may stop at W(); otherwise it reuses or rebuilds remembered handlers through Q()
 * and n0, then calls the shared screen composables. Callers must pair each branch value with slots
 * of the types that branch casts to.
 */
package app.notifications.ui;

import android.content.Context;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsightsKt;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel;
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarFactory;
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration;
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;
import com.amazon.aws.console.mobile.signin.identity_model.model.Role;
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationsCenterScreen;

import analytics.EventRecorder;
import analytics.MetricParameter;

import app.analytics2.AnalyticsManager;
import app.compose.IdentityAction;
import app.compose.IdentityScreenComposables;
import app.compose.IdentitySelectionHandler;
import app.notify.Throttler;
import app.observer.SwitchingLambda;
import app.rolelist.RoleDialogType;
import app.rolelist.RolesScreens;
import app.signin3.IdentityListViewModel;
import app.signin3.RolesViewModel;
import app.signin3.SignInViewModel;
import app.ui.components2.ComponentUiKt;

import j1.k2;

import notifications3.NotificationsViewModel;

import r2.o2_2;

import java.util.List;

/**
 * The slots are final and set only in a constructor, so one instance always runs the same branch
 * with the same captured objects.
 */
public final class ConfigurationsCenterComposable implements xs.r_2 {
    /**
     * Values 0, 1, 2 and 3 select their own case; any other value falls through to the role-row
     * body.
     */
    public final int branch;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Typed constructor for the pager page body. It fixes branch to 1 and stores its arguments out
     * of order: the second screen goes in captured1, the first screen in captured2, the view model
     * in captured3, the pager state in captured4 and the page content in captured5.
     */
    public ConfigurationsCenterComposable(NotificationsViewModel notificationsViewModel, ConfigurationsCenterScreen configurationsCenterScreen, ConfigurationsCenterScreen configurationsCenterScreen2, wk.p_2 pagerState, xs.p_2 function2) {
        this.branch = 1;
        this.captured3 = notificationsViewModel;
        this.captured2 = configurationsCenterScreen;
        this.captured1 = configurationsCenterScreen2;
        this.captured4 = pagerState;
        this.captured5 = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Apart from case 2, each case reads obj2 as an index or page number and obj4 as a flag
        // word, both through Number. Those cases return is.z_2.a, while case 2 returns whatever
        // buildLogGroupsScreen returns.
        switch (this.branch) {
            case 0:
                l1.b_2 itemScope = (l1.b_2) obj;
                // In this case captured1 holds the paging items, captured2 the screen, captured3
                // the view model, captured4 a callback and captured5 the event recorder.
                y7.b_2 pagingItems = (y7.b_2) this.captured1;
                itemScope.getClass();
                r2.l composer = (r2.l) obj3;
                int index = ((Number) obj2).intValue();
                int flags = ((Number) obj4).intValue();
                // When neither bit 16 nor bit 32 is set, one of them is added from e(index): true
                // adds 32 and false adds 16, so flags starting at 0 become 32 or 16.
                if ((flags & 48) == 0) {
                    flags |= ((r2.o_2) composer).e(index) ? 32 : 16;
                }
                // The second argument to T is false only when bits 16 and 128 are set and bit 1 is
                // clear, as with 144 or 176. Whenever T returns false, W() runs and nothing is
                // drawn.
                if (!((r2.o_2) composer).T(flags & 1, (flags & 145) != 144)) {
                    ((r2.o_2) composer).W();
                    return is.z_2.a;
                }
                // b(index) can return null; then only an empty c0/q pair runs, but the divider
                // below is still drawn.
                NotificationConfiguration notificationConfiguration = (NotificationConfiguration) pagingItems.b(index);
                r2.o_2 composerImpl = (r2.o_2) composer;
                if (notificationConfiguration == null) {
                    composerImpl.c0(1636853088);
                    composerImpl.q(false);
                } else {
                    composerImpl.c0(1636853089);
                    r2.e_2 empty = r2.k_2.a;
                    // The non-short-circuit | makes all three change checks run on every pass, and
                    // any one of them being true forces a fresh handler.
                    boolean changed = composerImpl.i((NotificationsViewModel) this.captured3) | composerImpl.g((xs.a_2) this.captured4) | composerImpl.i((EventRecorder) this.captured5);
                    Object remembered = composerImpl.Q();
                    // The stored handler is reused unless an input changed or Q() yields the
                    // r2.k_2.a value. In that case a new SwitchingLambda with variant 5 is built
                    // and stored through n0, so later passes find it.
                    if (changed || remembered == empty) {
                        remembered = new SwitchingLambda((NotificationsViewModel) this.captured3, (xs.a_2) this.captured4, (EventRecorder) this.captured5, 5);
                        composerImpl.n0(remembered);
                    }
                    ConfigurationsCenterContent.ShowConfigurationsCenter((ConfigurationsCenterScreen) this.captured2, notificationConfiguration, (xs.l) remembered, composerImpl, 0);
                    composerImpl.q(false);
                }
                // Runs for null and non-null items alike, after the item's c0/q pair.
                ComponentUiKt.renderDivider(DividerStyle.LineWithStartMargin, composerImpl, 6);
                return is.z_2.a;
            case 1:
                wk.l pagerScope = (wk.l) obj;
                pagerScope.getClass();
                // Here captured1 is the host screen, whose eventRecorder field supplies the
                // recorder; captured2 is the screen given to the search bar and content, captured4
                // the pager state and captured5 the page content.
                NotificationsViewModel notificationsViewModel = (NotificationsViewModel) this.captured3;
                ConfigurationsCenterScreen screen = (ConfigurationsCenterScreen) this.captured2;
                ConfigurationsCenterScreen hostScreen = (ConfigurationsCenterScreen) this.captured1;
                Object recorderLazy = hostScreen.eventRecorder;
                wk.p_2 pagerState = (wk.p_2) this.captured4;
                xs.p_2 pageContent = (xs.p_2) this.captured5;
                r2.l composer2 = (r2.l) obj3;
                int page = ((Number) obj2).intValue();
                int pageFlags = ((Number) obj4).intValue();
                g3.h_2 alignmentHorizontal = g3.c.Y;
                r2.o_2 composerImpl2 = (r2.o_2) composer2;
                r2.e_2 empty2 = r2.k_2.a;
                // The depth is taken before this page opens anything, so the early return can
                // unwind back to it. A negative value means it was read from I.v while S was true;
                // otherwise it is G.i.
                int groupDepth;
                if (composerImpl2.S) {
                    groupDepth = -composerImpl2.I.v;
                } else {
                    groupDepth = composerImpl2.G.i;
                }
                if ((pageFlags & 48) == 0) {
                    pageFlags |= composerImpl2.e(page) ? 32 : 16;
                }
                if (!composerImpl2.T(pageFlags & 1, (pageFlags & 145) != 144)) {
                    composerImpl2.W();
                    return is.z_2.a;
                }
                // Page 0 shows the filtered configuration list, page 1 the search results, and any
                // other page only an empty c0/q pair.
                if (page != 0) {
                    if (page != 1) {
                        composerImpl2.c0(144447892);
                        composerImpl2.q(false);
                    } else {
                        composerImpl2.c0(142826964);
                        // Pages 0 and 1 run this exact setup sequence before their content; keep
                        // the two copies in step when changing either.
                        g3.r_2 fillWidth = k2.f(g3.o_2.b, 1.0f);
                        j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, alignmentHorizontal, composer2, 0);
                        int keyHash = Long.hashCode(composerImpl2.T);
                        z2.h_2 localMap = composerImpl2.m();
                        g3.r_2 materializedModifier = g3.a_2.c(fillWidth, composer2);
                        f4.h_2.c.getClass();
                        f4.f_2 nodeFactory = f4.g_2.b;
                        composerImpl2.g0();
                        if (composerImpl2.S) {
                            composerImpl2.l(nodeFactory);
                        } else {
                            composerImpl2.q0();
                        }
                        r2.p_2.B(columnPolicy, composer2, f4.g_2.f);
                        r2.p_2.B(localMap, composer2, f4.g_2.e);
                        r2.p_2.v(composer2, keyHash, f4.g_2.g);
                        r2.p_2.y(composer2, f4.g_2.h);
                        r2.p_2.B(materializedModifier, composer2, f4.g_2.d);
                        boolean viewModelChanged = composerImpl2.i(notificationsViewModel);
                        Object searchBuilder = composerImpl2.Q();
                        if (viewModelChanged || searchBuilder == empty2) {
                            // Variant 1 of SearchTabBuilder serves the search page; page 0 uses
                            // variant 0 with the same view model.
                            searchBuilder = new SearchTabBuilder(notificationsViewModel, 1);
                            composerImpl2.n0(searchBuilder);
                        }
                        ComponentUiKt.renderSearchBar(SearchBarFactory.searchBarComponent((xs.l) searchBuilder), screen, composer2, SearchBarComponent.$stable);
                        // The search page reads getSearchQuery and searchConfigurations, while
                        // page 0 reads getFilterQuery and loadConfigurations; both feed the same
                        // ShowConfigurationDetails call.
                        String searchText = (String) notificationsViewModel.getSearchQuery().getValue();
                        tt.i_2 searchFlow = notificationsViewModel.searchConfigurations();
                        // The recorder is fetched from the host screen's eventRecorder through
                        // getValue at each use rather than held in a field.
                        EventRecorder eventRecorder = (EventRecorder) ((is.g_2) recorderLazy).getValue();
                        boolean screenChanged = composerImpl2.i(hostScreen);
                        Object navigationAction = composerImpl2.Q();
                        if (screenChanged || navigationAction == empty2) {
                            // TabNavigationAction uses variant 2 here and variant 1 on page 0; it
                            // is rebuilt only when hostScreen changes or the slot is empty.
                            navigationAction = new TabNavigationAction(hostScreen, 2);
                            composerImpl2.n0(navigationAction);
                        }
                        ConfigurationsCenterContent.ShowConfigurationDetails(pagerState, searchText, searchFlow, notificationsViewModel, screen, eventRecorder, (xs.a_2) navigationAction, pageContent, composer2, 0);
                        // This q(true) pairs with the earlier g0(); page 1 has no inner group, so
                        // this is its only closing call before the throttle.
                        composerImpl2.q(true);
                        Throttler throttler = Throttler.instance;
                        boolean viewModelChanged2 = composerImpl2.i(notificationsViewModel);
                        Object listProvider = composerImpl2.Q();
                        if (viewModelChanged2 || listProvider == empty2) {
                            listProvider = new ConfigurationListProvider(notificationsViewModel, 1);
                            composerImpl2.n0(listProvider);
                        }
                        // Both pages throttle under the same "configurationList" key and differ
                        // only in the provider variant, 1 here and 0 on page 0.
                        Throttler.throttle("configurationList", (xs.a_2) listProvider);
                        // Pairs with the c0 that opened page 1.
                        composerImpl2.q(false);
                    }
                } else {
                    composerImpl2.c0(140395944);
                    g3.r_2 fillWidth = k2.f(g3.o_2.b, 1.0f);
                    j1.y_2 columnPolicy = j1.x_2.a(j1.k_2.c, alignmentHorizontal, composer2, 0);
                    int keyHash = Long.hashCode(composerImpl2.T);
                    z2.h_2 localMap = composerImpl2.m();
                    g3.r_2 materializedModifier = g3.a_2.c(fillWidth, composer2);
                    f4.h_2.c.getClass();
                    f4.f_2 nodeFactory = f4.g_2.b;
                    composerImpl2.g0();
                    if (composerImpl2.S) {
                        composerImpl2.l(nodeFactory);
                    } else {
                        composerImpl2.q0();
                    }
                    r2.p_2.B(columnPolicy, composer2, f4.g_2.f);
                    r2.p_2.B(localMap, composer2, f4.g_2.e);
                    r2.p_2.v(composer2, keyHash, f4.g_2.g);
                    r2.p_2.y(composer2, f4.g_2.h);
                    r2.p_2.B(materializedModifier, composer2, f4.g_2.d);
                    // This extra inner group exists on page 0 only, and the early return must also
                    // unwind it.
                    composerImpl2.c0(-241118695);
                    boolean viewModelChanged = composerImpl2.i(notificationsViewModel);
                    Object searchBuilder = composerImpl2.Q();
                    if (viewModelChanged || searchBuilder == empty2) {
                        searchBuilder = new SearchTabBuilder(notificationsViewModel, 0);
                        composerImpl2.n0(searchBuilder);
                    }
                    ComponentUiKt.renderSearchBar(SearchBarFactory.searchBarComponent((xs.l) searchBuilder), screen, composer2, SearchBarComponent.$stable);
                    // A blank account id stops the page early. It sets saveEnabledState to true,
                    // passes R.id.action_global_tab_notifications to hostScreen.i0().a().b,
                    // records the nt_cfg_subscribe_no_dia metric and returns before the list is
                    // drawn.
                    if (notificationsViewModel.isAccountIdBlank()) {
                        notificationsViewModel.saveEnabledState.setValue(Boolean.TRUE);
                        hostScreen.i0().a().b(R.id.action_global_tab_notifications);
                        EventRecorder recorder = (EventRecorder) ((is.g_2) recorderLazy).getValue();
                        MetricParameter metricParameter = new MetricParameter("nt_cfg_subscribe_no_dia", 0, 6, null);
                        ((AnalyticsManager) recorder).recordMessage(metricParameter);
                        // Close the groups opened since this page started before returning early.
                        if (groupDepth < 0) {
                            // For a negative depth, q is called with y(depth) on the writer while
                            // v stays above the target, so with -2 recorded the loop stops once v
                            // reaches 2.
                            int targetDepth = -groupDepth;
                            r2.z1_2 writer = composerImpl2.I;
                            while (true) {
                                int depth = writer.v;
                                if (depth <= targetDepth) {
                                    return is.z_2.a;
                                }
                                composerImpl2.q(writer.y(depth));
                            }
                        }
                        // Otherwise, while S is still true, writer groups are passed to q until S
                        // turns false, and only then is the reader unwound.
                        if (composerImpl2.S) {
                            r2.z1_2 writer = composerImpl2.I;
                            while (composerImpl2.S) {
                                composerImpl2.q(writer.y(writer.v));
                            }
                        }
                        // Finally q is called with l(depth) on the reader until G.i is at or below
                        // the recorded depth, and then the unit value is returned.
                        r2.v1_2 reader = composerImpl2.G;
                        while (true) {
                            int depth = reader.i;
                            if (depth <= groupDepth) {
                                return is.z_2.a;
                            }
                            composerImpl2.q(reader.l(depth));
                        }
                    }
                    // This is the normal page-0 path, reached only when the account id is not
                    // blank.
                    String filterText = (String) notificationsViewModel.getFilterQuery().getValue();
                    tt.i_2 filteredFlow = notificationsViewModel.loadConfigurations();
                    EventRecorder eventRecorder = (EventRecorder) ((is.g_2) recorderLazy).getValue();
                    boolean screenChanged = composerImpl2.i(hostScreen);
                    Object navigationAction = composerImpl2.Q();
                    if (screenChanged || navigationAction == empty2) {
                        navigationAction = new TabNavigationAction(hostScreen, 1);
                        composerImpl2.n0(navigationAction);
                    }
                    ConfigurationsCenterContent.ShowConfigurationDetails(pagerState, filterText, filteredFlow, notificationsViewModel, screen, eventRecorder, (xs.a_2) navigationAction, pageContent, composer2, 0);
                    // The q(false) pairs with the inner c0(-241118695), and the q(true) that
                    // follows pairs with the earlier g0(); reordering them would mismatch the
                    // pairs.
                    composerImpl2.q(false);
                    composerImpl2.q(true);
                    Throttler throttler = Throttler.instance;
                    boolean viewModelChanged2 = composerImpl2.i(notificationsViewModel);
                    Object listProvider = composerImpl2.Q();
                    if (viewModelChanged2 || listProvider == empty2) {
                        listProvider = new ConfigurationListProvider(notificationsViewModel, 0);
                        composerImpl2.n0(listProvider);
                    }
                    Throttler.throttle("configurationList", (xs.a_2) listProvider);
                    composerImpl2.q(false);
                }
                return is.z_2.a;
            case 2:
                // Only this case returns the callee's result. captured1 is the
                // LogsInsightsViewModel, captured2 an o7.f0_2 and captured3 to captured5 o2_2
                // values; all four invoke arguments are passed through after casts.
                return LogsInsightsKt.buildLogGroupsScreen((LogsInsightsViewModel) this.captured1, (o7.f0_2) this.captured2, (o2_2) this.captured3, (o2_2) this.captured4, (o2_2) this.captured5,
                        (a1.s_2) obj, (o7.k_2) obj2, (r2.l) obj3, (Integer) obj4);
            case 3:
                l1.b_2 itemScope2 = (l1.b_2) obj;
                itemScope2.getClass();
                r2.l composer3 = (r2.l) obj3;
                int identityIndex = ((Number) obj2).intValue();
                int identityFlags = ((Number) obj4).intValue();
                if ((identityFlags & 48) == 0) {
                    identityFlags |= ((r2.o_2) composer3).e(identityIndex) ? 32 : 16;
                }
                boolean identityVisible = (identityFlags & 145) != 144;
                r2.o_2 composerImpl3 = (r2.o_2) composer3;
                if (!composerImpl3.T(identityFlags & 1, identityVisible)) {
                    composerImpl3.W();
                    return is.z_2.a;
                }
                // captured1 is the identity list, captured2 the IdentityAction, captured3 the item
                // state, captured4 the list view model and captured5 the SignInViewModel. An
                // identityIndex outside the list throws IndexOutOfBoundsException from get.
                List identities = (List) this.captured1;
                // a0 receives the identity's unique key and pairs with the q(false) after
                // IdentityListItem, so that call must stay between them.
                composerImpl3.a0(1428272298, ((Identity) identities.get(identityIndex)).getUniqueKey());
                Identity identity = (Identity) identities.get(identityIndex);
                IdentityAction identityAction = (IdentityAction) this.captured2;
                r2.v0 itemState = (r2.v0) this.captured3;
                IdentityListViewModel identityListViewModel = (IdentityListViewModel) this.captured4;
                r2.e_2 empty3 = r2.k_2.a;
                // The action is compared by ordinal, so switching actions replaces the handler
                // even when the view model stays the same.
                boolean identityChanged = composerImpl3.e(identityAction.ordinal()) | composerImpl3.i(identityListViewModel);
                Object selectionHandler = composerImpl3.Q();
                if (identityChanged || selectionHandler == empty3) {
                    selectionHandler = new IdentitySelectionHandler(identityAction, identityListViewModel);
                    composerImpl3.n0(selectionHandler);
                }
                // The forwarded flags are ((identityFlags << 3) & 896) | 24576: flags 32 give 256
                // | 24576 = 24832, and flags 16 give 128 | 24576 = 24704.
                IdentityScreenComposables.IdentityListItem(identityIndex, (identityFlags << 3) & 896 | 24576, identity, null, identityAction, composerImpl3, itemState, (SignInViewModel) this.captured5, identityListViewModel, (xs.p_2) selectionHandler);
                composerImpl3.q(false);
                IdentityScreenComposables.ItemDivider(g3.o_2.b, composerImpl3, 6);
                return is.z_2.a;
            default:
                l1.b_2 itemScope3 = (l1.b_2) obj;
                itemScope3.getClass();
                r2.l composer4 = (r2.l) obj3;
                int roleIndex = ((Number) obj2).intValue();
                int roleFlags = ((Number) obj4).intValue();
                if ((roleFlags & 48) == 0) {
                    roleFlags |= ((r2.o_2) composer4).e(roleIndex) ? 32 : 16;
                }
                boolean roleVisible = (roleFlags & 145) != 144;
                r2.o_2 composerImpl4 = (r2.o_2) composer4;
                if (!composerImpl4.T(roleFlags & 1, roleVisible)) {
                    composerImpl4.W();
                    return is.z_2.a;
                }
                // In the default case captured1 is the dialog type, captured2 the roles view
                // model, captured3 the sign-in view model, captured4 the Context, and captured5
                // holds the role list.
                RoleDialogType dialogType = (RoleDialogType) this.captured1;
                RolesViewModel rolesViewModel = (RolesViewModel) this.captured2;
                SignInViewModel signInViewModel = (SignInViewModel) this.captured3;
                Context context = (Context) this.captured4;
                // The list is read with getValue on every call, and roleIndex must fall within it
                // or get throws IndexOutOfBoundsException.
                Role role = (Role) ((List) ((o2_2) this.captured5).getValue()).get(roleIndex);
                r2.e_2 empty4 = r2.k_2.a;
                // Four inputs decide reuse; a new ScreenLambda with variant 26 is built when any
                // of them changes or the slot is empty.
                boolean roleChanged = composerImpl4.e(dialogType.ordinal()) | composerImpl4.i(rolesViewModel) | composerImpl4.i(signInViewModel) | composerImpl4.i(context);
                Object roleHandler = composerImpl4.Q();
                if (roleChanged || roleHandler == empty4) {
                    roleHandler = new ScreenLambda(dialogType, rolesViewModel, signInViewModel, context, 26);
                    composerImpl4.n0(roleHandler);
                }
                // Only the shifted flag bits are forwarded, so roleFlags 32 give 256 and 16 give
                // 128; unlike the identity row, 24576 is not added.
                RolesScreens.RoleListItem(null, role, roleIndex, dialogType, (xs.p_2) roleHandler, rolesViewModel, composerImpl4, (roleFlags << 3) & 896);
                IdentityScreenComposables.ItemDivider(g3.o_2.b, composerImpl4, 6);
                return is.z_2.a;
        }
    }

    /**
     * General constructor used for every branch: it fills the slots in argument order and stores i
     * as branch. With i = 1 the arguments must follow the typed constructor's slot order, host
     * screen first.
     */
    public ConfigurationsCenterComposable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.branch = i;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
        this.captured4 = obj4;
        this.captured5 = obj5;
    }
}
