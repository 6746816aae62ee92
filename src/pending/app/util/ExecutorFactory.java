package app.util;

import functions.Function2;
import multimap.ListMultiMap;
import work.NamedThreadFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Utility class providing a factory method for creating an ExecutorService with a fixed number of
 * threads. The thread count is calculated from the number of available processors. Cannot be
 * instantiated.
 */
public abstract class ExecutorFactory {

    /** Creates and returns a new ExecutorService with a fixed thread pool of two to four threads. */
    public static final ExecutorService newExecutor(boolean flag) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(flag);
        // The thread count is the processor count minus one, capped at 4 and raised to at least 2.
        // For example, 8 processors give 4, 3 give 2, and 1 gives 2.
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), threadFactory);
        return executorService;
    }

    /** Iterates over each entry in the ListMultiMap and invokes the provided action for each key-value list pair. */
    public static void forEachEntry(ListMultiMap listMultiMap, Function2 function2) {
        // Keys are cast to String, and the action gets each key once with its whole value list.
        for (Map.Entry entry : (Set<Map.Entry>) listMultiMap.entries()) {
            function2.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }
}
