/*
 * Binds the resolver service screen layout only after confirming that the loading progress
 * indicator is present in the given root view. When the indicator is missing, the failure is
 * reported and null is returned instead of a binding.
 */
package app.cloudwatch.nav

import android.view.View
import androidx.viewbinding.ViewBindings
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.databinding.ResolverServiceScreenBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import errors.ErrorReporter

object ResolverServiceScreenBinder : (View) -> ResolverServiceScreenBinding?
{
    override fun invoke(rootView: View): ResolverServiceScreenBinding?
    {
        ViewBindings.findChildViewById<CircularProgressIndicator>(
            rootView,
            R.id.progressBarLoading,
        ) ?: run {
            // The resource name, not the numeric id, goes into the message so that the failure
            // report shows which view is missing.
            val missingId = rootView.resources.getResourceName(R.id.progressBarLoading)
            ErrorReporter.fail("Missing required view with ID: $missingId")
            return null
        }

        return ResolverServiceScreenBinding.bind(rootView)
    }
}
