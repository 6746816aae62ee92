/*
 * Runs one of twenty-nine numbered actions, or a fallback, chosen by id, and each action treats
 * scope as the single object it needs. The actions cover sign-in opt-in, serializer descriptors,
 * database helpers, resource roots, navigation controller setup and small getters. Scope is cast
 * to whatever the chosen branch expects, so pairing an id with a scope of another type throws
 * ClassCastException. Side-effect branches return the shared Done instance, getter branches return
 * the looked-up value, and any id outside 0 to 28 turns a String scope into a RouteSpec.
 */
package app.dispatch3

import activity.StateProvider
import analytics.AnalyticsTelemetry
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import androidx.lifecycle.i1_2
import androidx.lifecycle.r1_2
import androidx.lifecycle.v_2
import androidx.work.WorkerParameters
import animation.ProgressProvider
import closing.Closing
import com.amazon.aws.console.mobile.miroza_aws.components.headerComponent
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchCompositeAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.CloudWatchMetricAlarmFragment
import com.amazon.aws.console.mobile.ui.cloudwatch.log.LogsInsightsFragment
import com.amazon.aws.miroza.MirozaRegistry
import connections.ConnectionCall
import connections.ConnectionStream
import coroutines.CoroutineBuilders
import dashboard.DashboardViewModel
import database.HelperConfig
import database.OpenHelper
import descriptors.ContextAwareDescriptor
import descriptors.DescriptorImpl
import descriptors.DescriptorKinds
import filters.EntryPredicate
import filters.FilterConfig
import flows.ExitTask
import functions.VoidAction
import guards.StateChecker
import headers.HeaderContent
import kotlin.jvm.internal.x_2
import kotlinx.serialization.descriptors.SerialDescriptor
import lang.Done
import lang.LazyValue
import lang.ValuePair
import lists.ArrayCollection
import lists.ListOps
import logging.LogTree
import navhost.DialogPageNavigator
import navhost.FragmentPageNavigator
import navhost.HostFragment
import navigation.BackStackEntry
import navigation.GraphInflater
import navigation.HostController
import navigation.RouteSpec
import navstate.SavedStateViewModel
import nodes.ScopedNode
import paths.PathParsing
import polymorphism.PolymorphicBuilder
import profile.ProfileViewModel
import accounts.AccountProfile
import providers.ProviderFactory
import resources.ResourceFileSystem
import resources.ZipFiles
import scanner.CameraScanner
import scopes.AppScope
import serializers.PolymorphicTypeSerializer
import serialsupport.SerialSupport
import acma.AuthSessionManager
import session.SessionTask
import shapes.OffsetStyle
import shapes.StyleSource
import signin.SigninSdkOptIn
import signin.SigninSdkState
import sqlite.DatabaseRef
import styles.BaseStyle
import support.ContextLookups
import support.DescriptorFactory
import support.TaskLauncher
import tasks.ScopeTask
import telemetry.ActionName
import analytics.FeatureArea
import telemetry.Interaction
import telemetry.InteractionFactory
import telemetry.Telemetry
import telemetry.UiEvent
import text.TextMatching
import text.TextSearch
import themes.ThemeValues
import toggles.ToggleNode
import units.SizeSource
import units.SizeValue
import widgets.ContentHolder
import widgets.DismissHandler
import widgets.LaunchingNode
import widgets.StateOwner
import workers.ParametersHolder
import java.io.Closeable
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.Objects

class SwitchingSupplier(
  val id: Int,
  val scope: Any?
) : VoidAction {
  override fun invoke(): Any? {
    // These locals are shared by every branch: done starts as the Done singleton and is returned
    // by side-effect branches, result stays null unless branch 7 or 28 assigns it, and
    // argumentGraphId and startArgs are used only by branch 28.
    var argumentGraphId = 0
    var done: Done? = Done.INSTANCE
    var startArgs: Bundle? = null
    var result: Any? = null
    val target = scope
    when (id) {
      0 -> {
        val optIn = target as SigninSdkOptIn
        val context = (optIn.context as LazyValue).value as Context
        context.applicationContext.getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
        val sharedPreferences = context.applicationContext
          .getSharedPreferences("com.amazon.aws.console.mobile.prefs", 0)
        val editor = sharedPreferences.edit()
        // The flag is written with apply, so it is saved asynchronously and the steps that follow
        // do not wait for the write.
        editor.putBoolean("use_signin_sdk_key", true).apply()
        editor.apply()
        MirozaRegistry.Entries.addEntry("feature_supported_fuse", "true")
        // The opt-in state changes only after the preference and the registry entry have been set
        // in this call.
        optIn.state.value = SigninSdkState.OPTED_IN
        val enrolledEvent = UiEvent("ui_a_enrolled_signin_sdk", 0, 6, null)
        val telemetryLazy = optIn.telemetry
        ((telemetryLazy as LazyValue).value as Telemetry as AnalyticsTelemetry).recordUiEvent(enrolledEvent)
        val telemetry = (telemetryLazy as LazyValue).value as Telemetry
        val optInEvent = InteractionFactory.create(
          Interaction.Companion, ActionName.SIGNIN_SDK_OPT_IN, FeatureArea.SIGNIN, "Whats new",
          null, null, null, null, null, null, 504
        )
        (telemetry as AnalyticsTelemetry).recordAction(optInEvent)
        val sessionManager = (optIn.sessionManager as LazyValue).value as AuthSessionManager
        // The session task is launched on AppScope.DEFAULT and not joined, so it may still be
        // running when branch 0 returns.
        TaskLauncher.launch(AppScope.DEFAULT, null, null, SessionTask(sessionManager, null), 2)
        return done
      }
      1 -> {
        val serializer = target as PolymorphicTypeSerializer
        // Builds an open polymorphic descriptor with no element descriptors up front. The result
        // is then wrapped together with the serializer's baseClass.
        val descriptor = DescriptorFactory.build(
          "kotlinx.serialization.Polymorphic", DescriptorKinds.OPEN, arrayOf<SerialDescriptor>(),
          PolymorphicBuilder(19, serializer)
        )
        val baseClass = serializer.baseClass
        return ContextAwareDescriptor(descriptor, baseClass)
      }
      2 -> {
        val values = arrayOf<Any?>(target as WorkerParameters)
        val collection = ArrayCollection(values, false)
        val list = ArrayList(collection)
        return ParametersHolder(2, list)
      }
      3 -> return (target as StateOwner).state.controller.current()
      4 -> {
        val node: ScopedNode = target as LaunchingNode
        // ScopeTask starts in the node's own coroutine scope, so its lifetime follows that scope,
        // and the branch returns without waiting.
        CoroutineBuilders.launch(node.coroutineScope(), null, null, ScopeTask(node, null, 25), 3)
        return done
      }
      5 -> {
        (target as DismissHandler).onDismiss.invoke()
        return done
      }
      6 -> return (target as ContentHolder).content
      7 -> {
        val entryState = (target as BackStackEntry).state
        // Two preconditions guard the SavedStateHandle: the entry must already be added, and its
        // lifecycle must not be DESTROYED. Only when both hold is the SavedStateViewModel fetched
        // from the entry's owner with its default factory. Otherwise StateChecker.fail is called
        // and the branch returns result, which is still null.
        if (entryState.added) {
          if (entryState.lifecycle.currentState != v_2.DESTROYED) {
            result = (ProviderFactory.create(entryState.owner, entryState.defaultFactory.value as r1_2, 4)
              .get(SavedStateViewModel::class) as SavedStateViewModel).handle
          } else {
            StateChecker.fail("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
          }
        } else {
          StateChecker.fail("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
        }
        return result
      }
      8 -> {
        val accountId = ((target as ProfileViewModel).profile() as AccountProfile).accountId()
        // A null or whitespace-only account id only logs a notice, and branch 8 returns done
        // either way.
        if (accountId == null || TextSearch.isBlank(accountId)) {
          LogTree.logNotice()
        }
        return done
      }
      9 -> {
        val launcher = (target as CameraScanner).permissionLauncher
        val launched: Done?
        if (launcher != null) {
          launcher.launch("android.permission.CAMERA")
          launched = done
        } else {
          launched = null
        }
        if (launched == null) {
          StateChecker.fail("ActivityResultLauncher cannot be null")
          done = null
        }
        return done
      }
      10 -> {
        val fragment = target as CloudWatchCompositeAlarmFragment
        // The composite alarm header is built anew from the fragment on each call, while branch 11
        // returns the metric alarm fragment's stored headerData.
        return headerComponent(HeaderContent(fragment, 3))
      }
      11 -> return (target as CloudWatchMetricAlarmFragment).headerData
      12 -> {
        val descriptor = target as DescriptorImpl
        return SerialSupport.combine(descriptor, descriptor.elementDescriptors)
      }
      13 -> {
        // Branches 13 to 15 release a connection resource and return done; branch 14 closes the
        // Closeable held in the scope's a field.
        Closing.closeQuietly(target as ConnectionStream)
        return done
      }
      14 -> {
        Closing.closeQuietly((target as x_2).a as Closeable)
        return done
      }
      15 -> {
        val pending = (target as ConnectionCall).pending
        pending.cancel()
        return done
      }
      16 -> return target as ThemeValues
      // Progress of at least 1.0 maps to 1.0 and anything lower maps to 0.3: for example, 0.99
      // gives 0.3 and 1.0 gives 1.0.
      17 -> return if ((target as ProgressProvider).invoke() >= 1.0f) 1.0f else 0.3f
      18 -> {
        val config = target as HelperConfig
        val name = config.name
        val helper: SQLiteOpenHelper
        // The database file goes under noBackupFilesDir only when a name is set and
        // useNoBackupDirectory is true. Otherwise config.name is passed unchanged, so a null name
        // stays null.
        if (name != null && config.useNoBackupDirectory) {
          val noBackupFilesDir = config.context.noBackupFilesDir
          // requireNonNull throws when the context reports no no-backup directory, so no file is
          // built under a null parent.
          val file = File(Objects.requireNonNull(noBackupFilesDir), name)
          helper = OpenHelper(
            config.context, file.absolutePath, DatabaseRef(18), config.callback, config.allowDataLoss
          )
        } else {
          helper = OpenHelper(
            config.context, config.name, DatabaseRef(18), config.callback, config.allowDataLoss
          )
        }
        helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
        return helper
      }
      19 -> {
        val viewModel = target as DashboardViewModel
        // The exit is recorded as a UI event and as a CWD_DASHBOARD_DONE action before ExitTask is
        // launched, and the task is not awaited.
        DashboardViewModel.track(viewModel, "ui_cwd_exit", 0, null, 6)
        viewModel.recordAction(ActionName.CWD_DASHBOARD_DONE, null)
        TaskLauncher.launch(i1_2.h(viewModel), null, null, ExitTask(viewModel, null, 9), 3)
        return done
      }
      20 -> {
        val node = target as ToggleNode
        // Passes the negation of the current checked value, so a checked node asks to become
        // unchecked; the node itself is not changed here.
        node.onToggle.invoke(!node.checked)
        return done
      }
      21 -> return ContextLookups.resolve(target as Context)
      22 -> {
        val fileSystem = target as ResourceFileSystem
        val classLoader = fileSystem.classLoader
        val systemFileSystem = fileSystem.systemFileSystem
        // Directory roots: each URL from getResources("") with the file protocol becomes a pair of
        // the system file system and its path, and URLs with other protocols are dropped.
        val resources = classLoader.getResources("")
        val roots = ArrayList<Any?>()
        for (url in Collections.list(resources)) {
          val root = if (url.protocol != "file") {
            null
          } else {
            val path = File(url.toURI()).toString()
            ValuePair(systemFileSystem, PathParsing.toPath(path))
          }
          if (root != null) {
            roots.add(root)
          }
        }
        // Archive roots come from every META-INF/MANIFEST.MF visible to the class loader, which
        // gives one candidate per archive that carries a manifest.
        val manifests = classLoader.getResources("META-INF/MANIFEST.MF")
        val jarRoots = ArrayList<Any?>()
        for (url in Collections.list(manifests)) {
          val urlString = url.toString()
          var suffixStart = -1
          // Only "jar:file:...!" URLs point into an archive on disk
          val root = if (TextMatching.startsWith(urlString, "jar:file:", false) &&
            TextSearch.lastIndexOf(6, urlString, "!").also { suffixStart = it } != -1
          ) {
            // For "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF", the last "!" follows a.jar. The
            // substring from 4 drops "jar:" and keeps "file:/libs/a.jar", which URI and File turn
            // into /libs/a.jar.
            val archivePath = File(URI.create(urlString.substring(4, suffixStart))).toString()
            val archiveFileSystem = ZipFiles.open(PathParsing.toPath(archivePath), systemFileSystem, EntryPredicate(23))
            ValuePair(archiveFileSystem, ResourceFileSystem.ROOT)
          } else {
            null
          }
          if (root != null) {
            jarRoots.add(root)
          }
        }
        // Directory roots come first, then archive roots, each in the class loader's enumeration
        // order.
        return ListOps.concat(roots, jarRoots)
      }
      23 -> {
        // Back is dispatched only when n() returns a host and that host has a dispatcher;
        // otherwise nothing happens and done is returned.
        val host = (target as LogsInsightsFragment).n()
        if (host != null) {
          val onBackPressedDispatcher = host.onBackPressedDispatcher
          if (onBackPressedDispatcher != null) {
            onBackPressedDispatcher.dispatchBack()
          }
        }
        return done
      }
      24 -> return target as FilterConfig
      25 -> return (target as StyleSource).resolve()
      26 -> return OffsetStyle(target as BaseStyle, 0.0f)
      27 -> return SizeValue((target as SizeSource).current())
      28 -> {
        val fragment = target as HostFragment
        val context = fragment.p()
        // The fragment must yield a context from p(); a null leads to StateChecker.fail and a null
        // result.
        if (context != null) {
          val controller = HostController(context)
          controller.attachOwner(fragment)
          controller.attachViewModelStore(fragment.viewModelStore)
          val impl = controller.impl
          val navigators = impl.navigators
          navigators.add(DialogPageNavigator(fragment.W(), fragment.o()))
          val fragmentNavigators = impl.navigators
          val containerId = fragment.q0
          // Both 0 and -1 fall back to the fixed container id, and any other value is used as it
          // is.
          val navigatorContainerId = if (containerId == 0 || containerId == -1) 2131362381 else containerId
          fragmentNavigators.add(FragmentPageNavigator(fragment.W(), fragment.o(), navigatorContainerId))
          // Saved controller state is restored before a provider is registered under the same key,
          // so the next save writes the live controller's state.
          val controllerState = fragment.M0.b.a("android-support-nav:fragment:navControllerState")
          if (controllerState != null) {
            controller.restoreState(controllerState)
          }
          fragment.M0.b.c("android-support-nav:fragment:navControllerState", StateProvider(3, controller))
          // A graph id restored from saved state takes precedence, because the arguments below are
          // read only while graphId is still 0.
          val graphState = fragment.M0.b.a("android-support-nav:fragment:graphId")
          if (graphState != null) {
            fragment.graphId = graphState.getInt("android-support-nav:fragment:graphId")
          }
          fragment.M0.b.c("android-support-nav:fragment:graphId", StateProvider(4, fragment))
          val currentGraphId = fragment.graphId
          val graphInflater = controller.graphInflater
          if (currentGraphId != 0) {
            impl.setGraph((graphInflater.value as GraphInflater).inflate(currentGraphId), null)
          } else {
            val arguments = fragment.F
            if (arguments != null) {
              // With no saved graph, the arguments bundle supplies both the graph id and the start
              // destination arguments. If neither source gives a non-zero id, no graph is set and
              // the controller is returned without one.
              argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
            }
            if (arguments != null) {
              startArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
            }
            if (argumentGraphId != 0) {
              impl.setGraph((graphInflater.value as GraphInflater).inflate(argumentGraphId), startArgs)
            }
          }
          result = controller
        } else {
          StateChecker.fail("NavController cannot be created before the fragment is attached")
        }
        return result
      }
      else -> {
        val route = target as String
        // The fallback for any other id needs a String scope, which becomes the route, with the
        // other two RouteSpec arguments null.
        return RouteSpec(route, null, null)
      }
    }
  }
}
