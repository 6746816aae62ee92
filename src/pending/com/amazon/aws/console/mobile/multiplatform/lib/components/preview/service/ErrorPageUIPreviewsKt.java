/*
 * Renders the error page in five preview variants, one per case: no action, server, client,
 * network and timeout errors. Each private preview method opens a restart group, builds an
 * ErrorPage with a title, message, action label (or none) and ErrorType, and passes it to
 * ErrorPageUIKt.ErrorPageUI. After the group ends it stores a PreviewDispatch carrying $changed
 * and a per-preview number, so the scope can re-run it. Each $lambda$0 method re-enters its
 * preview with bit 1 set in $changed, and the public static methods expose those lambdas by plain
 * forwarding.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service;

import com.amazon.aws.console.mobile.multiplatform.lib.service.ui.ErrorPageUIKt;
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage;
import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorType;

import previews.PreviewDispatch;

import is.Unit;

import r2.Composer;
import r2.ComposerImpl;
import r2.RecomposeScopeImpl;
import r2.p_2;

/**
 * The methods here are static and take no receiver, so the flags come only from the caller, unlike
 * the alarms previews, which also check their instance.
 */
public final class ErrorPageUIPreviewsKt {
    /**
     * Error page with no action button: a server error whose action label is null.
     */
    private static final void NoActionErrorPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-508620334);
        // For $changed = 0 the second argument is false, and the gate gets 0 from $changed & 1;
        // any nonzero $changed, such as 1 from a restart, makes it true.
        if (compose.T($changed & 1, $changed != 0)) {
            // mask 4 leaves the action label at its default value
            ErrorPageUIKt.ErrorPageUI(new ErrorPage("Something went wrong",
                    "An error occurred. Please contact support if the issue persists.",
                    null, ErrorType.Server, 4, null), null, compose, 0, 2);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            // PreviewDispatch numbers are 13, 10, 11, 12 and 9 for the no-action, server, client,
            // network and timeout previews; each is given the caller's $changed unchanged.
            endRestartGroup.block = new PreviewDispatch($changed, 13);
        }
    }

    /**
     * Restart step: sets bit 1 in $changed, passes it through p_2.updateChangedFlags and calls
     * NoActionErrorPreview again; the it argument is not read.
     */
    private static final Unit NoActionErrorPreview$lambda$0(int $changed, Composer composer, int it) {
        NoActionErrorPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Server error with a Retry action, built through the four-argument ErrorPage constructor with
     * no mask.
     */
    private static final void ServerErrorPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-883111450);
        if (compose.T($changed & 1, $changed != 0)) {
            // The trailing 2 to ErrorPageUI is binary 10, marking the second argument, passed here
            // as null, as defaulted; every preview in this file passes it.
            ErrorPageUIKt.ErrorPageUI(new ErrorPage("Something went wrong",
                    "An unexpected server error occurred. Please try again later.",
                    "Retry", ErrorType.Server), null, compose, 0, 2);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewDispatch($changed, 10);
        }
    }

    /**
     * Restart step for ServerErrorPreview.
     */
    private static final Unit ServerErrorPreview$lambda$0(int $changed, Composer composer, int it) {
        ServerErrorPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Client error whose action is labelled Go back, the only non-Retry action label in these
     * previews.
     */
    private static final void ClientErrorPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-194112930);
        if (compose.T($changed & 1, $changed != 0)) {
            ErrorPageUIKt.ErrorPageUI(new ErrorPage("Request error",
                    "There was a problem with your request. Please check and try again.",
                    "Go back", ErrorType.Client), null, compose, 0, 2);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewDispatch($changed, 11);
        }
    }

    /**
     * Restart step for ClientErrorPreview.
     */
    private static final Unit ClientErrorPreview$lambda$0(int $changed, Composer composer, int it) {
        ClientErrorPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Network failure preview using ErrorType.NetworkError with a Retry action.
     */
    private static final void NetworkErrorPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(-2013570057);
        if (compose.T($changed & 1, $changed != 0)) {
            ErrorPageUIKt.ErrorPageUI(new ErrorPage("No internet connection",
                    "Please check your network connection and try again.",
                    "Retry", ErrorType.NetworkError), null, compose, 0, 2);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewDispatch($changed, 12);
        }
    }

    /**
     * Restart step for NetworkErrorPreview.
     */
    private static final Unit NetworkErrorPreview$lambda$0(int $changed, Composer composer, int it) {
        NetworkErrorPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Timeout preview using ErrorType.Timeout with a Retry action.
     */
    private static final void TimeoutErrorPreview(Composer composer, int $changed) {
        ComposerImpl compose = (ComposerImpl) composer;
        compose.startRestartGroup(1347329444);
        if (compose.T($changed & 1, $changed != 0)) {
            ErrorPageUIKt.ErrorPageUI(new ErrorPage("Request timed out",
                    "The server took too long to respond. Please try again.",
                    "Retry", ErrorType.Timeout), null, compose, 0, 2);
        } else {
            compose.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = compose.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PreviewDispatch($changed, 9);
        }
    }

    /**
     * Restart step for TimeoutErrorPreview.
     */
    private static final Unit TimeoutErrorPreview$lambda$0(int $changed, Composer composer, int it) {
        TimeoutErrorPreview(composer, p_2.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders follow; each passes its three arguments to one private restart lambda and
     * returns its Unit.
     */
    public static Unit noActionErrorPreviewEntry(int $changed, Composer composer, int it) {
        return NoActionErrorPreview$lambda$0($changed, composer, it);
    }

    public static Unit timeoutErrorPreviewEntry(int $changed, Composer composer, int it) {
        return TimeoutErrorPreview$lambda$0($changed, composer, it);
    }

    public static Unit clientErrorPreviewEntry(int $changed, Composer composer, int it) {
        return ClientErrorPreview$lambda$0($changed, composer, it);
    }

    public static Unit serverErrorPreviewEntry(int $changed, Composer composer, int it) {
        return ServerErrorPreview$lambda$0($changed, composer, it);
    }

    public static Unit networkErrorPreviewEntry(int $changed, Composer composer, int it) {
        return NetworkErrorPreview$lambda$0($changed, composer, it);
    }
}
