/*
 * Holds the parts of a parsed ARN as mutable fields, with a toString that lists every field by
 * name.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.identity.model

data class ARN(
    var partition: String,
    var service: String,
    var region: String? = null,
    var accountId: String? = null,
    var resourceType: String,
    var resource: String? = null,
) {

    /**
     * Prints null region, accountId and resource as the text null.
     */
    override fun toString(): String =
        "ARN(partition=$partition, service=$service, region=$region, accountId=$accountId, resourceType=$resourceType, resource=$resource)"
}
