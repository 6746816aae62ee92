/*
 * Describes the topic cards of a welcome screen. Each entry supplies a localized title, a
 * description, sample questions, an icon and a color. The text properties are getters that call
 * localized() every time they are read, and this enum caches none of the results. Only color needs
 * composition, so a card's text and icon can be built outside composable code. Adding a topic
 * means extending every getter below, because each one switches over all entries.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.ChatBubbleOutline
import androidx.compose.material.icons.outlined.GppMaybe
import androidx.compose.material.icons.outlined.Lightbulb
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.amazon.aws.console.mobile.multiplatform.lib.theme.colorScheme
import com.amazon.aws.console.mobile.multiplatform.lib.utils.Strings
import androidx.compose.material.icons.outlined.MonitorHeart

enum class WelcomeScreenType {
    RESOURCES,

    COSTS,

    NETWORK_TROUBLESHOOTING,

    OPS_ISSUES,

    PLUGINS;

    /**
     * Each getter uses an exhaustive when with no else branch, so a new entry will not compile
     * until every property handles it.
     */
    val title: String
        get() =
            when (this) {
                RESOURCES -> Strings.AMAZON_Q_WELCOME_RESOURCES_TITLE.localized()
                COSTS -> Strings.AMAZON_Q_WELCOME_COSTS_TITLE.localized()
                NETWORK_TROUBLESHOOTING -> Strings.AMAZON_Q_WELCOME_NETWORK_TROUBLESHOOTING_TITLE.localized()
                OPS_ISSUES -> Strings.AMAZON_Q_WELCOME_OPS_ISSUES_TITLE.localized()
                PLUGINS -> Strings.AMAZON_Q_WELCOME_PLUGINS_TITLE.localized()
            }

    val description: String
        get() =
            when (this) {
                RESOURCES -> Strings.AMAZON_Q_WELCOME_RESOURCES_DESCRIPTION.localized()
                COSTS -> Strings.AMAZON_Q_WELCOME_COSTS_DESCRIPTION.localized()
                NETWORK_TROUBLESHOOTING -> Strings.AMAZON_Q_WELCOME_NETWORK_TROUBLESHOOTING_DESCRIPTION.localized()
                OPS_ISSUES -> Strings.AMAZON_Q_WELCOME_OPS_ISSUES_DESCRIPTION.localized()
                PLUGINS -> Strings.AMAZON_Q_WELCOME_PLUGINS_DESCRIPTION.localized()
            }

    /**
     * The number of questions varies by topic: two for RESOURCES, three each for COSTS and
     * NETWORK_TROUBLESHOOTING, four for OPS_ISSUES and six for PLUGINS. UI code should take the
     * size from the array rather than assume a fixed count.
     */
    val sampleQuestions: Array<String>
        get() =
            when (this) {
                RESOURCES ->
                    arrayOf(
                        Strings.SAMPLE_QUESTION_RESOURCE_1.localized(),
                        Strings.SAMPLE_QUESTION_RESOURCE_2.localized()
                    )
                COSTS ->
                    arrayOf(
                        Strings.SAMPLE_QUESTION_COSTS_1.localized(),
                        Strings.SAMPLE_QUESTION_COSTS_2.localized(),
                        Strings.SAMPLE_QUESTION_COSTS_3.localized()
                    )
                NETWORK_TROUBLESHOOTING ->
                    arrayOf(
                        Strings.SAMPLE_QUESTION_NETWORK_1.localized(),
                        Strings.SAMPLE_QUESTION_NETWORK_2.localized(),
                        Strings.SAMPLE_QUESTION_NETWORK_3.localized()
                    )
                OPS_ISSUES ->
                    arrayOf(
                        Strings.SAMPLE_QUESTION_OPS_1.localized(),
                        Strings.SAMPLE_QUESTION_OPS_2.localized(),
                        Strings.SAMPLE_QUESTION_OPS_3.localized(),
                        Strings.SAMPLE_QUESTION_OPS_4.localized()
                    )
                PLUGINS ->
                    arrayOf(
                        Strings.SAMPLE_QUESTION_PLUGINS_1.localized(),
                        Strings.SAMPLE_QUESTION_PLUGINS_2.localized(),
                        Strings.SAMPLE_QUESTION_PLUGINS_3.localized(),
                        Strings.SAMPLE_QUESTION_PLUGINS_4.localized(),
                        Strings.SAMPLE_QUESTION_PLUGINS_5.localized(),
                        Strings.SAMPLE_QUESTION_PLUGINS_6.localized()
                    )
            }

    /**
     * Unlike color, icon is a plain getter and can be read without a composition.
     */
    val icon: ImageVector
        get() {
            return when (this) {
                RESOURCES -> Icons.Outlined.ChatBubbleOutline
                COSTS -> Icons.Outlined.Lightbulb
                NETWORK_TROUBLESHOOTING -> Icons.Outlined.GppMaybe
                OPS_ISSUES -> Icons.Outlined.MonitorHeart
                PLUGINS -> Icons.Outlined.Build
            }
        }

    val color: Color
        @Composable
        get() {
            return when (this) {
                RESOURCES -> colorScheme().qWelcomeResourcePurple
                COSTS -> colorScheme().qWelcomeCostBlue
                NETWORK_TROUBLESHOOTING -> colorScheme().qWelcomeNetworkBlue
                OPS_ISSUES -> colorScheme().qWelcomeOpsBlue
                PLUGINS -> colorScheme().qWelcomePluginsPink
            }
        }
}
