package app.pixie

import com.amazon.aws.miroza.MirozaRenderer

/**
 * The host activity of pixie pages (PixieFragment, PixieDialogFragment) hands them its page
 * renderer through this.
 */
interface PixieDependencyProvider {
    fun getMiroza(): MirozaRenderer
}
