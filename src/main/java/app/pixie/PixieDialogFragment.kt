/*
 * Shows a full-screen dialog with a title, a list of page rows fed by a PageController, a loading
 * indicator and one button that only closes the dialog. onCreate reads the title and button label
 * from the fragment arguments, and onCreateView must set titleView before onViewCreated reads it.
 * onViewCreated builds the controller and shows the progress bar, which is hidden again whenever
 * the controller's finishedProcessingModel emits. A model given to bindModel is kept, so loadData
 * or onRefresh can push it again. A triggered action either opens a confirmation alert, reaches
 * the onUnhandledAction hook, or is ignored.
 */
package app.pixie

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.button.MaterialButton
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.RequestHttpAction
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.pixie.epoxy.PageController
import com.amazon.aws.console.mobile.ui.MainActivity
import app.ui2.CoroutineFragment
import app.binding.PixieDialogBinding
import kotlinx.coroutines.launch
import app.action.ChainedAction
import dispatchers.AppDispatchers
import app.notify.SingleEventViewModel
import app.list.Target as ComponentTarget
import app.list.FormState
import app.list.ListItem
import miroza.ext.ChartEventListener

public open class PixieDialogFragment : CoroutineFragment(), DialogInterface.OnClickListener,
    ChartEventListener, ActionHandler {

    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val ACTION_TITLE_KEY = "ACTION_TITLE"
    }

    val eventModel = SingleEventViewModel()

    /**
     * Set in onCreate and read in onViewCreated; an argument that is absent leaves it as an empty
     * string.
     */
    lateinit var title: String
    /**
     * The last model given to bindModel. loadData pushes it again and does nothing while it is
     * null.
     */
    var model: FormState? = null
    lateinit var actionTitle: String
    /**
     * Non-null only from onViewCreated to onDestroyView. onViewCreated does not push the stored
     * model, which takes a later bindModel or loadData.
     */
    var pageController: PageController? = null

    /**
     * titleView is assigned in onCreateView, while the list, progress bar and button are assigned
     * in onViewCreated; reading one before then throws.
     */
    lateinit var titleView: TextView
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    lateinit var actionButton: MaterialButton
    var binding: PixieDialogBinding? = null

    /**
     * The confirmation alert currently open, if any. It is cleared when the alert is replaced or
     * either of its buttons is pressed.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Throws a plain Exception when the host activity is not a PixieDependencyProvider, so the
     * fragment cannot attach to any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity provides this fragment's dependencies
        val activityProvider = activity as? PixieDependencyProvider
            ?: throw Exception(
                "PixieDialogFragment requires the activity host to be a " +
                        "PixieDependencyProvider."
            )
        @Suppress("UNUSED_VARIABLE")
        val configLoader = activityProvider.getMiroza()
    }

    /**
     * Reads the title and button label from the arguments; missing arguments give empty strings,
     * so both lateinit fields are always set before the view is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Use custom style
        setStyle(STYLE_NORMAL, 2132083008)

        // Get arguments
        title = arguments?.getString(TITLE_KEY) ?: ""
        actionTitle = arguments?.getString(ACTION_TITLE_KEY) ?: ""
    }

    /**
     * Final, so subclasses cannot change the layout. It keeps the binding and records the title
     * view that onViewCreated fills in.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout binding
        val inflated = PixieDialogBinding.inflate(inflater)
        // Both names point at the same title view. The accessibility heading is set on it only on API 28 and
        // above.
        titleView = inflated.title
        val view = inflated.title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.setAccessibilityHeading(true)
        }
        binding = inflated

        // Return the root of the binding.
        return (binding ?: PixieDialogBinding.inflate(LayoutInflater.from(requireContext())))
            .root
    }

    /**
     * The observer was registered against the fragment's lifecycle rather than the view's. It is
     * removed here so it cannot touch the progress bar of a destroyed view. The controller and
     * adapter are released before super, and the binding after it.
     */
    final override fun onDestroyView() {
        pageController?.finishedProcessingModel?.removeObserver(modelObserver)
        pageController = null
        recyclerView.adapter = null
        super.onDestroyView()

        binding = null
    }

    /**
     * The null-safe chain makes this a no-op when there is no dialog window.
     */
    final override fun onStart() {
        super.onStart()
        // Have the dialog be full screen
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView.text = title

        // Action button
        actionButton = view.findViewById<MaterialButton>(2131362019)!!
        // Focus moves the label to the start of the button, and leaving focus centres it again.
        actionButton.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                (v as TextView).gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else {
                (v as TextView).gravity = Gravity.CENTER
            }
        }
        actionButton.text = actionTitle
        // The button only closes the dialog; it triggers no action.
        actionButton.setOnClickListener {
            dismiss()
        }

        // Page list
        recyclerView = view.findViewById<RecyclerView>(2131362477)!!
        recyclerView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)

        // Loading indicator
        progressBar = view.findViewById<ProgressBar>(2131362462)!!

        // The observer starts from construction, so it may fire before the progress bar is shown
        // below, and it fires again on every later model.
        pageController = PageController(this, NoOpListener(), this).also {
            it.finishedProcessingModel?.observe(this, modelObserver)

            // Set recycler view adapter
            recyclerView.adapter = it.adapter
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        // Show progress while the page loads
        launch(AppDispatchers.main) {
            progressBar.visibility = View.VISIBLE
        }
    }

    /**
     * Re-pushes the stored model through loadData.
     */
    override fun onRefresh() {
        loadData()
    }

    /**
     * Target selection is ignored, and final so subclasses cannot handle it.
     */
    final override fun onTargetSelected(target: ComponentTarget) {}

    /**
     * Opens no modal itself. It forwards s to onUnhandledAction on the main dispatcher, so a
     * subclass must override this or that hook to react.
     */
    public open fun showModalAction(action: ModalAction, s: String?) {
        launch(AppDispatchers.main) {
            onUnhandledAction(s)
        }
    }

    /**
     * Default hook that does nothing.
     */
    public open fun onUnhandledAction(s: String?) {}

    /**
     * Stores the model first, so it survives even when no controller exists yet to receive it.
     */
    public open fun bindModel(newModel: FormState) {
        model = newModel
        pageController?.setData(newModel)
    }

    /**
     * Runs on the main dispatcher, and does nothing when either the model or the controller is
     * null.
     */
    public fun loadData() {
        launch(AppDispatchers.main) {
            model?.let { pageController?.setData(it) }
        }
    }

    /**
     * Throws UnexpectedBehaviorException when the fragment has no context, even for action types
     * that are ignored. The is-checks run in order, so the first type that matches wins.
     */
    final override fun onActionTriggered(action: ChainedAction?, s: String?, item: ListItem?) {
        val hostContext = context
            ?: throw UnexpectedBehaviorException("Context null when triggering action")
        when (action) {
            is RequestHttpAction -> {
                // If we already have a dialog, dismiss it.
                alertDialog?.let { dialog ->
                    dialog.dismiss()
                    alertDialog = null
                }
                // A request action without a confirmation only closes any previous alert; this
                // method makes no request.
                action.confirmation?.let { confirmation ->
                    // Create new dialog
                    val builder = AlertDialog.Builder(hostContext)
                    // The builder is made not cancelable before the dialog is created. Its
                    // title and message come from the confirmation.
                    builder.setCancelable(false)
                    builder.setTitle(confirmation.title)
                    builder.setMessage(confirmation.message)
                    // Both buttons report to this fragment's onClick, with the cancel label taken
                    // from a string resource.
                    builder.setNegativeButton(hostContext.getString(2132017328), this@PixieDialogFragment)
                    builder.setPositiveButton(confirmation.actionTitle, this@PixieDialogFragment)
                    alertDialog = builder.create()
                    alertDialog?.show()
                }
            }

            is OpenUrlAction -> {}

            is FullModalAction -> {}

            is ModalAction -> {
                showModalAction(action, s)
            }

            is SelectAction -> {}

            // A null action goes to the hook directly on the calling thread, unlike
            // showModalAction.
            null -> {
                onUnhandledAction(s)
            }
        }
    }

    /**
     * Either button only forgets the alert, so pressing confirm performs no request here.
     */
    final override fun onClick(dialog: DialogInterface?, which: Int) {
        alertDialog = null
    }

    /**
     * Hides the loading indicator on every emission, whatever its value.
     */
    val modelObserver = Observer<Any?> {
        progressBar.visibility = View.GONE
    }
}
