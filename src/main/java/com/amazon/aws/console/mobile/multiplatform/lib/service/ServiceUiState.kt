/*
 * Models a service screen as loading, an error page to show, or a form page to render.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.service.utils.ErrorPage
import app.list.FormState

sealed class ServiceUiState {
    data object Loading : ServiceUiState()

    data class Error(val errorPage: ErrorPage) : ServiceUiState()

    data class Service(val page: FormState) : ServiceUiState()
}
