package app.notifications.ui

import actions.Endpoint
import analytics.ACMAMetric
import analytics.AnalyticsEventFactory
import analytics.AnalyticsEvents
import analytics.ElementName
import analytics.EventRecorder
import analytics.FeatureArea
import analytics.ImplementationType
import analytics.MetricParameter
import analytics.TapCategory
import analytics.ViewName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.IdentityManager
import app.featureflags.FeatureFlagsFetcher
import app.list.FormState
import app.list.ListItem
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentKt
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridComponentKt
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl
import com.amazon.aws.console.mobile.miroza_aws.components.TableBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.TableComponentKt
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.nahual_aws.components.RowStatisticSectionedGridBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.RowStatisticSectionedGridFactory
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import app.navigation.NavigationViewModel
import app.navigation2.HtmlDialogFactory
import app.parser.ArnParser
import app.support.OpenUrlActionFactory
import app.util.KoinHolder
import com.amazon.aws.console.mobile.miroza_aws.actions.FullModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenURLType
import com.amazon.aws.console.mobile.miroza_aws.actions.OpenUrlAction
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.repository.RecentResourceManager
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.buildRecentResource
import com.amazon.aws.console.mobile.multiplatform.lib.recentResource.util.extractResourceName
import com.amazon.aws.console.mobile.multiplatform.lib.service.catalog.ServiceCatalogRepository
import com.amazon.aws.console.mobile.multiplatform.lib.utils.AwsClock
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import com.amazon.aws.console.mobile.ui.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/*
 * What ConfigurationDetailsFragment calls and this version declares nowhere (another version's
 * accounts / analytics / links / metrics / tracking names), each handing on to the built class
 * that does the same job.
 */

/** The account of the active identity (the twelve digits of its ARN). */
fun IdentityManager.activeAccountId(): String? =
    identityLiveData.value?.arn?.let { ArnParser.parse(it).accountId }

/** An analytics event goes out as the recorder's tracked event. */
fun EventRecorder.record(event: ACMAMetric) = trackEvent(event)

/** A count metric goes out as the recorder's message. */
fun EventRecorder.recordMetric(metric: MetricParameter) = recordMessage(metric)

/** A metric counted once: its name and version 1, no detail. */
fun CountMetric(name: String): MetricParameter = MetricParameter(name, 1, null)

/** The fragment's analytics events, handed on to the Java [AnalyticsEventFactory]. */
object ConfigurationDetailsEvents {
    fun screenView(
        viewName: ViewName,
        identityType: String?,
        pageTitle: String?,
        pageCategory: String?,
    ): ACMAMetric =
        AnalyticsEventFactory.buildViewEvent(viewName.label, pageTitle, identityType, null, pageCategory, ImplementationType.NATIVE, null)

    fun buttonClick(
        button: ElementName,
        service: FeatureArea,
        buttonLabel: String?,
        buttonLocation: String?,
    ): ACMAMetric =
        AnalyticsEventFactory.`buildTapEvent$default`(AnalyticsEvents.Companion, button, service, buttonLocation, buttonLabel, null, null, null, null, null, 0)
}

/** The configuration details screen's buttons, by the label their tap events carry. */
enum class ConfigurationElement(val label: String) {
    EDIT_CONFIG("Edit configuration"),
    CONFIRM_ENABLE("Confirm enable notifications"),
    CTA_ENABLE("Enable notifications"),
    CTA_DISABLE("Disable notifications"),
}

/**
 * Tap events of the configuration details screen, built as [AnalyticsEventFactory.buildTapEvent]
 * builds its own (a tap of the notifications feature on the details view), the kind of tap (a
 * button or a call to action) as its detail.
 */
object NotificationMetrics {
    fun buttonClick(element: () -> ConfigurationElement): ACMAMetric = tap(element(), "button")

    fun ctaClick(element: () -> ConfigurationElement): ACMAMetric = tap(element(), "cta")

    private fun tap(element: ConfigurationElement, detail: String): ACMAMetric =
        ACMAMetric(
            TapCategory.tap,
            mapOf(
                "Tap name" to element.label,
                "Feature" to FeatureArea.NOTIFICATIONS.label,
                "View name" to ViewName.VIEW_NOTIFICATION_CONFIGURATION_DETAILS.label,
                "Tap detail" to detail,
            ),
            null,
        )
}

/** Open-URL actions whose block gives the URL, opened in the in-app browser. */
object OpenUrlActions {
    fun create(url: () -> String): OpenUrlAction =
        OpenUrlActionFactory.createOpenUrlAction {
            this.url = url()
            status = OpenURLType.INTERNAL_BROWSER
        }
}

/** The navigator's move along an action or to a destination id. */
fun NavigationViewModel.navigate(id: Int) = navigateTo(id)

/** Opens [url] in a custom tab, as the console's other links open. */
fun Fragment.openCustomUrl(url: String) {
    CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
}

/** The full modal's dialog, under the action's title, showing the action's data (the event pattern) as text. */
fun htmlDialog(action: FullModalAction): HTMLDialogFragment =
    HtmlDialogFactory.newInstance(action.title, false, true).apply {
        loadingState.postValue((action.jsonData as? kotlinx.serialization.json.JsonPrimitive)?.content ?: action.jsonData.toString())
    }

/** The host activity's analytics recorder. */
val MainActivity.analytics: EventRecorder
    get() = eventRecorder

/** The AI settings the host keeps: this version has no AI opt-out, so the assistant is never opted out of. */
class AiSettings {
    val optedOut: StateFlow<Boolean> = MutableStateFlow(false)
}

/** The host's settings holder (this version keeps them on the activity). */
class MainSettings {
    val aiSettings = AiSettings()
}

val MainActivity.mainViewModel: MainSettings
    get() = MainSettings()

/** Edit with AI opens the host's AI assistant panel, as its Q button does (a minimized panel comes up). */
fun MainActivity.openEditWithAi() {
    isObnoDorVisible.value = true
    expandObnoDor?.invoke()
}

/**
 * Page views of resource screens become recently visited resources (the recents the console's
 * home lists): the resource's ARN, name (its ARN's last part when it has none) and type, under
 * its service's icon; nothing is recorded while recents are off.
 */
class PageTrackingViewModel : ViewModel(), KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koin()

    private val recents: RecentResourceManager by inject()
    private val catalog: ServiceCatalogRepository by inject()
    private val clock: AwsClock by inject()

    fun trackPageView(
        arn: String,
        page: String,
        serviceId: String,
        resourceType: String,
        title: String?,
    ) {
        if (!recents.enabled.value) return
        viewModelScope.launch {
            recents.record(buildRecentResource(arn, title ?: arn.extractResourceName(), resourceType, "", serviceId, catalog, clock))
        }
    }
}

/** The services the configuration details screen's parts read (its feature flags). */
class ConfigurationDetailsServices : KoinComponent {
    override fun getKoin(): Koin = KoinHolder.koin()

    val featureFlagsFetcher: FeatureFlagsFetcher by inject()
}

/** The fragment's services, looked up when first read. */
val ConfigurationDetailsFragment.serviceHolder: Lazy<ConfigurationDetailsServices>
    get() = lazy { ConfigurationDetailsServices() }

/**
 * The configuration details page (as the other version's page builder lays it out): the header
 * (name, path and menu button, ConfigurationDetailsBuilder's kind 6), the configuration's
 * statistics grid (kind 0), then per event rule its service and event type grid, its regions'
 * table (each region's status) and its event pattern section (EventRuleRowBuilder), the rule's
 * index in each id.
 */
fun configurationDetailsPage(fragment: ConfigurationDetailsFragment, details: ConfigurationDetails): FormState {
    val configuration = details.configuration
    val body = mutableListOf<ListItem>(RowStatisticGridComponentKt.rowStatisticGridComponent(ConfigurationDetailsBuilder(fragment, configuration, 0)))
    details.eventRules.forEachIndexed { i, eventRule ->
        body.add(
            RowStatisticGridComponentKt.rowStatisticGridComponent { grid: RowStatisticGridBuilder ->
                grid.id("serviceGrid_$i")
                grid.children(
                    listOf(
                        StatisticDsl.statisticComponent(EventRuleRowBuilder(fragment, eventRule, 0)),
                        StatisticDsl.statisticComponent(EventRuleRowBuilder(fragment, eventRule, 1)),
                    ),
                )
            },
        )
        body.add(
            TableComponentKt.tableComponent { table: TableBuilder ->
                table.id("table_$i")
                table.headers(listOf(fragment.getString(R.string.configuration_regions), fragment.getString(R.string.configuration_status)))
                // One row per region: its name and its status ("ACTIVE" shows as "Active")
                table.children(
                    eventRule.statusSummaryByRegion.flatMap { (region, status) ->
                        listOf(
                            StatisticDsl.statisticComponent { cell: StatisticComponentBuilder -> cell.subtitle(region); cell.ignoreTitle(true) },
                            StatisticDsl.statisticComponent { cell: StatisticComponentBuilder ->
                                cell.subtitle(status.lowercase(java.util.Locale.ROOT).replaceFirstChar { it.uppercase(java.util.Locale.ROOT) })
                                cell.ignoreTitle(true)
                                cell.type("statisticIconStatus")
                            },
                        )
                    },
                )
            },
        )
        body.add(
            RowStatisticSectionedGridFactory.rowStatisticSectionedGridComponent { section: RowStatisticSectionedGridBuilder ->
                section.id("eventPatternSection_$i")
                section.children(listOf(StatisticDsl.statisticComponent(EventRuleRowBuilder(fragment, eventRule, 2))))
            },
        )
    }
    return FormState(HeaderComponentKt.headerComponent(ConfigurationDetailsBuilder(configuration, fragment)), body)
}
