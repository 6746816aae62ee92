/*
 * A base list screen that shows server-described content through a PageController adapter and
 * sends each user action, by its runtime type, to an overridable hook that subclasses fill in. The
 * host activity supplies the renderer in onAttach, onViewCreated wires the RecyclerView to the
 * controller, and onDestroyView unwires it, so setEpoxyData only has an effect between those two
 * calls. HTTP request actions that carry a confirmation open a non-cancelable dialog:
 * onActionTriggered stores the pending action and dialog, and onClick runs or drops the action and
 * then clears both.
 */
package app.pixie

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.action.ChainedAction
import mellavo.morph
import app.list.Target as ComponentTarget
import app.list.FormState
import app.list.ListItem
import kotlinx.serialization.json.Json
import app.ui.binding2.FragmentContainerBinding
import app.ui2.SwipeRefreshScreen
import app.ui3.SearchBarCallbacks
import kotlinx.coroutines.launch
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.actions.CollapsableAction
import com.amazon.aws.console.mobile.miroza_aws.actions.CopyAction
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TooltipAction
import com.amazon.aws.console.mobile.nahual_aws.components.LazyChildrenLayoutProvider
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.pixie.epoxy.PageController
import com.amazon.aws.miroza.MirozaRenderer
import kotlinx.coroutines.Dispatchers
import miroza.ext.ChartEventListener

abstract class PixieFragment : SwipeRefreshScreen(), ChartEventListener, SearchBarCallbacks, DialogInterface.OnClickListener, ActionHandler {

    lateinit var miroza: MirozaRenderer
        private set
    lateinit var recyclerView: RecyclerView
        private set
    private lateinit var progressBar: ProgressBar
    private var pageController: PageController? = null
    private var pendingRequestAction: RequestHttpAction? = null
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails attachment outright when the host activity does not provide the renderer, so
        // findNextAction can rely on the renderer being set.
        miroza = (activity as? app.pixie.PixieDependencyProvider)?.getMiroza() ?: throw Exception("PixieFragment requires the activity host to be a PixieDependencyProvider.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentContainerBinding.bind(layoutInflater.inflate(R.layout.fragment_container, null, false)).root
    }

    override fun onDestroyView() {
        // Detaching the adapter and dropping the controller means the RecyclerView keeps no hold
        // on it after the view is gone, and later setEpoxyData and onFilterSelected calls see a
        // null controller.
        recyclerView.adapter = null
        pageController = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup uses !!, so a layout without this id fails here with a NullPointerException.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler)!!
        val titleView: TextView = view.findViewById<TextView>(R.id.title)!!
        progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)!!
        pageController = PageController(this, this, this)
        recyclerView.adapter = pageController?.adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun isExpanded(): Boolean = false

    /**
     * Returns null when the action is null or has no chained instructions; otherwise the
     * instructions are morphed against the action's JSON data, and a null jsonData is parsed as
     * the empty object "{}".
     */
    override fun findNextAction(action: ChainedAction?): ChainedAction? = action?.chainedActionInstructions?.let {
        morph(it, Json.parseToJsonElement(action.jsonData?.toString() ?: "{}"), miroza)
    }

    open fun onUnhandledAction(action: ChainedAction?) {}

    open fun onCollapsableAction(action: CollapsableAction, id: String?, listItem: ListItem?) {}

    open fun onHttpRequestTriggered(action: RequestHttpAction) {}

    open fun onHttpRequestConfirmed(action: RequestHttpAction) {}

    open fun onCopyAction(action: CopyAction, id: String?, listItem: ListItem?) {}

    open fun onFullModalAction(action: FullModalAction) {}

    open fun onModalAction(action: ModalAction) {}

    open fun onOpenUrlAction(action: OpenUrlAction) {}

    open fun onComponentAction(action: LazyChildrenLayoutProvider) {}

    open fun onTargetAction(action: TargetAction) {}

    override fun onTargetSelected(target: ComponentTarget) {}

    open fun onTooltipAction(action: TooltipAction, id: String?, listItem: ListItem?) {}

    open fun onSearchFilterChanged(selectedFilter: SearchFilter?) {}

    override fun onActionTriggered(action: ChainedAction?, id: String?, listItem: ListItem?) {

        // A detached fragment has no context, and one is needed to build the confirmation dialog,
        // so this throws instead of handling the action.
        val context = this.context ?: throw UnexpectedBehaviorException("Context null when triggering action")

        // Branches are checked top to bottom, so an action matching several types goes to the
        // first matching hook.
        when (action) {

            is CollapsableAction -> onCollapsableAction(action, id, listItem)
            is CopyAction -> onCopyAction(action, id, listItem)

            is RequestHttpAction -> {
                // Any dialog still showing is dismissed first, so at most one confirmation is
                // tracked at a time.
                dialog?.let {
                    it.dismiss()
                    dialog = null
                }

                // Inside this block title, message and actionTitle resolve against the
                // confirmation object, which is the receiver of run.
                action.confirmation?.run {
                    pendingRequestAction = action

                    dialog = AlertDialog.Builder(context).run {
                        run {
                            // Without cancel, the dialog can only close through a button, and
                            // every button goes through onClick, which clears the pending state.
                            setCancelable(false)
                            setTitle(title)
                            setMessage(message)
                        }

                        setNegativeButton(context.getString(R.string.cancel), this@PixieFragment)
                        setPositiveButton(actionTitle, this@PixieFragment)

                        create()
                    }

                    dialog?.show()

                    // Returning here means a confirmed request only runs later, from the positive
                    // button in onClick.
                    return
                }

                // With no confirmation, a LazyChildrenLayoutProvider item takes the request as a
                // component action whatever the silent flag is; any other item goes to
                // onHttpRequestTriggered when silent and to onHttpRequestConfirmed otherwise.
                when (listItem) {
                    is LazyChildrenLayoutProvider -> onComponentAction(listItem)

                    else -> when {
                        action.silent -> onHttpRequestTriggered(action)
                        else -> onHttpRequestConfirmed(action)
                    }
                }
            }

            is OpenUrlAction -> onOpenUrlAction(action)
            is FullModalAction -> onFullModalAction(action)
            is ModalAction -> onModalAction(action)
            is TargetAction -> onTargetAction(action)
            is TooltipAction -> onTooltipAction(action, id, listItem)

            else -> onUnhandledAction(action)
        }
    }

    /**
     * Only the positive button runs the stored request; the negative button only clears it, and
     * both paths reset dialog and pendingRequestAction.
     */
    final override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            pendingRequestAction?.let { onHttpRequestConfirmed(it) }
        }

        this.dialog = null
        pendingRequestAction = null
    }

    final override fun onLoadingFinished() {}

    final override fun onFilterSelected(selectedOption: Int) {
        val availableFilters = pageController?.searchFilters
        // Any index outside the controller's list gives a null filter; with three filters, option
        // 2 selects the last one, while 3 or -1 report null, as does a missing controller.
        if (availableFilters == null || selectedOption < 0 || selectedOption >= availableFilters.size) {
            onSearchFilterChanged(null)
        } else {
            onSearchFilterChanged(availableFilters[selectedOption])
        }
    }

    override fun onSearchChanged(text: String?, submitted: Boolean) {}

    /**
     * Has no effect before onViewCreated or after onDestroyView, because the controller is null
     * then.
     */
    final fun setEpoxyData(data: FormState) {
        pageController?.setData(data)
    }

    fun reload(visible: Boolean) {
        // The visibility change runs on the main dispatcher, so callers may be on any thread, but
        // onViewCreated must already have set progressBar.
        launch(Dispatchers.Main) {
            progressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
