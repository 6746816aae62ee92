package fennoria.store

/** Receives the failures of the encrypted store (no key, a cipher or storage error). */
fun interface NavHeaderBinding {
    fun onError(e: Exception)
}
