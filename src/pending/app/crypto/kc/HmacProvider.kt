package app.crypto.kc

import java.security.NoSuchAlgorithmException
import java.security.Provider
import kotlin.jvm.Volatile
import keys.KeySource

/**
 * HmacProvider provides a service allowing to compute MACs wrt. a given key source (and algorithm).
 */
class HmacProvider(@Volatile var keySource: KeySource?): Provider("KC", version.toDouble(), "") {

  /**
   * Version 0 is also the number handed to the Provider constructor, converted to a Double.
   */
  companion object {
    const val version = 0
  }

  val algorithm = "HmacSHA256"

  override fun getService(type: String?, algorithm: String?): Provider.Service? {
    synchronized(this) {
      // Any other type or algorithm, or a missing key source, throws rather than returning null.
      if (type != "Mac" || algorithm != this.algorithm || keySource == null) {
        throw NoSuchAlgorithmException("type[${type}] and algorithm[${algorithm}] not supported")
      }
      return HmacService(this)
    }
  }

}
