package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

interface LayoutFetcherInterface {
    suspend fun getCachedLayout(screenKey: String): CachedLayout?

    suspend fun fetchLayout(screenKey: String): String?

    suspend fun getLayout(screenKey: String): String?
}
