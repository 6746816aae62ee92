/*
 * Bottom sheet visibility plus the sheet type to show, which defaults to null.
 */
package com.amazon.aws.console.mobile.multiplatform.lib.service

import com.amazon.aws.console.mobile.multiplatform.lib.service.model.ServiceBottomSheetType

data class BottomSheetState(val visible: Boolean = false, val type: ServiceBottomSheetType? = null)
