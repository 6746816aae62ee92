package app.cookies

/**
 * The app's store of console session cookies, as Koin hands it out; the implementation
 * ([CookieContext]) writes them into the web view's cookie manager.
 */
interface CookieStore
