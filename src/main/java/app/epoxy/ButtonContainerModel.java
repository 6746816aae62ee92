/*
 * Epoxy model that carries a ButtonContainerComponent and a PageController to a
 * ButtonContainerView, which it builds in code at full width. Setters record in setFlags which
 * values were given, and addTo logs an error when the component is missing. On a first bind, or
 * when the previous model is another type, both values are pushed; against a previous
 * ButtonContainerModel only the values that differ are pushed. After binding, handlePostBind reads
 * the component and performer back from the view and, when both are present, sets Compose content
 * on the view's composeView. unbind clears the performer.
 */
package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.logging.LogFacade;
import app.ui3.ButtonContainerContent;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import java.util.BitSet;
import java.util.Objects;

public final class ButtonContainerModel extends EpoxyModel implements GeneratedModel
{
    /**
     * Bit 0 records that setComponent was called and bit 1 that setInteractionPerformer was
     * called. A bit stays set even when the value passed was null, so the diff bind can tell "set
     * to null" apart from "never set".
     */
    public final BitSet                 setFlags                 =new BitSet(2);
    public       ButtonContainerComponent component;
    /**
     * equals and hashCode look only at whether this is null, so two models holding different
     * non-null performers count as equal.
     */
    public       PageController awsInteractionPerformer=null;

    /**
     * Only the performer is cleared on the recycled view; the component is left as it was until a
     * later bind replaces it.
     */
    @Override public final void unbind(Object object){
        ((ButtonContainerView)object).setAwsInteractionPerformer(null);
    }

    public void setInteractionPerformer(PageController awsInteractionPerformer)
    {
        // Epoxy's onMutation hook runs before each field write, in this setter and in
        // setComponent.
        setFlags.set(1);onMutation();
        this.awsInteractionPerformer=awsInteractionPerformer;
    }

    public void setComponent(ButtonContainerComponent component){
        setFlags.set(0);onMutation();this.component=component;
    }

    @Override public boolean equals(Object o)
    {
        if(o==this)
            return true;
        if(!(o instanceof ButtonContainerModel))
            return false;
        if(!super.equals(o))
            return false;
        ButtonContainerModel that=(ButtonContainerModel)o;
        // Components are compared with ButtonContainerComponent.equals, so an equal but separately
        // built component keeps the models equal and lets the diff bind skip setComponent.
        if(
                (component==null)?that.component!=null:!component.equals(that.component))return false;
        return(awsInteractionPerformer==null)==(that.awsInteractionPerformer==null);
    }

    @Override public void handlePostBind(Object object, int position){
        ButtonContainerView view=(ButtonContainerView)object;
        // Epoxy compares the model's current state with the state it recorded when the model was
        // added and fails if they differ, so setters must not run during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // setContent runs only when both view fields are non-null. For example, a model whose
        // setInteractionPerformer was never called binds a null performer, so no setContent call
        // is made.
        if(view.component!=null&&view.awsInteractionPerformer!=null){

            view.composeView.setContent(
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-310580969, true, new ButtonContainerContent(view.component,view.awsInteractionPerformer,0)));}
    }

    @Override public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object object, int position){
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override public int hashCode()
    {
        int result=super.hashCode();
        // Mixes the same fields equals compares: the component's own hash, then 1 or 0 for a
        // non-null or null performer. Models that are equal therefore always hash equally.
        result=28629151*result;
        result=result+((component==null)?0:component.hashCode());
        result=31*result+((awsInteractionPerformer==null)?0:1);
        return result;
    }

    @Override public void addTo(EpoxyController modelCollector)
    {
        // The model is added before the check runs, so a missing component only logs an error and
        // the model stays in the controller.
        super.addTo(modelCollector);addWithDebugValidation(modelCollector);if(setFlags.get(0))
        {
            return;
        }
        LogFacade.error(
        "A value is required for setComponent");
    }

    @Override public void bind(Object object)
    {
        ButtonContainerView rootView=(ButtonContainerView)object;
        // Without a setInteractionPerformer call the view receives null, so a performer from an
        // earlier bind does not carry over.
        if(setFlags.get(1)){
            rootView.setAwsInteractionPerformer(awsInteractionPerformer);
        }else{
            rootView.setAwsInteractionPerformer(null);
        }
        rootView.setComponent(component);
    }

    @Override public void bind(Object object, EpoxyModel lastBound)
    {
        ButtonContainerView rootView=(ButtonContainerView)object;
        // A null or differently typed previous model gives nothing to compare, so every value is
        // pushed, as in bind(Object).
        if(!(lastBound instanceof ButtonContainerModel))
        {
            if(setFlags.get(1)){
                rootView.setAwsInteractionPerformer(awsInteractionPerformer);
            }else{
                rootView.setAwsInteractionPerformer(null);
            }
            rootView.setComponent(component);
            return;
        }

        ButtonContainerModel that=(ButtonContainerModel)lastBound;
        // The performer is pushed when this model set it and the previous one did not, or when
        // their null-ness differs. When only the previous model set it, the view is cleared with
        // null; when neither did, no call is made. Example: previous performer null, this one
        // non-null, so setAwsInteractionPerformer is called.
        if(setFlags.get(1)){
            if(
            !(that)
                    .setFlags.get(1)||(awsInteractionPerformer==null)!=(that.awsInteractionPerformer==null)){rootView.setAwsInteractionPerformer(
                    awsInteractionPerformer);}
        }else if((that).setFlags.get(1))
        {
            rootView.setAwsInteractionPerformer(null);
        }
        // setComponent runs only when the two components are not equal, including when one is null
        // and the other is not.
        if((component!=null)?!component.equals((
                that).component):(that).component!=null){
            rootView.setComponent(component);}
    }

    @Override public int getViewType()
    {
        return 0;
    }

    @Override public View buildView(ViewGroup parent)
    {
        // The view is built in code with full width and wrapping height, which is why getDefaultLayout throws.
        ButtonContainerView v=new ButtonContainerView(
                Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override public int getDefaultLayout()
    {
        throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
    }

    @Override public int getSpanSize(int totalSpanCount, int spanPosition, int spanItemCount)
    {
        // Returning the whole span count makes the item fill a complete row in a grid.
        return totalSpanCount;
    }

    @Override public String toString()
    {
        return"EpoxyButtonContainerViewModel_{"+"component_ButtonContainerComponent="+
                component+", awsInteractionPerformer_AWSInteractionPerformer="+
                awsInteractionPerformer+'}'+super.toString();
    }

    /**
     * The key PageController gives the model (the item's id), returning this model for chaining.
     */
    @Override
    public ButtonContainerModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    public ButtonContainerModel component(ButtonContainerComponent component) {
        setComponent(component);
        return this;
    }

    public ButtonContainerModel listener(PageController listener) {
        setInteractionPerformer(listener);
        return this;
    }
}
