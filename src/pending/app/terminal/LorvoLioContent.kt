/*
 * Draws the shell screen as a constrained layout with three rows. An optional title bar sits on
 * top, the terminal web view in the middle, and a keyboard bar at the bottom. A launch effect
 * keyed on shellBuilder also runs, and a loading overlay and a network-loss screen show while keys
 * or term hold true. Each callback or constraint object is kept in the composer's slot through Q
 * and n0, and rebuilt only when a compared input changes or the slot still holds the empty value.
 * The web view factory, retry action and toggle handler share the same engine, controller and
 * state holders.
 */
package app.terminal

import app.lorvolio.callbacks.ShellCallbacks
import app.lorvolio.config.ShellDisplayConfig
import app.lorvolio.engine.ShellEngine
import app.effects.ShellLaunchTask
import app.layout.StatusScreen
import app.layout.WebViewConstraints
import app.toggles.ToggleChangeHandler
import app.toolbar.NavigationIconSlot
import com.amazon.aws.console.mobile.R
import kotlin.jvm.internal.Lambda

/**
 * Composable lambda for the LorvoLio screen; the r2.v0 fields are state holders read during
 * composition, so reads here subscribe to recomposition.
 */
class LorvoLioContent(val visibleState: r2.v0,
    val focusRequester: i5.h_2,
    onDismiss: () -> Unit,
    val height: Long,
    val width: Long,
    val config: ShellDisplayConfig,
    val retry: TerminalController,
    val shellId: String,
    val engine: ShellEngine,
    val callbacks: ShellCallbacks,
    val shellBuilder: String,
    val helper: LorvoLioViewModel,
    val retryAction: () -> Unit,
    val session: r2.v0,
    val keys: r2.v0,
    val term: r2.v0,
    val firstToggleState: r2.v0,
    val secondToggleState: r2.v0) : Lambda<Unit>(2), (r2.l, Int) -> Unit {

    override fun invoke(p1: r2.l,
                        p2: Int) {
        // When the low two bits of p2 equal 2 and composer.F() returns true, only composer.W()
        // runs, and every later read and call is skipped for that pass.
        if ((p2 and 3) == 2) {
            val composer = p1 as r2.o_2
            if (composer.F()) {
                composer.W()
                return
            }
        }
        // Writes Unit into visibleState on every pass that is not skipped.
        visibleState.value = Unit
        val scope = focusRequester
        scope.d()
        val composer = p1 as r2.o_2
        composer.c0(-32379541)
        // Three refs are taken in a fixed order: top, content, then bottom. The title, web view
        // and keyboard modifiers each use one, and the web constraints use both top and bottom.
        val refs = scope.c().b as i5.h_2
        val topRef = refs.b()
        val contentRef = refs.b()
        val bottomRef = refs.b()
        val displayConfig = config
        val modifierCompanion = g3.o_2.b
        val sessionState = session
        val shellEngine = engine
        val controller = retry
        val id = shellId
        val empty = r2.k_2.a

        // Title bar
        if (displayConfig.titleBarEnabled && !(sessionState.value as Boolean) || displayConfig.titleBarForced) {
            // The title bar shows when enabled and session is false, or whenever titleBarForced is
            // true, because && binds tighter than ||. For example, enabled true, session true and
            // forced false hides it.
            composer.c0(-32637648)
            var topConstraints = composer.Q()
            // ConstrainBlocks.top captures nothing, so it is stored on the first pass and read
            // back unchanged afterwards.
            if (topConstraints === empty) {
                topConstraints = ConstrainBlocks.top
                composer.n0(topConstraints)
            }
            val topModifier = i5.h_2.a(modifierCompanion, topRef, topConstraints as (Any?) -> Unit)
            // The title, navigation icon and actions are each wrapped with their own fixed key;
            // the navigation icon gets the engine, retryAction and id.
            val title = z2.d_2.d(1467255723, TitleSlot(id), composer)
            val closeAction = retryAction
            e2.v_2.c(
                title,
                topModifier,
                z2.d_2.d(-1307443095, NavigationIconSlot(1, shellEngine, closeAction, id), composer),
                z2.d_2.d(-2167264, ActionsSlot(id, shellEngine, controller), composer),
                height,
                width,
                0,
                composer,
                1576326,
                0
            )
            composer.q(false)
        } else {
            // Each outcome of the if calls c0 with a distinct key and then q(false) once, so the
            // call pattern matches on both paths.
            composer.c0(-30780562)
            composer.q(false)
        }

        // Terminal web view
        val fillWidth = j1.k2.f(modifierCompanion, 1.0f)
        // Using or rather than || means all three comparisons run on every pass. The constraints
        // are rebuilt when any of them reports a change or the slot is empty.
        val constraintsChanged = composer.i(displayConfig) or composer.g(topRef) or composer.g(bottomRef)
        var webConstraints = composer.Q()
        // sessionFlag ends up as session on both paths and later decides whether the keyboard
        // appears.
        val sessionFlag: r2.o2_2
        if (!constraintsChanged && webConstraints !== empty) {
            sessionFlag = sessionState
        } else {
            val constrain = WebViewConstraints(displayConfig, topRef, bottomRef, sessionState, 1)
            sessionFlag = sessionState
            composer.n0(constrain)
            webConstraints = constrain
        }
        val webModifier = i5.h_2.a(fillWidth, contentRef, webConstraints as (Any?) -> Unit)
        // The factory is rebuilt when controller, id, engine or callbacks change. keys and term
        // are captured too but are not compared.
        val factoryChanged = composer.i(controller) or composer.g(id) or composer.i(shellEngine) or composer.i(callbacks)
        var factory = composer.Q()
        if (factoryChanged || factory === empty) {
            factory = WebViewFactory(retry, keys, term, shellId, engine, callbacks)
            composer.n0(factory)
        }
        f5.k_2.b(factory as (Any?) -> Any?, webModifier, null, composer, 0, 4)

        val launchKey = shellBuilder
        val keyChanged = composer.g(launchKey)
        val viewModel = helper
        val effectChanged = keyChanged or composer.i(viewModel) or composer.i(controller)
        var effect = composer.Q()
        if (effectChanged || effect === empty) {
            // The launch task is cached against launchKey, viewModel and controller, and launchKey
            // is also the key passed to r2.p_2.h with it.
            val task = ShellLaunchTask(launchKey, viewModel, controller, null, 23)
            composer.n0(task)
            effect = task
        }
        r2.p_2.h(launchKey, composer, effect as (Any?, Any?) -> Any?)

        // Loading overlay
        if (keys.value as Boolean) {
            // Shown while keys is true. Depending on composer.S, it calls either l(nodeFactory) or
            // q0, then passes the measure policy, locals, hash and modifier. It closes with
            // q(true) before q(false).
            composer.c0(-24768608)
            val overlayModifier = d1.p_2.f(j1.k2.d(modifierCompanion, 1.0f), n3.s_2.g, n3.y_2.b)
            val measurePolicy = j1.q_2.d(g3.c.C, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.m()
            val materialized = g3.a_2.c(overlayModifier, composer)
            val nodeFactory = f4.g_2.b
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            r2.p_2.B(measurePolicy, composer, f4.g_2.f)
            r2.p_2.B(localMap, composer, f4.g_2.e)
            r2.p_2.v(composer, compositeKeyHash, f4.g_2.g)
            r2.p_2.y(composer, f4.g_2.h)
            r2.p_2.B(materialized, composer, f4.g_2.d)
            e2.e2_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            composer.q(true)
            composer.q(false)
        } else {
            composer.c0(-24478386)
            composer.q(false)
        }

        // Network loss screen
        if (term.value as Boolean) {
            composer.c0(-24421966)
            val errorModifier = j1.k2.d(modifierCompanion, 1.0f)
            // Title and button text are resolved from string resources on each pass through this
            // branch.
            val lossTitle = fm.h1_2.b(composer, R.string.lorvolio_network_loss_title)
            val lossIcon = R.drawable.ic_loss_of_network_connection
            val retryText = fm.h1_2.b(composer, R.string.try_again)
            val retryChanged = composer.g(id) or composer.i(shellEngine) or composer.i(controller)
            var onRetry = composer.Q()
            if (retryChanged || onRetry === empty) {
                // The retry action captures term and keys along with retry, shellId and engine,
                // and is rebuilt when id, engine or controller change.
                val action = NetworkRetryAction(retry, shellId, engine, term, keys)
                composer.n0(action)
                onRetry = action
            }
            // retryAction and onRetry are passed as separate callbacks.
            StatusScreen.show(errorModifier, shellId, null, lossTitle, null, null, lossIcon, retryText,
                retryAction, onRetry as () -> Unit, composer, 6, 116)
            composer.q(false)
        } else {
            composer.c0(-23718514)
            composer.q(false)
        }

        // Keyboard toggles
        if (sessionFlag.value as Boolean) {
            // The keyboard appears only while session is true, the opposite of the condition that
            // shows the unforced title bar.
            composer.c0(-23538342)
            val firstToggle = firstToggleState.value as Boolean
            val secondToggle = secondToggleState.value as Boolean
            val toggleChanged = composer.g(id) or composer.i(shellEngine) or composer.i(controller)
            var onToggle = composer.Q()
            if (toggleChanged || onToggle === empty) {
                // The handler holds the two toggle state objects themselves, not the Booleans read
                // just above.
                val handler = ToggleChangeHandler(engine, shellId, retry, firstToggleState, secondToggleState, 2)
                composer.n0(handler)
                onToggle = handler
            }
            val toggleCallback = onToggle as (Any?) -> Any?
            var bottomConstraints = composer.Q()
            if (bottomConstraints === empty) {
                // ConstrainBlocks.bottom is stored once, like the top block, since it captures
                // nothing.
                bottomConstraints = ConstrainBlocks.bottom
                composer.n0(bottomConstraints)
            }
            TerminalKeyboard.render(firstToggle, secondToggle, toggleCallback,
                i5.h_2.a(modifierCompanion, bottomRef, bottomConstraints as (Any?) -> Unit), composer, 0)
            composer.q(false)
        } else {
            composer.c0(-19152338)
            composer.q(false)
        }
        // This last q(false) pairs with the c0(-32379541) made before the title bar.
        composer.q(false)
    }
}
