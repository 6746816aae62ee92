/*
 * Epoxy model for a statistic row, built in code as a full-width RowStatisticClickModel. It
 * carries a title, style, subtitle, accessory title, enablement, truncation, status categories,
 * child items and a click listener. Setters record in setFlags which required values were given,
 * and addTo logs the first of title, style or subtitle that is missing. On a first bind every
 * value is pushed; against a previous RowStatisticModel only changed values are pushed.
 * handlePostBind then re-applies each label's text and refreshes the layout.
 */
package app.epoxy;

import com.airbnb.epoxy.OnModelClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.logging.LogFacade;
import app.util.TextViewBinder;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

/**
 * The builder interfaces let callers chain title, subtitle and the rest. Those methods return the
 * interface type, while id, style, children and clickListener return this class.
 */
public final class RowStatisticModel extends EpoxyModel implements GeneratedModel, SelectableViewModelBuilder, TruncatableModel, DataStatusModel
{
    /**
     * Only bits 1 (subtitle), 6 (title), 7 (style) and 8 (click listener) are ever set. Accessory
     * title, status categories, truncation, enablement and children are pushed without a flag
     * check.
     */
    public final BitSet                       setFlags                    =new BitSet(9);
    public       boolean                      enabled                     =false;
    public       List                         children =null;
    /**
     * Title and style are held as StringAttributeData and turned into text with the view's Context
     * at bind time.
     */
    public final StringAttributeData                         style=new StringAttributeData();
    /**
     * Wraps the caller's OnModelClickListener. equals and hashCode look only at whether it is
     * null.
     */
    public       WrappedEpoxyModelClickListener clickListener               =null;
    public final StringAttributeData                         title                       =new StringAttributeData();
    public       String                       subtitle;
    public       String                       accessoryTitle           =null;
    public       StatusCategories             statusCategories            =null;
    public       boolean                      truncated                   =false;

    /**
     * Only the click listener is detached from the recycled view; other values stay until the next
     * bind.
     */
    @Override public final void unbind(Object object){
        ((RowStatisticClickModel)object).setClickListener(null);
    }

    @Override public SelectableViewModelBuilder accessoryTitle(String accessoryTitle){
        onMutation();this.accessoryTitle=accessoryTitle;return this;
    }

    @Override public SelectableViewModelBuilder subtitle(String subtitle){
        setFlags.set(1);onMutation();this.subtitle=subtitle;return this;
    }

    @Override public DataStatusModel statusCategories(StatusCategories statusCategories){
        onMutation();this.statusCategories=statusCategories;return this;
    }

    @Override public TruncatableModel truncated(boolean truncated){
        onMutation();this.truncated=truncated;return this;
    }

    @Override public SelectableViewModelBuilder isEnabled(boolean enabled){
        onMutation();this.enabled=enabled;return this;
    }

    public void setChildren(List items){
        onMutation();
        this.children=items;
    }

    public void setStyle(String style){
        onMutation();
        setFlags.set(7);this.style.setValue(style);}

    public void setClickListener(OnModelClickListener clickListener){setFlags.set(8);onMutation();
        // A null listener stays null rather than being wrapped.
        this.clickListener=clickListener==null?null:new WrappedEpoxyModelClickListener(clickListener);
    }

    /**
     * Like setClickListener, this sets bit 8, so bind pushes null to the view. In the diff bind,
     * this also clears a listener the previous model had.
     */
    public void clearClickListener(){setFlags.set(8);onMutation();this.clickListener=null;
    }

    @Override public SelectableViewModelBuilder title(String title){
        onMutation();
        setFlags.set(6);this.title.setValue(title);return this;
    }

    @Override public boolean equals(Object o){
        if(o==this)
            return true;
        if(!(o instanceof RowStatisticModel))
            return false;
        if(!super.equals(o))
            return false;
        RowStatisticModel that=(RowStatisticModel)o;
        if(truncated!=that.truncated){return false;
        }
        if((subtitle==null)?that.subtitle!=null:!subtitle.equals(that.subtitle))
        {
            return false;
        }
        if(enabled!=that.enabled)
        {
            return false;
        }
        if((accessoryTitle==null)?that.accessoryTitle!=null:!accessoryTitle.equals(that.accessoryTitle))
        {return false;}
        if((children==null)?that.children!=null:!children.equals(that.children)) {
            return false;}
        if((statusCategories==null)?that.statusCategories!=null:!statusCategories.equals(that.statusCategories))
        {
            return false;}
        if((title==null)?that.title!=null:!title.equals(that.title))
        {return false;}
        if((style==null)?that.style!=null:!style.equals(that.style))
        {
            return false;}

        return(clickListener==null)==(that.clickListener==null);
    }

    @Override public void handlePostBind(Object object, int position){
        RowStatisticClickModel view=(RowStatisticClickModel)object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
        // Re-apply the current text of each label after binding
        TextView firstTextView=view.titleView;
        TextViewBinder.bindText(firstTextView,firstTextView.getText().toString());
        TextView secondTextView=view.subtitleView;
        TextViewBinder.bindText(secondTextView,secondTextView.getText().toString());
        TextView thirdTextView=view.accessoryView;
        TextViewBinder.bindText(thirdTextView,thirdTextView.getText().toString());
        // After the labels are re-applied, the accessory color is refreshed, and the view is
        // invalidated and relaid out so the current text is measured and drawn.
        view.updateAccessoryColor();
        view.invalidate();
        view.requestLayout();
    }

    @Override public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position){
        validateStateHasNotChangedSinceAdded(
           "The model was changed between being added to the controller and being bound.",position);}

    @Override public int hashCode()
    {
        // Mixes the fields in the order equals checks them, multiplying by 31 between steps and
        // using 1 or 0 for the booleans and for listener presence, so equal models hash equally.
        int result=super.hashCode();result=28629151*result;
        result=result+(truncated?1:0);
        result=31*result+((subtitle!=null)?subtitle.hashCode():0);
        result=31*result+(enabled?1:0);
        result=31*result+((accessoryTitle!=null)?accessoryTitle.hashCode():0);
        result=
        31*result+((children!=null)?children.hashCode():0);
        result=31*result+((statusCategories!=null)?statusCategories.hashCode():0);
        result=31*result+((title!=null)?title.hashCode():0);
        result=31*result+((style!=null)
                ?style.hashCode():0);
        result=31*result+((clickListener!=null)?1:0);
        return result;
    }

    @Override public void addTo(EpoxyController modelCollector){
        // Checks title, then style, then subtitle, and returns after the first error. A model
        // missing all three logs only the title message, and it stays added either way.
        super.addTo(modelCollector);addWithDebugValidation(modelCollector);if(!setFlags.get(6))
        {
            LogFacade.error("A value is required for setTitle");
            return;
        }
        if(!setFlags.get(7))
        {
            LogFacade.error(
            "A value is required for setStyle");
            return;
        }
        if(!setFlags.get(1))
        {
            LogFacade.error(
            "A value is required for setSubtitle");
        }
    }

    public final void bindView(RowStatisticClickModel rootView){
        // Without bit 8 the view receives null, so a listener from an earlier model does not carry
        // over.
        if(setFlags.get(8)){
            rootView.setClickListener(clickListener);
        }else{rootView.setClickListener(null);
        }
        rootView.setTruncated(truncated);
        rootView.setIsEnabled(enabled);
        rootView.setAccessoryTitle(accessoryTitle);
        rootView.setDataStatusCategories(statusCategories);
        rootView.getContext();
        rootView.setTitle(title.toString(rootView.getContext()));
        rootView.getContext();
        rootView.setStyle(style.toString(rootView.getContext()));
        // The subtitle is passed as it is, so a null subtitle reaches the view's setSubtitle as
        // null.
        rootView.setSubtitle((CharSequence)subtitle);
        rootView.setChildren(children);
    }

    @Override public void bind(Object object){
        bindView((RowStatisticClickModel)object);
    }

    @Override public void bind(Object object, EpoxyModel previousModel)
    {
        RowStatisticClickModel rootView=(RowStatisticClickModel)object;
        // Any previous model that is not a RowStatisticModel, including null, gets a full
        // bindView.
        if(!(previousModel instanceof RowStatisticModel)){
            bindView(rootView);
            return;
        }
        RowStatisticModel that=(RowStatisticModel)previousModel;
        // The listener is pushed when this model set one and the previous did not, or when their
        // null-ness differs. null is pushed when only the previous model set one; otherwise no
        // call is made. Since only null-ness is compared, replacing one non-null listener with
        // another leaves the view's current listener in place.
        if(
                setFlags.get(8)){
            if(!(that.setFlags.get(8))||(
            (clickListener==null)!=(that.clickListener==null)))
            {rootView.setClickListener(clickListener);}
        }else if((that.setFlags.get(8)))
        {
            rootView.setClickListener(null);
        }
        // Each remaining field is pushed only when it differs. For example, with everything else
        // equal and truncated going from false to true, setTruncated(true) is the single view
        // call.
        if(truncated!=that.truncated)
        {
            rootView.setTruncated(truncated);}
        if(enabled!=that.enabled){
            rootView.setIsEnabled(enabled);}
        if((accessoryTitle!=null)?!accessoryTitle.equals(that.accessoryTitle):that.accessoryTitle!=null){rootView.setAccessoryTitle(accessoryTitle);
        }
        if((
           statusCategories!=null)?!statusCategories.equals(that.statusCategories):that.statusCategories!=null)
        {
            rootView.setDataStatusCategories(statusCategories);}
        // Title and style compare as StringAttributeData, so the text is resolved again only when
        // the stored attribute differs.
        if((title!=null)?!title.equals(that.title):that.title!=null){
            rootView.getContext();
            rootView.setTitle(title.toString(rootView.getContext()));}
        if((style!=null)?!style.equals(that.style):that.style!=null){
            rootView.getContext();
            rootView.setStyle(style.toString(rootView.getContext()));}
        if((
           subtitle!=null)?!subtitle.equals(that.subtitle):that.subtitle!=null)
        {
            rootView.setSubtitle((CharSequence)subtitle);}
        if((children!=null)?!children.equals(that.children):that.children!=null)
        {
            rootView.setChildren(children);}
    }

    @Override public int getViewType()
    {
        return 0;
    }

    /**
     * New views start with an empty subtitle text before any bind.
     */
    @Override public View buildView(ViewGroup parent){
        RowStatisticClickModel v=new RowStatisticClickModel(
                Objects.requireNonNull(parent.getContext()));v.setSubtitleText(
        "");v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                       ViewGroup.LayoutParams.WRAP_CONTENT));return v;
    }

    @Override public int getDefaultLayout()
    {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returning the full span count makes the row fill a whole grid row.
     */
    @Override public int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount){return totalSpanCount;}

    @Override public String toString(){
        return "EpoxyRowStatisticViewModel_{truncated_Boolean="+truncated
                +", subtitle_CharSequence="+subtitle+", isEnabled_Boolean="+enabled
                +", accessoryTitle_CharSequence="+accessoryTitle+", children_List="+children
                +", dataStatusCategories_StatusCategories="+statusCategories
                +", title_StringAttributeData="
                +title+
                ", style_StringAttributeData="+style+
                ", clickListener_OnClickListener="+
                clickListener+
                '}'+ super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public RowStatisticModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public RowStatisticModel style(String style) {
        setStyle(style);
        return this;
    }

    public RowStatisticModel children(List children) {
        setChildren(children);
        return this;
    }

    public RowStatisticModel clickListener(OnModelClickListener clickListener) {
        setClickListener(clickListener);
        return this;
    }
}
