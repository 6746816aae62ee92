/*
 * Decides whether the running process is the app's main process by finding the current process
 * name and comparing it with the process name in the application info. On API 28 and later the
 * name comes from Application.getProcessName. On older versions it first tries ActivityThread's
 * currentProcessName through reflection, and if that fails it searches ActivityManager's running
 * processes for the current pid.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import impl.ComposableLambdaBody
import work.Logger2
import work.WorkConfiguration

internal object ProcessUtils {

    @JvmField
    val TAG = Logger2.createTag("ProcessUtils")

    @Suppress("PrivateApi", "UNUSED_PARAMETER")
    fun isMainProcess(context: Context, configuration: WorkConfiguration): Boolean {
        val processName: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val activityThreadName = try {
                val klass = Class.forName("android.app.ActivityThread", false, ComposableLambdaBody::class.java.classLoader)
                val method = klass.getDeclaredMethod("currentProcessName").apply { isAccessible = true }
                (method.invoke(null) as? String)
            } catch (e: Throwable) {
                if (Logger2.get().minimumLevel <= Log.DEBUG) {
                    Log.d(TAG, "Unable to check ActivityThread for processName", e)
                }
                null
            }
            activityThreadName ?: run {
                val pid = Process.myPid()
                val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                manager.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
            }
        }
        // If no name was found, null is compared, and the result is false unless the application
        // info's process name is also null.
        return processName == context.applicationInfo.processName
    }
}
