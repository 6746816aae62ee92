package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class CollectionUtils {
    /**
     * Owners without a default factory get j7.a_2.b instead of owner-specific extras.
     */
    public static final j7.c creationExtrasOf(androidx.lifecycle.v1_2 owner) {
        if (owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            return ((androidx.lifecycle.HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return j7.a_2.b;
    }

    /**
     * Copies more than one element, so later changes to the source do not show. An empty list
     * returns the shared js.s_2.a, and one element returns a singleton list.
     */
    public static final List toImmutableList(List collection) {
        int size = collection.size();
        if (size != 0) {
            if (size != 1) {
                return Collections.unmodifiableList(new ArrayList<>(collection));
            }
            return Collections.singletonList(js.n_2.B(collection));
        }
        return js.s_2.a;
    }

    public static final Map toImmutableMap(Map map) {
        int size = map.size();
        if (size != 0) {
            if (size != 1) {
                // LinkedHashMap keeps the source map's iteration order in the copy.
                return Collections.unmodifiableMap(new LinkedHashMap<>(map));
            }
            Map.Entry entry = (Map.Entry) js.n_2.A((Iterable) map.entrySet());
            return Collections.singletonMap(entry.getKey(), entry.getValue());
        }
        return js.t_2.a;
    }
}
