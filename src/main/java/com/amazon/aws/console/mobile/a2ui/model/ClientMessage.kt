package com.amazon.aws.console.mobile.a2ui.model

import kotlinx.serialization.Serializable

/**
 * A message the client sends back to the A2UI server: an [ActionEvent] or a [ClientError].
 */
@Serializable
public sealed class ClientMessage
