/*
 * Looks up a NavController starting from a view, and checks an array prefix for null elements.
 */
package app.util;

import android.view.View;

import app.dashboard.compose.Comparator2;
import checks.ArgumentChecker;
import functions.IdFunction;
import navigation.NavController;
import sequences.FilterFlow;
import sequences.MapFlow;
import sequences.SequenceOps;
import sequences.ViewFlow;

public abstract class ViewNavControllers {
    public static final NavController findNavController(View view) {
        view.getClass();
        // Builds a sequence seeded with view and stepped by Comparator2(9), maps each element
        // through Comparator2(10), filters it with IdFunction(13), and takes the first element
        // that remains.
        ViewFlow parents = SequenceOps.flowOf(view, new Comparator2(9));
        Comparator2 toController = new Comparator2(10);
        MapFlow controllers = new MapFlow(parents, toController, 1);
        IdFunction filter = new IdFunction(13);
        NavController result = (NavController) SequenceOps.firstOrNull(new FilterFlow(controllers, false, filter));
        if (result != null) {
            return result;
        }
        ArgumentChecker.warnFormatted(view, " does not have a NavController set", "View ");
        return null;
    }

    public static void checkNoNullElements(int size, Object[] objArr) {
        // Checks only the first size slots; for example, size 3 over [a, null, c] throws "at index
        // 1", and a size beyond the array length throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            if (objArr[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }
}
