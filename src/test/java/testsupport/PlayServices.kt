package testsupport

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/**
 * The device has Google Play services and the Play Store, signed with the certificate that the Play services library
 * checks (read from the library), so its availability check reports success. Robolectric's device has neither.
 */
fun installPlayServices(context: Context) {
    val cert = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
    val bytes = Class.forName("com.google.android.gms.common.zzj").getDeclaredMethod("zzf").apply { isAccessible = true }.invoke(cert[0]) as ByteArray
    listOf("com.google.android.gms", "com.android.vending").forEach { name ->
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = name; versionCode = Int.MAX_VALUE; signatures = arrayOf(Signature(bytes))
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
}
