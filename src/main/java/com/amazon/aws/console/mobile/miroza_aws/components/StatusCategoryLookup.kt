package com.amazon.aws.console.mobile.miroza_aws.components

/**
 * Implemented by components (and views) that carry status categories: a status value is looked up
 * in them to find its category.
 */
interface StatusCategoryLookup {
    val dataStatusCategories: StatusCategories?

    /** The category of [status], or null when there are no categories or no list names it. */
    fun getStatusCategory(status: String): StatusCategory? {
        val categories = dataStatusCategories ?: return null
        return StatusCategoryResolverKt.resolve(categories, status)
    }
}
