package app.logs.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.actions.LambdaDispatcher
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.ui.LogsInsights
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsLaunchConfig
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logsInsights.viewModels.LogsInsightsViewModel
import app.util.AppTheme

/**
 * Kotlin form of LogsInsightsComposable (its Java lambda class stays pending): the Logs Insights screen in the app
 * theme, started from the fragment's navigation arguments, with the fragment's back and banner actions and the
 * app's AI, query generator and rating icons.
 */
@Composable
fun LogsInsightsHost(viewModel: LogsInsightsViewModel, callback: LambdaDispatcher) {
    val args = callback.fragment.arguments?.let { LogsInsightsFragmentArgs.fromBundle(it) }
    AppTheme(forceDarkTheme = false) {
        LogsInsights(
            model = viewModel,
            onBack = callback::onBack,
            presentBanner = callback::presentBanner,
            icon = painterResource(R.drawable.generated_by_ai_icon),
            secondaryIcon = painterResource(R.drawable.ic_query_generator),
            starIcons = listOf(
                painterResource(R.drawable.ic_star_1), painterResource(R.drawable.ic_star_2),
                painterResource(R.drawable.ic_star_3), painterResource(R.drawable.ic_star_4),
                painterResource(R.drawable.ic_star_5), painterResource(R.drawable.ic_star_6),
                painterResource(R.drawable.ic_star_7),
            ),
            config = args?.let {
                LogsInsightsLaunchConfig(
                    it.queryText, it.logGroupArns?.toList(), it.querySummary, it.timeFrameJson, it.queryId,
                    it.queryGeneratorPromptText, it.generatedQueryText,
                )
            },
        )
    }
}
