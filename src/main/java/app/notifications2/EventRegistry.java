/*
 * Abstract class holding one static, insertion-ordered map that is shared by all code referencing
 * the class.
 */
package app.notifications2;

import java.util.LinkedHashMap;

public abstract class EventRegistry {
    public static final LinkedHashMap registry = new LinkedHashMap<>();
}
