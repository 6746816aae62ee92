/*
 * Wraps a Service list so the whole catalogue serializes as one object under a services key.
 */
package com.amazon.aws.console.mobile.model.service

import kotlinx.serialization.Serializable

@Serializable
data class Services(val services: List<Service>)
