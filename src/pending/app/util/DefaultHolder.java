/*
 * Static accessor for the shared DefaultMode.DEFAULT instance.
 */
package app.util;

import keyed.collection.DefaultMode;

public abstract class DefaultHolder {
    public static DefaultMode defaultInstance() {
        return DefaultMode.DEFAULT;
    }
}
