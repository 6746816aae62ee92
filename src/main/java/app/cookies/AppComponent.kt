package app.cookies

/**
 * Hooks IdentityManager runs on the main thread after an identity was applied or cleared; the
 * defaults do nothing.
 */
interface AppComponent {
    fun onIdentityApplied() {}

    fun onIdentityCleared() {}
}
