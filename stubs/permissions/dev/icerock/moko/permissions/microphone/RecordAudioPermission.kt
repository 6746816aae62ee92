// Stand-in for the microphone permission of moko-permissions' permissions-microphone module (not served
// here; permissions-android, which holds Permission and PermissionsController, is): the record-audio
// permission that the alarm screen's voice input asks for, under the names the app's code uses.
package dev.icerock.moko.permissions.microphone

import android.Manifest
import android.content.Context
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

/** Android's RECORD_AUDIO runtime permission; its state is what the platform reports (no override). */
object RecordAudioPermission : Permission {
    override val delegate: PermissionDelegate = object : PermissionDelegate {
        override fun getPermissionStateOverride(applicationContext: Context): PermissionState? = null
        override fun getPlatformPermission(): List<String> = listOf(Manifest.permission.RECORD_AUDIO)
    }
}

/** `Permission.RECORD_AUDIO`, the name older moko versions gave the same permission. */
val Permission.Companion.RECORD_AUDIO: Permission
    get() = RecordAudioPermission
