package com.amazon.aws.console.mobile.views

import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import com.amazon.aws.console.mobile.multiplatform.lib.utils.KMPMessageBannerType
import com.google.android.material.snackbar.Snackbar

/** A message banner across the bottom of a screen, coloured by its kind. */
object BannerView {
    fun show(activity: Activity, title: String, message: String, type: KMPMessageBannerType) {
        Snackbar.make(activity.findViewById<android.view.View>(android.R.id.content)!!, "$title\n$message", Snackbar.LENGTH_LONG).apply {
            view.setBackgroundColor(
                when (type) {
                    KMPMessageBannerType.Success -> Color.rgb(0x1D, 0x81, 0x02)
                    KMPMessageBannerType.Error -> Color.rgb(0xD1, 0x32, 0x12)
                    KMPMessageBannerType.Warning -> Color.rgb(0x8D, 0x67, 0x05)
                    KMPMessageBannerType.Information -> Color.rgb(0x00, 0x73, 0xBB)
                }
            )
            // the title takes the first line: the message needs lines of its own (default two)
            view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = 6
            show()
        }
    }
}
