package app.cloudwatch.nav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.amazon.aws.console.mobile.ServicePageRequest
import com.amazon.aws.console.mobile.ui.service.ServiceScreenResolverArgument

/**
 * The service screen resolver's navigation arguments: the screen to resolve ("screenArguments",
 * put by ServiceNavigator and the actions to the resolver) and the request it was opened for.
 */
data class ServiceScreenResolverArgs(
    val argument: ServiceScreenResolverArgument?,
    val servicePageRequest: ServicePageRequest?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ServiceScreenResolverArgs {
            bundle.classLoader = ServiceScreenResolverArgs::class.java.classLoader
            return ServiceScreenResolverArgs(
                bundle.getParcelable("screenArguments"),
                bundle.getParcelable("servicePageRequest")
            )
        }
    }
}
