package com.amazon.aws.console.mobile.compost.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Runs onEvent for every event of the current LifecycleOwner while this composable is in
 * composition, and the observer is removed when it leaves.
 */
@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent by rememberUpdatedState(onEvent)
    // If `lifecycleOwner` changes, dispose and reset the effect
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so a new owner removes the old observer and adds a new one, while a new
    // onEvent lambda does not.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = lifecycleOwner.lifecycle
        // Create an observer that triggers our remembered callback
        // for every incoming Lifecycle event
        val observer = LifecycleEventObserver { owner, event ->
            currentOnEvent(owner, event)
        }
        // Add the observer to the lifecycle
        lifecycle.addObserver(observer)
        // Whenever the lifecycleOwner changes, dispose and remove the observer
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
