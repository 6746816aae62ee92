package signin

/**
 * The type under which Koin hands out the sign-in session manager (SignInManager implements it);
 * callers that need the manager's members cast to SignInManager.
 */
interface AccountStore
