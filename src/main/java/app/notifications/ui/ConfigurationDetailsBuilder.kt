/*
 * Builds the detail screen for one notification configuration through callbacks, where each
 * instance's kind decides which builder it fills. Kind 6 is the secondary constructor's default.
 * It fills the header and nests a kind 7 instance for the context-menu button. Kind 0 fills a grid
 * whose five statistic cells come from kinds 1 to 5. Every nested instance shares the same
 * fragment and configuration, and strings, context, feature flags and the subscription model are
 * read from the fragment only when a callback is invoked.
 */
package app.notifications.ui

import app.di.NotificationsRequests
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalAction
import com.amazon.aws.console.mobile.miroza_aws.actions.ModalActionOption
import com.amazon.aws.console.mobile.nahual_aws.components.ButtonBuilder
import com.amazon.aws.console.mobile.nahual_aws.components.ButtonFactory
import com.amazon.aws.console.mobile.miroza_aws.components.HeaderComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.RowStatisticGridBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticComponentBuilder
import com.amazon.aws.console.mobile.miroza_aws.components.StatisticDsl
import com.amazon.aws.console.mobile.notifications.model.ResponseNotificationConfiguration
import com.amazon.aws.console.mobile.tab.notifications.screen.configurations.ConfigurationDetailsFragment
import kotlinx.serialization.json.JsonPrimitive

/**
 * One class serves every part of the screen, so the caller must pair each kind with the builder
 * type that its branch casts p1 to, or the cast throws a ClassCastException.
 */
class ConfigurationDetailsBuilder(
    private val fragment: ConfigurationDetailsFragment,
    private val configuration: ResponseNotificationConfiguration,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The parameters come in the reverse order of the primary constructor and kind is fixed at 6,
     * so a plain construction yields the header builder.
     */
    constructor(
        configuration: ResponseNotificationConfiguration,
        fragment: ConfigurationDetailsFragment,
    ) : this(
        fragment,
        configuration,
        kind =
            6,
    )

    /**
     * Kinds 0 to 6 have their own branches, and any other value, not only 7, falls through to the
     * context-menu button branch.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as RowStatisticGridBuilder
                builder.id("dataGrid")
                // Grid cells are built by kinds 1 to 5
                builder.children(
                    listOf(
                        StatisticDsl.statisticComponent(ConfigurationDetailsBuilder(fragment, configuration, 1)),
                        StatisticDsl.statisticComponent(ConfigurationDetailsBuilder(fragment, configuration, 2)),
                        StatisticDsl.statisticComponent(ConfigurationDetailsBuilder(fragment, configuration, 3)),
                        StatisticDsl.statisticComponent(ConfigurationDetailsBuilder(fragment, configuration, 4)),
                        StatisticDsl.statisticComponent(ConfigurationDetailsBuilder(fragment, configuration, 5)),
                    ),
                )
            }

            1 -> {
                val builder = p1 as StatisticComponentBuilder
                builder.title(fragment.getString(R.string.configuration_name))
                builder.subtitle(configuration.name)
            }

            2 -> {
                val builder = p1 as StatisticComponentBuilder
                builder.title(fragment.getString(R.string.configuration_description))
                builder.subtitle(configuration.description)
            }

            3 -> {
                val builder = p1 as StatisticComponentBuilder
                builder.title(fragment.getString(R.string.configuration_aggregation_settings))
                // Known duration codes map to localized labels, for example "SHORT" shows the
                // five-minute string, while any other value, such as "MEDIUM", is shown raw by the
                // else branch.
                val isNone =
                    configuration.aggregationDuration == "NONE"
                val is5minutes =
                    configuration.aggregationDuration == "SHORT"
                val is12hours =
                    configuration.aggregationDuration == "LONG"
                when {
                    isNone -> builder.subtitle(fragment.getString(R.string.configuration_aggregation_duration_none))
                    is5minutes -> builder.subtitle(fragment.getString(R.string.configuration_aggregation_duration_5minutes))
                    is12hours -> builder.subtitle(fragment.getString(R.string.configuration_aggregation_duration_12hours))
                    else -> builder.subtitle(configuration.aggregationDuration)
                }
            }

            4 -> {
                val builder = p1 as StatisticComponentBuilder
                builder.title(fragment.getString(R.string.configuration_status))
                // The status is lowercased and its first character uppercased, so "ACTIVE" becomes
                // "Active" and "IN_PROGRESS" becomes "In_progress", and an empty status stays
                // empty.
                builder.subtitle(
                    configuration.status.lowercase().replaceFirstChar {
                        it.uppercase()
                    },
                )
                builder.type("statisticIconStatus")
            }

            5 -> {
                val builder = p1 as StatisticComponentBuilder
                builder.title(fragment.getString(R.string.configuration_created))
                // Seconds are turned into milliseconds, so 1,700,000,000 becomes
                // 1,700,000,000,000, and the Long literal keeps the product out of Int range.
                builder.subtitle(
                    NotificationsRequests.formatRelativeTime(
                        configuration.creationTime.seconds * 1000L,
                        fragment.requireContext(),
                    ),
                )
            }

            6 -> {
                val builder = p1 as HeaderComponentBuilder
                builder.title(configuration.name)
                // The subtitle reads as a breadcrumb: the configuration label, a slash, then the
                // configuration name.
                builder.subtitle("${fragment.getString(R.string.configuration)} / ${configuration.name}")
                // The context menu button is built by kind 7
                builder.children(
                    listOf(ButtonFactory.buttonComponent(ConfigurationDetailsBuilder(fragment, configuration, 7))),
                )
            }

            else -> {
                val builder = p1 as ButtonBuilder
                builder.buttonType("ELLIPSIS")
                // A configModel held by the fragment takes precedence over the configuration
                // passed at construction, so its subscription state decides the menu when it is
                // present.
                val isSubscribed =
                    if (fragment.configModel != null) {
                        fragment.configModel
                            ?.isSubscribed
                    } else {
                        configuration.isSubscribed
                    }
                // Only an explicit false offers Subscribe, and true or a null from the model both
                // offer Unsubscribe.
                val item =
                    if (isSubscribed == false) {
                        ModalActionOption(
                            title = fragment.getString(R.string.subscribe),
                            value = JsonPrimitive("subscribe"),
                            action = RuleListEntryAlt("subscribe"),
                        )
                    } else {
                        ModalActionOption(
                            title = fragment.getString(R.string.unsubscribe),
                            value = JsonPrimitive("unsubscribe"),
                            action = SerializableListEntry("unsubscribe"),
                        )
                    }
                val deleteOption =
                    ModalActionOption(
                        style = "destructive",
                        title = fragment.getString(R.string.configuration_delete),
                        value = JsonPrimitive("delete"),
                        action = RuleListEntry("delete"),
                        image = "icon-delete",
                    )
                // The menu order is built step by step: subscribe or unsubscribe first, then the
                // optional AI edit, then edit, and delete always last.
                val options: MutableList<ModalActionOption> = mutableListOf(item)

                // The flag is read once from the flow's current value while the button is built,
                // and a missing key or any value other than true leaves the AI option out.
                val kiroFlagEnabled =
                    fragment.serviceHolder.value.featureFlagsFetcher.flagsFlow.value["kiro-phase-2"] == true
                if (kiroFlagEnabled) {
                    options.add(
                        ModalActionOption(
                            title = fragment.getString(R.string.edit_with_ai),
                            value = JsonPrimitive("editWithAi"),
                            action = JsonListBinding("editWithAi"),
                            image = "icon-query-generator",
                        ),
                    )
                }
                options.add(
                    ModalActionOption(
                        title = fragment.getString(R.string.edit),
                        value = JsonPrimitive("edit"),
                        action = JsonListBindingAlt("edit"),
                        image = "icon-external-link",
                    ),
                )
                options.add(deleteOption)
                builder.action(
                    ModalAction(
                        options = options,
                        style = "contextMenu",
                    ),
                )
            }
        }
    }
}
