/*
 * Coroutine exception handler whose reaction to an uncaught failure depends on the kind number
 * fixed at construction. Almost every kind writes one log entry at error, warning or info level.
 * Kinds 8, 19 and 20 also print the stack trace first, and kind 24 also sends a region
 * configuration error event. Kind 27 does nothing, and any kind not listed logs an error through
 * the default branch. The element sits in the coroutine context under the key given to the
 * constructor.
 */
package app.actions;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import analytics.MetricsListener;

import app.bootstrap.ServicePageRouter;

import log.LogFacade;

import logging.Logger2;

import app.util2.MiscUtils;

public final class LoggingExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Set once by the creator; for example, ActionCoroutine kind 11 passes 23, which gives an
     * error-level entry.
     */
    public final int kind;

    /**
     * The element is stored under contextKey; ActionCoroutine passes ActionLambda.instance here.
     */
    public LoggingExceptionHandler(CoroutineContext.Key contextKey, int i) {
        super(contextKey);
        this.kind = i;
    }

    private final void ignoreException(CoroutineContext coroutineContext, Throwable th) {}

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:
                // Error level is used for kinds 0, 4, 14, 15, 21, 22, 23, 25, 26, 28 and the
                // default, info level for kind 1, and warning level for the remaining kinds apart
                // from 27.
                LogFacade logFacade = Logger2.facade;
                Object[] objArr = new Object[0];
                // getClass only throws if the facade is null; logError is static and called
                // through the class.
                logFacade.getClass();
                LogFacade.logError(objArr);
                return;
            case 1:
                Logger2.facade.getClass();
                // Kind 1 is the only info-level branch, and it passes no argument array.
                LogFacade.logInfo();
                return;
            case 2:
                LogFacade logFacade1 = Logger2.facade;
                Object[] objArr1 = new Object[0];
                logFacade1.getClass();
                LogFacade.logWarn(objArr1);
                return;
            case 3:
                LogFacade logFacade2 = Logger2.facade;
                Object[] objArr2 = new Object[0];
                logFacade2.getClass();
                LogFacade.logWarn(objArr2);
                return;
            case 4:
                LogFacade logFacade3 = Logger2.facade;
                Objects.toString(th);
                Object[] objArr3 = new Object[0];
                logFacade3.getClass();
                LogFacade.logError(objArr3);
                return;
            case 5:
                LogFacade logFacade4 = Logger2.facade;
                Object[] objArr4 = new Object[0];
                logFacade4.getClass();
                LogFacade.logWarn(objArr4);
                return;
            case 6:
                LogFacade logFacade5 = Logger2.facade;
                Object[] objArr5 = new Object[0];
                logFacade5.getClass();
                LogFacade.logWarn(objArr5);
                return;
            case 7:
                LogFacade logFacade6 = Logger2.facade;
                Object[] objArr6 = new Object[0];
                logFacade6.getClass();
                LogFacade.logWarn(objArr6);
                return;
            case 8:
                // Kinds 8, 19 and 20 print the throwable's stack trace to standard error before
                // the warning.
                th.printStackTrace();
                LogFacade logFacade7 = Logger2.facade;
                th.getLocalizedMessage();
                Object[] objArr7 = new Object[0];
                logFacade7.getClass();
                LogFacade.logWarn(objArr7);
                return;
            case 9:
                LogFacade logFacade8 = Logger2.facade;
                Object[] objArr8 = new Object[0];
                logFacade8.getClass();
                LogFacade.logWarn(objArr8);
                return;
            case 10:
                LogFacade logFacade9 = Logger2.facade;
                Object[] objArr9 = new Object[0];
                logFacade9.getClass();
                LogFacade.logWarn(objArr9);
                return;
            case 11:
                LogFacade logFacade10 = Logger2.facade;
                Object[] objArr10 = new Object[0];
                logFacade10.getClass();
                LogFacade.logWarn(objArr10);
                return;
            case 12:
                LogFacade logFacade11 = Logger2.facade;
                Object[] objArr11 = new Object[0];
                logFacade11.getClass();
                LogFacade.logWarn(objArr11);
                return;
            case 13:
                LogFacade logFacade12 = Logger2.facade;
                Object[] objArr12 = new Object[0];
                logFacade12.getClass();
                LogFacade.logWarn(objArr12);
                return;
            case 14:
                LogFacade logFacade13 = Logger2.facade;
                Object[] objArr13 = new Object[0];
                logFacade13.getClass();
                LogFacade.logError(objArr13);
                return;
            case 15:
                LogFacade logFacade14 = Logger2.facade;
                Object[] objArr14 = new Object[0];
                logFacade14.getClass();
                LogFacade.logError(objArr14);
                return;
            case 16:
                LogFacade logFacade15 = Logger2.facade;
                Object[] objArr15 = new Object[0];
                logFacade15.getClass();
                LogFacade.logWarn(objArr15);
                return;
            case 17:
                LogFacade logFacade16 = Logger2.facade;
                Object[] objArr16 = new Object[0];
                logFacade16.getClass();
                LogFacade.logWarn(objArr16);
                return;
            case 18:
                LogFacade logFacade17 = Logger2.facade;
                Object[] objArr17 = new Object[0];
                logFacade17.getClass();
                LogFacade.logWarn(objArr17);
                return;
            case 19:
                th.printStackTrace();
                LogFacade logFacade18 = Logger2.facade;
                th.getLocalizedMessage();
                Object[] objArr18 = new Object[0];
                logFacade18.getClass();
                LogFacade.logWarn(objArr18);
                return;
            case 20:
                th.printStackTrace();
                LogFacade logFacade19 = Logger2.facade;
                th.getLocalizedMessage();
                Object[] objArr19 = new Object[0];
                logFacade19.getClass();
                LogFacade.logWarn(objArr19);
                return;
            case 21:
                LogFacade logFacade20 = Logger2.facade;
                Objects.toString(th);
                Object[] objArr20 = new Object[0];
                logFacade20.getClass();
                LogFacade.logError(objArr20);
                return;
            case 22:
                LogFacade logFacade21 = Logger2.facade;
                Object[] objArr21 = new Object[0];
                logFacade21.getClass();
                LogFacade.logError(objArr21);
                return;
            case 23:
                LogFacade logFacade22 = Logger2.facade;
                Objects.toString(th);
                Object[] objArr22 = new Object[0];
                logFacade22.getClass();
                LogFacade.logError(objArr22);
                return;
            case 24:
                LogFacade logFacade23 = Logger2.facade;
                Object[] objArr23 = new Object[0];
                logFacade23.getClass();
                LogFacade.logWarn(objArr23);
                // Kind 24 logs a warning and also reports ap_region_config_error through the
                // lazily resolved navigator, used as the MetricsListener; the first such failure
                // may create that navigator.
                ServicePageRouter.instance.getClass();
                MiscUtils.sendEvent("ap_region_config_error", 0, null, 6, (MetricsListener) ((Lazy) ServicePageRouter.navigator).getValue());
                return;
            case 25:
                LogFacade logFacade24 = Logger2.facade;
                Object[] objArr24 = new Object[0];
                logFacade24.getClass();
                LogFacade.logError(objArr24);
                return;
            case 26:
                LogFacade logFacade25 = Logger2.facade;
                Object[] objArr25 = new Object[0];
                logFacade25.getClass();
                LogFacade.logError(objArr25);
                return;
            case 27:
                // Kind 27 returns without logging anything.
                break;
            case 28:
                LogFacade logFacade26 = Logger2.facade;
                Object[] objArr26 = new Object[0];
                logFacade26.getClass();
                LogFacade.logError(objArr26);
                // Kind 28 logs like the default; break ends the method here just as return does.
                break;
            default:
                // Any kind not listed, including every value above 28, ends here.
                LogFacade logFacade27 = Logger2.facade;
                Object[] objArr27 = new Object[0];
                logFacade27.getClass();
                LogFacade.logError(objArr27);
                return;
        }
    }
}
