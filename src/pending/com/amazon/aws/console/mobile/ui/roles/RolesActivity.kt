/*
 * Hosts role switching for the identity passed in the launching intent. onCreate builds
 * RolesViewModel, observes its four LiveData streams, validates the identity and adds
 * RolesFragment on first creation only. View model events then drive navigation: a switch request
 * or a chosen role pushes SwitchRoleFragment, close finishes the activity, and a switch error is
 * reported before the activity exits with an error toast.
 */
package com.amazon.aws.console.mobile.ui.roles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import com.amazon.aws.console.mobile.R
import com.amazon.aws.console.mobile.base.BaseToolbarActivity
import com.amazon.aws.console.mobile.base.ToolbarStyle
import com.amazon.aws.console.mobile.core.UnexpectedBehaviorException
import com.amazon.aws.console.mobile.core.analytics.AnalyticsEvent
import com.amazon.aws.console.mobile.core.analytics.AnalyticsTracker
import com.amazon.aws.console.mobile.multipass.model.Identity
import com.amazon.aws.console.mobile.multipass.model.IdentityType
import com.amazon.aws.console.mobile.multipass.model.Role
import com.amazon.aws.console.mobile.multipass.ui.roles.RolesViewModel
import com.amazon.aws.console.mobile.ui.HtmlDialogFragment
import org.koin.android.ext.android.inject

class RolesActivity : BaseToolbarActivity(), LegalNoticesHost {
    companion object {
        /**
         * Clear-top finishes an existing RolesActivity and creates it again instead of stacking a
         * second one, so onCreate reads this identity extra, which it requires.
         */
        fun newIntent(context: Context, identity: Identity): Intent {
            k.a.a.a("intentForSwitchRole")
            val intent = Intent(context, RolesActivity::class.java)
            // NEW_TASK lets callers holding only a plain Context, not an activity, start this
            // screen.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("switchRole", true)
            intent.putExtra("identity", identity)

            return intent
        }
    }
    private lateinit var viewModel: RolesViewModel
    /**
     * Set only from the intent extra; if onCreate stops early it stays unassigned, and reading it
     * then throws.
     */
    lateinit var identity: Identity

    private val tracker: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this)
        ).get(RolesViewModel::class.java).also {
            it.switchRequested.observe(this@RolesActivity) { onSwitchRequested() }
            it.roleSelected.observe(this@RolesActivity) { onRoleSelected(it) }
            it.closed.observe(this@RolesActivity) { onClosed() }
            it.switchError.observe(this@RolesActivity) { onSwitchError(it) }
        }

        setContentView(R.layout.activity_switchrole)

        // A missing extra and one that cannot be read as an Identity both end in the same toast
        // and finish; the return skips toolbar and fragment setup.
        if (!intent.hasExtra("identity")) {
            showInvalidIdentityError()
            return
        }

        intent.getParcelableExtra<Identity>("identity")?.let { identity = it }
            ?: kotlin.run {
                showInvalidIdentityError()
                return
            }

        // Only IAM, Role and Federated identities can switch roles; any other type is rejected
        // here.
        when (identity.type) {
            IdentityType.IAM,
            IdentityType.Role,
            IdentityType.Federated -> {
                // supported
            }
            else -> {
                showInvalidIdentityError()
                return
            }
        }

        setToolbar(findViewById(R.id.toolbar))
        setSupportActionBar(toolbar)
        toolbarStyle = ToolbarStyle.Dark

        // With saved state the fragment manager restores RolesFragment itself, so adding it again
        // would stack a duplicate.
        savedInstanceState ?: supportFragmentManager.run {
            beginTransaction().run {
                add(
                    R.id.fragment_container,
                    RolesFragment.newInstance(identity),
                    "RolesFragment"
                )
                commitAllowingStateLoss()
            }
        }
    }

    private fun showInvalidIdentityError() {
        Toast.makeText(this, R.string.error_invalid_identity, Toast.LENGTH_SHORT).show()
        k.a.a.c(UnexpectedBehaviorException("Invalid identity when switching role"))
        finish()
    }

    private fun onSwitchRequested() {
        showSwitchRoleFragment()
    }

    private fun onRoleSelected(role: Role) {
        showSwitchRoleFragment(role)
    }

    private fun onClosed() {
        finish()
    }

    /**
     * Reports the failure and counts it in analytics, then leaves through the invalid-identity
     * path, so the user sees that error message and the activity finishes.
     */
    private fun onSwitchError(source: String) {
        k.a.a.d(UnexpectedBehaviorException(source), "switch role failed")
        tracker.track(AnalyticsEvent("a_r_switch_fail", 0))
        showInvalidIdentityError()
    }

    /**
     * role is null for a plain switch request. An existing SwitchRoleFragment is left as it is,
     * and the new role is ignored; otherwise the fragment replaces the current one on the back
     * stack, so Back restores the previous fragment.
     */
    private fun showSwitchRoleFragment(role: Role? = null) {
        var switchRoleFragment = supportFragmentManager.findFragmentByTag("SwitchRoleFragment")

        if (switchRoleFragment == null) {
            switchRoleFragment = SwitchRoleFragment.newInstance(role)
            supportFragmentManager.beginTransaction().run {
                replace(R.id.fragment_container, switchRoleFragment, "SwitchRoleFragment")
                addToBackStack("SwitchRoleFragment")
                commit()
            }
        }
    }

    override fun showLegalNotices() {
        val ft = supportFragmentManager.beginTransaction()
        // A dialog already under this tag is removed in the same transaction, so only one stays
        // open; the back stack entry lets Back dismiss it.
        val prev: Fragment? = supportFragmentManager.findFragmentByTag("HTML_DIALOG")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val dialog = HtmlDialogFragment.newInstance(false, getString(R.string.logout_ok_label))
        dialog.show(ft, "HTML_DIALOG")
        // Loads the legal page from the app's raw resources after show has scheduled the
        // transaction.
        dialog.loadUrl("file:///android_res/raw/legal.html")
    }
}
