/*
 * Serializable paging inputs; omitted fields default to start 0, max 20 and no next token.
 */
package app.instructions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.amazon.aws.miroza.instructions.PaginationParameters")
data class PaginationParameters(
  val start: Int? = 0,
  val max: Int? = 20,
  val nextToken: String? = null,
)
