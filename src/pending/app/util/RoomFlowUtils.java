/*
 * Room helpers. One builds a buffered invalidation flow for the given tables and wraps it,
 * together with the database and a callback, in a SharedFlowHolder. The other reduces a map of
 * EntryFlags to the keys that are neither disabled nor hidden and that pass a predicate.
 */
package app.util;

import androidx.room.RoomDatabase;
import app.session.SharedFlowHolder;
import flow.FlowEmitter;
import functions.Function1;
import prefs.EntryFlags;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public abstract class RoomFlowUtils {
    public static final SharedFlowHolder createInvalidationFlow(RoomDatabase database, String[] strArr, Function1 function1) {
        // The table names are copied before they reach the invalidation tracker, so later writes
        // to the caller's array cannot affect it.
        return new SharedFlowHolder(FlowEmitter.buffer(database.getInvalidationTracker().b(true, (String[]) Arrays.copyOf(strArr, strArr.length)), -1), database, function1);
    }

    public static final ArrayList filterEnabledKeys(Map map, Function1 function1) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = map.entrySet().iterator();
        // The first pass keeps, in the map's iteration order, the entries that are neither
        // disabled nor hidden. The second pass applies function1 to each kept key and returns the
        // keys for which it gives true.
        while (true) {
            if (!it.hasNext()) {
                Set setKeySet = linkedHashMap.keySet();
                ArrayList arrayList = new ArrayList();
                Iterator it2 = setKeySet.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        // Keys must be Strings and function1 must return a Boolean, or the casts
                        // throw. Example: {a enabled, b disabled, c hidden} with a predicate that
                        // is always true gives [a].
                        if (((Boolean) function1.invoke((String) next)).booleanValue()) {
                            arrayList.add(next);
                        }
                    } else {
                        return arrayList;
                    }
                }
            } else {
                Map.Entry entry = (Map.Entry) it.next();
                EntryFlags flags = (EntryFlags) entry.getValue();
                Boolean disabled = flags != null ? flags.disabled : null;
                // a missing flag value fails here
                if (!disabled.booleanValue() && !flags.hidden) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }
}
