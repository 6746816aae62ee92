package util

import requests.InboxRequestBuilder

/** Builds an inbox update request: a map of the inbox fields to change, filled by [builder]. */
fun buildInboxRequest(builder: InboxRequestBuilder): Map<String, Any?> =
    HashMap<String, Any?>().also { builder(it) }
