package com.amazon.aws.console.mobile.multiplatform.lib.service.repository

import com.amazon.aws.console.mobile.multiplatform.lib.utils.stringify

/**
 * Return json string of map from targetCustomData json
 */
internal fun customDataResponse(repository: ServicePageRepository): Pair<Int, String?> =
    Pair(
        200,
        repository.pageRequestCustomData!!.targetCustomData?.stringify(repository.json)
    )
