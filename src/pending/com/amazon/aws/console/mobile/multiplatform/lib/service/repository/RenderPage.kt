package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.miroza.AppComponent
import app.list.FormState

/**
 * render the page UI via data and layout
 */
internal fun renderPage(
    repository: ServicePageRepository,
    data: String?,
    miroza: AppComponent,
    layout: String
): FormState {
    // When data is null, the page gets a one-field JSON object. For example, a region id of r1
    // gives {"region":"r1"}.
    return miroza.page(
        layout,
        data ?:
            // Without data, pass the currently selected region to the page
            "{\"region\":\"" + repository.regionManager.currentRegionForKMP.id + "\"}",
    )
}
