/*
 * Implements a one-argument function whose behaviour is picked by the kind number given at
 * construction, so one class can stand in for many different lambdas. Each call casts its argument
 * to the type the chosen branch expects. Depending on the branch, it forwards the argument to a
 * preview or helper function, changes settings on a mutable object, tests a character, formats an
 * error, reads rows from a database, reads a state field or registers dependency definitions. Kind
 * 28 depends on DispatchFunction2, whose kinds 6 to 15 are the factories it registers. Any kind
 * outside 0 to 28 falls to the event-builder branch.
 */
package app.dispatch2

import account.AccountPreferences
import account.AccountService
import analytics.ComponentType
import analytics.EventAction
import analytics.EventBuilder
import analytics.FeatureArea
import billing.BillingSettings
import com.amazon.aws.console.mobile.multiplatform.lib.components.preview.service.`ComposableSingletons$ServiceBottomSheetPreviewsKt`
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.`ComposableSingletons$CostExplorerPromptCarouselPreviewKt`
import com.amazon.aws.console.mobile.multiplatform.lib.costexplorer.preview.CostExplorerBodyPreviewKt
import com.amazon.aws.console.mobile.miroza_aws.components.ActionConfig
import com.amazon.aws.console.mobile.miroza_aws.components.FooterConfig
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderConfig
import com.amazon.aws.console.mobile.miroza_aws.components.ListConfig
import com.amazon.aws.console.mobile.miroza_aws.components.TitleConfig
import definitions.BeanDefinition
import definitions.Kind
import factories.SingleFactory
import features.FeatureCatalog
import features.FeatureFlags
import helpers.ModuleHelpers
import json.JsonSettings
import layout.StateHolder
import modules.Module
import parsing.ParseError
import platform.AppInfo
import platform.ResourceProvider
import regex.MatchGroupList
import regex.MatchGroupValue
import regex.MatcherTextMatch
import regex.TextMatch
import registry.ScopeRegistry
import services.ServiceEntry
import shared.CursorColumns
import sqlite.SqlConnection
import storage.KeyValueStore
import strings.StringBuilders
import tracking.EventBuffer
import tracking.EventRecorder
import versions.AppVersion

/**
 * Single-argument lambdas, selected by [kind].
 */
class DispatchFunction1(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The kind is fixed per instance, so an instance always takes the same branch. Every branch
     * casts p1, and the cast throws if p1 is null or of another type; no branch catches it.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 8 only cast and forward, and their result is whatever the preview
            // function returns.
            0 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.serviceSheetContent(p1 as ServiceEntry)
            1 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.primaryActionContent(p1 as ActionConfig)
            2 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.secondaryActionContent(p1 as ActionConfig)
            3 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.tertiaryActionContent(p1 as ActionConfig)
            4 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.dismissActionContent(p1 as ActionConfig)
            5 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.headerContent(p1 as HeaderConfig)
            6 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.listContent(p1 as ListConfig)
            7 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.titleContent(p1 as TitleConfig)
            8 -> `ComposableSingletons$ServiceBottomSheetPreviewsKt`.footerContent(p1 as FooterConfig)
            9 -> {
                // Kinds 9 and 10 do the same thing. They change the passed settings object in
                // place and return Unit, so the caller sees the change through its own reference.
                val settings = p1 as JsonSettings
                settings.ignoreUnknownKeys = true
                Unit
            }
            10 -> {
                val settings = p1 as JsonSettings
                settings.ignoreUnknownKeys = true
                Unit
            }
            11 -> {
                // Uses the first character of group 5 when present, otherwise the match itself
                val match = p1 as TextMatch
                // The second cast narrows to the matcher-backed type, which exposes the groups. A
                // TextMatch of any other type throws here.
                val matcherMatch = match as MatcherTextMatch
                val groups: MatchGroupList = matcherMatch.groups
                val s: String
                // Group 5 is used only when the list has more than five entries and that entry is
                // non-null. For a group value of "xyz" the result is "x".
                if (groups.size() > 5 && groups.get(5) != null) {
                    val group: MatchGroupValue = groups.get(5)
                    s = group.value[0].toString()
                } else {
                    // Without group 5, a present group 4 returns the whole match unchanged.
                    // Otherwise the first character of the match is replaced with an ampersand, so
                    // "?abc" becomes "&abc".
                    s = if (groups.get(4) != null) matcherMatch.value() else "&" + matcherMatch.value().substring(1)
                }
                s
            }
            // Kinds 12 and 13 match only a hyphen, kind 14 either case of T, and kinds 15 and 16
            // only a colon. All of them return a Boolean.
            12 -> (p1 as Char) == '-'
            13 -> (p1 as Char) == '-'
            14 -> {
                val charValue = p1 as Char
                charValue == 'T' || charValue == 't'
            }
            15 -> (p1 as Char) == ':'
            16 -> (p1 as Char) == ':'
            17 -> {
                // The range test accepts the ten characters '0' through '9', because ':' directly
                // follows '9' in character order. '9' passes and ':' fails.
                val charValue = p1 as Char
                '0' <= charValue && charValue < ':'
            }
            18 -> {
                val error = p1 as ParseError
                // For a position of 4 the builder already holds "position 4: '". The expected text
                // comes from calling error.expected, which must return a String, and it is passed
                // with the closing quote to appendAndClose.
                StringBuilders.appendAndClose(
                    StringBuilder("position ").append(error.position).append(": '"),
                    error.expected.invoke() as String,
                    '\'',
                )
            }
            19 -> {
                val connection = p1 as SqlConnection
                // The statement is prepared before the try block, so a failing prepare leaves
                // nothing to close. Once it is prepared, finally closes it whether reading
                // succeeds or throws.
                val statement = connection.prepare("Select * from appVersion")
                val versions = try {
                    // The column index is looked up once by name and reused for every row.
                    val columnIndex = CursorColumns.indexOf(statement, "appVersion")
                    val list = ArrayList<AppVersion>()
                    // Each step advances one row until it returns false. An empty table yields an
                    // empty list, and rows keep the order the query returns them in.
                    while (statement.step()) {
                        val s = statement.getText(columnIndex)
                        list.add(AppVersion(s))
                    }
                    list
                } finally {
                    statement.close()
                }
                versions
            }
            20 -> {
                // Unlike kinds 9 and 10, this branch also turns on lenient parsing.
                val settings = p1 as JsonSettings
                settings.ignoreUnknownKeys = true
                settings.lenient = true
                Unit
            }
            // Kinds 21 to 23 each read one field of the state holder and return it unchanged.
            21 -> (p1 as StateHolder).primaryValue
            22 -> (p1 as StateHolder).secondaryValue
            23 -> (p1 as StateHolder).tertiaryValue
            // Kinds 24 to 27 pass a prompt or group-by name, or a month number, straight to the
            // cost explorer previews.
            24 -> `ComposableSingletons$CostExplorerPromptCarouselPreviewKt`.onPromptSelected(p1 as String)
            25 -> `ComposableSingletons$CostExplorerPromptCarouselPreviewKt`.onPromptRemoved(p1 as String)
            26 -> CostExplorerBodyPreviewKt.onGroupBySelected(p1 as String)
            27 -> CostExplorerBodyPreviewKt.onMonthSelected(p1 as Int)
            28 -> {
                // Registers the singleton definitions of this module
                val module = p1 as Module
                // Each definition uses the root qualifier, a null second qualifier and the
                // Singleton kind. Its factory is DispatchFunction2 with kinds 7 to 15 in the order
                // listed, so changing a kind number there changes what object this type resolves
                // to.
                val billingFactory = DispatchFunction2(7)
                val rootQualifier = ScopeRegistry.rootQualifier
                val singleton = Kind.Singleton
                // The BillingSettings factory (DispatchFunction2 kind 7) looks up KeyValueStore
                // from the scope, and KeyValueStore is one of the definitions registered a few
                // lines below.
                val billingDefinition = BeanDefinition(rootQualifier, BillingSettings::class, null, billingFactory, singleton)
                module.register(SingleFactory(billingDefinition, 0))
                val featureFlagsFactory = DispatchFunction2(8)
                val featureFlagsDefinition = BeanDefinition(rootQualifier, FeatureFlags::class, null, featureFlagsFactory, singleton)
                module.register(SingleFactory(featureFlagsDefinition, 0))
                val accountServiceFactory = DispatchFunction2(9)
                val accountServiceDefinition = BeanDefinition(rootQualifier, AccountService::class, null, accountServiceFactory, singleton)
                module.register(SingleFactory(accountServiceDefinition, 0))
                val resourceProviderFactory = DispatchFunction2(10)
                val resourceProviderDefinition = BeanDefinition(rootQualifier, ResourceProvider::class, null, resourceProviderFactory, singleton)
                module.register(SingleFactory(resourceProviderDefinition, 0))
                val keyValueStoreFactory = DispatchFunction2(11)
                val keyValueStoreDefinition = BeanDefinition(rootQualifier, KeyValueStore::class, null, keyValueStoreFactory, singleton)
                module.register(SingleFactory(keyValueStoreDefinition, 0))
                val eventRecorderFactory = DispatchFunction2(12)
                val eventRecorderDefinition = BeanDefinition(rootQualifier, EventRecorder::class, null, eventRecorderFactory, singleton)
                module.register(SingleFactory(eventRecorderDefinition, 0))
                val eventBufferFactory = DispatchFunction2(13)
                val eventBufferDefinition = BeanDefinition(rootQualifier, EventBuffer::class, null, eventBufferFactory, singleton)
                module.register(SingleFactory(eventBufferDefinition, 0))
                val featureCatalogFactory = DispatchFunction2(14)
                val featureCatalogDefinition = BeanDefinition(rootQualifier, FeatureCatalog::class, null, featureCatalogFactory, singleton)
                module.register(SingleFactory(featureCatalogDefinition, 0))
                val accountPreferencesFactory = DispatchFunction2(15)
                val accountPreferencesDefinition = BeanDefinition(rootQualifier, AccountPreferences::class, null, accountPreferencesFactory, singleton)
                module.register(SingleFactory(accountPreferencesDefinition, 0))
                val appInfoFactory = DispatchFunction2(6)
                // AppInfo goes through ModuleHelpers.registerSingle with factory kind 6 instead of
                // a direct register call. That makes ten definitions in all.
                ModuleHelpers.registerSingle(BeanDefinition(rootQualifier, AppInfo::class, null, appInfoFactory, singleton), module)
                Unit
            }
            else -> {
                // Any kind not listed above, including negative ones, ends here. The builder is
                // changed in place to describe a notification banner view, and Unit is returned.
                val event = p1 as EventBuilder
                event.setComponent(ComponentType.BANNER)
                event.action = EventAction.VIEW_NOTIFICATION_BANNER
                event.feature = FeatureArea.NOTIFICATIONS
                Unit
            }
        }
    }
}
