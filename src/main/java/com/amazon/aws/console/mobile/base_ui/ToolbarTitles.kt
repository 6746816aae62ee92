package com.amazon.aws.console.mobile.base_ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The title and subtitle a screen shows in the host toolbar; null leaves that line empty. Saved in
 * the fragment's state so a restored screen shows the same titles.
 */
@Parcelize
data class ToolbarTitles(
    val title: String? = null,
    val subtitle: String? = null,
) : Parcelable
