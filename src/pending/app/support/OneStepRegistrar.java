/*
 * Singleton Handler2 whose class initialization checks two StepKey wraps, at level 2, around
 * StepRoot(1).
 */
package app.support;

import app.checks.ParameterChecks;
import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class OneStepRegistrar
        implements Handler2 {

    public static final OneStepRegistrar
            INSTANCE = new OneStepRegistrar();

    static {
        ParameterChecks.check(CommonUtils.wrap(StepKey.class,
                CommonUtils.withLevel(CommonUtils.wrap(StepKey.class, new StepRoot(1)),
                2)));
    }

    /**
     * Each call throws whatever HashUtils.unexpectedError builds from a; b is not used.
     */
    @Override
    public final void handle(Object a, Object b) {
        throw HashUtils.unexpectedError(a);
    }

}
