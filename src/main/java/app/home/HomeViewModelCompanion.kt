package app.home

/** HomeViewModel's companion object (it has no members). */
class HomeViewModelCompanion
