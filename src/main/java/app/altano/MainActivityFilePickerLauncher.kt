package app.altano

import android.net.Uri
import android.util.Base64
import android.util.Log
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.AndroidFilePickerLauncher
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.support.PickedFile
import com.amazon.aws.console.mobile.ui.MainActivity

/**
 * The support case form's file picker on MainActivity (the first commit's TaggedHolder 27): launch
 * leaves the callback with the activity and opens its picker for any type; each picked URI is read
 * by readAndEncode (the first commit's MainActivityCallback 14).
 */
class MainActivityFilePickerLauncher(private val activity: MainActivity) : AndroidFilePickerLauncher {
    private val readAndEncode: (Any?) -> PickedFile? = { picked ->
        val uri = picked as Uri
        val resolver = activity.contentResolver
        // A missing descriptor or a negative size is an unknown size, treated as too large
        val size = resolver.openFileDescriptor(uri, "r")?.use { it.statSize.takeIf { s -> s >= 0L } } ?: Long.MAX_VALUE
        // The provider's display name, else the last path segment, else "attachment"
        val name = resolver.query(uri, null, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndex("_display_name")
            if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else null
        } ?: uri.lastPathSegment ?: "attachment"
        // Files above 5 MiB are returned without their content; the size is the bytes read, Base64 without line breaks
        if (size > 5242880L) PickedFile(name, size, "")
        else when (val bytes = resolver.openInputStream(uri)?.use { it.readBytes() }) {
            null -> { Log.w("FilePicker", "Could not read $uri"); null }
            else -> PickedFile(name, bytes.size.toLong(), Base64.encodeToString(bytes, Base64.NO_WRAP))
        }
    }

    override fun getReadAndEncode(): (Any?) -> Any? = readAndEncode

    override fun launch(callback: (Any?) -> Any?) {
        MainActivity.uiCallback = callback
        activity.intentLauncher.launch("*/*")
    }
}
