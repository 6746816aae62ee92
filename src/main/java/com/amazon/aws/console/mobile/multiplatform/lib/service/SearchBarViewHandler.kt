/*
 * Takes search-bar text and filter changes. The last text and the current filter read as null
 * unless an implementer overrides them.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.nahual_aws.components.search.SearchFilter

interface SearchBarViewHandler  {
    fun searchTextChanged(text: String, fromUser: Boolean? = true)
    val lastSearchText: String?
        get() = null
    fun filterChanged(filter: SearchFilter?)
    val currentFilter: SearchFilter?
        get() = null

}
