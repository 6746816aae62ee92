/*
 * Immutable bundle of five settings objects copied from a p1_2 builder's fields a, b, x, y and C;
 * each cast throws ClassCastException at construction if the field holds another type.
 */
package app.util;

import androidx.lifecycle.p1_2;

public final class ConfigBundle {
    public final ConfigValues config;
    public final ConnectionSettings connection;
    public final WrappedValue identity;
    public final MainActivityCompanion primary;
    public final MainActivityCompanion secondary;

    public ConfigBundle(p1_2 configBuilder) {
        this.config = (ConfigValues) configBuilder.a;
        this.identity = (WrappedValue) configBuilder.b;
        this.primary = (MainActivityCompanion) configBuilder.x;
        this.secondary = (MainActivityCompanion) configBuilder.y;
        this.connection = (ConnectionSettings) configBuilder.C;
    }
}
