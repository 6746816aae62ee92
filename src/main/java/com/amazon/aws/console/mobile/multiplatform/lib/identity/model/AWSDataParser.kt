/*
 * Turns colon-separated ARN strings into ARN values and sorts an ARN into a root, assumed-role or
 * IAM identity by its resource. Both are companion functions, and the private constructor means
 * the class itself is never built.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

class AWSDataParser private constructor() {

    companion object {
        private const val ASSUMED_ROLE = "assumed-role/"

        /**
         * Needs at least six colon fields, and field 0 is skipped. For "arn:aws:iam::1:user/x",
         * region becomes null, accountId "1", resourceType "user" and resource "user/x". Shorter
         * input yields an ARN of empty strings.
         */
        fun arn(fromString: String): ARN {
            val arnElements = fromString.split(":")
            return if (arnElements.size > 5) {
                val partition = arnElements[1]
                val service = arnElements[2]
                val region = if (arnElements[3].isNotEmpty()) arnElements[3] else null
                val accountId = if (arnElements[4].isNotEmpty()) arnElements[4] else ""
                var resourceType = ""
                val resource: String?
                // Resource type delimited using "/"
                if (arnElements[5].indexOf("/") != -1) {
                    resourceType = arnElements[5].split("/")[0]
                }
                // A seventh field makes the whole of field 5 the resourceType and field 6 the
                // resource, and any later fields are dropped.
                if (arnElements.size > 6) {
                    resourceType = arnElements[5]
                    resource = arnElements[6]
                } else {
                    resource = arnElements[5]
                }
                ARN(
                    partition = partition,
                    service = service,
                    region = region,
                    accountId = accountId,
                    resourceType = resourceType,
                    resource = resource
                )
            } else {
                ARN(partition = "", service = "", region = null, accountId = "", resourceType = "", resource = null)
            }
        }

        /**
         * Root is checked first, and a null resource or any other text falls through to IAM.
         */
        fun identityType(arn: ARN): KMPIdentityType = when {
            arn.resource == KMPIdentityType.Root.toString() -> {
                KMPIdentityType.Root
            }
            // Assumed-role sessions have a resource starting with "assumed-role/".
            arn.resource != null && arn.resource!!.startsWith(ASSUMED_ROLE) -> KMPIdentityType.Role
            else -> KMPIdentityType.IAM
        }
    }
}
