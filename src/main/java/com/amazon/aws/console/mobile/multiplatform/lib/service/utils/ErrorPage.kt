/*
 * Holds the text and ErrorType of one error page; the action label may be left null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service.utils

data class ErrorPage(
    val title: String,
    val description: String,
    val actionText: String? = null,
    val type: ErrorType
)
