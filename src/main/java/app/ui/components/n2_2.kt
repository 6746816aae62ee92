package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Java-callable holder for the material (M2) Scaffold, whose name Java cannot call (colours are
 * passed as packed longs, the drawer elevation as a Dp float, the FAB position as its int).
 * [defaults] has one bit per parameter of Scaffold (0 modifier, 1 scaffoldState, 2 topBar,
 * 3 bottomBar, 4 snackbarHost, 5 floatingActionButton, 6 floatingActionButtonPosition,
 * 7 isFloatingActionButtonDocked, 8 drawerContent, 9 drawerGesturesEnabled, 10 drawerShape,
 * 11 drawerElevation, 12 drawerBackgroundColor, 13 drawerContentColor, 14 drawerScrimColor,
 * 15 backgroundColor, 16 contentColor): a set bit takes Scaffold's own default.
 */
object n2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?,
        scaffoldState: ScaffoldState?,
        topBar: (@Composable () -> Unit)?,
        bottomBar: (@Composable () -> Unit)?,
        snackbarHost: (@Composable (androidx.compose.material.SnackbarHostState) -> Unit)?,
        floatingActionButton: (@Composable () -> Unit)?,
        floatingActionButtonPosition: Int,
        isFloatingActionButtonDocked: Boolean,
        drawerContent: (@Composable ColumnScope.() -> Unit)?,
        drawerElevation: Float,
        drawerBackgroundColor: Long,
        drawerContentColor: Long,
        drawerScrimColor: Long,
        backgroundColor: Long,
        contentColor: Long,
        content: @Composable (PaddingValues) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun color(bit: Int, value: Long, default: Color) = if (given(bit)) Color(value.toULong()) else default
        val scaffold: @Composable () -> Unit = {
            val drawerBackground = color(12, drawerBackgroundColor, MaterialTheme.colors.surface)
            val background = color(15, backgroundColor, MaterialTheme.colors.background)
            Scaffold(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                scaffoldState = if (given(1) && scaffoldState != null) scaffoldState else rememberScaffoldState(),
                topBar = if (given(2) && topBar != null) topBar else ({}),
                bottomBar = if (given(3) && bottomBar != null) bottomBar else ({}),
                snackbarHost = if (given(4) && snackbarHost != null) snackbarHost else ({ androidx.compose.material.SnackbarHost(it) }),
                floatingActionButton = if (given(5) && floatingActionButton != null) floatingActionButton else ({}),
                floatingActionButtonPosition = if (given(6)) FAB_POSITIONS.firstOrNull { it.hashCode() == floatingActionButtonPosition } ?: FabPosition.End else FabPosition.End,
                isFloatingActionButtonDocked = if (given(7)) isFloatingActionButtonDocked else false,
                drawerContent = if (given(8)) drawerContent else null,
                drawerElevation = if (given(11)) Dp(drawerElevation) else DrawerDefaults.Elevation,
                drawerBackgroundColor = drawerBackground,
                drawerContentColor = color(13, drawerContentColor, contentColorFor(drawerBackground)),
                drawerScrimColor = color(14, drawerScrimColor, DrawerDefaults.scrimColor),
                backgroundColor = background,
                contentColor = color(16, contentColor, contentColorFor(background)),
                content = content,
            )
        }
        composableLambdaInstance(SCAFFOLD_KEY, true, scaffold).invoke(composer, 0)
    }

    /** FabPosition from its int value (a value class hashes as its value). */
    private val FAB_POSITIONS = listOf(FabPosition.Start, FabPosition.Center, FabPosition.End)

    private const val SCAFFOLD_KEY = 0x3b9d4e21
}
