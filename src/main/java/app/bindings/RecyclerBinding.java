/*
 * Holds a MaterialButton, a RecyclerView and an empty-state TextView in final fields set once by
 * the constructor, with no lookup or null checks.
 */
package app.bindings;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;


public final class RecyclerBinding
{
    public final MaterialButton actionButton;
    public final TextView emptyView;
    public final RecyclerView listView;
    
    public RecyclerBinding(final MaterialButton actionButton, final RecyclerView listView, final TextView emptyView) {
        this.actionButton = actionButton;
        this.listView = listView;
        this.emptyView = emptyView;
    }
}
