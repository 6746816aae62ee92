/*
 * Pairs each update type with the request code its update flow uses, so a returned result can be
 * mapped back.
 */
package com.amazon.aws.console.mobile.updater

enum class UpdateType(val requestCode: Int) {
    Optional(requestCode = 17),
    Recommended(requestCode = 18),
    Prosecuted(requestCode = 19);

    companion object {
        /**
         * Any unknown code falls back to Optional.
         */
        fun getUpdateTypeByRequestCode(requestCode: Int): UpdateType {
            return when (requestCode) {
                Recommended.requestCode -> Recommended
                Prosecuted.requestCode -> Prosecuted
                else -> Optional
            }
        }
    }
}
