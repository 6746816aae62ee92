/*
 * Turns a FormState (an optional header and a body list of ListItem) into Epoxy models for a
 * RecyclerView, picking a model for each visible body item by its type string and adding separator
 * models between items. The controller also keeps form state across rebuilds: typed text in
 * formFields, selections in selectedValues keyed by group and then by item id, and required text
 * inputs in requiredFields, which hasValidFields checks. Click and text callbacks update that
 * state, call setData(lastData) when the displayed selection must change, and notify the
 * ActionHandler. Chart and target events go to the ChartEventListener. All three collaborators are
 * held weakly, and model building and diffing run on one shared background thread.
 */
package com.amazon.aws.console.mobile.pixie.epoxy

import android.os.Handler
import android.os.HandlerThread
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.TypedEpoxyController
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.miroza_aws.actions.SelectAction
import com.amazon.aws.console.mobile.miroza_aws.actions.TargetAction
import com.amazon.aws.console.mobile.miroza_aws.components.ButtonContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardEventMessageComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardHealthComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CardIconComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartAnomalyComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartMetricInteractiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.ChartStackBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.CollapsibleSectionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.StatusCategoryLookup as DataStatusProvider
import com.amazon.aws.console.mobile.miroza_aws.components.DividerStyle
import com.amazon.aws.console.mobile.miroza_aws.components.DropdownComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.HighlightCardComponent
import com.amazon.aws.console.mobile.miroza_aws.components.IconSplitComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelActionComponent
import com.amazon.aws.console.mobile.miroza_aws.components.LabelComponent
import com.amazon.aws.console.mobile.miroza_aws.components.MultiSelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowButtonComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowContainerComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowDescriptiveComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowSlateComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponent
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticSectionedGridComponent
import com.amazon.aws.console.mobile.nahual_aws.components.SearchBarComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderColumnStatisticComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SectionHeaderComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SelectableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.SeparatorProvider
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticScrollableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextFieldComponent
import com.amazon.aws.console.mobile.miroza_aws.components.TextViewComponent
import com.amazon.aws.console.mobile.nahual_aws.components.Truncatable
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import app.action.ChainedAction
import app.notify.SingleEventViewModel
import app.pixie.ActionHandler
import miroza.ext.ChartEventListener
import app.epoxy.ButtonContainerModel
import app.epoxy.CardCatalogFourModel
import app.epoxy.CardEventMessageModel
import app.epoxy.CardHealthModel
import app.epoxy.CardIconModel
import app.epoxy.ChartAnomalyModel
import app.epoxy.ChartBarModel
import app.epoxy.ChartMetricModel
import app.epoxy.EpoxyChartStackBarViewModel
import app.epoxy.CollapsibleSectionModel
import app.epoxy.DataStatusModel
import app.epoxy.DropdownModel
import app.epoxy.EpoxySelectableViewModel
import app.epoxy.HeaderModel
import app.epoxy.HighlightCardModel
import app.epoxy.IconSplitModel
import app.epoxy.JsonLabelModel
import app.epoxy.LabelActionModel
import app.epoxy.LabelModel
import app.epoxy.MultiSelectableViewModel
import app.epoxy.RowButtonsModel
import app.epoxy.RowContainerModel
import app.epoxy.RowDescriptiveModel
import app.epoxy.RowSlateModel
import app.epoxy.RowStatisticGridModel
import app.epoxy.RowStatisticModel
import app.epoxy.RowStatisticSectionedGridModel
import app.epoxy.RowTargetModel
import app.epoxy.ScrollableViewModel
import app.epoxy.SearchBarModel
import app.epoxy.SectionHeaderColumnModel
import app.epoxy.SectionHeaderColumnStatisticModel
import app.epoxy.SectionHeaderModel
import app.epoxy.SelectableBoxedViewModel
import app.epoxy.SelectableViewModelBuilder
import app.epoxy.SeparatorModel
import app.epoxy.TableModel
import app.epoxy.TextFieldModel
import app.epoxy.TextViewModel
import app.epoxy.TruncatableModel
import app.list.Target as ComponentTarget
import app.list.FormState
import app.list.ListItem
import app.ui3.SearchBarCallbacks
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Controller for one page. It implements ChartEventListener itself, so models given listener(this)
 * call its overrides, and those forward to the weakly held outer listener. The constructor
 * parameters are only wrapped in WeakReference fields; the member functions use those fields, so a
 * collaborator that has been garbage collected makes its callbacks do nothing.
 */
class PageController(
    listener: ChartEventListener,
    searchHandler: SearchBarCallbacks,
    dataListener: ActionHandler
) : TypedEpoxyController<FormState>(),
    ChartEventListener {

    /**
     * Reset to null at the start of every build and set only when a SearchBarComponent model is
     * added. After a build it therefore holds the filters of that build's search bar, or null if
     * the build added none.
     */
    var searchFilters: List<SearchFilter>? = null
    /**
     * Outer chart and target listener. Every lambda in buildModels calls get() when the event
     * fires, not when the model is built, so a listener collected in between makes the click do
     * nothing.
     */
    private var listener: WeakReference<ChartEventListener> = WeakReference(listener)
    /**
     * Search bar callbacks. Read during the build to decide whether the search bar shows, and
     * passed to the search bar model as a plain reference taken at build time.
     */
    private var searchHandler: WeakReference<SearchBarCallbacks> = WeakReference(searchHandler)
    /**
     * FormState of the latest buildModels call. Selection click handlers pass it back to setData
     * so the same page is rebuilt with the updated selectedValues. Before the first build it is an
     * empty body with no header.
     */
    private var lastData: FormState = FormState(null, emptyList())
    /**
     * Told through onFormDataChanged after every text edit or selection change, so it can react to
     * the new formFields or selectedValues.
     */
    private var dataListener: WeakReference<ActionHandler> = WeakReference(dataListener)
    /**
     * Current text for each input item id; it outlives rebuilds. Text fields, text views and
     * dropdowns seed it from the item's input only when they have no entry yet, and from then on
     * the stored value wins over the item's input. Inputs that share an item id share one entry.
     */
    var formFields: ArrayMap<String, String> = ArrayMap()
    /**
     * Selections by group name, then by item id, each mapped to that item's SelectAction value.
     * Single-select groups hold at most one entry after a click, while multi-select groups may
     * hold several or none. An empty map is kept as a deliberate "nothing selected" for a
     * multi-select group.
     */
    var selectedValues = ArrayMap<String, ArrayMap<String, String>>()
    /**
     * Ids of text inputs marked required, added while building. No code in this class removes ids,
     * so an id stays here across later builds.
     */
    var requiredFields: MutableSet<String> = LinkedHashSet()
    /**
     * Emits Unit once at the end of every buildModels call, on the model building thread, after
     * all models have been added.
     */
    val finishedProcessingModel = SingleEventViewModel()
    /**
     * Emits (MTRC_EMPTY_ROW, null) once for every "row" item whose title and subtitle are both
     * null or blank, during each build in which that row appears.
     */
    val metricEvent = SingleEventViewModel()

    /**
     * The controller provides no tooltip page name; the service name below is null too.
     */
    override fun getTooltipPageName(): String? {
        return null
    }

    override fun getTooltipServiceName(): String? {
        return null
    }

    /**
     * Runs once per controller, after the EpoxyController constructor.
     */
    init {
        // With duplicate filtering on, Epoxy drops a model whose id was already added in the same
        // build and reports it through onExceptionSwallowed, instead of failing the build. This
        // matters because separator ids are built from item ids.
        setFilterDuplicates(true)
        // Turns off Epoxy's own timing and diff logging for this controller.
        setDebugLoggingEnabled(false)

        // model building and diffing run on a dedicated thread
        val asyncHandler = epoxyHandler ?: run {
            // Created only when the companion holds no handler yet, that is, for the first
            // controller in the process.
            val asyncThread = HandlerThread("epoxy")
            // The first controller starts this named thread and every later one shares it, so
            // one thread serves them all. Nothing ever quits it.
            asyncThread.start()
            // The handler is stored in the companion, so later controllers take the branch above
            // and reuse this looper.
            Handler(asyncThread.looper).also { epoxyHandler = it }
        }
        // These defaults are static on EpoxyController, so setting them reaches every controller
        // that reads them, not just this one. Each new PageController sets the same shared handler
        // again.
        EpoxyController.defaultDiffingHandler = asyncHandler
        EpoxyController.defaultModelBuildingHandler = asyncHandler
    }

    /**
     * Copies fields that many model types share onto the model, based on the interfaces the model
     * and the item implement. The three checks are independent, so a model may receive all, some
     * or none of these values. Null title, subtitle and accessory title become empty strings.
     */
    private fun applyCommonProperties(
        item: ListItem,
        model: Any
    ) {
        // Only selectable-style builders take title, subtitle, accessory title and enabled state.
        // Other models ignore this block even when the item has those fields.
        if (model is SelectableViewModelBuilder) {
            model.title(item.title ?: "")
            model.subtitle(item.subtitle ?: "")
            model.accessoryTitle(item.accessoryTitle ?: "")

            model.isEnabled(item.isEnabled)
        }
        // Both sides must opt in: a truncatable model with an item that is not Truncatable keeps
        // its default.
        if (model is TruncatableModel && item is Truncatable) {
            model.truncated(item.truncated)
        }

        // DataStatusProvider is the import alias of StatusCategoryLookup, so this copies the
        // item's status categories onto models that can show them.
        if (item is DataStatusProvider && model is DataStatusModel) {
            model.statusCategories(item.dataStatusCategories)
        }
    }

    /**
     * Called by Epoxy with the data given to setData. It adds models in display order: the header,
     * then each visible body item followed by an optional separator, then an optional closing
     * line. When it returns, it emits finishedProcessingModel.
     */
    override fun buildModels(data: FormState) {
        // Must be stored before the loop, because the search bar branch scans lastData.body and
        // the selection click handlers rebuild from it.
        this.lastData = data
        this.searchFilters = null

        // A header of any type other than the two header components is logged and skipped. The
        // header model always uses the fixed id "header", so a body item with the same id would be
        // a duplicate and would be filtered out.
        data.header?.let { header ->
            if (header is HeaderComponent || header is HeaderSlateComponent) {
                add(
                    HeaderModel()
                        .id("header")
                        .component(header)
                        .listener(this)
                )
            } else {
                // The rest of the page still builds without the header.
                Timber.e("Unsupported header: $header")
            }
        }

        // Multiselectable groups first filled from preselected items in this build. Every
        // preselected item of such a group is selected; later builds keep the user's choice, even
        // an empty one.
        val preselectedGroups = HashSet<String>()

        // Incremented before the hidden check, so for the item at index i it already equals i + 1,
        // the first position after the current item. For example, with body [A, B(hidden), C], at
        // A it is 1, the scan skips hidden B and finds C.
        var indexWithoutHidden = 0

        // index is unused. Inside this lambda, return@forEachIndexed acts as "continue" and skips
        // both the model and the separator step for that item.
        data.body.forEachIndexed { index, item ->
            indexWithoutHidden++
            if (item.isHidden) {
                // Hidden items add no model and no separator, but they still advance the counter
                // above.
                return@forEachIndexed
            }

            // The next visible item after the current one, or null when the current item is the
            // last visible one. It is used only by the separator step after the when.
            val nextVisibleItem = (indexWithoutHidden until data.body.size).map {
                data.body[it]
            }.firstOrNull { !it.isHidden }

            // Dispatch on the item's type string. Many branches also check the Kotlin type and add
            // nothing on a mismatch, yet those items still reach the separator step below. Only
            // "invalid" and unknown types skip it.
            when (item.type) {
                "invalid" -> return@forEachIndexed
                "header", "headerSlate" -> {
                    // A header inside the body uses the same model as the page header but is keyed
                    // by its own item id, so several body headers can coexist.
                    if (item is HeaderComponent || item is HeaderSlateComponent) {
                        add(
                            HeaderModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "debug" -> {
                    // debug items add no model of their own
                }
                "cardCatalogFour" -> {
                    // Added for any item with this type. The model takes the item's children
                    // directly and gets no type check.
                    add(
                        CardCatalogFourModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .children(item.children)
                    )
                }
                "cardEventMessage" -> {
                    // Added even when the item is not a CardEventMessageComponent; in that case it
                    // has only the common properties and no description.
                    add(
                        CardEventMessageModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? CardEventMessageComponent)?.let {
                                    // A null description is shown as empty text.
                                    descriptionText(it.descriptionText ?: "")
                                }
                            }
                    )
                }
                "cardHealth" -> {
                    // The click lambdas capture the item's metrics, subtitle, alarm value and
                    // namespace as they were at build time. Each click reports them to the outer
                    // listener.
                    if (item is CardHealthComponent) {
                        add(
                            CardHealthModel()
                                .id(item.id)
                                .metrics(item.metrics)
                                .metricsSubtitle(item.metricsSubtitle)
                                .title(item.title ?: "")
                                .alarmsValue(item.alarmsValue)
                                .alarmNamespace(item.alarmNamespace)
                                .onMetricsClickListener { _, _, _, _ ->
                                    listener.get()?.onMetricsSelected(item.metrics, item.metricsSubtitle)
                                }
                                .onAlarmsClickListener { _, _, _, _ ->
                                    listener.get()?.onAlarmsSelected(
                                        item.alarmsValue,
                                        item.metricsSubtitle,
                                        item.alarmNamespace
                                    )
                                }
                        )
                    }
                }
                "cardIcon" -> {
                    // Only CardIconComponent items produce a model; the whole component goes to
                    // the model.
                    if (item is CardIconComponent) {
                        add(
                            CardIconModel()
                                .id(item.id)
                                .component(item)
                        )
                    }
                }
                "chartAnomaly" -> {
                    // Main points and both band series are sorted by ascending time into new
                    // lists; null lists stay null. Changes to statistic, time range or period go
                    // straight to the outer listener, not through this controller's empty
                    // overrides.
                    if (item is ChartAnomalyComponent) {
                        add(
                            ChartAnomalyModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .points(item.points?.sortedBy { it.time })
                                .applyDefaultStyle()
                                .statistic(item.statistic)
                                .period(item.period)
                                .timeRange(item.timeRange)
                                .applyDefaultAxis()
                                .mainDataLabel(item.dataLabel)
                                .legendEnabled(item.legendEnabled)
                                .bandPointsHigh(item.bandPointsHigh?.sortedBy { it.time })
                                .bandPointsLow(item.bandPointsLow?.sortedBy { it.time })
                                .onStatisticChanged { _, _, _, _ -> listener.get()?.onStatisticChanged() }
                                .onTimeRangeChanged { _, _, _, _ -> listener.get()?.onTimeRangeChanged() }
                                .onPeriodChanged { _, _, _, _ -> listener.get()?.onPeriodChanged() }
                        )
                    }
                }
                "chartBar" -> {
                    // A click on the whole card and a selection of a single bar both report the
                    // same item and id to onChartSelected.
                    if (item is ChartBarComponent) {
                        add(
                            ChartBarModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .points(item.points)
                                .dataLabel(item.dataLabel)
                                .clickListener { _, _, _, _ ->
                                    listener.get()?.onChartSelected(item, item.id)
                                }
                                .onBarSelected { listener.get()?.onChartSelected(item, item.id) }
                        )
                    }
                }
                "chartStackBar" -> {
                    // Points and labels are passed together as one Pair, the stacked bar model's
                    // single data value.
                    if (item is ChartStackBarComponent) {
                        add(
                            EpoxyChartStackBarViewModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .data(Pair(item.points, item.labels))
                                .dataLabel(item.dataLabel)
                                .clickListener { _, _, _, _ ->
                                    listener.get()?.onChartSelected(item, item.id)
                                }
                                .onBarSelected { listener.get()?.onChartSelected(item, item.id) }
                        )
                    }
                }
                "chartMetric" -> {
                    // The non-interactive chart ignores any statistic, period or time range on the
                    // item and always gets the fixed values below, with static controls and a
                    // click that opens the chart.
                    if (item is ChartMetricComponent) {
                        add(
                            ChartMetricModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .points(item.points)
                                .threshold(item.threshold)
                                .legendEnabled(item.legendEnabled)
                                .mainDataLabel(item.dataLabel)
                                .interactive(false)
                                .timeRange(10800)
                                .period(300)
                                .showStaticControls()
                                .clickListener { _, _, _, _ ->
                                    listener.get()?.onChartSelected(item, item.id)
                                }
                        )
                    }
                }
                "chartMetricInteractive" -> {
                    // The interactive variant uses the item's own statistic, period and time
                    // range, and reports control changes to the outer listener instead of chart
                    // clicks.
                    if (item is ChartMetricInteractiveComponent) {
                        add(
                            ChartMetricModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .points(item.points)
                                .threshold(item.threshold)
                                .legendEnabled(item.legendEnabled)
                                .mainDataLabel(item.dataLabel)
                                .interactive(true)
                                .statistic(item.statistic)
                                .period(item.period)
                                .timeRange(item.timeRange)
                                .showInteractiveControls()
                                .onStatisticChanged { _, _, _, _ -> listener.get()?.onStatisticChanged() }
                                .onTimeRangeChanged { _, _, _, _ -> listener.get()?.onTimeRangeChanged() }
                                .onPeriodChanged { _, _, _, _ -> listener.get()?.onPeriodChanged() }
                        )
                    }
                }
                "collapsibleSection" -> {
                    // The collapsed state is read from the item on every build. Events from the
                    // section reach this controller through listener(this).
                    if (item is CollapsibleSectionComponent) {
                        add(
                            CollapsibleSectionModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                                .children(item.children)
                                .collapsed(item.collapsed)
                        )
                    }
                }
                "dropdown" -> {
                    // The model id is set before the type check, so a non-dropdown item with this
                    // type still adds a DropdownModel that has only an id.
                    add(
                        DropdownModel()
                            .apply {
                                id(item.id)
                                // Leaves only the apply block; the id-only model is still added.
                                if (item !is DropdownComponent) return@apply
                                // A stored value takes priority: if the item's input is "a" and
                                // formFields holds "b" for this id, the component is a copy with
                                // input "b". Otherwise the item is used as given and its input, if
                                // any, seeds formFields.
                                if (this@PageController.formFields.containsKey(item.id)) {
                                    this@PageController.formFields[item.id]?.let {
                                        component(item.copy(input = it))
                                    }
                                } else {
                                    component(item)
                                    item.input?.let {
                                        this@PageController.formFields[item.id] = it
                                    }
                                }
                                // Set only for DropdownComponent items, since the early return
                                // skips it for others.
                                listener(this@PageController)
                            }
                    )
                }
                "highlightCard" -> {
                    // Each of the first three children that has a target gets the click listener
                    // for its position. Children without a target get none. For example, children
                    // [a(target), b, c(target)] set the first and third listeners only.
                    if (item is HighlightCardComponent) {
                        add(
                            HighlightCardModel()
                                .id(item.id)
                                .also { applyCommonProperties(item, it) }
                                .children(item.children)
                                .apply {
                                    item.children?.forEachIndexed { i, child ->
                                        child.target?.let { target ->
                                            when (i) {
                                                0 -> firstClickListener(
                                                    View.OnClickListener {
                                                        listener.get()?.onTargetSelected(target)
                                                    }
                                                )
                                                1 -> secondClickListener(
                                                    View.OnClickListener {
                                                        listener.get()?.onTargetSelected(target)
                                                    }
                                                )
                                                2 -> thirdClickListener(
                                                    View.OnClickListener {
                                                        listener.get()?.onTargetSelected(target)
                                                    }
                                                )
                                                else -> {
                                                    // A fourth or later child with a target has no
                                                    // listener slot. A new exception is logged for its
                                                    // stack trace, nothing is thrown, and the build
                                                    // continues.
                                                    Timber.e(UnexpectedBehaviorException())
                                                }
                                            }
                                        }
                                    }
                                }
                        )
                    }
                }
                "json" -> {
                    // Added for any item with this type. Padding, alignment and color are copied
                    // only from a LabelComponent, and the JSON style is applied last.
                    add(
                        JsonLabelModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? LabelComponent)?.let {
                                    paddedEdges(it.paddedEdges)
                                    alignment(it.alignment)
                                    color(it.color)
                                }
                            }
                            .applyJsonStyle()
                    )
                }
                "labelAction", "labelActionNoBackground", "labelLink" -> {
                    // Three type strings share one model; only the component passed in differs
                    // between them.
                    if (item is LabelActionComponent) {
                        add(
                            LabelActionModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "labelNoDataFound", "label" -> {
                    // "labelNoDataFound" builds an ordinary label, but the search bar branch also
                    // looks for visible items of that type to decide whether to hide the search
                    // bar.
                    if (item is LabelComponent) {
                        add(
                            LabelModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "textfield" -> {
                    // A text field keeps the user's text across rebuilds. formFields is seeded
                    // from the item's input only when it has no value for this id, so a later item
                    // input does not overwrite typed text.
                    add(
                        TextFieldModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? TextFieldComponent)?.let {
                                    if (this@PageController.formFields[item.id] == null && it.input != null) {
                                        this@PageController.formFields[item.id] = it.input
                                    }
                                    // For example, an item input "x" with nothing stored seeds and
                                    // shows "x". After the user types "xy", rebuilds show "xy"
                                    // even though the item still says "x".
                                    input(this@PageController.formFields[item.id] ?: it.input)
                                    keyboardType(it.keyboardType)
                                    hint(it.hint ?: "")
                                    // When the item has no placeholder, title, subtitle and hint
                                    // are joined with single spaces and nulls become empty. A
                                    // title "Name" with no subtitle or hint gives "Name" followed
                                    // by two spaces.
                                    placeholder(
                                        it.placeholder
                                            ?: "${it.title ?: ""} ${it.subtitle ?: ""} ${it.hint ?: ""}"
                                    )
                                    // Adds the id on every build in which the field is required;
                                    // the set ignores repeats.
                                    if (it.required) {
                                        requiredFields.add(item.id)
                                    }
                                }
                            }
                            .onTextChanged { value ->
                                formFields[item.id] = value
                                // Text changes only update formFields and notify the
                                // ActionHandler. There is no setData here, so typing does not
                                // rebuild the page.
                                dataListener.get()?.onFormDataChanged()
                            }
                    )
                }
                "textview" -> {
                    // Same input handling as the text field branch, but with no hint and a
                    // placeholder only when the item provides one.
                    add(
                        TextViewModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? TextViewComponent)?.let {
                                    if (this@PageController.formFields[item.id] == null && it.input != null) {
                                        this@PageController.formFields[item.id] = it.input
                                    }

                                    // The stored text wins over the item's input, as in the text
                                    // field branch.
                                    input(this@PageController.formFields[item.id] ?: it.input)

                                    keyboardType(it.keyboardType)

                                    it.placeholder?.let { text -> placeholder(text) }
                                    if (it.required) {
                                        requiredFields.add(item.id)
                                    }
                                }
                            }
                            .onTextChanged { value ->
                                formFields[item.id] = value
                                // Notifies on every change, again without rebuilding.
                                dataListener.get()?.onFormDataChanged()
                            }
                    )
                }
                "rowContainer" -> {
                    // Only RowContainerComponent items produce a model; its events come back
                    // through this controller.
                    if (item is RowContainerComponent) {
                        add(
                            RowContainerModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "row" -> {
                    // A row with no visible text adds no model and only reports a metric. The
                    // separator step after the when still runs for it.
                    if (item.title.isNullOrBlank() && item.subtitle.isNullOrBlank()) {
                        metricEvent.emit(Pair(MTRC_EMPTY_ROW, null))
                    } else {
                        // Only these four cases add a model. An action of any other type matches
                        // no branch, so the row adds nothing.
                        when (item.action) {
                            is SelectAction -> {
                                // Selectable row. The common properties give it its title,
                                // subtitle, accessory title and enabled state.
                                val selectedViewModel = EpoxySelectableViewModel()
                                    .id(item.id)
                                    .also { applyCommonProperties(item, it) }

                                // A disabled row gets no target click. When the item is also a
                                // RowComponent, the select listener set below replaces this one,
                                // since both calls set the same model attribute.
                                if (item.isEnabled) {
                                    item.target?.let { target ->
                                        selectedViewModel.clickListener { _, _, _, _ ->
                                            listener.get()?.onTargetSelected(target)
                                        }
                                    }
                                }

                                if (item is RowComponent) {
                                    // Shows the row as selected when its id is in its group's map.
                                    // This passes null when the group has no map yet.
                                    selectedViewModel.selected(selectedValues[item.group]?.containsKey(item.id))
                                    item.action?.let { action ->
                                        if (action is SelectAction) {
                                            // Single selection per group: the group's map is
                                            // cleared and holds only this item. For example, group
                                            // "g" = {a: "1"} becomes {b: "2"} after clicking b,
                                            // and clicking a selected row again leaves it
                                            // selected.
                                            selectedViewModel.clickListener { _, _, _, _ ->
                                                // a single selection per group: clear the previous one
                                                if (!selectedValues[item.group].isNullOrEmpty()) {
                                                    selectedValues[item.group]?.clear()
                                                }
                                                val currentSelections =
                                                    selectedValues.getOrDefault(item.group, ArrayMap())
                                                currentSelections[item.id] = action.value
                                                selectedValues[item.group] = currentSelections
                                                // Rebuilds from the same FormState so every row in
                                                // the group picks up the new selected flags, then
                                                // notifies the ActionHandler.
                                                setData(lastData)
                                                dataListener.get()?.onFormDataChanged()
                                            }
                                        }
                                    }
                                }
                                // Added whether or not the item is a RowComponent, so a
                                // non-RowComponent row has no select behavior.
                                add(selectedViewModel)
                            }
                            is TargetAction -> {
                                // Target rows, URL rows and rows without an action all build the
                                // same RowTargetModel from the RowComponent. Handling of the
                                // actual action is left to the model and to this controller's
                                // listener overrides.
                                add(
                                    RowTargetModel()
                                        .id(item.id)
                                        .component(item as RowComponent)
                                        .listener(this)
                                )
                            }
                            is OpenUrlAction -> {
                                // Same model as for a target action.
                                add(
                                    RowTargetModel()
                                        .id(item.id)
                                        .component(item as RowComponent)
                                        .listener(this)
                                )
                            }
                            // A row with no action still gets the target model, so its taps can
                            // reach onTargetSelected through this controller.
                            null -> {
                                add(
                                    RowTargetModel()
                                        .id(item.id)
                                        .component(item as RowComponent)
                                        .listener(this)
                                )
                            }
                        }
                    }
                }
                "rowButtons" -> {
                    // Only RowButtonComponent items produce a model.
                    if (item is RowButtonComponent) {
                        add(
                            RowButtonsModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "rowDescriptive" -> {
                    // Added for any item with this type. Only a RowDescriptiveComponent supplies
                    // the description, and a click listener is set only when the item has a
                    // target.
                    add(
                        RowDescriptiveModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? RowDescriptiveComponent)?.let {
                                    descriptionText(it.descriptionText)
                                }

                                item.target?.let { target ->
                                    clickListener { _, _, _, _ ->
                                        listener.get()?.onTargetSelected(target)
                                    }
                                }
                            }
                    )
                }
                "iconSplit" -> {
                    // Icon title and subtitle come only from an IconSplitComponent. A target, from
                    // any item, makes the split clickable.
                    add(
                        IconSplitModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? IconSplitComponent)?.let {
                                    iconTitle(it.iconTitle)
                                    iconSubtitle(it.iconSubtitle)
                                }

                                item.target?.let { target ->
                                    clickListener { _, _, _, _ ->
                                        listener.get()?.onTargetSelected(target)
                                    }
                                }
                            }
                    )
                }
                "rowStatistic" -> {
                    // A null style becomes an empty string. The children go to the model as they
                    // are.
                    add(
                        RowStatisticModel()
                            .id(item.id)
                            .style(item.style ?: "")
                            .also { applyCommonProperties(item, it) }
                            .children(item.children)
                            .apply {
                                val target = item.target
                                if (target != null) {
                                    clickListener { _, _, _, _ ->
                                        listener.get()?.onTargetSelected(target)
                                    }
                                } else {
                                    // Without a target the listener is cleared explicitly, so the
                                    // model has no click handling.
                                    clearClickListener()
                                }
                            }
                    )
                }
                "rowStatisticGrid" -> {
                    // The grid is skipped when it has no children, and then no model is added for
                    // the item. Columns and distribution come only from a
                    // RowStatisticGridComponent.
                    if (!item.children.isNullOrEmpty()) {
                        add(
                            RowStatisticGridModel()
                                .id(item.id)
                                .children(item.children)
                                .apply {
                                    (item as? RowStatisticGridComponent)?.let {
                                        columns(it.columns)
                                        distribution(it.distribution)
                                    }
                                }
                                .apply {
                                    // The clickable flag and the listener both follow whether the
                                    // item has a target.
                                    clickable(item.target != null)

                                    val target = item.target
                                    if (target != null) {
                                        clickListener { _, _, _, _ ->
                                            listener.get()?.onTargetSelected(target)
                                        }
                                    } else {
                                        clearClickListener()
                                    }
                                }
                        )
                    }
                }
                "rowStatisticSectionedGrid" -> {
                    // Only RowStatisticSectionedGridComponent items produce a model; its events
                    // come back through this controller.
                    if (item is RowStatisticSectionedGridComponent) {
                        add(
                            RowStatisticSectionedGridModel()
                                .id(item.id)
                                .component(item)
                                .listener(this)
                        )
                    }
                }
                "rowSlate" -> {
                    // Color comes from a RowSlateComponent; any other item with this type gets
                    // Triple(0, 0, 0).
                    add(
                        RowSlateModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .color((item as? RowSlateComponent)?.color ?: Triple(0, 0, 0))
                            .apply {
                                item.target?.let { target ->
                                    clickListener { _, _, _, _ ->
                                        listener.get()?.onTargetSelected(target)
                                    }
                                }
                            }
                    )
                }
                "sectionHeader",
                "sectionHeaderLarge",
                "marginSectionHeader",
                "marginSectionHeaderLarge" -> {
                    // Four type strings share one model; the look comes from the component passed
                    // in.
                    if (item is SectionHeaderComponent) {
                        add(
                            SectionHeaderModel()
                                .id(item.id)
                                .component(item)
                        )
                    }
                }
                "sectionHeaderColumn" -> {
                    // Only the common properties are applied, so the text comes from the title,
                    // subtitle and accessory title when the model takes them.
                    add(
                        SectionHeaderColumnModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                    )
                }
                "sectionHeaderColumnStatistic" -> {
                    // Second title and subtitle are copied only from a
                    // SectionHeaderColumnStatisticComponent, each converted with toString().
                    add(
                        SectionHeaderColumnStatisticModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? SectionHeaderColumnStatisticComponent)?.let {
                                    title2(it.title2.toString())
                                    subtitle2(it.subtitle2.toString())
                                }
                            }
                    )
                }
                "searchBar" -> {
                    // Set when the search bar must stay hidden. It is checked only while the
                    // search is not expanded.
                    var hasError = false

                    // A collapsed search and a collected search handler both count as not
                    // expanded, because get() returning null fails the != true test.
                    if (searchHandler.get()?.isExpanded() != true) {
                        // while the search is not active, a visible no-data label hides the search bar
                        if (lastData.body.isNotEmpty()) {
                            // lastData is the data of this build, set at the top of buildModels.
                            // One visible "labelNoDataFound" item anywhere in the body hides the
                            // search bar, wherever it sits.
                            for (bodyItem in lastData.body) {
                                if (bodyItem.type == "labelNoDataFound" && !bodyItem.isHidden) {
                                    hasError = true
                                    break
                                }
                            }
                        }
                    }

                    // When the search is expanded the bar always shows, so the user can still
                    // change or clear the query.
                    if (!hasError) {
                        add(
                            SearchBarModel()
                                .id(item.id)
                                .apply {
                                    (item as? SearchBarComponent)?.let {
                                        // Stores the filters on the controller as well as on the
                                        // model, so they can be read after the build.
                                        this@PageController.searchFilters = it.searchFilters
                                        searchFilters(it.searchFilters)
                                        // Passes the handler as it is at build time, which may be
                                        // null.
                                        searchHandler(this@PageController.searchHandler.get())
                                        placeholder(it.placeholder)
                                        component(it)
                                    }
                                }
                                .listener(this)
                        )
                    }
                }
                "separator",
                "Space", "LineWithStartMargin", "Line" -> {
                    // "separator" maps to the Space style. The other three type strings are used
                    // as DividerStyle constant names via valueOf, so they must match those
                    // constant names exactly.
                    add(
                        SeparatorModel()
                            .id(item.id)
                            .style(DividerStyle.valueOf(if (item.type == "separator") "Space" else item.type))
                    )
                }
                "scrollableView" -> {
                    // The description is copied from a StatisticScrollableComponent, converted
                    // with toString().
                    add(
                        ScrollableViewModel()
                            .also { applyCommonProperties(item, it) }
                            .id(item.id)
                            .description((item as? StatisticScrollableComponent)?.description.toString())
                    )
                }
                "selectable" -> {
                    // Single-select boxed option. The first preselected item fills an empty group,
                    // and later builds keep whatever the user chose.
                    add(
                        SelectableBoxedViewModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? SelectableComponent)?.let { component ->
                                    component.contentDescription?.let { desc ->
                                        contentDescription(desc)
                                    }

                                    // Items whose action is not a SelectAction get only the common
                                    // properties and content description, with no selection state
                                    // or click.
                                    val action = component.action
                                    if (action is SelectAction) {
                                        // Preselection applies only when the group has no entry or
                                        // an empty one. With two preselected items in one group,
                                        // the first fills the group and the second is skipped, so
                                        // only the first shows as selected.
                                        if (component.isSelected &&
                                            selectedValues[component.group].isNullOrEmpty()
                                        ) {
                                            val selectedGroupData =
                                                selectedValues.getOrDefault(
                                                    component.group,
                                                    ArrayMap<String, String>()
                                                )
                                            selectedGroupData[component.id] = action.value
                                            selectedValues[component.group] = selectedGroupData
                                        }

                                        // Selected when this id is the group's stored entry.
                                        selected(selectedValues[component.group]?.containsKey(component.id))
                                        // Same single-select rule as the selectable row: clear the
                                        // group, store this item, rebuild, then notify.
                                        clickListener { _, _, _, _ ->
                                            // a single selection per group: clear the previous one
                                            if (!selectedValues[component.group].isNullOrEmpty()) {
                                                selectedValues[component.group]?.clear()
                                            }
                                            val currentSelections =
                                                selectedValues.getOrDefault(component.group, ArrayMap())
                                            currentSelections[component.id] = action.value
                                            selectedValues[component.group] = currentSelections
                                            // The rebuild updates every option in the group. The
                                            // preselection check above then sees a non-empty group
                                            // and leaves the user's choice as it is.
                                            setData(lastData)
                                            dataListener.get()?.onFormDataChanged()
                                        }
                                    }
                                }
                            }
                    )
                }

                "multiselectable" -> {
                    // Multi-select option whose clicks toggle membership in its group instead of
                    // replacing the group's selection.
                    add(
                        MultiSelectableViewModel()
                            .id(item.id)
                            .also { applyCommonProperties(item, it) }
                            .apply {
                                (item as? MultiSelectableComponent)?.let { component ->
                                    val action = component.action
                                    // For example, with group "g" holding a(selected), b(selected)
                                    // and c, the first build stores {a, b}. If the user deselects
                                    // a, the rebuild keeps {b} because the map already exists and
                                    // preselectedGroups starts empty in each build.
                                    if (action is SelectAction) {
                                        // Preselection applies only while the group has no
                                        // stored selection or was filled by preselection in this
                                        // build, so all preselected items show and a group the
                                        // user cleared stays clear.
                                        if (component.isSelected &&
                                            (selectedValues[component.group] == null ||
                                                component.group in preselectedGroups)
                                        ) {
                                            // Adds this item to the group's map, creating the map
                                            // when it is missing.
                                            val selectedGroupData = selectedValues.getOrDefault(
                                                component.group,
                                                ArrayMap<String, String>()
                                            )
                                            selectedGroupData[component.id] = action.value
                                            selectedValues[component.group] = selectedGroupData
                                            // Records that this build filled the group, so later
                                            // preselected items of the same group in this build
                                            // are added too.
                                            preselectedGroups.add(component.group)
                                        }

                                        // The value sent to the model for display; the value
                                        // stored on selection is the action's value.
                                        multiSelectValue(component.multiSelectValue)
                                        // Selected when this id is in the group's map; this passes
                                        // null when the group has no map.
                                        selected(selectedValues[component.group]?.containsKey(component.id))
                                        clickListener { _, _, _, _ ->
                                            val selectedGroupData =
                                                selectedValues.getOrDefault(component.group, ArrayMap())

                                            // Toggle: a selected id is removed and an unselected
                                            // one is added with its action value. Removing the
                                            // last id leaves an empty map, not a missing one.
                                            if (selectedGroupData.containsKey(component.id)) {
                                                selectedGroupData.remove(component.id)
                                            } else {
                                                selectedGroupData[component.id] = action.value
                                            }

                                            // Stores the map back, which matters when getOrDefault
                                            // created it, then rebuilds and notifies.
                                            selectedValues[component.group] = selectedGroupData
                                            setData(lastData)
                                            dataListener.get()?.onFormDataChanged()
                                        }
                                    }
                                }
                            }
                    )
                }
                "table" -> {
                    (item as? TableComponent)?.let {
                        // Only a TableComponent produces a model; its id comes from the component.
                        add(
                            TableModel()
                                .id(it.id)
                                .component(it)
                                .listener(this)
                        )
                    }
                }
                // The type string comes from the component class's NAME constant rather than a
                // literal.
                ButtonContainerComponent.NAME -> {
                    if (item is ButtonContainerComponent) {
                        add(
                            ButtonContainerModel()
                                .id(item.id)
                                .component(item)
                                .also { applyCommonProperties(item, it) }
                                .listener(this)
                        )
                    }
                }
                else -> {
                    // Unknown types are logged and skipped, and get no separator after them.
                    Timber.e("Found unsupported type: ${item.type}")
                    return@forEachIndexed
                }
            }

            // A separator is considered only when another visible item follows and that item is
            // not itself a "separator" item. The last visible item is handled after the loop.
            if (nextVisibleItem != null &&
                nextVisibleItem.type != "separator"
            ) {
                // add a separator?
                var dividerStyle = DividerStyle.Space
                var showSeparator = false
                // A provider gets a separator only when showSeparator() and needsSeparation() are
                // both true and the next item's type is not in canLiveNextTo(). The style becomes
                // the between-same-type style when both items share a type, for example a "row"
                // followed by a "row".
                if (item is SeparatorProvider) {
                    if (item.showSeparator()) {
                        dividerStyle = item.separatorStyle()

                        if (item.type == nextVisibleItem.type) {
                            dividerStyle = item.separatorStyleBetweenSameType()
                        }
                        showSeparator =
                            item.needsSeparation() &&
                            !item.canLiveNextTo().contains(nextVisibleItem.type)
                    }
                } else {
                    showSeparator = true // items without a SeparatorProvider always get one
                }

                // The id combines the style name and the item id, such as "Line_after_row1", so it
                // stays unique as long as item ids are unique.
                if (showSeparator) {
                    add(
                        SeparatorModel()
                            .id("${dividerStyle.name}_after_${item.id}")
                            .style(dividerStyle)
                    )
                }
            }
        }

        // add separator after the last one if needed
        val lastItem = data.body.lastOrNull { !it.isHidden }
        // A closing Line is added after the last visible item only when it is a SeparatorProvider
        // whose showSeparator() is true. needsSeparation() and canLiveNextTo() are not checked
        // here, and items that are not providers get no closing line.
        if (lastItem != null &&
            lastItem.type != "separator" &&
            lastItem is SeparatorProvider &&
            lastItem.showSeparator()
        ) {
            add(
                SeparatorModel()
                    .id("Line_after_last_${lastItem.id}")
                    .style(DividerStyle.Line)
            )
        }

        // Fires after every add call of this build, on the model building thread, before Epoxy
        // diffs the new models.
        finishedProcessingModel.emit(Unit)
    }

    /**
     * Forwards metric logging from models wired to this controller; it is dropped when the outer
     * listener is gone.
     */
    override fun logMetric(item: ListItem, action: String, target: String?) {
        listener.get()?.let {
            it.logMetric(item, action, target)
        }
    }

    /**
     * Target taps from models given listener(this) reach the outer listener here.
     */
    override fun onTargetSelected(target: ComponentTarget) {
        listener.get()?.let {
            it.onTargetSelected(target)
        }
    }

    /**
     * Forwards chained action triggers unchanged, including null arguments.
     */
    override fun onActionTriggered(action: ChainedAction?, paramName: String?, item: ListItem?) {
        listener.get()?.let {
            it.onActionTriggered(action, paramName, item)
        }
    }

    /**
     * Returns the outer listener's answer, or null when that listener has been collected.
     */
    override fun findNextAction(action: ChainedAction?): ChainedAction? {
        listener.get()?.let {
            return it.findNextAction(action)
        }
        return null
    }

    /**
     * Empty on purpose here: the interactive chart models call the outer listener directly for
     * these three events.
     */
    override fun onPeriodChanged() {}

    override fun onStatisticChanged() {}

    override fun onTimeRangeChanged() {}

    /**
     * Epoxy calls this for problems it recovers from, such as duplicate model ids removed by
     * duplicate filtering. Each one is logged as an error.
     */
    override fun onExceptionSwallowed(e: RuntimeException) {
        super.onExceptionSwallowed(e)
        Timber.e(e, "Exception swallowed while building models")
    }

    /**
     * When a LinearLayoutManager (or a subclass such as GridLayoutManager) is used, its child
     * views are recycled when the RecyclerView detaches from the window. Other layout managers are
     * left unchanged.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as? LinearLayoutManager)?.recycleChildrenOnDetach = true
    }

    /**
     * True only when every required id has a stored, non-blank value. For example, required
     * {email} with formFields[email] = "  " gives false. With no required ids, including before
     * the first build, it returns true.
     */
    fun hasValidFields(): Boolean {
        return requiredFields.all {
            formFields.containsKey(it) && !formFields[it].isNullOrBlank()
        }
    }

    companion object {
        /**
         * Metric name emitted through metricEvent for rows with no title and no subtitle.
         */
        const val MTRC_EMPTY_ROW = "empty_row"

        /**
         * The handler of the one model building and diffing thread, set by the first controller.
         */
        private var epoxyHandler: Handler? = null
    }
}
