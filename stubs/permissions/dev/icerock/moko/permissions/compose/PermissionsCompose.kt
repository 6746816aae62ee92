// Stand-in for moko-permissions' permissions-compose module (not served here; permissions-android,
// which holds PermissionsController and its Android implementation, is): the two composables the alarm
// page (CloudWatchAlarmPage) calls to get a permissions controller and bind it to the host activity.
package dev.icerock.moko.permissions.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.PermissionsControllerImpl

/** Makes the permissions controllers of one composition. */
fun interface PermissionsControllerFactory {
    fun createPermissionsController(): PermissionsController
}

/** A factory of controllers over the application context, kept across recompositions. */
@Composable
fun rememberPermissionsControllerFactory(): PermissionsControllerFactory {
    val applicationContext = LocalContext.current.applicationContext
    return remember(applicationContext) {
        PermissionsControllerFactory { PermissionsControllerImpl(applicationContext) }
    }
}

/** Binds the controller to the activity hosting this composition, so it can show permission requests. */
@Composable
fun BindEffect(permissionsController: PermissionsController) {
    val context = LocalContext.current
    LaunchedEffect(permissionsController, context) {
        val activity = checkNotNull(context.findComponentActivity()) {
            "$context context is not instance of ComponentActivity"
        }
        permissionsController.bind(activity)
    }
}

private tailrec fun Context.findComponentActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findComponentActivity()
    else -> null
}
