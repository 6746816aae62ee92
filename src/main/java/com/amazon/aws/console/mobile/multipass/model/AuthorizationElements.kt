/*
 * Bundles a request's details with an access key pair as mutable strings plus a header map, with
 * no behaviour of its own.
 */
package com.amazon.aws.console.mobile.multipass.model

data class AuthorizationElements(
    var algorithm: String,
    var host: String,
    var uri: String,
    var httpRequestMethod: String,
    var requestDateTime: String,
    var region: String,
    var serviceName: String,
    var headers: Map<String, String>,
    var payload: String,
    var accessKey: String,
    var secretKey: String
)
