/*
 * Parses an HTTP verb string into one of four values, ignoring case, so "POST" yields Post.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network

enum class HttpMethod {
  Get,
  Put,
  Post,
  Delete;

  companion object {
    /**
     * Other verbs such as PATCH throw.
     */
    fun fromString(method: String) =
      when (method.lowercase()) {
        "get" -> Get
        "put" -> Put
        "post" -> Post
        "delete" -> Delete
        else -> throw Exception("Unknown method")
      }
  }
}
