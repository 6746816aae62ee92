/*
 * Sealed set of bottom sheet kinds, so a when over it can be exhaustive.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.model

import app.list.FormState

sealed class ServiceBottomSheetType {
    /**
     * Holds a FormState page, a button label and click callback, and an enabled flag that defaults
     * to true.
     */
    data class PageContent(
        val title: String,
        val page: FormState,
        val buttonText: String,
        val isButtonEnabled: Boolean = true,
        val onButtonClick: () -> Unit,
    ) : ServiceBottomSheetType()
}
