/*
 * Implements a two-argument function whose branch is chosen by the kind number fixed at
 * construction. Kinds 6 to 15 are dependency factories: they take a scope and a parameters holder,
 * ignore the parameters, and build one object, resolving its constructor arguments from the scope
 * by class. Most other kinds are composable content that takes a composer and an int flag word.
 * They derive two flags from that word, ask the composer whether to run, and then either emit an
 * icon, text or button or skip to the group end. Kind 3 computes a direction-dependent offset, and
 * kind 23 turns list scroll state into a list.
 */
package app.dispatch2

import account.AccountPreferences
import account.AccountServiceImpl
import android.content.Context
import billing.BillingSettings
import callbacks.DispatchAction
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.`ComposableSingletons$ServicePagePreviewsKt`
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.`ComposableSingletons$CostExplorerPromptCarouselPreviewKt`
import content.ContentViews
import features.FeatureCatalogImpl
import features.FeatureFlagsImpl
import graphics.Colors
import graphics.SolidBrush
import json.JsonFormat
import lambdas.ComposableLambdas
import lists.ListState
import material.ColorPalette
import material.Decorations
import material.IconButtons
import material.Icons
import material.LocalPalette
import modifiers.SemanticsBlock
import fennoria.store.ApiClient
import parameters.ParametersHolder
import platform.AppInfo
import platform.ResourceProvider
import resources.InfoIcon
import resources.Painters
import resources.ScreenStates
import resources.Strings
import runtime.Composer
import runtime.ComposerImpl
import runtime.Composers
import saving.SaverScope
import scopes.Scope
import screens.ScreenState
import semantics.SemanticsModifiers
import session.SessionManager
import shared.CheckIconCache
import storage.KeyValueStore
import storage.SharedPreferencesStore
import storage.StorageConfig
import theme.Dimensions
import theme.ThemeColors
import tracking.EventBuffer
import tracking.EventRecorder
import ui.Modifier
import units.LayoutDirection
import vector.ClosePath
import vector.ImageVectorBuilder
import vector.LineTo
import vector.MoveTo
import vector.RelativeLineTo
import vector.VectorDefaults
import widgets.LocalTypography
import widgets.Texts
import widgets.Typography
import widgets.VectorIcons

/**
 * Two-argument lambdas (composable content and dependency factories), selected by [kind].
 */
class DispatchFunction2(
    val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The empty marker is read on every call, but only kinds 22 and 28 compare against it. It is
     * how those branches detect that the composer has no remembered value yet.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = Composers.empty
        return when (kind) {
            // Kinds 0 to 2, 4 and 5 forward the composer and the flag word unchanged to preview
            // content.
            0 -> `ComposableSingletons$ServicePagePreviewsKt`.servicePageHeader(p1 as Composer, p2 as Int)
            1 -> `ComposableSingletons$ServicePagePreviewsKt`.servicePageBody(p1 as Composer, p2 as Int)
            2 -> `ComposableSingletons$ServicePagePreviewsKt`.servicePageFooter(p1 as Composer, p2 as Int)
            3 -> {
                // Zero offset for left-to-right, the full size otherwise
                val intValue = p1 as Int
                // The factor is 1 + (-1) = 0 for Ltr and 1 + 1 = 2 for any other direction,
                // multiplied by half the size. For a size of 7 this gives 0 for Ltr and round(7.0)
                // = 7 otherwise.
                Math.round((1 + (if (p2 as LayoutDirection != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (intValue / 2.0f))
            }
            4 -> `ComposableSingletons$CostExplorerPromptCarouselPreviewKt`.promptCarouselContent(p1 as Composer, p2 as Int)
            5 -> `ComposableSingletons$CostExplorerPromptCarouselPreviewKt`.promptCarouselEmpty(p1 as Composer, p2 as Int)
            6 -> {
                // Factory kinds cast both arguments even when they are unused, so a wrong argument
                // type throws before any object is built.
                p1 as Scope
                p2 as ParametersHolder
                AppInfo()
            }
            7 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Each scope.get asks by class alone, with null for the other two arguments. The
                // KeyValueStore returned is whatever definition the scope holds, such as the
                // SharedPreferencesStore built by kind 11.
                BillingSettings(scope.get(KeyValueStore::class, null, null) as KeyValueStore)
            }
            8 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // The three constructor arguments are resolved from the same scope in the order
                // listed, Context first, each by class alone.
                FeatureFlagsImpl(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(KeyValueStore::class, null, null) as KeyValueStore,
                    scope.get(JsonFormat::class, null, null) as JsonFormat,
                )
            }
            9 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // ApiClient and SessionManager are resolved by class. JsonFormat is requested the
                // same way as in kind 8.
                AccountServiceImpl(
                    scope.get(ApiClient::class, null, null) as ApiClient,
                    scope.get(JsonFormat::class, null, null) as JsonFormat,
                    scope.get(SessionManager::class, null, null) as SessionManager,
                )
            }
            10 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                // Kinds 10 and 11 request the same two dependencies, Context and StorageConfig,
                // but build different types.
                ResourceProvider(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(StorageConfig::class, null, null) as StorageConfig,
                )
            }
            11 -> {
                val scope = p1 as Scope
                p2 as ParametersHolder
                SharedPreferencesStore(
                    scope.get(Context::class, null, null) as Context,
                    scope.get(StorageConfig::class, null, null) as StorageConfig,
                )
            }
            12 -> {
                p1 as Scope
                p2 as ParametersHolder
                // Kinds 12 to 15 need nothing from the scope and just call a no-argument
                // constructor.
                EventRecorder()
            }
            13 -> {
                p1 as Scope
                p2 as ParametersHolder
                EventBuffer()
            }
            14 -> {
                p1 as Scope
                p2 as ParametersHolder
                FeatureCatalogImpl()
            }
            15 -> {
                p1 as Scope
                p2 as ParametersHolder
                AccountPreferences()
            }
            16 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                // Every composable branch from 16 on (all but 23) reads the flag word this way.
                // shouldRun is false only when the low two bits equal 2, and changed is bit 0. A
                // word of 6 (binary 110) gives shouldRun false and changed 0, while 7 gives true
                // and 1.
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                // Either the content is emitted or skipToGroupEnd is called, never both, depending
                // on shouldExecute.
                if (composer.shouldExecute(changed, shouldRun)) {
                    ContentViews.render(ScreenStates.wrap(ScreenState(7, null, null)), false, null, composer, 0, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // The tint flag is the negation of the palette's isLight, so a light palette
                    // passes false and a dark one passes true.
                    Icons.icon(
                        Painters.painterResource(2131231024, composer, 0), "search", null,
                        ThemeColors.iconTint(!(composer.consume(LocalPalette.local) as ColorPalette).isLight()), composer, 56, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // Same as kind 17 apart from the painter resource and the description text.
                    Icons.icon(
                        Painters.painterResource(2131230956, composer, 0), "clear search", null,
                        ThemeColors.iconTint(!(composer.consume(LocalPalette.local) as ColorPalette).isLight()), composer, 56, 4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // Unlike the icon branches, this branch reads nothing from composition locals
                    // and passes only fixed arguments.
                    Decorations.instance.draw(Dimensions.small, 432, 1, Colors.defaultColor, null, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // Kinds 20 and 21 use the fixed accent tint rather than the palette, and
                    // differ only in resource and description.
                    Icons.icon(Painters.painterResource(2131230942, composer, 0), "action", null, ThemeColors.accent, composer, 3128, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    Icons.icon(Painters.painterResource(2131230943, composer, 0), "close", null, ThemeColors.accent, composer, 3128, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // The click action is created only when the composer returns the empty marker,
                    // and it is then stored with updateRememberedValue. Later runs that read a
                    // stored value skip the creation.
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = DispatchAction(23)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as () -> Any?
                    IconButtons.iconButton(onClick, null, false, ComposableLambdas.iconContent, composer, 24582, 14)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                p1 as SaverScope
                val state = p2 as ListState
                // Returns a two-element list of index then offset, so an item 3 scrolled in by 40
                // gives [3, 40]. The scope argument is cast but not otherwise used.
                listOf(state.firstVisibleIndex(), state.firstVisibleOffset())
            }
            24 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                // Kinds 24 and 27 emit nothing when they run. They only call skipToGroupEnd when
                // shouldExecute is false.
                if (!composer.shouldExecute(changed, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // Builds and caches the check mark vector on first use
                    var icon = CheckIconCache.icon
                    if (icon == null) {
                        val builder = ImageVectorBuilder("Outlined.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.fillType
                        val fill = SolidBrush(Colors.black)
                        val path = ArrayList<Any>(32)
                        // The outline starts at (9, 16.17). The relative step from (4.83, 12) by
                        // (-1.42, 1.41) lands at (3.41, 13.41), and the step from (21, 7) by
                        // (-1.41, -1.41) lands at (19.59, 5.59), before the path returns to the
                        // start and closes.
                        path.add(MoveTo(9.0f, 16.17f))
                        path.add(LineTo(4.83f, 12.0f))
                        path.add(RelativeLineTo(-1.42f, 1.41f))
                        path.add(LineTo(9.0f, 19.0f))
                        path.add(LineTo(21.0f, 7.0f))
                        path.add(RelativeLineTo(-1.41f, -1.41f))
                        path.add(LineTo(9.0f, 16.17f))
                        path.add(ClosePath.instance)
                        // The path is filled with solid black.
                        ImageVectorBuilder.addPath(builder, path, fill, 1.0f, 1.0f)
                        icon = builder.build()
                        CheckIconCache.icon = icon
                    }
                    // The description string is looked up through the composer on every run, while
                    // the vector itself is cached.
                    VectorIcons.icon(icon, Strings.stringResource(composer, 2132017552), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // The info vector comes from InfoIcon.get() rather than being built here.
                    VectorIcons.icon(InfoIcon.get(), Strings.stringResource(composer, 2132017264), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (!composer.shouldExecute(changed, shouldRun)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    // The text style is the body style of the typography provided to the
                    // composition.
                    val style = (composer.consume(LocalTypography.local) as Typography).body
                    val string = Strings.stringResource(composer, 2132017676)
                    var remembered = composer.rememberedValue()
                    // The semantics block is remembered the same way as the click action in kind
                    // 22, so it is created only when the slot holds the empty marker.
                    if (remembered === empty) {
                        remembered = SemanticsBlock(2)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val semanticsBlock = remembered as (Any?) -> Any?
                    Texts.text(
                        string, SemanticsModifiers.semantics(Modifier.companion, false, semanticsBlock), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131068,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind not listed above, including negatives, renders a string resource as
                // text with no modifier and no style.
                val composerParam = p1 as Composer
                val intValue = p2 as Int
                val shouldRun = (intValue and 3) != 2
                val changed = intValue and 1
                val composer = composerParam as ComposerImpl
                if (composer.shouldExecute(changed, shouldRun)) {
                    Texts.text(
                        Strings.stringResource(composer, 2132017299), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
