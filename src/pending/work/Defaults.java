/*
 * Holds an empty shared Defaults instance and two DefaultOption constants built with the values 1
 * and 0.
 */
package work;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final Defaults emptyInstance = new Defaults(0);
    public static final DefaultOption primary = new DefaultOption(1);
    public static final DefaultOption secondary = new DefaultOption(0);

    public Defaults() {
        List list = Collections.emptyList();
    }

    public Defaults(int i) {}

}
