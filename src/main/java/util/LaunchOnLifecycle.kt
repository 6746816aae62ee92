package util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches [block] on [dispatcher] in this owner's lifecycle scope (cancelled when it is destroyed). */
fun LifecycleOwner.launchOnLifecycle(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(dispatcher, block = block)
