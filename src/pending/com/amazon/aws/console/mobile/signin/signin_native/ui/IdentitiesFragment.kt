package com.amazon.aws.console.mobile.signin.signin_native.ui

import android.content.ComponentCallbacks
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.MetricsLogger
import biometrics.R
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import feedback.MessageHelper
import logging.AppLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import repository.IdentityRepository
import security.BiometricsManager
import security.SessionService
import session.SessionStore
import viewmodels.IdentitiesScreenViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IdentitiesFragment : Fragment()
{
    class FragmentViewModelLazy(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: ParametersDefinition?
    ) : () -> IdentitiesScreenViewModel {

        override fun invoke(): IdentitiesScreenViewModel {
            // The store comes from ownerProducer, not necessarily this fragment, so the view model
            // lives as long as that owner and is shared with anything else resolving from it.
            val viewModelStore = ownerProducer().viewModelStore
            // Explicit extras win; otherwise the fragment's default creation extras are used.
            val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
            val scope = fragment.getKoinScope()
            return resolveViewModel(
                IdentitiesScreenViewModel::class,
                viewModelStore,
                null,
                extras,
                qualifier,
                scope,
                parameters
            )
        }

    }

    class DefaultViewModelFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {

        override fun invoke(): ViewModelProvider.Factory {
            val owner = this.owner.value
            // The owner's own default factory is preferred, falling back to the fragment's when
            // the owner does not supply one.
            return ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory) ?: fragment.defaultViewModelProviderFactory
        }

    }

    class FragmentHolderProvider(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment {
            return fragment
        }

    }

    class ViewModelStoreOwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {

        override fun invoke(): ViewModelStoreOwner {
            // The unchecked cast throws if the provider returns null or a non-owner.
            return provider() as ViewModelStoreOwner
        }

    }

    class ViewModelStoreProvider3(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

        override fun invoke(): ViewModelStore {
            // Reading value forces the lazy owner at the first store lookup.
            return owner.value.viewModelStore
        }

    }

    class FragmentProvider3(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment = fragment

    }

    class KoinInjectSessionProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> SessionService {

        override fun invoke(): SessionService {
            // Each call resolves from the component's Koin scope at that moment; nothing is cached
            // here.
            return callbacks.getKoinScope().get(SessionService::class, qualifier, parameters)
        }
    }

    class KoinInjectIdentityProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> SessionStore {

        override fun invoke(): SessionStore {
            return callbacks.getKoinScope().get(SessionStore::class, qualifier, parameters)
        }
    }

    class KoinInjectAnalyticsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> IdentityRepository {

        override fun invoke(): IdentityRepository {
            return callbacks.getKoinScope().get(IdentityRepository::class, qualifier, parameters)
        }
    }

    class KoinInjectCredentialsProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> MetricsLogger {

        override fun invoke(): MetricsLogger {
            return callbacks.getKoinScope().get(MetricsLogger::class, qualifier, parameters)
        }
    }

    class KoinInjectStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> AnalyticsTracker {

        override fun invoke(): AnalyticsTracker {
            return callbacks.getKoinScope().get(AnalyticsTracker::class, qualifier, parameters)
        }
    }

    class KoinInjectIdentityApiProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
    ) : () -> BiometricsManager {
        override fun invoke(): BiometricsManager {
            return callbacks.getKoinScope().get(BiometricsManager::class, qualifier, parameters)
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so it takes the handler slot in any context
     * it is added to.
     */
    class RolesCountErrorHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The failure is only logged at debug level, so no average role count metric is sent
            // when reading fails.
            AppLogger.d(exception,"Unable to read roles count")
        }
    }

    class IdentityErrorHandler(handler: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(handler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLogger.d(exception,"Unable to call app messaging api")
        }
    }

    class AverageRoleCountReporter(
        private val fragment: IdentitiesFragment,
        private val identities: List<Identity>
    ) : (Int) -> Unit {

        override fun invoke(roleCount: Int) {
            // A count of 7 over 3 identities logs "2.33". With an empty list the Double division
            // gives NaN or Infinity instead of throwing, and that text is what gets logged. The
            // format follows the default locale, so the separator may be a comma.
            val average = "%.2f".format(roleCount.toDouble() / identities.size)
            fragment.metricsLogger.log(AnalyticsEvent("avg_role_count_per_id", value = average))
        }
    }

    class IdentitySelectionCoroutine(
        private val request: Pair<Identity, Boolean>,
        private val identity: Identity,
        private val fragment: IdentitiesFragment
    )
    {
        suspend fun handle() {
            // The second element of the pair is the delete flag.
            val isDeleteRequest = request.second
            // A delete request for an identity without a device identity ARN is handled locally
            if (isDeleteRequest && identity.deviceIdentityArn == null) {
                // Forgetting by ARN runs before the identity itself is deleted, and the return
                // skips the normal selection path.
                AppLogger.log("deleteRequest with no DIA for the identity")
                fragment.sharedViewModel.forgetIdentity(identity.arn)
                fragment.sharedViewModel.deleteIdentity(identity)
                return
            }
            // Plain selections and deletes for identities with a device identity ARN both go to
            // the identities view model.
            fragment.identitiesViewModel.onIdentitySelected(request)
        }
    }

    class BiometricOnboardingCoroutine(
        private val fragment: IdentitiesFragment
    )
    {
        suspend fun onboard() {
            // The tap is logged before the dialog is built, so it is counted even if creation
            // fails.
            fragment.metricsLogger.log(AnalyticsEvent("ui_tap_bio_en_onboard_icn_tp"))
            // The dialog is kept on the fragment rather than only shown.
            fragment.biometricsDialog = fragment.biometricsManager.createEnableBiometricsDialog(
                fragment.requireContext(),

                { messageId ->
                    MessageHelper.show(fragment.messageAnchor, messageId)
                },

                { success ->
                    if (success) {
                        // Show success dialog
                        fragment.roleDialog = AlertDialog.Builder(fragment.requireContext())
                            .setTitle(fragment.getString(R.string.biometric_success_title))
                            .setMessage(fragment.getString(R.string.biometric_success_message))
                            .setPositiveButton(fragment.getString(R.string.biometric_dialog_confirm)) { dialog, _ -> dialog.dismiss() }
                            .create()
                        // The success dialog is stored in roleDialog, replacing any dialog
                        // referenced there before.
                        fragment.roleDialog?.show()
                        // Logged only on success, after the dialog is shown.
                        fragment.metricsLogger.log(AnalyticsEvent("a_f_bio_icon_en_success_shown"))
                    }
                },

                { _, _ ->
                    fragment.sharedViewModel.enableBiometricsEvent.trigger()
                })
            }
    }
}
