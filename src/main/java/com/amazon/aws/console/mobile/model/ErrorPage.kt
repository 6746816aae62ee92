/*
 * Describes an error screen through Int fields and an ErrorType, where action text and image are
 * optional.
 */
package com.amazon.aws.console.mobile.model

data class ErrorPage(
    val title: Int,
    val description: Int,
    val actionText: Int? = null,
    var image: Int? = null,
    val type: ErrorType,
)
