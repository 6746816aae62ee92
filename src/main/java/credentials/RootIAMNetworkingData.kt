package credentials

// Networking data for root IAM sign-in
data class RootIAMNetworkingData(
  val mbtc3: String?,
  val cookie: String?,
) {
  /**
   * Uses the generated format; a null field prints as "null".
   */
  override fun toString(): String = "RootIAMNetworkingData(mbtc3=$mbtc3, cookie=$cookie)"
}
