/*
 * Attaches a ListItem and a ChartEventListener to a BindingConstraintLayout. The two setters only
 * store these values in public fields, without a null check, and nothing in this class reads them.
 */
package app.epoxy;

import android.content.Context;

import app.list.ListItem;
import app.ui3.BindingConstraintLayout;
import miroza.ext.ChartEventListener;

public final class ComponentInteractionView extends BindingConstraintLayout {

    public ListItem component;

    public ChartEventListener interactionPerformer;


    /*
     * ====  METHODS FOR INSTANCIATING THE VIEW  ====================================================
     */

    public ComponentInteractionView(final Context ctx) {
        super(ctx);
    }


    public void setComponent(final ListItem component) {
        this.component = component;
    }


    public void setInteractionPerformer(final ChartEventListener interactionPerformer) {
        this.interactionPerformer = interactionPerformer;
    }

}
