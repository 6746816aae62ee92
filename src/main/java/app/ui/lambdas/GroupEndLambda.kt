/*
 * Shared composable body that emits nothing and skips to its group end when Composer.shouldExecute
 * returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.lambdas

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class GroupEndLambda(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // Low two bits equal to 2 mean unchanged: changed 2 gives false; changed 1 gives true with
        // forceFlag 1.
        val shouldRender = changed and 3 != 2
        val forceFlag = changed and 1
        val composerImpl = composer
        // Nothing is emitted; the group is only skipped when rendering is not needed.
        if (!composerImpl.shouldExecute(shouldRender, forceFlag)) {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    companion object {

        @JvmField
        val INSTANCE = GroupEndLambda(2)
    }
}
