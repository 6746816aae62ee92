/*
 * Abstract CallbackContract base whose constructor always passes 0 to AbstractBase.
 */
package app.util;

import base.AbstractBase;

public abstract class BaseScheme extends AbstractBase implements CallbackContract {
    public static final int LINEAR_GRADIENT_FILL_FRACTION = 0;

    protected BaseScheme() {
        super(0);
    }
}
