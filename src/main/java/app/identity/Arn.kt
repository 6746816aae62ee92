/*
 * Holds the parts of an ARN, where region, account id and resource may be null; toString prints
 * every field by name.
 */
package app.identity

data class Arn(
	val partition: String,
	val service: String,
	val region: String?,
	val accountId: String?,
	val resourceType: String,
	val resource: String?,
) {
	override fun toString(): String {
		return "ARN(" +
			"partition=$partition, " +
			"service=$service, " +
			"region=$region, " +
			"accountId=$accountId, " +
			"resourceType=$resourceType, " +
			"resource=$resource)"
	}
}
