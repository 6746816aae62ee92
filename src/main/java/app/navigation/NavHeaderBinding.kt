package app.navigation

/**
 * The nav header state NavigationViewModel.combined emits: whether the header shows, and the
 * destination to open (the native sign-in graph when a shown header has no identity), or null.
 */
data class NavHeaderBinding(val showHeader: Boolean, val destinationId: Int?)
