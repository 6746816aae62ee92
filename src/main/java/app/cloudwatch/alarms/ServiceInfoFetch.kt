package app.cloudwatch.alarms

// --- Service / region / status reads via sdkClient ---

// Fetches "services" with lv=17 and returns the whole response (status code and body)
suspend fun ConsoleRepository.getRecentServices(): Pair<Int, String?> {
    // The status code is kept so callers can tell a failed read from an empty body.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(
        path = "services",
        params = mapOf("lv" to 17)
    )
    return response
}

// Fetches "mobileregionsV2" and returns the response body
suspend fun ConsoleRepository.getRegions(): String? {
    // Only the body is returned, so a failed request and an empty body look the same to callers.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(path = "mobileregionsV2")
    return response.second
}

// Fetches "servicestatus" and returns the response body
suspend fun ConsoleRepository.getServiceStatus(): String? {
    // The status code is dropped here too; callers see only the body or null.
    val response: Pair<Int, String?> = sdkClient.requestWithIdentity(path = "servicestatus")
    return response.second
}
