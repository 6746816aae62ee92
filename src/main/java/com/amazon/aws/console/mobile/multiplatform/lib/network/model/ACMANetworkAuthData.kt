/*
 * Mutable holder that keeps a header wrapper alongside cookie and mbtc3 strings.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.network.model

data class ACMANetworkAuthData(
    var acmaHeaders: ACMANetworkHeaders,
    var cookie: String,
    var mbtc3: String
)
