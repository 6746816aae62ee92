@file:OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)

package com.amazon.aws.console.mobile.multiplatform.library.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Accessor for the Compose resources bundled under this module's package directory. Resource
 * classes are nested singletons.
 *
 * Kotlin callers write Res.drawable.<name>, which needs Res.drawable to be an object; Java keeps
 * Res.drawable.INSTANCE.
 */
object Res {
    object array

    object drawable

    object font

    object plurals

    object string

    /**
     * Resolves a path relative to this module's resource root, e.g. "drawable/x.xml" becomes
     * "composeResources/<package>/drawable/x.xml". The call throws MissingResourceException when
     * nothing exists at that location.
     */
    fun getUri(path: String): String =
        getResourceUri("composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/$path")

    /**
     * Suspending read of the whole resource at the same prefixed path.
     */
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/com.amazon.aws.console.mobile.multiplatform.library.generated.resources/$path")
}
