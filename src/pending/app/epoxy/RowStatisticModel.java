package app.epoxy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.signin4.Logger2;
import app.util.TextViewBinder;

import com.airbnb.epoxy.a0_2;
import com.airbnb.epoxy.l0_2;
import com.airbnb.epoxy.q0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.w_2;
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategories;

import java.util.BitSet;
import java.util.List;
import java.util.Objects;

public final class RowStatisticModel extends w_2 implements a0_2, SelectableViewModelBuilder, TruncatableModel, DataStatusModel
{
    /**
     * Bits in use: 1 is subtitle, 6 title, 7 style, and 8 means the click listener was set or
     * cleared.
     */
    public final BitSet                       setFlags                    =new BitSet(9);
    public       boolean                      enabled                     =false;
    public       List                         children =null;
    public final l0_2                         style=new l0_2();
    /**
     * Null both when never set and when cleared; equals and hashCode use only its presence.
     */
    public       q0_2                         clickListener               =null;
    public final l0_2                         title                       =new l0_2();
    public       String                       subtitle;
    public       String                       accessoryTitle           =null;
    public       StatusCategories             statusCategories            =null;
    public       boolean                      truncated                   =false;

    @Override public final void a0(View object){
        ((RowStatisticClickModel)object).setClickListener(null);
    }

    /**
     * Accessory title, status categories, truncated, enabled and children set no flag, so they are
     * optional and bound with whatever value they hold.
     */
    @Override public SelectableViewModelBuilder setAccessoryTitle(String accessoryTitle){
        this.Z();this.accessoryTitle=accessoryTitle;return this;
    }

    @Override public SelectableViewModelBuilder setSubtitle(String subtitle){
        setFlags.set(1);this.Z();this.subtitle=subtitle;return this;
    }

    @Override public DataStatusModel statusCategories(StatusCategories statusCategories){
        this.Z();this.statusCategories=statusCategories;return this;
    }

    /**
     * This writes the truncated field; the enabled field is written by setIsEnabled.
     */
    @Override public TruncatableModel setEnabled(boolean truncated){
        this.Z();this.truncated=truncated;return this;
    }

    @Override public SelectableViewModelBuilder setIsEnabled(boolean enabled){
        this.Z();this.enabled=enabled;return this;
    }

    public void setChildren(List items){
        this.Z();
        this.children=items;
    }

    public void setStyle(String style){
        this.Z();
        setFlags.set(7);this.style.a=style;}

    public void setClickListener4(TargetClickListener clickListener){setFlags.set(8);this.Z();
        this.clickListener=new q0_2(clickListener);
    }

    /**
     * Clearing still sets bit 8, so binding actively pushes a null listener instead of leaving the
     * view's listener alone.
     */
    public void clearClickListener(){setFlags.set(8);this.Z();this.clickListener=null;
    }

    @Override public SelectableViewModelBuilder setTitle(String title){
        this.Z();
        setFlags.set(6);this.title.a=title;return this;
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
        // Children are compared with List.equals, so a new list holding equal items counts as
        // unchanged.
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

        // The listener is compared by presence only; replacing one listener with another is not a
        // change.
        return(clickListener==null)==(that.clickListener==null);
    }

    @Override public void f(int position,Object object){
        RowStatisticClickModel view=(RowStatisticClickModel)object;
        b0(position,"The model was changed during the bind call.");
        // Re-apply the current text of each label after binding
        TextView firstTextView=view.firstTextView;
        TextViewBinder.bindText(firstTextView,firstTextView.getText().toString());
        TextView secondTextView=view.secondTextView;
        TextViewBinder.bindText(secondTextView,secondTextView.getText().toString());
        TextView thirdTextView=view.thirdTextView;
        TextViewBinder.bindText(thirdTextView,thirdTextView.getText().toString());
        // The views are refreshed after every label has been re-bound, so the refresh sees the
        // final text.
        view.updateViews();
        view.invalidate();
        view.requestLayout();
    }

    @Override public void g(int position,Object object){
        b0(position,
           "The model was changed between being added to the controller and being bound.");}

    @Override public int hashCode()
    {
        int result=super.hashCode();result=28629151*result;
        // This follows equals field by field and adds 1 or 0 for the listener, keeping equal
        // models at equal hashes.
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

    @Override public void i(s_2 modelCollector){
        // The title is checked first, then style, then subtitle; after a missing title or style
        // the later checks are skipped.
        modelCollector.addInternal(this);j(modelCollector);if(!setFlags.get(6))
        {
            Logger2.throwIllegalState("A value is required for setTitle");
            return;
        }
        if(!setFlags.get(7))
        {
            Logger2.throwIllegalState(
            "A value is required for setStyle");
            return;
        }
        if(!setFlags.get(1))
        {
            Logger2.throwIllegalState(
            "A value is required for setSubtitle");
        }
    }

    public final void bindView(RowStatisticClickModel rootView){
        // Without bit 8 a null listener is pushed, so a recycled view drops any listener it had
        // before.
        if(setFlags.get(8)){
            rootView.setClickListener(clickListener);
        }else{rootView.setClickListener(null);
        }
        rootView.setTruncated(truncated);
        rootView.setIsEnabled(enabled);
        rootView.setAccessoryTitle(accessoryTitle);
        rootView.setDataStatusCategories(statusCategories);
        rootView.getContext();
        rootView.setTitle(title.a);
        rootView.getContext();
        rootView.setStyle(style.a);
        rootView.setSubtitle((CharSequence)subtitle);
        rootView.setChildren(children);
    }

    @Override public void k(Object object){
        bindView((RowStatisticClickModel)object);
    }

    @Override public void l(Object object,w_2 previousModel)
    {
        RowStatisticClickModel rootView=(RowStatisticClickModel)object;
        // Any other model type gets a full bind; below, only fields that differ from the previous
        // model are pushed.
        if(!(previousModel instanceof RowStatisticModel)){
            bindView(rootView);
            return;
        }
        RowStatisticModel that=(RowStatisticModel)previousModel;
        if(
                setFlags.get(8)){
            // The listener is re-pushed only when it was not set before or its presence changed.
            if(!(that.setFlags.get(8))||(
            (clickListener==null)!=(that.clickListener==null)))
            {rootView.setClickListener(clickListener);}
        }else if((that.setFlags.get(8)))
        {
            rootView.setClickListener(null);
        }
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
        if((title!=null)?!title.equals(that.title):that.title!=null){
            rootView.getContext();
            rootView.setTitle(title.a);}
        if((style!=null)?!style.equals(that.style):that.style!=null){
            rootView.getContext();
            rootView.setStyle(style.a);}
        if((
           subtitle!=null)?!subtitle.equals(that.subtitle):that.subtitle!=null)
        {
            rootView.setSubtitle((CharSequence)subtitle);}
        // Children are re-pushed only when the lists are unequal, which avoids rebuilding the grid
        // for an equal list.
        if((children!=null)?!children.equals(that.children):that.children!=null)
        {
            rootView.setChildren(children);}
    }

    @Override public int p()
    {
        return 0;
    }

    @Override public View m(ViewGroup parent){
        // The subtitle starts as empty text until a bind supplies one.
        RowStatisticClickModel v=new RowStatisticClickModel(
                Objects.requireNonNull(parent.getContext()));v.setSubtitleText(
        "");v.setLayoutParams(
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                       ViewGroup.LayoutParams.WRAP_CONTENT));return v;
    }

    @Override public int n()
    {
        throw new UnsupportedOperationException(
                "Layout resources are unsupported for views created programmatically.");
    }

    @Override public int o(int totalSpanCount){return totalSpanCount;}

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
}
