/*
 * Dispatches one two-argument function over a fixed set of small bodies chosen by an integer kind.
 * The bodies are Compose preview and content calls, coroutine-context steps, dependency factories
 * that read named values from a Scope2, and a two-part text saver. A caller builds the object with
 * a kind and then invokes it with arguments whose types that kind expects. Kind is the only state.
 * Arguments of the wrong type fail with ClassCastException at the casts.
 */
package app.wiring

import android.content.Context
import android.net.Uri
import collections.CollectionUtils
import com.amazon.aws.console.mobile.model.CustomKey
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.preview.emptyDataPreview
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.preview.horizontalBarsPreview
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.preview.lineChartPreview
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.preview.multiLinePreview
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.preview.pieChartPreview
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import app.util.TextViewBinder
import app.a2ui.ActionButtonPlaceholder
import app.a2ui.CardComponentsKt
import app.a2ui.FeedStateKt
import concurrency.ContextElement
import concurrency.CoroutineLauncher
import concurrency.CoroutineScope
import coroutines.CoroutineContext
import coroutines.CoroutineContextElement
import di.Scope2
import app.ui.theme.Spacers
import drawing.Backgrounds
import app.signin4.ErrorReporter
import foundation.BoxKt
import foundation.PaddingKt
import foundation.SizeKt
import gestures.ScrollAxis
import graphics.Color2
import grid.GridSpan
import grid.SpanScope
import input.EntrySetView
import layout.LayoutNodeHost
import app.ui.components.IconKt
import material.IndicatorComponents
import params.ParametersHolder
import qualifier.SetContent
import runtime.ActiveComposer
import runtime.Composer
import runtime.RecomposeFlags
import saver.ContentScope
import scroll.ScrollPositionState
import shapes.RoundedShapes
import shared.CloseIcon
import shared.SourceFactory
import signin.SignInState
import storage.AnalyticsTracker
import strings.StringChecks
import schema.FieldDefinitions
import text.SelectionRange
import ui.Modifiers
import web.CookieStore

/**
 * Kind is fixed at construction and picks the branch on every call, so one instance always runs
 * the same body however often it is invoked.
 */
class ModuleLambda(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored.
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int, kind: Int) : this(kind)

    /**
     * The meaning of p1 and p2 depends on kind. Any kind outside 0 to 28, including negatives,
     * falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {

        // Kinds 0 to 4 pass the composer and the changed-flags integer straight through to a
        // preview function.
        0 -> pieChartPreview(p1 as Composer, p2 as Int)

        1 -> emptyDataPreview(p1 as Composer, p2 as Int)

        2 -> horizontalBarsPreview(p1 as Composer, p2 as Int)

        3 -> lineChartPreview(p1 as Composer, p2 as Int)

        4 -> multiLinePreview(p1 as Composer, p2 as Int)

        // Kind 5 returns p1 as a Boolean and ignores p2.
        5 -> p1 as Boolean

        6 -> (p1 as CoroutineContext).plus(p2 as CoroutineContextElement)

        7 -> (p1 as CoroutineContext).plus(p2 as CoroutineContextElement)

        // Only p1 is used here. Unit is returned so the branch still yields a value.
        8 -> {
            (p1 as LayoutNodeHost).invalidated = true
            Unit
        }

        9 -> {
            // Returns a pair of the current float position and whether the orientation is
            // vertical; for example, position 12.5 with Vertical gives (12.5, true).
            val state = p2 as ScrollPositionState
            CollectionUtils.listOfPair(
                state.position.floatValue,
                state.orientation.value as ScrollAxis == ScrollAxis.Vertical,
            )
        }

        10 -> {
            CardComponentsKt.content(p1 as Composer, RecomposeFlags.update(1))
            Unit
        }

        11 -> {
            ActionButtonPlaceholder.content(p1 as Composer, RecomposeFlags.update(1))
            Unit
        }

        12 -> {
            FeedStateKt.content(p1 as Composer, RecomposeFlags.update(1))
            Unit
        }

        13 -> {
            // Looks up the key at this grid index: the CTRL key spans two cells and every other
            // key spans one. An index outside CUSTOM_KEY_LIST throws.
            val index = p2 as Int
            GridSpan(
                TextViewBinder.spanOf(if (CustomKey.CUSTOM_KEY_LIST[index] == CustomKey.CTRL) 2 else 1)
            )
        }

        14 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            // The low bits of the flags decide whether to emit or skip. For example, i = 2 gives
            // (0, false), while i = 3 gives (1, true). When shouldRun returns false, the group is
            // skipped and nothing is drawn.
            if (composer.shouldRun(i and 1, i and 3 != 2)) {
                val padding = Spacers.dragHandlePadding
                // Builds the drag handle as a box padded by dragHandlePadding and sized by
                // dragHandleWidth and dragHandleHeight. It is filled with the theme's divider
                // color and has corners rounded by smallSpacing.
                BoxKt.box(
                    Backgrounds.background(
                        SizeKt.height(
                            SizeKt.width(
                                PaddingKt.padding(Modifiers.empty, 0.0f, padding, 1),
                                Spacers.dragHandleWidth,
                            ),
                            Spacers.dragHandleHeight,
                        ),
                        colorScheme(composer, 0).material.dividerColor,
                        RoundedShapes.rounded(Spacers.smallSpacing),
                    ),
                    composer,
                    0,
                )
            } else {
                composer.skipGroup()
            }
            Unit
        }

        15 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            if (composer.shouldRun(i and 1, i and 3 != 2)) {
                // Draws the close icon with "Close" as its content description. Kind 16 repeats
                // this pattern for the refresh icon.
                IconKt.icon(CloseIcon.vector(), "Close", null, 0L, composer, 48, 12)
            } else {
                composer.skipGroup()
            }
            Unit
        }

        16 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            if (composer.shouldRun(i and 1, i and 3 != 2)) {
                IconKt.icon(SourceFactory.refreshIcon(), "Refresh", null, 0L, composer, 48, 12)
            } else {
                composer.skipGroup()
            }
            Unit
        }

        17 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            val builder = Uri.Builder()
                .scheme(scope.get(String::class, null, SetContent("scheme")) as String)
                .encodedAuthority(scope.get(String::class, null, SetContent("host")) as String)

            // The "endPoint" value is fetched once for the blank check and again to append. A
            // blank or empty endpoint leaves the builder with no path. The builder is returned
            // unbuilt, so callers can still add to it.
            val endpoint = scope.get(String::class, null, SetContent("endPoint")) as CharSequence
            if (!StringChecks.isBlankText(endpoint)) {
                builder.appendEncodedPath(
                    scope.get(String::class, null, SetContent("endPoint")) as String
                )
            }
            builder
        }

        18 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            // A new ErrorReporter is created each time this factory runs. Params is not read here.
            ErrorReporter()
        }

        19 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            "KryptoStorage"
        }

        20 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            "_aws_identity_signin_master_key_"
        }

        21 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            // Draws four dependencies from the scope, two of them the strings registered as
            // "masterKeyAlias" and "storageName", and passes only the reporter's handler to the
            // tracker.
            val context = scope.get(Context::class, null, null) as Context
            val masterKeyAlias = scope.get(String::class, null, SetContent("masterKeyAlias")) as String
            val storageName = scope.get(String::class, null, SetContent("storageName")) as String
            val errorReporter = scope.get(ErrorReporter::class, null, null) as ErrorReporter
            AnalyticsTracker(context, masterKeyAlias, storageName, errorReporter.handler)
        }

        22 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            // The three URLs are looked up by the names "homeUrl", "logoutUrl" and
            // "cookieStoreUrl" and passed in that order.
            SignInState(
                scope.get(CoroutineScope::class, null, null) as CoroutineScope,
                scope.get(String::class, null, SetContent("homeUrl")) as String,
                scope.get(String::class, null, SetContent("logoutUrl")) as String,
                scope.get(String::class, null, SetContent("cookieStoreUrl")) as String,
                scope.get(CookieStore::class, null, null) as CookieStore,
            )
        }

        23 -> {
            val scope = p1 as Scope2
            val params = p2 as ParametersHolder
            // Each call makes a scope backed by a fresh job, so scopes built by separate calls
            // share no job.
            CoroutineLauncher.scopeOf(CoroutineLauncher.newJob())
        }

        24 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            // Kinds 24 and 26 emit nothing. They only skip the group when the flags say so.
            if (!composer.shouldRun(i and 1, i and 3 != 2)) {
                composer.skipGroup()
            }
            Unit
        }

        25 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            if (composer.shouldRun(i and 1, i and 3 != 2)) {
                // Draws the indicator at smallSpacing size in the standard color.
                IndicatorComponents.draw(Spacers.smallSpacing, 384, 1, Color2.standard, null, composer)
            } else {
                composer.skipGroup()
            }
            Unit
        }

        26 -> {
            val i = p2 as Int
            val composer = p1 as Composer as ActiveComposer
            if (!composer.shouldRun(i and 1, i and 3 != 2)) {
                composer.skipGroup()
            }
            Unit
        }

        // Kind 27 returns p1 plus one; p1 must be an Int.
        27 -> (p1 as Int) + 1

        28 -> {
            // Saves the text and the selection as a list of two entries in that order, so
            // restoring has to read them back by the same positions.
            val entries = arrayOfNulls<Any>(2)
            val scope = p1 as ContentScope
            val value = p2 as EntrySetView
            entries[0] = FieldDefinitions.save(value.text, FieldDefinitions.textSaver, scope)
            entries[1] = FieldDefinitions.save(SelectionRange(value.selection), FieldDefinitions.rangeSaver, scope)
            CollectionUtils.listOfAll(entries)
        }

        // Counts context elements: a zero count yields the element itself.
        else -> {
            // A p1 that is not an Int counts as 1. A count of 2 becomes 3, and a count of 0
            // returns the element. Any element that is not a ContextElement leaves p1 unchanged.
            val element = p2 as CoroutineContextElement
            if (element is ContextElement) {
                (p1 as? Int ?: 1).let { if (it == 0) element else it + 1 }
            } else p1
        }
    }
}
