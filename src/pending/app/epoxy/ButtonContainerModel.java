package app.epoxy;

import android.view.View;
import android.view.ViewGroup;

import app.signin4.Logger2;
import app.ui3.ButtonContainerContent;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.w_2;
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent;
import com.amazon.aws.console.mobile.pixie.epoxy.PageController;

import java.util.BitSet;
import java.util.Objects;

public final class ButtonContainerModel extends w_2 implements a0_2
{
    /**
     * Bit 0 records that setComponent was called and bit 1 that setInteractionPerformer was
     * called; collection and binding read these bits.
     */
    public final BitSet                 setFlags                 =new BitSet(2);
    public       ButtonContainerComponent component;
    public       PageController awsInteractionPerformer=null;

    @Override public final void a0(View object){
        ((ButtonContainerView)object).setAwsInteractionPerformer(null);
    }

    public void setInteractionPerformer(PageController awsInteractionPerformer)
    {
        setFlags.set(1);this.Z();
        this.awsInteractionPerformer=awsInteractionPerformer;
    }

    public void setComponent(ButtonContainerComponent component){
        setFlags.set(0);this.Z();this.component=component;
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
        if(
                (component==null)?that.component!=null:!component.equals(that.component))return false;
        // The performer is compared by presence only, so swapping one non-null performer for
        // another counts as equal; hashCode below follows the same rule.
        return(awsInteractionPerformer==null)==(that.awsInteractionPerformer==null);
    }

    @Override public void f(int position,Object object){
        ButtonContainerView view=(ButtonContainerView)object;
        b0(position,"The model was changed during the bind call.");
        // Content is composed only once both the component and the performer are on the view;
        // otherwise the existing content stays.
        if(view.getComponent()!=null&&view.getAwsInteractionPerformer()!=null){

            view.composeView.setContent(
                    new z2.c(new ButtonContainerContent(view.getComponent(),view.getAwsInteractionPerformer(),0),true,-310580969));}
    }

    @Override public void g(int position,Object object){
        b0(position,
           "The model was changed between being added to the controller and being bound.");
    }

    @Override public int hashCode()
    {
        int result=super.hashCode();
        result=28629151*result;
        result=result+((component==null)?0:component.hashCode());
        // Adds 1 or 0 for the performer so that equal models always hash alike.
        result=31*result+((awsInteractionPerformer==null)?0:1);
        return result;
    }

    @Override public void i(s_2 modelCollector)
    {
        // The component is required; the performer may be left unset.
        modelCollector.addInternal(this);j(modelCollector);if(setFlags.get(0))
        {
            return;
        }
        Logger2.throwIllegalState(
        "A value is required for setComponent");
    }

    @Override public void k(Object object)
    {
        ButtonContainerView rootView=(ButtonContainerView)object;
        // An unset performer pushes null, so the view never keeps a performer from an earlier
        // binding.
        if(setFlags.get(1)){
            rootView.setAwsInteractionPerformer(awsInteractionPerformer);
        }else{
            rootView.setAwsInteractionPerformer(null);
        }
        rootView.setComponent(component);
    }

    @Override public void l(
             Object object, w_2 lastBound)
    {
        ButtonContainerView rootView=(ButtonContainerView)object;
        // The last bound model is of another type, so nothing is known about the view and every
        // field is pushed.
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
        if(setFlags.get(1)){
            // The performer is re-pushed only when it was not set before or its presence changed;
            // a different non-null performer leaves the old one on the view.
            if(
            !(that)
                    .setFlags.get(1)||(awsInteractionPerformer==null)!=(that.awsInteractionPerformer==null)){rootView.setAwsInteractionPerformer(
                    awsInteractionPerformer);}
        }else if((that).setFlags.get(1))
        {
            rootView.setAwsInteractionPerformer(null);
        }
        // The component is compared with equals; null against null pushes nothing.
        if((component!=null)?!component.equals((
                that).component):(that).component!=null){
            rootView.setComponent(component);}
    }

    @Override public int p()
    {
        return 0;
    }

    @Override public View m(ViewGroup parent)
    {
        // The view is built in code with full width and wrapping height, which is why n() throws.
        ButtonContainerView v=new ButtonContainerView(
                Objects.requireNonNull(parent.getContext()));
        v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override public int n()
    {
        throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
    }

    @Override public int o(int totalSpanCount)
    {
        // Always takes the whole row, whatever the span count.
        return totalSpanCount;
    }

    @Override public String toString()
    {
        return"EpoxyButtonContainerViewModel_{"+"component_ButtonContainerComponent="+
                component+", awsInteractionPerformer_AWSInteractionPerformer="+
                awsInteractionPerformer+'}'+super.toString();
    }
}
