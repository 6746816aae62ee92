/*
 * Holds a fixed lookup table mapping the {current_date_time} token to its placeholder object,
 * built once when the class loads and immutable as a singletonMap.
 */
package miroza.ext;

import java.util.Collections;
import java.util.Map;



public abstract class DateTimePlaceholders {
    public static final Map placeholders;

    static {
        Map singletonMap = Collections.singletonMap("{current_date_time}", new CurrentDateTimePlaceholder());
        placeholders = singletonMap;
    }
}
