/*
 * Collects the arguments for one of four screen-level calls into nine shared Object fields, so one
 * class can serve as a tooltip body, a search row, a service screen body or a shell sheet. Each
 * constructor sets the selector and decides which field carries which parameter. invoke casts the
 * fields back in the target's parameter order and adds the two call arguments. The field names do
 * not describe what they hold, so a constructor and its switch branch have to be changed together.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.ui;

import android.view.View;

import analytics.EventRecorder;

import app.lorvolio.LorvoLioViewModel;
import app.lorvolio.ShellScreens;

import com.amazon.aws.console.mobile.multiplatform.lib.service.SearchBarViewHandler;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ServiceViewModel;
import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ServiceScreenUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.theme.ACMAColors;
import com.amazon.aws.console.mobile.miroza_aws.components.SearchBarComponent;

import app.config.AwsConsoleUrls;

import miroza.ext.ChartEventListener;

import java.util.List;

// Holds the arguments of one of four screen composables; each constructor fixes the selector that invoke() dispatches on.
public final class ScreenComposer implements xs.p_2 {
    /**
     * Fixed at 0 to 3 by the chosen constructor; 3 is served by the default branch.
     */
    public final int selector;
    /**
     * Holds session for 0, component for 1, viewModel for 2 and lorvoLioViewModel for 3. Only for
     * selectors 0 to 2 is it the target's first argument.
     */
    public final Object receiver;
    public final Object label;
    public final Object view;
    public final Object scope;
    public final Object onClick;
    public final Object subtitle;
    public final Object content;
    public final Object style;
    /**
     * For selector 3 this holds title, which ShellSheet takes as its first argument. The other
     * selectors pass it late in the argument list.
     */
    public final Object action;

    /**
     * url is stored in the scope field and the qt.x_2 scope in onClick, while dontShowAgainKey
     * goes to subtitle. Branch 0 reads each one back from those same fields.
     */
    public ScreenComposer(n2.va_2 session,
            String title, String description, String url,
            xs.l onDismiss, g3.r_2 modifier, qt.x_2 scope,
            xs.a_2 onCancel, String dontShowAgainKey) {
        this.selector = 0;
        this.receiver = session;
        this.label = title;
        this.view = description;
        this.scope = url;
        this.content = onDismiss;
        this.style = modifier;
        this.onClick = scope;
        this.action = onCancel;
        this.subtitle = dontShowAgainKey;
    }

    /**
     * The three r2.v0 values end up in style, onClick and action. Branch 1 passes them last, in
     * that order.
     */
    public ScreenComposer(SearchBarComponent component,
            ACMAColors.ExtendedColorScheme colors, l3.m_2 focusRequester,
            ChartEventListener visibility, SearchBarViewHandler viewModel,
            List searchFilters, r2.v0 searchActive,
            r2.v0 showChipsRow, r2.v0 searchValue) {
        this.selector = 1;
        this.receiver = component;
        this.label = colors;
        this.view = focusRequester;
        this.scope = visibility;
        this.subtitle = viewModel;
        this.content = searchFilters;
        this.style = searchActive;
        this.onClick = showChipsRow;
        this.action = searchValue;
    }

    /**
     * Six r2.v0 values go into label, view, subtitle, content, style and action. sheetController
     * and coroutineScope go into scope and onClick.
     */
    public ScreenComposer(ServiceViewModel viewModel, r2.v0 isLoading,
            r2.v0 hasError, n2.u7_2 sheetController,
            qt.x_2 coroutineScope, r2.v0 searchBarVisibilityChange,
            r2.v0 isResourceListVisible, r2.v0 isServiceBarReady,
            r2.v0 clearSearchOnServiceLoad) {
        this.selector = 2;
        this.receiver = viewModel;
        this.label = isLoading;
        this.view = hasError;
        this.scope = sheetController;
        this.onClick = coroutineScope;
        this.subtitle = searchBarVisibilityChange;
        this.content = isResourceListVisible;
        this.style = isServiceBarReady;
        this.action = clearSearchOnServiceLoad;
    }

    /**
     * The callbacks fill subtitle, content, style and onClick in the order ShellSheet expects
     * them. The int parameter is not stored in any field.
     */
    public ScreenComposer(xs.a_2 title, LorvoLioViewModel lorvoLioViewModel,
            AwsConsoleUrls lorvoLioActiveShell, View homeScreenLorvoLioActiveView,
            EventRecorder analyticsRecorder, xs.a_2 onExpandedChange,
            xs.l onToggleImageCapture, xs.l onRetryImageCapture,
            xs.l onReportError, int debugEventBus) {
        this.selector = 3;
        this.action = title;
        this.receiver = lorvoLioViewModel;
        this.label = lorvoLioActiveShell;
        this.view = homeScreenLorvoLioActiveView;
        this.scope = analyticsRecorder;
        this.subtitle = onExpandedChange;
        this.content = onToggleImageCapture;
        this.style = onRetryImageCapture;
        this.onClick = onReportError;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Branches 0 to 2 pass the second call argument still boxed as an Integer, so no unboxing
        // happens here.
        switch (selector) {
            case 0: return ACMAToolTipKt.ACMATooltipBody(
                    (n2.ta_2) receiver, (String) label, (String) view, (String) scope,
                    (xs.l) content, (g3.r_2) style, (qt.x_2) onClick,
                    (xs.a_2) action, (String) subtitle,
                    (r2.l) o1, (Integer) o2);
            case 1: return SearchBarUIKt.searchRow(
                    (SearchBarComponent) receiver, (ACMAColors.ExtendedColorScheme) label,
                    (l3.m_2) view, (ChartEventListener) scope,
                    (SearchBarViewHandler) subtitle, (List) content,
                    (r2.v0) style, (r2.v0) onClick,
                    (r2.v0) action,
                    (r2.l) o1, (Integer) o2);
            // The r2.v0 values stored by the matching constructor are cast here to r2.o2_2 before
            // being passed on.
            case 2: return ServiceScreenUIKt.serviceScreenBody(
                    (ServiceViewModel) receiver,
                    (r2.o2_2) label,
                    (r2.o2_2) view,
                    (n2.u7_2) scope, (qt.x_2) onClick,
                    (r2.o2_2) subtitle,
                    (r2.o2_2) content,
                    (r2.o2_2) style,
                    (r2.o2_2) action,
                    (r2.l) o1, (Integer) o2);
            default:
                // The last argument is always r2.p_2.D(7), whatever int the caller passed. The
                // branch returns is.z_2.a after the call instead of a result from ShellSheet.
                ShellScreens.ShellSheet((xs.a_2) action, (LorvoLioViewModel) receiver,
                        (AwsConsoleUrls) label, (View) view, (EventRecorder) scope,
                        (xs.a_2) subtitle, (xs.l) content, (xs.l) style,
                        (xs.l) onClick,
                        (r2.l) o1, r2.p_2.D(7));
                return is.z_2.a;
        }
    }
}
