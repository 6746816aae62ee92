/*
 * Abstract base passing 0 to its superclass; defaultFlags is also 0.
 */
package app.util;

public abstract class ServiceBase extends bm.b_2 implements ServiceInterface {
    public static final int defaultFlags = 0;

    protected ServiceBase() {
        super(0);
    }
}
