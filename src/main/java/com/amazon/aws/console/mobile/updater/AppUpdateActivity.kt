/*
 * Drives in-app updates through the Play Core update manager for activities that subclass it, and
 * leaves policy and user-facing messages to abstract hooks. onCreate builds the manager and two
 * listeners. onResume then calls checkForAppUpdate, whose success listener picks, per UpdateType,
 * whether to start an update flow, show the must-update prompt or skip. A cancelled flow comes
 * back through onActivityResult, which sets the Prosecuted flag so later checks only prompt. The
 * install-state listener is registered only for Optional flows, and is removed when a download
 * finishes or in onDestroy.
 */
package com.amazon.aws.console.mobile.updater

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.launch
import app.logging.LogFacade
import app.notify.Throttler
import app.ui2.ToolbarActivity

/**
 * Subclasses supply the policy: which UpdateType a version code gets, and whether an optional
 * version was already offered. They also supply what to show on failure, cancel, download or a
 * blocked update.
 */
abstract class AppUpdateActivity : ToolbarActivity() {

    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Set when a Prosecuted flow is cancelled. While it is true, checks call showUpdateToContinue
     * instead of starting the flow again, and only checkForAppUpdate(true) clears it.
     */
    private var askedUserToInstallProsecutedUpdate: Boolean = false
    /**
     * Set the first time a Recommended flow starts and never cleared, so that flow is offered at
     * most once per instance of this activity.
     */
    private var askedUserToInstallRecommendedUpdate: Boolean = false

    /**
     * True once installStateUpdatedListener has been registered, so onDestroy unregisters only
     * what was registered.
     */
    private var attechedUpdatedListener: Boolean = false

    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    /**
     * Built in onCreate and attached by checkForAppUpdate, so no check may run before onCreate.
     */
    private lateinit var appUpdateOnSuccessListener: OnSuccessListener<AppUpdateInfo>

    abstract fun notifyUpdateDownloaded()

    abstract fun onCheckForUpdateFailure()

    abstract fun showUpdateToContinue()

    /**
     * Called for an Optional update just before its flow starts. alreadyRequestedUserToUpdate is
     * asked with the same version code and decides whether the offer is skipped.
     */
    abstract suspend fun requestUserToUpdate(
        availableVersionCode: Int
    )

    abstract suspend fun alreadyRequestedUserToUpdate(
        availableVersionCode: Int
    ): Boolean

    abstract suspend fun getUpdateType(
        availableVersionCode: Int
    ): UpdateType

    abstract suspend fun onSkippingOptionalUpdate()

    abstract fun onUpdateRequestCancelled(
        updateType: UpdateType
    )

    fun checkForAppUpdate(
        isDeviceVerified: Boolean = false
    ) {
        // A verified device clears the cancelled-Prosecuted flag, so the next UPDATE_AVAILABLE
        // result starts the immediate flow again instead of only prompting.
        if (isDeviceVerified) {
            askedUserToInstallProsecutedUpdate = false
        }
        // Both listeners run on the main thread. The success path hands off to a coroutine, and
        // the failure path goes straight to onCheckForUpdateFailure.
        this.appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                this.appUpdateOnSuccessListener
            )

        this.appUpdateManager.appUpdateInfo
            .addOnFailureListener(
                TaskExecutors.MAIN_THREAD,
                OnFailureListener {
                    this.onCheckForUpdateFailure()
                }
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only cancellations are handled here; other result codes go to the superclass alone.
        if (resultCode == Activity.RESULT_CANCELED) {
            // Maps the request code back to its type, e.g. 19 gives Prosecuted. Any other request
            // code this enum does not list is reported as Optional.
            UpdateType.getUpdateTypeByRequestCode(requestCode).also { updateType ->
                this.onUpdateRequestCancelled(updateType)
                when (updateType) {
                    UpdateType.Prosecuted -> {
                        // Remembering the cancel makes the next check, which onResume triggers,
                        // show showUpdateToContinue instead of reopening the flow.
                        this.askedUserToInstallProsecutedUpdate = true
                        this.showUpdateToContinue()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any check, since checkForAppUpdate and both listeners use this lateinit
        // manager.
        this.appUpdateManager = AppUpdateManagerFactory.create(this.applicationContext)

        this.installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            when (installState.installStatus()) {
                // Only DOWNLOADED is acted on. The listener notifies the subclass and removes
                // itself, so the notice fires once per registration.
                InstallStatus.DOWNLOADED -> {
                    this.notifyUpdateDownloaded()
                    this.appUpdateManager
                        .unregisterListener(
                            this.installStateUpdatedListener
                        )
                }

                else -> {
                }
            }
        }

        appUpdateOnSuccessListener = OnSuccessListener { appUpdateInfo ->
            launch(Throttler.dispatcher) {
                try {
                    val updateAvailability = appUpdateInfo.updateAvailability()
                    val availableVersionCode = appUpdateInfo.availableVersionCode()

                    when (updateAvailability) {
                        // An update flow already in progress is resumed with the same type mapping
                        // as a fresh one, without checking the flags or the allowed types.
                        UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                            val updateType = getUpdateType(availableVersionCode)
                            // Only Optional becomes FLEXIBLE; Recommended and Prosecuted both use
                            // IMMEDIATE.
                            val appUpdateType = if (updateType == UpdateType.Optional) {
                                AppUpdateType.FLEXIBLE
                            } else {
                                AppUpdateType.IMMEDIATE
                            }
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                appUpdateType,
                                this@AppUpdateActivity,
                                updateType.requestCode
                            )
                        }
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            val updateType = getUpdateType(availableVersionCode)
                            val appUpdateType = if (updateType == UpdateType.Optional) {
                                AppUpdateType.FLEXIBLE
                            } else {
                                AppUpdateType.IMMEDIATE
                            }
                            val updateOptions = AppUpdateOptions.defaultOptions(appUpdateType)

                            // If the chosen type is not allowed, only Prosecuted tells the user,
                            // while Optional and Recommended are skipped without notice.
                            if (!appUpdateInfo.isUpdateTypeAllowed(updateOptions)) {
                                if (updateType == UpdateType.Prosecuted) {
                                    this@AppUpdateActivity.showUpdateToContinue()
                                }
                            } else {
                                when (updateType) {
                                    UpdateType.Prosecuted -> {
                                        // Request User to update..
                                        if (!askedUserToInstallProsecutedUpdate) {
                                            appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                appUpdateType,
                                                this@AppUpdateActivity,
                                                updateType.requestCode
                                            )
                                        } else {
                                            this@AppUpdateActivity.showUpdateToContinue()
                                        }
                                    }

                                    UpdateType.Optional -> {
                                        // Skips versions already offered. Otherwise it records the
                                        // offer first and registers the install listener, so a
                                        // FLEXIBLE download can later reach
                                        // notifyUpdateDownloaded.
                                        if (!alreadyRequestedUserToUpdate(availableVersionCode)) {
                                            requestUserToUpdate(availableVersionCode)
                                            this@AppUpdateActivity.appUpdateManager.registerListener(
                                                this@AppUpdateActivity.installStateUpdatedListener
                                            )
                                            this@AppUpdateActivity.attechedUpdatedListener = true
                                            appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                appUpdateType,
                                                this@AppUpdateActivity,
                                                updateType.requestCode
                                            )
                                        } else {
                                            onSkippingOptionalUpdate()
                                        }
                                    }

                                    UpdateType.Recommended -> {
                                        if (!askedUserToInstallRecommendedUpdate) {
                                            // The flag is set before the call, so a start that
                                            // throws still counts as offered.
                                            askedUserToInstallRecommendedUpdate = true
                                            appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo,
                                                appUpdateType,
                                                this@AppUpdateActivity,
                                                updateType.requestCode
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // No update available.
                        }
                    }
                } catch (e: Exception) {
                    // An exception thrown by the policy hooks or by starting a flow ends up here
                    // rather than leaving the coroutine.
                    LogFacade.log()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again each time the activity returns to the foreground, without the verified
        // flag, so a cancelled Prosecuted update stays in prompt mode.
        this.checkForAppUpdate()
    }

    override fun onDestroy() {
        // Unregisters only if an Optional flow registered the listener, then resets the flag.
        if (this.attechedUpdatedListener) {
            this.appUpdateManager.unregisterListener(this.installStateUpdatedListener)
            this.attechedUpdatedListener = false
        }
        super.onDestroy()
    }
}
