/*
 * Wraps one mutable string-to-string map, so entries can be changed in place.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

data class ACMANetworkHeaders(var headers: MutableMap<String, String>)
