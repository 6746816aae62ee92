/*
 * Builds a new AppVersionStore with the given activity as its context.
 */
package com.amazon.aws.console.mobile.ui

import com.amazon.aws.console.mobile.core.AppVersionStore
import com.amazon.aws.console.mobile.base.BaseToolbarActivity

internal class PreferencesLoader(private val preferences: BaseToolbarActivity) {
    suspend operator fun invoke(): AppVersionStore? {
        // A constructor call, so this never actually returns null.
        return AppVersionStore(context = preferences)
    }

}
