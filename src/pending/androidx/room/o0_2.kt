/*
 * Bundles several unrelated suspend actions into one function object: each constructor fixes
 * variant and fills the untyped slots owner, first and second plus flag, and the matching branch
 * of invoke casts them back to the types it needs. The invoke parameter is read only by variants 0
 * and 3, as a connection and as a coroutine scope. If a slot's contents do not match its variant,
 * the cast throws ClassCastException when invoke runs.
 */
package androidx.room

import app.ui.actions.e2_2
import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter
import com.amazon.aws.console.mobile.ui.MainActivity
import app.util.z0_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainscreen.ActivityContextBlock
import mainscreen.ActivityLaunchBlock
import mainscreen.SearchViewModel

/**
 * Several suspend blocks sharing one class; [variant] selects the block that runs.
 */
class o0_2 : suspend (Any?) -> Unit {
    /**
     * Selects the branch of invoke; any value not matched by 0 to 6 falls into the else branch,
     * which variant 7 relies on.
     */
    private val variant: Int
    /**
     * Untyped slot whose meaning depends on variant; the constructors at 36 and 52 leave it null,
     * so only the other constructors can feed branches that read it.
     */
    private val owner: Any?
    private val flag: Boolean
    private val first: Any?
    private val second: Any?

    constructor(interactionSource: h1.k_2, interaction: h1.n_2, flag: Boolean, node: d1.h_2) {
        variant = 1
        owner = interactionSource
        first = interaction
        this.flag = flag
        second = node
    }

    constructor(activity: MainActivity) {
        // Branch 3 reads only second, so the other slots stay empty.
        variant = 3
        owner = null
        first = null
        flag = false
        second = activity
    }

    /**
     * Branches 2 and 5 read owner as the animatable, so those variants must come through this
     * constructor.
     */
    constructor(animatable: b1.b_2, flag: Boolean, spec: b1.z_2, onFinished: () -> Unit, variant: Int) {
        this.variant = variant
        owner = animatable
        this.flag = flag
        first = spec
        second = onFinished
    }

    /**
     * Fits branches 0 and 6, which read only first, second and flag.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, variant: Int) {
        this.variant = variant
        owner = null
        this.first = first
        this.flag = flag
        this.second = second
    }

    constructor(viewModel: SearchViewModel, query: String, filter: SearchFilter, flag: Boolean) {
        variant = 4
        owner = viewModel
        first = query
        second = filter
        this.flag = flag
    }

    constructor(flag: Boolean, sheetState: n2.g0_2, onHidden: () -> Unit, state: r2.v0) {
        variant = 7
        this.flag = flag
        owner = sheetState
        first = onHidden
        second = state
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(param: Any?) {
        when (variant) {
            0 -> {
                val database = first as RoomDatabase
                val connection = param as j1_2
                // The invalidation tracker's e() runs before the IMMEDIATE block only when c()
                // reports false.
                if (!connection.c()) {
                    database.invalidationTracker.e()
                }
                connection.b(i1_2.IMMEDIATE, n0_2(flag, second as Array<String>))
                // When c() is true after the block, the checkpoint, VACUUM and tracker refresh
                // below are skipped.
                if (connection.c()) {
                    return
                }
                // A FULL checkpoint moves WAL contents into the main file before VACUUM rebuilds
                // it.
                z0_2.a(connection, "PRAGMA wal_checkpoint(FULL)")
                z0_2.a(connection, "VACUUM")
                val invalidationTracker = database.invalidationTracker
                invalidationTracker.c.f(invalidationTracker.f, invalidationTracker.g)
            }
            1 -> {
                val interaction = first as h1.n_2
                // The interaction is emitted only after this delay.
                delay(d1.e0_2.a)
                val interactionSource = owner as h1.k_2
                (interactionSource as h1.l).a(interaction)
                val node = second as d1.h_2
                // flag picks which node field keeps the emitted interaction.
                if (flag) {
                    node.x0 = interaction
                } else {
                    node.t0 = interaction
                }
            }
            2 -> {
                val animatable = owner as b1.b_2
                // For example, flag true animates to 1.0; onFinished is called only after c
                // returns.
                val target = if (flag) 1.0f else 0.0f
                animatable.c(target, first as e2_2)
                (second as () -> Unit)()
            }
            3 -> {
                val activity = second as MainActivity
                val scope = param as CoroutineScope
                // The finally block runs even if fetching throws or the coroutine is cancelled.
                try {
                    activity.featureFlagClient.fetchFlags()
                    val recentResourcesEnabled = activity.featureFlagClient.isEnabled("recent-resource")
                    activity.recentResourceManager.setEnabled(recentResourcesEnabled)
                    if (activity.featureFlagClient.isEnabled("services-api-migration")) {
                        try {
                            activity.serviceCatalogRepository.fetchIfNeeded()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            i.a_2.m(arrayOf<Any?>())
                        }
                    }
                    // The launched block is started only when the recent-resource flag is on.
                    if (recentResourcesEnabled) {
                        scope.launch(block = ActivityLaunchBlock(activity, null, 4))
                    }
                } finally {
                    MainActivity.onStartupFinished(activity)
                    withContext(Dispatchers.Main, ActivityContextBlock(activity, null, 11))
                }
            }
            4 -> {
                // Moves the search work onto the IO dispatcher and suspends until it finishes.
                withContext(
                    Dispatchers.IO,
                    d1.d_2(owner as SearchViewModel, first as String, second as SearchFilter, flag, null),
                )
            }
            5 -> {
                val animatable = owner as b1.b_2
                val target = if (flag) 1.0f else 0.0f
                animatable.c(target, first as b1.h1_2)
                (second as () -> Unit)()
            }
            6 -> {
                val state = first as r2.v0
                // With no stored interaction, nothing is emitted and the state is left unchanged.
                val interaction = state.value as h1.n_2? ?: return
                val interactionSource = second as h1.k_2?
                val event: h1.j_2 = if (flag) h1.o_2(interaction) else h1.m_2(interaction)
                if (interactionSource != null) {
                    (interactionSource as h1.l).a(event)
                }
                // Clearing the state means a second run emits nothing.
                state.value = null
            }
            else -> {
                val state = second as r2.v0
                val sheetState = owner as n2.g0_2
                // When flag is true, the state becomes true and onHidden is not called.
                if (flag) {
                    sheetState.a.b()
                    state.value = true
                    return
                }
                // On the false path, onHidden runs only after the state has been set to false.
                sheetState.a.e()
                state.value = false
                (first as () -> Unit)()
            }
        }
    }
}
