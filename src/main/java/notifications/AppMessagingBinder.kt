package notifications

import android.view.View
import app.ui.binding.CardViewBinding

/**
 * Binds the views of the app messaging fragment.
 */
public fun bindAppMessaging(view: View): CardViewBinding {
    // Unlike the other binders, no lookup is reported here; any failure is left to
    // CardViewBinding.bind.
    return CardViewBinding.bind(view)
}
