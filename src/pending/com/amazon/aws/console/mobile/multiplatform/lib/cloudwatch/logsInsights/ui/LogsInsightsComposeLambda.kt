/*
 * Holds the composable body for two call sites in one class. The view-model constructor sets kind
 * 0, which forwards everything to logsInsightsMainDestination. The date-range constructor sets
 * kind 1, which builds one month, chosen by index, through v2_2.i. Both constructors fill the same
 * private slots, so a slot such as target or selection means something different per kind. invoke
 * casts the four incoming values and the slots to the types of the active kind.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui

import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import app.ui.lambdas.t0_2
import j1.q_2
import java.time.Instant
import java.util.Locale
import app.lazy.layout.z_2
import app.composable.j7_2
import app.composable.p1_2
import app.composable.v2_2
import app.composable.w1_2
import r2.v0
import s3.b_2

// Composable content shared by two call sites; kind selects which one runs
class LogsInsightsComposeLambda private constructor(
    private val kind: Int,
    private val model: Any?,
    private val listState: z_2,
    private val action: () -> Unit,
    private val target: Any?,
    private val onChange: (Any?) -> Unit,
    private val selection: Any?,
    private val secondSelection: Any?,
    private val items: Any?,
    private val config: Any?,
    private val scope: Any?,
    private val holder: Any?,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Kind 0 mapping: coroutineScope goes to action, queryRowsKey to target, queryRowsContent to
     * onChange, the two delegates to selection and secondSelection, paginatedQueryResults to
     * items, context to scope and isAppInForeground to holder. The casts in the kind 0 branch rely
     * on this order.
     */
    constructor(
        viewModel: LogsInsightsViewModel,
        listState: z_2,
        coroutineScope: () -> Unit,
        queryRowsKey: o7.f0_2,
        queryRowsContent: (Any?) -> Unit,
        customTimeRangeSelectionStateDelegate: b_2,
        areAllRowsExpandedDelegate: b_2,
        paginatedQueryResults: List<*>,
        config: LogsInsightsLaunchConfig,
        context: qt.x_2,
        isAppInForeground: v0,
    ) : this(
        0,
        viewModel,
        listState,
        coroutineScope,
        queryRowsKey,
        queryRowsContent,
        customTimeRangeSelectionStateDelegate,
        areAllRowsExpandedDelegate,
        paginatedQueryResults,
        config,
        context,
        isAppInForeground,
    )

    /**
     * Kind 1 mapping: uiState goes to model, networkState to target, onToggleDateRangePicker to
     * onChange, logGroup to selection, zoneId to secondSelection, scrollState to items,
     * dateRangeStrings to config, constraints to scope and focusManager to holder. Reordering
     * these without changing the else branch makes its casts throw ClassCastException.
     */
    constructor(
        uiState: o2.t_2,
        networkState: o2.u_2,
        onToggleDateRangePicker: (Any?) -> Unit,
        logGroup: o2.r_2,
        zoneId: Long?,
        scrollState: w1_2,
        dateRangeStrings: j7_2,
        constraints: p1_2,
        listState: z_2,
        focusManager: l3.m_2,
        coroutineScope: () -> Unit,
    ) : this(
        1,
        uiState,
        listState,
        coroutineScope,
        networkState,
        onToggleDateRangePicker,
        logGroup,
        zoneId,
        scrollState,
        dateRangeStrings,
        constraints,
        focusManager,
    )

    /**
     * The four values are cast by position: in kind 0 to a1.s_2, o7.k_2, the composer and an Int;
     * in kind 1 to l1.b_2, the Int index, the composer and an Int.
     */
    override fun invoke(
        CompositionLocalProvider: Any?,
        Column: Any?,
        isQueryCompleted: Any?,
        gap: Any?,
    ): Any? {
        // Only 0 selects the main destination; any other kind, which the constructors limit to 1,
        // takes the else branch.
        when (kind) {
            0 -> {
                val viewModel = model as LogsInsightsViewModel
                val queryRowsKey = target as o7.f0_2
                val customTimeRangeSelectionStateDelegate = selection as b_2
                val areAllRowsExpandedDelegate = secondSelection as b_2
                val paginatedQueryResults = items as List<*>
                val launchConfig = config as LogsInsightsLaunchConfig
                val context = scope as qt.x_2
                val isAppInForeground = holder as v0
                val contentScope = CompositionLocalProvider as a1.s_2
                val backStackEntry = Column as o7.k_2
                val composer = isQueryCompleted as r2.l
                val changed = gap as Int
                // Kind 0 returns whatever logsInsightsMainDestination returns, while kind 1 always
                // returns Unit.
                return logsInsightsMainDestination(
                    viewModel,
                    listState,
                    action,
                    queryRowsKey,
                    onChange,
                    customTimeRangeSelectionStateDelegate,
                    areAllRowsExpandedDelegate,
                    paginatedQueryResults,
                    launchConfig,
                    context,
                    isAppInForeground,
                    contentScope,
                    backStackEntry,
                    composer,
                    changed,
                )
            }
            else -> {
                val uiState = model as o2.t_2
                val networkState = target as o2.u_2
                val logGroup = selection as o2.r_2
                val zoneId = secondSelection as Long?
                val scrollState = items as w1_2
                val dateRangeStrings = config as j7_2
                val constraints = scope as p1_2
                val focusManager = holder as l3.m_2
                val item = CompositionLocalProvider as l1.b_2
                val index = Column as Int
                val composer = isQueryCompleted as r2.l
                val changed = gap as Int
                // Change flags for the item scope and the index
                var dirty = if ((changed and 0x6) == 0) {
                    (if ((composer as r2.o_2).g(item)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if ((composer as r2.o_2).e(index)) 32 else 16
                }
                val composerImpl = composer as r2.o_2
                // With dirty 0x92 the masked value equals 146, so the second argument is false;
                // any other combination of those bits makes it true.
                if (composerImpl.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // Month shown at this index, counted from the first month
                    val month = if (index > 0) {
                        // Example: for index 3, the epoch milliseconds in networkState.e are
                        // turned into a date in zone o2.t_2.e, moved three months later and passed
                        // to uiState.c. Index 0 uses networkState unchanged, without that
                        // conversion.
                        uiState.c(
                            Instant.ofEpochMilli(networkState.e).atZone(o2.t_2.e).toLocalDate()
                                .plusMonths(index.toLong())
                        )
                    } else {
                        networkState
                    }
                    val modifier = l1.b_2.a(item, g3.o_2.b)
                    val measurePolicy: t0_2 = q_2.d(g3.c.a, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materializedModifier = g3.a_2.c(modifier, composerImpl)
                    val constructor: f4.f_2 = f4.g_2.b
                    composerImpl.g0()
                    // When composerImpl.S is true, constructor is handed to l; otherwise q0 runs.
                    // The writes that follow run in both cases.
                    if (composerImpl.S) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.q0()
                    }
                    r2.p_2.B(measurePolicy, composerImpl, f4.g_2.f)
                    r2.p_2.B(localMap, composerImpl, f4.g_2.e)
                    val setCompositeKeyHash: f4.e_2 = f4.g_2.g
                    // The hash write through setCompositeKeyHash runs when S is true or when the
                    // value Q reads back differs from compositeKeyHash; otherwise it is skipped.
                    if (composerImpl.S || composerImpl.Q() != compositeKeyHash) {
                        d1.w_2.w(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    r2.p_2.B(materializedModifier, composerImpl, f4.g_2.d)
                    val todayMillis = logGroup.y
                    val locale: Locale = uiState.a
                    // The month, onToggleDateRangePicker as onChange, todayMillis, the zone and
                    // the layout state go to v2_2.i, along with listState, focusManager and the
                    // action slot.
                    v2_2.i(
                        month,
                        onChange,
                        todayMillis,
                        zoneId,
                        scrollState,
                        dateRangeStrings,
                        constraints,
                        locale,
                        listState,
                        focusManager,
                        action,
                        composerImpl,
                        221184,
                    )
                    composerImpl.q(true)
                } else {
                    // The else branch skips building the month and calls only W.
                    composerImpl.W()
                }
                return Unit
            }
        }
    }
}
