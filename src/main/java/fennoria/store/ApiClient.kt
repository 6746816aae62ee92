package fennoria.store

/**
 * The type under which Koin hands out the app's encrypted key-value store (FennoriaStore
 * implements it); callers that need the store's members cast to FennoriaStore.
 */
interface ApiClient
