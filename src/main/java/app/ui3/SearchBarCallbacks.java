/*
 * Interface whose onFilterSelected receives the chosen filter index from SearchBarClickListener.
 */
package app.ui3;

import android.content.Context;

public interface SearchBarCallbacks {
    boolean canHandle(Context context);

    boolean isExpanded();

    void onFilterSelected(Integer num);

    void onSearchChanged(String str, boolean z);
}
