/*
 * Parcelable description of a screen tab, holding an id, a title string-resource id, a position
 * index and an enabled flag. The writer and CREATOR must keep the same field order, since fields
 * are read back by position.
 */
package com.amazon.aws.console.mobile.core.objects

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

open class ScreenTab(
    private val tabId: Int,
    private val tabTitleId: Int,
    private val tabIndex: Int,
    private val tabEnabled: Boolean = true
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(tabId)
            writeInt(tabTitleId)
            writeInt(tabIndex)
            // The flag is stored as an int, 1 or 0, and any non-zero int reads back as true.
            writeInt(if (tabEnabled) 1 else 0)
        }
    }

    fun getTabId() = tabId
    fun getTabTitleId() = tabTitleId
    fun getTabEnabled() = tabEnabled
    fun getTitle(context: Context?): String {
        // A null context yields an empty title instead of a resource lookup.
        return context?.getString(tabTitleId) ?: ""
    }

    fun getTabIndex(): Int {
        return tabIndex
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenTab> {
            override fun createFromParcel(parcel: Parcel): ScreenTab =
                ScreenTab(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)

            override fun newArray(size: Int): Array<ScreenTab?> = arrayOfNulls(size)
        }
    }
}
