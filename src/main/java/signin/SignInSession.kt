package signin

/**
 * A signed-in session of the sign-in SDK, as the app holds it (app.signin5.SignInSDKSession).
 */
interface SignInSession
