/*
 * Hosts the roles screen for an identity passed in the intent and reacts to view-model events by
 * switching role, finishing with a result, or finishing with an error. onCreate subscribes its
 * observers first, then reads the "acmaIdentity" extra. Only IAM, Role or Federated identities get
 * a RolesFragment, and only on first creation. A feature toggle picks how a role switch runs:
 * either through a sign-in SDK session found by the main identity ARN, or through a
 * SwitchRoleFragment pushed on the back stack.
 */
package com.amazon.aws.console.mobile.ui.roles

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import com.amazon.aws.console.mobile.base_ui.BaseActivity
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.signin.identity_model.model.Identity
import com.amazon.aws.console.mobile.signin.identity_model.model.IdentityType
import com.amazon.aws.console.mobile.signin.identity_model.model.Role
import com.amazon.aws.console.mobile.ui.HTMLDialogFragment
import g9.LegalLinkListener
import g9.RolesFragment
import im.AppLogger
import j7.AnalyticsEvent
import j7.AnalyticsTracker
import l9.SignInSdkClient
import l9.SignInSdkHost
import o7.FeatureToggles
import org.koin.android.ext.android.inject
import t8.IdentityRepository
import y8.SwitchRoleFragment
import yj.MetricsReporter
import z8.RolesViewModel

class LegacyRolesActivity : BaseActivity(), LegalLinkListener {
    private val rolesViewModel: RolesViewModel by inject()
    private val navigator: AnalyticsTracker by inject()
    private val signInSdk: SignInSdkClient by inject()
    private val featureToggles: FeatureToggles by inject()
    val identityRepository: IdentityRepository by inject()
    private val sessionHost: SignInSdkHost by inject()
    private val metricsReporter: MetricsReporter by inject()

    /**
     * Assigned in onCreate from the intent extra, and reading it before then throws. switchRole
     * does not use it; it declares its own local from the repository.
     */
    lateinit var identity: Identity

    override fun onBackPressed() {
        // Read before super, which pops an entry. With one SwitchRoleFragment entry, the value is
        // true, the pop returns to the roles list and the activity stays. With zero entries, the
        // value is false and the activity finishes.
        val hadBackStack = supportFragmentManager.backStackEntryCount > 0
        super.onBackPressed()
        if (!hadBackStack) finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        navigator.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers are registered before the identity checks below, so they exist even when
        // onCreate returns early. Each one is bound to this activity's lifecycle.
        rolesViewModel.q().observe(
            this,
            Observer {
                // Switches with no role, so the sign-in params carry only the identity type.
                switchRole()
            }
        )
        rolesViewModel.m().observe(
            this,
            Observer {
                // The result is set before finish so the caller receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                finish()
            }
        )
        rolesViewModel.r().observe(
            this,
            Observer {
                switchRole(it)
            }
        )
        rolesViewModel.p().observe(
            this,
            Observer {
                finish()
            }
        )
        // The message may be null. It is logged only when present, but the failure event and the
        // error toast happen either way.
        rolesViewModel.o().observe(
            this,
            Observer { errorMessage ->
                errorMessage?.let { AppLogger.d(UnexpectedBehaviorException(it), "switch role failed") }
                navigator.w(AnalyticsEvent("a_r_switch_fail", 0))
                showInvalidIdentityError()
            }
        )
        setContentView(R.layout.roles_activity)
        // A missing extra and an extra that does not parse as an Identity are checked separately
        // but end the same way.
        if (!intent.hasExtra("acmaIdentity")) {
            showInvalidIdentityError()
            return
        }
        intent.getParcelableExtra<Identity>("acmaIdentity")?.let { identity = it } ?: run {
            showInvalidIdentityError()
            return
        }
        // Any other identity type is rejected before a fragment is added.
        if (!(
            identity.type == IdentityType.IAM ||
                identity.type == IdentityType.Role ||
                identity.type == IdentityType.Federated
            )
        ) {
            showInvalidIdentityError()
            return
        }

        // On recreation the fragment manager restores the existing RolesFragment, so adding it
        // again would stack a duplicate. commitNow attaches it before onCreate returns.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.roles_container, RolesFragment.create(identity), "RolesFragment")
                commitNow()
            }
        }
    }

    /**
     * finish does not stop onCreate, so each caller returns right after calling this.
     */
    private fun showInvalidIdentityError() {
        Toast.makeText(this, R.string.invalid_identity_error, Toast.LENGTH_SHORT).show()
        AppLogger.c(UnexpectedBehaviorException("Invalid identity when switching role"))
        finish()
    }

    /**
     * A null role leaves out the three role fields, so only "acma_id_type" is sent.
     */
    private fun switchRole(role: Role? = null) {
        if (featureToggles.a()) {
            val identity = identityRepository.identity().e()
            // When the repository identity or its arn is null, nothing happens and no error is
            // shown.
            identity?.arn?.let { identityArn ->
                val params = HashMap<String, String>()

                params["acma_id_type"] = IdentityType.Role.toString().lowercase()
                if (role != null) {
                    params["acma_role_account"] = role.id
                    // A null role name is sent as an empty string.
                    params["acma_role_name"] = role.name ?: ""
                    params["acma_role_display_name"] = role.alias
                }

                signInSdk.a(params)

                // Falls back to the current identity ARN when no main identity is found.
                val mainIdentityArn = identityRepository.t()?.first?.arn ?: identityArn
                val handle = signInSdk.d(mainIdentityArn)
                // Without a session the switch cannot proceed, so the missing session is logged
                // and reported with the identity ARN, and the activity closes.
                if (handle != null) {
                    handle.f(this, sessionHost, params)
                } else {
                    AppLogger.b("Signin SDK: Session not found")
                    navigator.w(
                        AnalyticsEvent(
                            "signin_sdk_session_not_found_err",
                            message = identityArn
                        )
                    )
                    showInvalidIdentityError()
                }
            }
        } else {
            val tag = "SwitchRoleFragment"
            // The tag check stops repeated switch events from pushing a second SwitchRoleFragment.
            if (supportFragmentManager.findFragmentByTag(tag) == null) {
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.roles_container, SwitchRoleFragment.newInstance(role), tag)
                // The back-stack entry lets onBackPressed return to the roles list instead of
                // finishing.
                transaction.addToBackStack(tag)
                transaction.commit()
            }
        }
    }

    override fun showLegalDialog() {
        val transaction = supportFragmentManager.beginTransaction()
        // Any dialog still shown under the same tag is removed so that only one legal dialog is
        // open.
        val previousDialog = supportFragmentManager.findFragmentByTag("HTML_DIALOG")
        if (previousDialog != null) {
            transaction.remove(previousDialog)
        }
        transaction.addToBackStack(null)

        val dialog = HTMLDialogFragment.newInstance(
            false,
            getString(R.string.global_legal_text),
        )

        dialog.show(transaction, "HTML_DIALOG")
        // The page is set after show, on the instance just shown.
        dialog.setContentPage("file:///android_res/raw/legal.html")
    }

    companion object {
        fun createSwitchRoleIntent(context: Context, identity: Identity): Intent {
            AppLogger.a("intentForSwitchRole")
            val intent = Intent(context, LegacyRolesActivity::class.java)
            // CLEAR_TOP finishes an existing instance and creates it again, so onCreate reads this
            // identity, instead of stacking another one; NEW_TASK lets callers start it from a
            // non-activity context.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("switchRole", true)
            intent.putExtra("acmaIdentity", identity)

            return intent
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the call in onStop.
        navigator.h(this)
    }

    override fun onStop() {
        super.onStop()
        navigator.j()
    }
}
