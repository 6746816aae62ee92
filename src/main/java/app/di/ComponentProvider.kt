package app.di

import app.navigation.NavigationViewModel

class ComponentProvider(
    @JvmField val owner: NotificationsViewModel,
    @JvmField val index: Int) : kotlin.jvm.functions.Function0<Any> {

    // Index 0 yields the owner's own value, otherwise the dependency is resolved from its scope
    override fun invoke(): Any = when (index) {
        // Only index 0 reads from the owner; every other index resolves NavigationViewModel.
        0 -> owner.requireActivity()
        else -> app.util.KoinHolder.get().get<Any>(NavigationViewModel::class, null, null)
    }
}
