package credentials

import com.amazon.aws.console.mobile.signin.network_auth_model.model.ACMACredentials
import java.util.Date

// ACMA session data with optional credentials
data class CachedIdentity(
  val identityArn: String,
  val url: String?,
  val cookie: String,
  val mbtc3: String,
  val timestamp: Long,
  val acmaCredentials: ACMACredentials? = null,
  val isPartialAccount: Boolean = false,
) {
  /**
   * The output is labelled ACMASession, not CachedIdentity, and includes every field.
   */
  override fun toString(): String =
    "ACMASession(identityArn=$identityArn, url=$url, cookie=$cookie, mbtc3=$mbtc3, timestamp=$timestamp, " +
      "acmaCredentials=$acmaCredentials, isPartialAccount=$isPartialAccount)"

  companion object {
    init {
      // Current time is read when the class loads; the value is not kept
      Date().time
    }
  }
}
