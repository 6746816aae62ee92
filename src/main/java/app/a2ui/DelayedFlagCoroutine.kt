/*
 * Sets showFlag from its inputs. It turns on only when the item is not visible, is loading and
 * hideFlagImmediately holds; every other case turns it off at once.
 */
package app.a2ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun delayedFlagCoroutine(isVisible: Boolean, isLoading: Boolean, delayOverride: Boolean, hideFlagImmediately: MutableState<Boolean>, showFlag: MutableState<Boolean>) {
    if (
        !isVisible &&
        isLoading
    ) {
        if (hideFlagImmediately.value) {
            // Show the flag; unless delayOverride is set, clear it again after 3 seconds
            showFlag.value = true
            if (!delayOverride) {
                delay(3_000)
                showFlag.value = false
            }
        } else {
            showFlag.value = false
        }
    } else {
        showFlag.value = false
    }
}
