/*
 * Epoxy model for the search bar. It holds a component, filter list, placeholder, interaction
 * performer and view handler for a SearchBarViewWrapper, and records each setter call in
 * assignedFlags. The controller chains the builder methods, and addTo logs if no component was
 * set. bind pushes either every value or, on a reused view, only those that differ from the
 * previous model. handlePostBind then records the component and performer the view ended up with,
 * and unbind clears the performer and handler.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import app.logging.LogFacade;
import app.ui3.SearchBarCallbacks;
import miroza.ext.ChartEventListener;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class SearchBarModel extends EpoxyModel implements GeneratedModel {

    public SearchBarComponent component;

    // Bits: 0 component, 1 filterList, 2 placeholderText, 3 interactionPerformer, 4 searchBarViewHandler
    public final BitSet assignedFlags = new BitSet(5);

    public List filterList = null;

    public String placeholderText = null;

    /**
     * This field and searchBarViewHandler count only by presence in equals, hashCode and the diff
     * bind.
     */
    public PageController interactionPerformer = null;

    public SearchBarCallbacks searchBarViewHandler = null;

    /**
     * Full bind that pushes every field onto the view. A flagged field that was never set is
     * pushed as null, so nothing from an earlier bind stays on the view. The component is pushed
     * without a flag check because addTo requires it to have been set.
     */
    public final void bind(SearchBarViewWrapper searchBarViewWrapper) {
        if (this.assignedFlags.get(1)) {
            searchBarViewWrapper.setFilterList(this.filterList);
        } else {
            searchBarViewWrapper.setFilterList(null);
        }
        if (this.assignedFlags.get(4)) {
            searchBarViewWrapper.setSearchBarViewHandler(this.searchBarViewHandler);
        } else {
            searchBarViewWrapper.setSearchBarViewHandler(null);
        }
        searchBarViewWrapper.setComponent(this.component);
        if (this.assignedFlags.get(3)) {
            searchBarViewWrapper.setInteractionPerformer(this.interactionPerformer);
        } else {
            searchBarViewWrapper.setInteractionPerformer(null);
        }
        if (this.assignedFlags.get(2)) {
            searchBarViewWrapper.setPlaceholderText(this.placeholderText);
        } else {
            searchBarViewWrapper.setPlaceholderText(null);
        }
    }

    /**
     * The bit is set even for a null component, so null passes the check in addTo.
     */
    public final void setComponent(SearchBarComponent searchBarComponent) {
        this.assignedFlags.set(0);
        onMutation();
        this.component = searchBarComponent;
    }

    /**
     * Null is accepted and still sets bit 1; setPlaceholderText, setInteractionPerformer and
     * setSearchBarViewHandler follow the same pattern.
     */
    public final void setFilterList(List list) {
        this.assignedFlags.set(1);
        onMutation();
        this.filterList = list;
    }

    /**
     * Component, filter list and placeholder are compared by value, and the performer and handler
     * only by presence. Flags are not compared, so a placeholder never set and one set to null
     * compare equal.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SearchBarModel) || !super.equals(obj)) {
            return false;
        }
        SearchBarModel searchBarModel = (SearchBarModel) obj;
        SearchBarComponent searchBarComponent = this.component;
        if (searchBarComponent == null ? searchBarModel.component != null : !searchBarComponent.equals(searchBarModel.component)) {
            return false;
        }
        List list = this.filterList;
        if (list == null ? searchBarModel.filterList != null : !list.equals(searchBarModel.filterList)) {
            return false;
        }
        String str = this.placeholderText;
        if (str == null ? searchBarModel.placeholderText != null : !str.equals(searchBarModel.placeholderText)) {
            return false;
        }
        if ((this.interactionPerformer == null) != (searchBarModel.interactionPerformer == null)) {
            return false;
        }
        if ((this.searchBarViewHandler == null) != (searchBarModel.searchBarViewHandler == null)) {
            return false;
        }
        return true;
    }

    /**
     * After checking that the model did not change during bind, this reads the component and
     * performer back from the view, not from the model. If either is null, the bound pair recorded
     * earlier is left as it was.
     */
    public final void handlePostBind(Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        SearchBarViewWrapper searchBarViewWrapper = (SearchBarViewWrapper) obj;
        SearchBarComponent searchBarComponent = searchBarViewWrapper.component;
        if (searchBarComponent != null) {
            ChartEventListener chartEventListener = searchBarViewWrapper.interactionPerformer;
            // Once both the component and the performer are present, remember them as bound
            if (chartEventListener != null) {
                searchBarViewWrapper.boundComponent = searchBarComponent;
                searchBarViewWrapper.boundPerformer = chartEventListener;
            }
        }
    }

    public final void setInteractionPerformer(PageController pageController) {
        this.assignedFlags.set(3);
        onMutation();
        this.interactionPerformer = pageController;
    }

    /**
     * Same check before binding, catching changes made after addTo.
     */
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final void setPlaceholderText(String str) {
        this.assignedFlags.set(2);
        onMutation();
        this.placeholderText = str;
    }

    public final void setSearchBarViewHandler(SearchBarCallbacks searchBarCallbacks) {
        this.assignedFlags.set(4);
        onMutation();
        this.searchBarViewHandler = searchBarCallbacks;
    }

    /**
     * Mirrors equals: the component, list and placeholder add their value hashes (0 for null), the
     * performer and handler add 1 or 0 for presence, and each step multiplies by 31.
     */
    public final int hashCode() {
        int hashCode = (super.hashCode() + 0) * 28629151;
        SearchBarComponent searchBarComponent = this.component;
        int hashCode2 = (hashCode + (searchBarComponent != null ? searchBarComponent.hashCode() : 0)) * 31;
        List list = this.filterList;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        String str = this.placeholderText;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        int i2 = (hashCode4 + (this.interactionPerformer != null ? 1 : 0)) * 31;
        return i2 + (this.searchBarViewHandler != null ? 1 : 0);
    }

    /**
     * Only the component is required. A missing one is logged rather than thrown, and the model
     * stays added.
     */
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedFlags.get(0)) {
            LogFacade.error("A value is required for setComponent");
        }
    }

    public final void bind(Object obj) {
        bind((SearchBarViewWrapper) obj);
    }

    /**
     * Diff bind. It falls back to the full bind when the previous model is another type. Otherwise
     * it goes through the fields in the full bind's order and pushes each one only when it
     * differs.
     */
    public final void bind(Object obj, EpoxyModel previousModel) {
        SearchBarViewWrapper searchBarViewWrapper = (SearchBarViewWrapper) obj;
        if (!(previousModel instanceof SearchBarModel)) {
            bind(searchBarViewWrapper);
            return;
        }
        SearchBarModel searchBarModel = (SearchBarModel) previousModel;
        // Each flagged field has four cases. If both models set it, it is pushed on a difference.
        // If only this one set it, it is pushed. If only the previous one set it, null is pushed.
        // If neither set it, the null from the earlier bind stays.
        if (this.assignedFlags.get(1)) {
            if (searchBarModel.assignedFlags.get(1)) {
                List list = this.filterList;
                if (list != null ? !list.equals(searchBarModel.filterList) : searchBarModel.filterList != null) {
                    searchBarViewWrapper.setFilterList(this.filterList);
                }
            } else {
                searchBarViewWrapper.setFilterList(this.filterList);
            }
        } else if (searchBarModel.assignedFlags.get(1)) {
            searchBarViewWrapper.setFilterList(null);
        }
        if (this.assignedFlags.get(4)) {
            // Pushes when the previous model never set a handler, or when exactly one side is
            // null; two different non-null handlers count as no change.
            if (!searchBarModel.assignedFlags.get(4) || (this.searchBarViewHandler == null) != (searchBarModel.searchBarViewHandler == null)) {
                searchBarViewWrapper.setSearchBarViewHandler(this.searchBarViewHandler);
            }
        } else if (searchBarModel.assignedFlags.get(4)) {
            searchBarViewWrapper.setSearchBarViewHandler(null);
        }
        SearchBarComponent searchBarComponent = this.component;
        // The component is compared without flags because addTo expects it to be set.
        if (searchBarComponent != null ? !searchBarComponent.equals(searchBarModel.component) : searchBarModel.component != null) {
            searchBarViewWrapper.setComponent(this.component);
        }
        if (this.assignedFlags.get(3)) {
            if (!searchBarModel.assignedFlags.get(3) || (this.interactionPerformer == null) != (searchBarModel.interactionPerformer == null)) {
                searchBarViewWrapper.setInteractionPerformer(this.interactionPerformer);
            }
        } else if (searchBarModel.assignedFlags.get(3)) {
            searchBarViewWrapper.setInteractionPerformer(null);
        }
        // Example: the previous placeholder is "Search" and this one never set it, so the view
        // gets null; with both set to "Search" nothing is pushed. The return below ends the
        // method, since this is the last field.
        if (this.assignedFlags.get(2)) {
            if (!searchBarModel.assignedFlags.get(2)) {
                searchBarViewWrapper.setPlaceholderText(this.placeholderText);
                return;
            }
            String str = this.placeholderText;
            String str2 = searchBarModel.placeholderText;
            if (str != null ? !str.equals(str2) : str2 != null) {
                searchBarViewWrapper.setPlaceholderText(this.placeholderText);
            }
        } else if (searchBarModel.assignedFlags.get(2)) {
            searchBarViewWrapper.setPlaceholderText(null);
        }
    }

    /**
     * The view is built in code, which is why getDefaultLayout throws. It needs its own layout params because
     * no layout resource supplies them.
     */
    public final View buildView(ViewGroup viewGroup) {
        SearchBarViewWrapper searchBarViewWrapper = new SearchBarViewWrapper(Objects.requireNonNull(viewGroup.getContext()), null, 0);
        searchBarViewWrapper.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return searchBarViewWrapper;
    }

    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Epoxy passes the total span count first, so the search bar spans the whole row.
     */
    public final int getSpanSize(int i, int spanPosition, int spanItemCount) {
        return i;
    }

    public final int getViewType() {
        return 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EpoxySearchBarViewModel_{component_SearchBarComponent=");
        sb.append(this.component);
        sb.append(", filterList_List=");
        sb.append(this.filterList);
        sb.append(", placeholderText_String=");
        sb.append(this.placeholderText);
        sb.append(", interactionPerformer_AWSInteractionPerformer=");
        sb.append(this.interactionPerformer);
        sb.append(", searchBarViewHandler_SearchBarViewHandler=");
        sb.append(this.searchBarViewHandler);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Clears the performer and handler so a recycled view keeps no reference to them. Component,
     * filters and placeholder stay until the next bind, and the bound pair recorded by
     * handlePostBind is not touched here.
     */
    public final void unbind(Object view) {
        SearchBarViewWrapper searchBarViewWrapper = (SearchBarViewWrapper) view;
        searchBarViewWrapper.setInteractionPerformer(null);
        searchBarViewWrapper.setSearchBarViewHandler(null);
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public SearchBarModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public SearchBarModel component(SearchBarComponent component) {
        setComponent(component);
        return this;
    }

    /**
     * The controller's names differ from the fields: searchFilters sets filterList, placeholder
     * sets placeholderText, searchHandler sets the view handler and listener sets the interaction
     * performer.
     */
    public SearchBarModel searchFilters(List searchFilters) {
        setFilterList(searchFilters);
        return this;
    }

    public SearchBarModel placeholder(String placeholder) {
        setPlaceholderText(placeholder);
        return this;
    }

    public SearchBarModel searchHandler(SearchBarCallbacks searchHandler) {
        setSearchBarViewHandler(searchHandler);
        return this;
    }

    public SearchBarModel listener(PageController listener) {
        setInteractionPerformer(listener);
        return this;
    }
}
