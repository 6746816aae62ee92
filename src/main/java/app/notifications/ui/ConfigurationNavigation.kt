package app.notifications.ui

import android.content.Context
import androidx.core.os.bundleOf
import app.bootstrap.ServicePageRouter
import androidx.navigation.NavDirections
import app.di.NotificationsNavigatorHolder
import app.di.NotificationsTabNavigator
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.notifications.model.NotificationConfiguration

/**
 * The configurations screens' ways out, through the notifications tab's navigator.
 */
object ConfigurationNavigation {
    /** The create dialog, prefilled with the service, region and event type. */
    fun openCreateConfiguration(
        navigator: NotificationsNavigatorHolder,
        service: String,
        region: String,
        eventType: String,
        startingFragment: String,
    ) {
        NotificationsTabNavigator.navigateToCreateDialog(navigator, service, region, eventType, startingFragment)
    }

    /** The configuration's details screen. */
    fun showConfigurationDetails(
        navigator: NotificationsNavigatorHolder,
        configuration: NotificationConfiguration,
        arn: String,
    ) {
        navigator.navigate(object : NavDirections {
            override val actionId: Int = R.id.configurationDetailsFragment
            override val arguments = bundleOf("configModel" to configuration, "configArn" to arn)
        })
    }

    /**
     * Back on the screen the create dialog was opened from ([startingFragment], its class name):
     * records that screen's route again, as the screens do when they resume.
     */
    fun navigateToStartingFragment(context: Context, startingFragment: String, dismiss: Boolean?) {
        ServicePageRouter.launchNotification(context, startingFragment, dismiss)
    }
}
