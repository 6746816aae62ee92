/*
 * Epoxy model that builds a RowContainerView in code and feeds it a row component and a
 * PageController. The setters record in a bit set which properties were assigned. The full bind
 * copies those properties onto the view, while the diffing bind writes only the ones that differ
 * from the previously bound model. After binding, handlePostBind renders the component in the
 * view's Compose host, with padding chosen from the component's spacing flag. Equality and hashing
 * compare the component by value but the controller only by presence, so replacing one non-null
 * controller with another does not count as a change.
 */
package app.epoxy

import android.view.View
import android.view.ViewGroup
import app.logging.LogFacade
import app.ui.theme.Spacers
import app.ui3.RowContainerComposable
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.pixie.epoxy.PageController
import java.util.BitSet

class RowContainerModel : EpoxyModel<RowContainerView>(), GeneratedModel<RowContainerView> {

    // bit 0: component assigned, bit 1: interaction performer assigned
    private val propertyFlags =
        BitSet(2)

    private var component: RowContainerComponent? = null
    private var interactionPerformer: PageController? = null

    override fun unbind(view: RowContainerView) {
        view.awsInteractionPerformer = null
    }

    fun setInteractionPerformer(interactionPerformer: PageController?) {
        this.propertyFlags.set(1, true)
        // onMutation runs before the field changes, so Epoxy can flag a model that is changed
        // after being added to a controller.
        onMutation()
        this.interactionPerformer = interactionPerformer
    }

    fun setComponent(component: RowContainerComponent?) {

        this.propertyFlags.set(
            0,
            true
        )
        this.onMutation()
        this.component = component
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        val that = other as? RowContainerModel
            ?: return false
        if (!super.equals(other)) {
            return false
        }
        if (component != that.component) {
            return false
        }
        // The performer counts only by whether it is null, so two models with different non-null
        // controllers are equal.
        return (interactionPerformer == null) == (that.interactionPerformer == null)
    }

    /**
     * Reads back the component and performer that bind just put on the view. If either is null,
     * setContent is not called and the Compose view keeps whatever it showed before.
     */
    override fun handlePostBind(view: RowContainerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        val component = view.component
        if (component != null) {
            val interactionPerformer = view.awsInteractionPerformer
            if (interactionPerformer != null) {
                // Example: isSpaced true gives Dp16 padding, and isSpaced false gives Dp0.
                var padding = Spacers.Dp16
                if (!component.isSpaced) {
                    padding = Spacers.Dp0
                }

                view.binding.composeView.setContent {
                    RowContainerComposable(component, interactionPerformer, padding)
                }
            }
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: RowContainerView, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result = super.hashCode() * 28629151
        // A null component hashes to 0 through Kotlin's nullable hashCode.
        result += component.hashCode()
        // Only the performer's presence adds to the hash, matching equals, so equal models hash
        // alike.
        result = 31 * result + if (interactionPerformer != null) 1 else 0
        return result
    }

    /**
     * A missing component is only logged. The model has already been added by this point.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (propertyFlags[0]) {
            return
        }
        LogFacade.error("A value is required for setComponent")
    }

    /**
     * If setInteractionPerformer was never called, the view's performer is cleared, so a recycled
     * view does not keep an older one.
     */
    override fun bind(view: RowContainerView) {
        if (this.propertyFlags.get(1)) {
            view.awsInteractionPerformer = this.interactionPerformer
        } else {
            view.awsInteractionPerformer = null
        }
        view.component = this.component
    }

    /**
     * If the previous model is another type, every property is written as in the full bind.
     * Otherwise each property is written only when it changed. Example: both models had performers
     * set and both are non-null, so nothing is written even if the objects differ.
     */
    override fun bind(view: RowContainerView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is RowContainerModel) {
            if (this.propertyFlags.get(1)) {
                view.awsInteractionPerformer = this.interactionPerformer
            } else {
                view.awsInteractionPerformer = null
            }
            view.component = this.component
            return
        }
        if (this.propertyFlags[1]) {
            if (!previouslyBoundModel
                    .propertyFlags[1]

                || (this.interactionPerformer == null) != (previouslyBoundModel.interactionPerformer
                        == null)

            ) {
                view.awsInteractionPerformer = this.interactionPerformer
            }
        } else if (previouslyBoundModel.propertyFlags[1]) {

            view.awsInteractionPerformer = null
        }
        // The component is compared with equals, so an equal but distinct instance is not
        // reassigned.
        if (this.component != previouslyBoundModel.component) {
            view.component = this.component
        }
    }

    override fun buildView(parent: ViewGroup): View {
        val view: RowContainerView = RowContainerView(parent.context)

        // Full width, height wraps the content.
        view.setLayoutParams(ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        return view
    }

    /**
     * Unused because buildView creates the view directly.
     */
    public override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The row always spans every column of a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    /**
     * Every RowContainerModel shares view type 0 for recycling.
     */
    public override fun getViewType(): Int {
        return 0
    }

    override fun toString(): String {
        return "EpoxyRowContainerViewModel_{component_RowContainerComponent=" + component + ", awsInteractionPerformer_AWSInteractionPerformer=" + interactionPerformer + "}" + super.toString()
    }

    override fun id(id: CharSequence?): RowContainerModel {
        super.id(id)
        return this
    }

    // Builder methods PageController chains (the generated model's own, named as the controller calls them).

    fun component(component: RowContainerComponent?): RowContainerModel {
        setComponent(component)
        return this
    }

    /**
     * Stores the PageController as the interaction performer under the name the controller chains.
     */
    fun listener(listener: PageController?): RowContainerModel {
        setInteractionPerformer(listener)
        return this
    }
}
