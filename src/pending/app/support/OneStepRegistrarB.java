/*
 * Singleton Handler2 whose class initialization checks one StepKey wrap of StepRoot(1).
 */
package app.support;

import app.checks.ParameterChecks;
import app.closures.HashUtils;
import d1.CommonUtils;
import app.encoding.Handler2;

public final class OneStepRegistrarB
        implements Handler2 {

    public static final OneStepRegistrarB
            INSTANCE = new OneStepRegistrarB();

    static {
        ParameterChecks.check(CommonUtils.wrap(StepKey.class, new StepRoot(1)));
    }

    /**
     * Each call throws whatever HashUtils.unexpectedError builds from a; b is not used.
     */
    @Override
    public final void handle(Object a, Object b) {
        throw HashUtils.unexpectedError(a);
    }

}
