/*
 * Singleton Handler2 whose class initialization runs ParameterChecks.check once over five nested
 * StepKey wraps, with levels 2 to 5, around StepRoot(1).
 */
package app.support;

import app.checks.ParameterChecks;
import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class FourStepRegistrar
        implements Handler2 {

    public static final FourStepRegistrar
            INSTANCE = new FourStepRegistrar();

    static {
        // Static initializers run in textual order, so INSTANCE already exists here.
        ParameterChecks.check(CommonUtils.wrap(StepKey.class,
                CommonUtils.withLevel(CommonUtils.wrap(StepKey.class,
                CommonUtils.withLevel(CommonUtils.wrap(StepKey.class,
                CommonUtils.withLevel(CommonUtils.wrap(StepKey.class,
                CommonUtils.withLevel(CommonUtils.wrap(StepKey.class, new StepRoot(1)),
                2)), 3)), 4)), 5)));
    }

    /**
     * Each call throws whatever HashUtils.unexpectedError builds from a; b is not used.
     */
    @Override
    public final void handle(Object a, Object b) {
        throw HashUtils.unexpectedError(a);
    }

}
