package acma

/** The companion of [HttpRequests] (HttpRequests.Companion); it holds no members. */
object HttpRequestsDefaults
