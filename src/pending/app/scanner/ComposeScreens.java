/*
 * Builds the Compose screens of a code scanner flow: a camera-permission gate, the scanner screen
 * itself, and the smaller pieces it reuses (a text button, a numbered text row, a toggle row with
 * a button and a full-surface overlay). Each composable opens a restart group and folds
 * per-parameter change bits into one flags integer. When the check on those flags fails, the body
 * is skipped with skipToGroupEnd. Otherwise the body consumes composition locals, remembers its
 * state and emits layout nodes. It then registers a lambda rebuilt from the same arguments with
 * the scope returned by endRestartGroup. State lives in remembered slots per call site, while the
 * two static lambdas are shared by all callers. showSnackbarMessage is the one non-composable
 * helper and drops the current message before queueing a new one.
 */
package app.scanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;

import app.actions2.LambdaDispatcher;

import app.notifications.ui.ComposeLambda;
import app.notifications.ui.StateUpdateLambda;

import app.ui.actions.ConfigStore;
import app.ui.actions.LifecycleEffectLambda;

import app.ui.components2.ComponentUiKt;
import app.ui.components2.ComposableLambda;
import app.ui.components2.MessageLevel;

import app.ui.modules.KoinModuleRouter;

import app.ui.theme.Spacers;

import app.util.StringResolver;
import app.util.ThemeWrapper;

import app.federation.screen.FederationCallback;
import callbacks.ScanButtonLambda;

import com.amazon.aws.console.mobile.multiplatform.lib.billingandcostmanagement.ui.ScreenIndexLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.alarms.ui.AlarmComponentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.cloudwatch.logEvents.ui.TextContentLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.components.ui.TextButtonRestartLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.ActionLambda;
import com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui.PreviewFactoryLambda;

import config.ScannerConfig;

import app.coroutines3.SuspendLambdaTask;

import d1.w_2;

import app.ui.lambdas.t0_2;

import e.i_2;

import f4.e_2;
import f4.f_2;

import app.util.vb_2;

import g3.j_2;

import gm.h0_2;

import handlers.AnalyzerLambda;

import j1.d2_2;
import j1.f2;
import j1.k1_2;
import j1.k2;
import j1.k_2;
import j1.q_2;
import j1.s0_2;
import j1.u_2;
import j1.x_2;
import j1.y1_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.composable.ab_2;
import app.composable.b8_2;
import app.composable.bb_2;
import app.composable.e8_2;
import app.composable.g1_2;
import app.composable.h1_2;
import app.composable.i0_2;
import app.composable.j9_2;
import app.composable.t_2;
import app.composable.z7_2;

import n3.s_2;
import n3.y_2;

import schema.r0_2;

import r2.j1_2;
import r2.p2_2;
import r2.p_2;
import r2.v0;

import app.lorvolio.ToolbarActions;

import keyed.collection.a0_2;

import app.signin3.QrScannerViewModel;

import z2.h_2;

/**
 * Declared abstract and holds only static members, so callers use it directly and no instance is
 * created.
 */
public abstract class ComposeScreens {

    /**
     * Passed as the trailing content argument to t_2.u together with rowData in showToggleRow.
     */
    public static final z2.c errorStateLambda;

    /**
     * Passed as the content argument to t_2.k beside the back callback in showScannerScreen's top
     * bar.
     */
    public static final z2.c emptyStateLambda;

    // Button contents shared by the screens below.
    static {
        // Both values are built once when the class loads, so every composition and every screen
        // reuses the same two instances.
        KoinModuleRouter router = new KoinModuleRouter(23);
        emptyStateLambda = new z2.c(router, false, 17249427);
        final int errorLambdaType = 21;
        ComposableLambda errorLambda = new ComposableLambda(errorLambdaType);
        errorStateLambda = new z2.c(errorLambda, false, 639238343);
    }

    /**
     * Wraps content in ThemeWrapper inside its own restart group. Bit 0 of repurposedOutputRef and
     * its low two bits are the only flags read, because content is the sole tracked parameter and
     * is never passed to composer.changed here.
     */
    public static final void showSurface(final Function0 content, Composer input, final int repurposedOutputRef) {
        ComposerImpl composer = (ComposerImpl) input;
        composer.startRestartGroup(-311008592);
        // showScannerScreen passes 6. Then 6 & 1 = 0 and 6 & 3 = 2, so the second argument is
        // false.
        if (composer.T(repurposedOutputRef & 1, (repurposedOutputRef & 3) != 2)) {
            ThemeWrapper.wrap(z2.d_2.d(-573714552, new ToolbarActions(content, 1, (byte) 0), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        j1_2 scope = composer.endRestartGroup();
        if (scope != null) {
            // Uses the two-argument ToolbarActions constructor with the original flags, unlike the
            // three-argument one used for the content above.
            scope.d = new ToolbarActions(repurposedOutputRef, content);
        }
    }

    /**
     * Lays out a row with a small coloured badge showing codexData as text, followed by
     * saveSuccessDialogBounds as a label that takes the rest of the width. The badge is a nested
     * box node inside the row node.
     */
    public static final void showIndexedText(final int codexData, final String saveSuccessDialogBounds, Composer code, final int dismissOutputActionLinkInputId) {
        ComposerImpl composer = (ComposerImpl) code;
        composer.startRestartGroup(1298916843);
        // Only the string goes through composer.changed. Its slot gets 32 (different) or 16
        // (same), while codexData's slot bits come only from the caller's flags.
        final int bitmapStream = composer.changed(saveSuccessDialogBounds) ? 32 : 16;
        int finalVolumeChange = dismissOutputActionLinkInputId | bitmapStream;
        int asSwitch = finalVolumeChange & 1;
        // The mask 0x13 keeps bit 0, codexData's low slot bit and the string's low slot bit, and
        // 18 is the all-unchanged pattern. For example, a caller passing 0 gives 0 | 16 = 16,
        // which is not 18, so the body runs whenever codexData is not marked same by the caller.
        final boolean namespaceMode = (finalVolumeChange & 0x13) != 18;
        if (composer.T(asSwitch, namespaceMode)) {
            s0_2 arrangement = k_2.a;
            // Row policy: horizontal spacing of Spacers.itemSpacing, with g3.c.V as the cross-axis
            // alignment.
            f2 policy = d2_2.a(k_2.h(Spacers.itemSpacing), g3.c.V, composer, 48);
            int objectRef = Long.hashCode(composer.T);
            h_2 specMap = composer.m();
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier modifier = g3.a_2.c(modifierCompanion, composer);
            f_2 colorScheme = f4.g_2.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(colorScheme);
            } else {
                composer.useNode();
            }
            e_2 stateFlow = f4.g_2.f;
            p_2.B(policy, composer, stateFlow);
            e_2 stringMap = f4.g_2.e;
            p_2.B(specMap, composer, stringMap);
            e_2 nodeChain = f4.g_2.g;
            p_2.v(composer, objectRef, nodeChain);
            f4.d_2 offset = f4.g_2.h;
            p_2.y(composer, offset);
            e_2 outputKey = f4.g_2.d;
            p_2.B(modifier, composer, outputKey);
            // Badge modifier: size Spacers.badgeSize with r1.f_2.a applied, then a fill from the
            // theme colour read through h1_2.a combined with Spacers.badgeAlpha.
            Modifier width = k3.g_2.b(k2.q(modifierCompanion, Spacers.badgeSize), r1.f_2.a);
            p2_2 colors = h1_2.a;
            long badgeColor = ((g1_2) composer.consume(colors)).a;
            Modifier surface = d1.p_2.f(width, s_2.c(Spacers.badgeAlpha, badgeColor), y_2.b);
            t0_2 boxPolicy = q_2.d(g3.c.C, false);
            objectRef = Long.hashCode(composer.T);
            specMap = composer.m();
            modifier = g3.a_2.c(surface, composer);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(colorScheme);
            } else {
                composer.useNode();
            }
            p_2.B(boxPolicy, composer, stateFlow);
            p_2.B(specMap, composer, stringMap);
            w_2.x(objectRef, composer, nodeChain, composer, offset);
            p_2.B(modifier, composer, outputKey);
            // The number is converted with String.valueOf, so a value of 3 renders as "3" in
            // typography field m with weight a0_2.V.
            String obj = String.valueOf(codexData);
            p2_2 typography = bb_2.a;
            r0_2 indexStyle = ((ab_2) composer.consume(typography)).m;
            a0_2 fontWeight = a0_2.V;
            j9_2.b(obj, null, ((g1_2) composer.consume(colors)).a, 0L, null, fontWeight, null, 0L, null, 0L, 0, false, 0, 0,
                    indexStyle, composer, 1572864, 0, 131002);
            composer.q(true);
            r0_2 textStyle = ((ab_2) composer.consume(typography)).k;
            long textColor = ((g1_2) composer.consume(colors)).q;
            if (!(1.0F > 0.0)) {
                k1.a_2.a("invalid weight; must be greater than zero");
            }
            // Shifting by 3 moves the string's slot bits (4 to 6) into the callee's first slot (1
            // to 3). For example, 32 >> 3 & 0xe = 4 marks the text as different.
            j9_2.b(saveSuccessDialogBounds, new k1_2(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    textStyle, composer, finalVolumeChange >> 3 & 0xe, 0, 131064);
            composer.q(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, it receives a lambda capturing both values and the caller's
        // original flags, not the locally extended ones.
        final j1_2 oldScope = composer.endRestartGroup();
        if (oldScope != null) {
            oldScope.d = new ScreenIndexLambda(codexData, saveSuccessDialogBounds, dismissOutputActionLinkInputId);
        }
    }

    /**
     * Shows a centered column with a title, a text button whose label depends on enabled, and a
     * row produced by t_2.u from rowData with errorStateLambda as its content. The button's click
     * action is remembered and rebuilt only when its inputs change.
     */
    public static final void showToggleRow(final boolean enabled, final Function0 voidAction, final Function0 voidAction2, final Function0 rowData, Composer spacerData, final int repurposedOutputRef) {
        ComposerImpl composer = (ComposerImpl) spacerData;
        composer.startRestartGroup(-2047689260);
        // Each parameter owns three bits starting at bit 1: enabled 4 or 2, voidAction 32 or 16,
        // voidAction2 256 or 128, rowData 2048 or 1024. The higher value of each pair marks a
        // changed input.
        int dirty = repurposedOutputRef | (composer.changed(enabled) ? 4 : 2) | (composer.changedInstance(voidAction) ? 32 : 16)
                | (composer.changedInstance(voidAction2) ? 256 : 128) | (composer.changedInstance(rowData) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of every slot, and 1170 is 2 + 16 + 128 + 1024, the
        // value when all four inputs read as unchanged.
        if (composer.T(dirty & 1, (dirty & 0x493) != 1170)) {
            // The context is read here so the remembered click action below can be rebuilt when it
            // differs.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier fillWidth = k2.d(modifierCompanion, 1.0F);
            float sectionPadding = Spacers.sectionPadding;
            Modifier padded = j1.e_2.F(fillWidth, sectionPadding);
            g3.h_2 centerHorizontally = g3.c.Z;
            j1.y_2 columnPolicy = x_2.a(k_2.e, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            h_2 localMap = composer.m();
            Modifier materialized = g3.a_2.c(padded, composer);
            f_2 nodeFactory = f4.g_2.b;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            p_2.B(columnPolicy, composer, f4.g_2.f);
            p_2.B(localMap, composer, f4.g_2.e);
            p_2.v(composer, keyHash, f4.g_2.g);
            p_2.y(composer, f4.g_2.h);
            p_2.B(materialized, composer, f4.g_2.d);
            String title = StringResolver.getString(composer, 2132018080);
            r0_2 titleStyle = ((ab_2) composer.consume(bb_2.a)).j;
            j9_2.b(title, null, 0L, 0L, null, null, null, 0L, new b5.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
            // The label resource depends only on enabled, so flipping it switches between the two
            // strings on the next recomposition.
            String buttonText = StringResolver.getString(composer, enabled ? 2132018081 : 2132018079);
            Modifier buttonModifier = j1.e_2.J(k2.f(modifierCompanion, 1.0F), 0.0F, sectionPadding, 0.0F, 0.0F, 13);
            // The click action is rebuilt when voidAction2, enabled or voidAction is marked
            // exactly different, or when the context instance changed. rowData is not among these
            // inputs, so changing it alone keeps the old action.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0xe) == 4 | composer.changedInstance(context) | (dirty & 0x70) == 32;
            Object onClick = composer.rememberedValue();
            if (invalid || onClick == r2.k_2.a) {
                // The action captures both callbacks, the context and the enabled value seen at
                // build time, which is why each of them appears in the invalidation test above.
                ActionLambda action = new ActionLambda(2, voidAction2, context, voidAction, enabled);
                composer.updateRememberedValue(action);
                onClick = action;
            }
            showTextButton(buttonText, (Function0) onClick, buttonModifier, composer, 0, 0);
            // dirty >> 9 & 0xe moves rowData's slot bits (10 to 12) into the callee's first slot.
            // For example, 2048 >> 9 = 4 passes rowData as changed.
            t_2.u(rowData, j1.e_2.J(modifierCompanion, 0.0F, Spacers.contentPadding, 0.0F, 0.0F, 13), false, null, null, null, null, null,
                    ComposeScreens.errorStateLambda, composer, dirty >> 9 & 0xe | 0x30000000, 508);
            composer.q(true);
        } else {
            composer.skipToGroupEnd();
        }
        j1_2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new AlarmComponentLambda(enabled, voidAction, voidAction2, rowData, repurposedOutputRef);
        }
    }

    /**
     * Gates the scanner on camera permission. It remembers whether something was shown, whether
     * permission is granted, and a permission state bound to the hosting Activity. It registers a
     * result launcher, a lifecycle-keyed effect and a launch effect, then renders a full-size box
     * with themed content that receives all of that state.
     */
    public static final void requestCameraPermission(QrScannerViewModel appViewModel, final Function0 onBackClick, Composer composer, final int bitmapStream) {
        ComposerImpl composer3 = (ComposerImpl) composer;
        composer3.startRestartGroup(-1042754513);
        // appViewModel contributes 4 or 2 and onBackClick 32 or 16. The check below uses the same
        // 0x13 and 18 pattern as showIndexedText.
        int family = (composer3.changedInstance(appViewModel) ? 4 : 2) | bitmapStream | (composer3.changedInstance(onBackClick) ? 32 : 16);
        if (composer3.T(family & 1, (family & 0x13) != 18)) {
            p2_2 contextLocal = AndroidCompositionLocals_androidKt.b;
            Context context = (Context) composer3.consume(contextLocal);
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer3.consume(h7.d_2.a);
            Object shownValue = composer3.rememberedValue();
            r2.e_2 empty = r2.k_2.a;
            // shownState starts false and is created only on the first composition of this call
            // site, since no input invalidates it.
            if (shownValue == empty) {
                shownValue = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                composer3.updateRememberedValue(shownValue);
            }
            v0 shownState = (v0) shownValue;
            Object grantedValue = composer3.rememberedValue();
            if (grantedValue == empty) {
                // The granted flag is seeded once by comparing the CAMERA permission check with 0.
                // Later changes must be written into cameraGranted by the callbacks that capture
                // it.
                grantedValue = androidx.compose.runtime.d_2.j(w5.c.a(context, "android.permission.CAMERA") == 0);
                composer3.updateRememberedValue(grantedValue);
            }
            v0 cameraGranted = (v0) grantedValue;
            boolean viewModelChanged = composer3.changedInstance(appViewModel);
            Object resultValue = composer3.rememberedValue();
            // The result handler is rebuilt only when the view model instance changes, and it
            // captures both remembered states.
            if (viewModelChanged || resultValue == empty) {
                resultValue = new LambdaDispatcher(appViewModel, shownState, cameraGranted, 17);
                composer3.updateRememberedValue(resultValue);
            }
            Function1 onPermissionResult = (Function1) resultValue;
            composer3.d0(923020361);
            composer3.d0(1424240517);
            Context permissionContext = (Context) composer3.consume(contextLocal);
            composer3.d0(-1903070007);
            Object stateValue = composer3.rememberedValue();
            if (stateValue == empty) {
                // Walks the context wrappers to find the hosting activity.
                Context current = permissionContext;
                while (true) {
                    if (!(current instanceof ContextWrapper)) {
                        t9.d_2.i("Permissions should be called in the context of an Activity");
                        return;
                    }
                    // This test is ordered after the ContextWrapper test, which still holds
                    // because an Activity is itself a ContextWrapper. For example, a wrapper
                    // around an Activity fails here, is unwrapped once, and matches on the next
                    // pass.
                    if (current instanceof Activity) {
                        Activity activity = (Activity) current;
                        // The permission state is remembered once with the context seen first. A
                        // different context on a later composition does not rebuild it.
                        stateValue = new xk.a_2(permissionContext, activity);
                        composer3.updateRememberedValue(stateValue);
                        break;
                    }
                    current = ((ContextWrapper) current).getBaseContext();
                }
            }
            xk.a_2 permissionState = (xk.a_2) stateValue;
            composer3.q(false);
            h0_2.a(permissionState, null, composer3, 0);
            androidx.fragment.app.v0 contract = new androidx.fragment.app.v0(4);
            composer3.d0(-1903069605);
            // The result callback is rebuilt when the permission state or onPermissionResult
            // changes, so the launcher reports to the current handler.
            boolean launcherChanged = composer3.changed(permissionState) | composer3.changedInstance(onPermissionResult);
            Object callbackValue = composer3.rememberedValue();
            if (launcherChanged || callbackValue == empty) {
                callbackValue = new a1.f_2(20, permissionState, onPermissionResult);
                composer3.updateRememberedValue(callbackValue);
            }
            Function1 onResult = (Function1) callbackValue;
            composer3.q(false);
            // The contract and callback are handed to vb_2.b with flag 8, and the returned
            // launcher is then paired with the permission state in p_2.c.
            i_2 launcher = vb_2.b(contract, onResult, composer3, 8);
            p_2.c(permissionState, launcher, new a1.f_2(19, permissionState, launcher), composer3);
            composer3.q(false);
            composer3.q(false);
            // The lifecycle effect captures the context, view model, lifecycle owner and granted
            // state, so it is rebuilt when any of the first three instances change.
            boolean effectChanged = composer3.changedInstance(context) | composer3.changedInstance(appViewModel) | composer3.changedInstance(lifecycleOwner);
            Object effectValue = composer3.rememberedValue();
            if (effectChanged || effectValue == empty) {
                LifecycleEffectLambda effect = new LifecycleEffectLambda(lifecycleOwner, context, appViewModel, cameraGranted, 20);
                composer3.updateRememberedValue(effect);
                effectValue = effect;
            }
            // The effect is keyed on lifecycleOwner, so a new owner gives a new key for p_2.d.
            p_2.d(lifecycleOwner, (Function1) effectValue, composer3);
            boolean stateChanged = composer3.changed(permissionState);
            Object launchValue = composer3.rememberedValue();
            if (stateChanged || launchValue == empty) {
                launchValue = new androidx.lifecycle.o_2(permissionState, cameraGranted, null, 23);
                composer3.updateRememberedValue(launchValue);
            }
            Function2 permissionEffect = (Function2) launchValue;
            // Unit.INSTANCE is a constant key, so the key never differs between recompositions.
            // Only the remembered lambda is replaced, when permissionState changes.
            p_2.h(Unit.INSTANCE, composer3, permissionEffect);
            Modifier fillSize = k2.d(g3.o_2.b, 1.0F);
            t0_2 boxPolicy = q_2.d(g3.c.a, false);
            int keyHash = Long.hashCode(composer3.T);
            h_2 localMap = composer3.m();
            Modifier materialized = g3.a_2.c(fillSize, composer3);
            f_2 nodeFactory = f4.g_2.b;
            composer3.startNode();
            if (composer3.inserting) {
                composer3.createNode(nodeFactory);
            } else {
                composer3.useNode();
            }
            p_2.B(boxPolicy, composer3, f4.g_2.f);
            p_2.B(localMap, composer3, f4.g_2.e);
            p_2.v(composer3, keyHash, f4.g_2.g);
            p_2.y(composer3, f4.g_2.h);
            p_2.B(materialized, composer3, f4.g_2.d);
            // All remembered state, the view model and the back callback are passed into one
            // ThemeWrapper-wrapped lambda, so the visible content is built from this shared state.
            ThemeWrapper.wrap(z2.d_2.d(1942428637, new ComposeLambda(appViewModel, onBackClick, permissionState, cameraGranted, shownState, 14), composer3), composer3, 6);
            composer3.q(true);
        } else {
            composer3.skipToGroupEnd();
        }
        j1_2 scope = composer3.endRestartGroup();
        if (scope != null) {
            // The same ScannerRestartLambda class is used by showScannerScreen. The trailing 1
            // here differs from the 0 used there.
            scope.d = new ScannerRestartLambda(appViewModel, onBackClick, bitmapStream, 1);
        }
    }

    /**
     * A themed text button with click action and optional modifier. Bit 2 of defaults means the
     * modifier was omitted, and in that case Modifier's companion replaces it.
     */
    public static final void showTextButton(String text, Function0 onClick, Modifier modifier, Composer input, int changed, int defaults) {
        ComposerImpl composer = (ComposerImpl) input;
        composer.startRestartGroup(-1965050020);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        // A defaulted modifier is marked static (0x30) in its slot, so it never forces
        // recomposition by itself.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        int dirtyWithClick = dirty | (composer.changedInstance(onClick) ? 256 : 128);
        // 0x93 keeps bit 0 and the low bits of text, modifier and onClick, and 146 (2 + 16 + 128)
        // is the all-unchanged pattern.
        if (composer.T(dirtyWithClick & 1, (dirtyWithClick & 0x93) != 146)) {
            // showScannerScreen passes null with defaults 2, so this is where its null modifier
            // becomes a real one.
            actualModifier = modifierDefault != 0 ? g3.o_2.b : actualModifier;
            y1_2 contentPadding = i0_2.a;
            // onClick's bits (7 to 9) shift right by 6 into the callee's first slot, and the
            // modifier bits stay in place under 0x70. For example, a changed onClick (256) becomes
            // 4.
            t_2.o(onClick, actualModifier, false, null, i0_2.g(((g1_2) composer.consume(h1_2.a)).p, 0L, composer, 14), null, null, null,
                    z2.d_2.d(1134813902, new TextContentLambda(text, 8), composer), composer,
                    dirtyWithClick >> 6 & 0xe | 0x30000000 | dirtyWithClick & 0x70, 492);
        } else {
            composer.skipToGroupEnd();
        }
        j1_2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.d = new TextButtonRestartLambda(text, actualModifier, onClick, changed, defaults);
        }
    }

    /**
     * Renders the scanner: a full-size preview built from a factory lambda, a back control at the
     * top, a bottom column with the scan button, a snackbar host, and an optional overlay. Camera,
     * executor, analyzer and message state are remembered here and shared by the effects and the
     * preview factory.
     */
    public static final void showScannerScreen(QrScannerViewModel qrScannerViewModel, final Function0 voidAction, Composer composer, final int repurposedOutputRef) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1239075325);
        // The flag layout matches requestCameraPermission: view model 4 or 2, back callback 32 or
        // 16.
        int dirty = repurposedOutputRef | (composer2.changedInstance(qrScannerViewModel) ? 4 : 2) | (composer2.changedInstance(voidAction) ? 32 : 16);
        if (composer2.T(dirty & 1, (dirty & 0x13) != 18)) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer2.consume(h7.d_2.a);
            Object scopeValue = composer2.rememberedValue();
            r2.e_2 empty = r2.k_2.a;
            // The coroutine scope, snackbar host, overlay flag, executor, analyzer and camera
            // state each have no invalidation input, so each is created once per call site and
            // reused after that.
            if (scopeValue == empty) {
                scopeValue = p_2.o(composer2);
                composer2.updateRememberedValue(scopeValue);
            }
            qt.x_2 coroutineScope = (qt.x_2) scopeValue;
            Object hostValue = composer2.rememberedValue();
            if (hostValue == empty) {
                hostValue = new e8_2();
                composer2.updateRememberedValue(hostValue);
            }
            e8_2 snackbarHost = (e8_2) hostValue;
            Object visibleValue = composer2.rememberedValue();
            if (visibleValue == empty) {
                visibleValue = androidx.compose.runtime.d_2.j(Boolean.FALSE);
                composer2.updateRememberedValue(visibleValue);
            }
            v0 surfaceVisible = (v0) visibleValue;
            Object executorValue = composer2.rememberedValue();
            if (executorValue == empty) {
                // One single-thread executor per call site. It is passed both to the dispose
                // lambda and to the preview factory.
                executorValue = Executors.newSingleThreadExecutor();
                composer2.updateRememberedValue(executorValue);
            }
            ExecutorService service = (ExecutorService) executorValue;
            Object analyzerValue = composer2.rememberedValue();
            if (analyzerValue == empty) {
                // The analyzer captures the view model seen on first composition. Because it is
                // never rebuilt, a later view model instance does not reach it.
                analyzerValue = new CodeAnalyzer(new FederationCallback(qrScannerViewModel, 1), new AnalyzerLambda(12));
                composer2.updateRememberedValue(analyzerValue);
            }
            CodeAnalyzer analyzer = (CodeAnalyzer) analyzerValue;
            Object cameraValue = composer2.rememberedValue();
            if (cameraValue == empty) {
                cameraValue = androidx.compose.runtime.d_2.j(null);
                composer2.updateRememberedValue(cameraValue);
            }
            v0 cameraState = (v0) cameraValue;
            String firstMessage = StringResolver.getString(composer2, 2132018071);
            String secondMessage = StringResolver.getString(composer2, 2132018072);
            // The message effect lambda is rebuilt when the view model, scope or either resolved
            // string changes, so a locale change yields new message text.
            boolean messagesChanged = composer2.changedInstance(qrScannerViewModel) | composer2.changedInstance(coroutineScope)
                    | composer2.changed(firstMessage) | composer2.changed(secondMessage);
            Object messageEffectValue = composer2.rememberedValue();
            if (messagesChanged || messageEffectValue == empty) {
                messageEffectValue = new ConfigStore(qrScannerViewModel, firstMessage, secondMessage, snackbarHost, coroutineScope, null, 8);
                composer2.updateRememberedValue(messageEffectValue);
            }
            Function2 messageEffect = (Function2) messageEffectValue;
            Unit unit = Unit.INSTANCE;
            // Keyed on the constant Unit, like the permission effect above.
            p_2.h(unit, composer2, messageEffect);
            boolean analyzerChanged = composer2.changedInstance(analyzer) | composer2.changedInstance(service);
            Object disposeValue = composer2.rememberedValue();
            if (analyzerChanged || disposeValue == empty) {
                // Bundles the analyzer, executor and camera state for p_2.d, and is rebuilt only
                // if the analyzer or executor instance changes. Both are remembered once, so in
                // practice it is built a single time.
                disposeValue = new LambdaDispatcher(analyzer, service, cameraState, 18);
                composer2.updateRememberedValue(disposeValue);
            }
            p_2.d(unit, (Function1) disposeValue, composer2);
            g3.o_2 modifierCompanion = g3.o_2.b;
            Modifier fillSize = k2.d(modifierCompanion, 1.0F);
            j_2 topStart = g3.c.a;
            t0_2 boxPolicy = q_2.d(topStart, false);
            int keyHash = Long.hashCode(composer2.T);
            h_2 localMap = composer2.m();
            Modifier materialized = g3.a_2.c(fillSize, composer2);
            f_2 nodeFactory = f4.g_2.b;
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            e_2 setMeasurePolicy = f4.g_2.f;
            p_2.B(boxPolicy, composer2, setMeasurePolicy);
            e_2 setLocalMap = f4.g_2.e;
            p_2.B(localMap, composer2, setLocalMap);
            e_2 setKeyHash = f4.g_2.g;
            p_2.v(composer2, keyHash, setKeyHash);
            f4.d_2 initNode = f4.g_2.h;
            p_2.y(composer2, initNode);
            e_2 setModifier = f4.g_2.d;
            p_2.B(materialized, composer2, setModifier);
            Modifier previewModifier = k2.d(modifierCompanion, 1.0F);
            // The preview factory is rebuilt when the executor, analyzer, lifecycle owner, view
            // model, scope or second message changes. firstMessage is not captured, so it is not
            // part of this test.
            boolean previewChanged = composer2.changedInstance(service) | composer2.changedInstance(analyzer) | composer2.changedInstance(lifecycleOwner)
                    | composer2.changedInstance(qrScannerViewModel) | composer2.changedInstance(coroutineScope) | composer2.changed(secondMessage);
            Object factoryValue = composer2.rememberedValue();
            if (previewChanged || factoryValue == empty) {
                factoryValue = new PreviewFactoryLambda(lifecycleOwner, qrScannerViewModel, secondMessage, cameraState, service, analyzer,
                        snackbarHost, coroutineScope, 2);
                composer2.updateRememberedValue(factoryValue);
            }
            // Flag 48 marks the modifier slot static, and 4 is passed as the trailing defaults
            // argument.
            f5.k_2.b((Function1) factoryValue, previewModifier, null, composer2, 48, 4);
            Modifier topBarModifier = j1.e_2.F(k2.f(modifierCompanion, 1.0F), Spacers.contentPadding);
            t0_2 topBarPolicy = q_2.d(topStart, false);
            int topBarKeyHash = Long.hashCode(composer2.T);
            h_2 topBarLocalMap = composer2.m();
            Modifier topBarMaterialized = g3.a_2.c(topBarModifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            p_2.B(topBarPolicy, composer2, setMeasurePolicy);
            p_2.B(topBarLocalMap, composer2, setLocalMap);
            w_2.x(topBarKeyHash, composer2, setKeyHash, composer2, initNode);
            p_2.B(topBarMaterialized, composer2, setModifier);
            j_2 backAlignment = g3.c.y;
            u_2 boxScope = u_2.a;
            // dirty >> 3 & 0xe moves voidAction's slot into the callee's first slot. For example,
            // a changed back callback (32) becomes 4.
            t_2.k(voidAction, boxScope.a(modifierCompanion, backAlignment), false, null, null, ComposeScreens.emptyStateLambda, composer2,
                    0x180000 | dirty >> 3 & 0xe, 60);
            composer2.q(true);
            j_2 bottomAlignment = g3.c.N;
            // The controls column is aligned with g3.c.N and lifted by Spacers.bottomPadding, with
            // items spaced by Spacers.itemSpacing.
            Modifier controlsModifier = j1.e_2.J(boxScope.a(modifierCompanion, bottomAlignment), 0.0F, 0.0F, 0.0F, Spacers.bottomPadding, 7);
            g3.h_2 centerHorizontally = g3.c.Z;
            s0_2 arrangement = k_2.a;
            j1.y_2 columnPolicy = x_2.a(k_2.h(Spacers.itemSpacing), centerHorizontally, composer2, 48);
            int columnKeyHash = Long.hashCode(composer2.T);
            h_2 columnLocalMap = composer2.m();
            Modifier columnMaterialized = g3.a_2.c(controlsModifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            p_2.B(columnPolicy, composer2, setMeasurePolicy);
            p_2.B(columnLocalMap, composer2, setLocalMap);
            w_2.x(columnKeyHash, composer2, setKeyHash, composer2, initNode);
            p_2.B(columnMaterialized, composer2, setModifier);
            String buttonText = StringResolver.getString(composer2, 2132018083);
            boolean viewModelChanged = composer2.changedInstance(qrScannerViewModel);
            Object clickValue = composer2.rememberedValue();
            if (viewModelChanged || clickValue == empty) {
                // The scan action captures the view model and the overlay flag, and is rebuilt
                // only when the view model changes.
                clickValue = new ScanButtonLambda(qrScannerViewModel, surfaceVisible, 1);
                composer2.updateRememberedValue(clickValue);
            }
            // Passing null with defaults 2 makes showTextButton substitute Modifier's companion
            // and mark the modifier slot static.
            showTextButton(buttonText, (Function0) clickValue, null, composer2, 0, 2);
            ((ScannerConfig) ((is.g_2) qrScannerViewModel.lazyConfig).getValue()).getClass();
            composer2.c0(-1199458015);
            composer2.q(false);
            composer2.q(true);
            // The snackbar host gets its own box with the same bottom alignment as the controls
            // column, emitted after it.
            Modifier hostModifier = boxScope.a(modifierCompanion, bottomAlignment);
            t0_2 hostPolicy = q_2.d(topStart, false);
            int hostKeyHash = Long.hashCode(composer2.T);
            h_2 hostLocalMap = composer2.m();
            Modifier hostMaterialized = g3.a_2.c(hostModifier, composer2);
            composer2.startNode();
            if (composer2.inserting) {
                composer2.createNode(nodeFactory);
            } else {
                composer2.useNode();
            }
            p_2.B(hostPolicy, composer2, setMeasurePolicy);
            p_2.B(hostLocalMap, composer2, setLocalMap);
            w_2.x(hostKeyHash, composer2, setKeyHash, composer2, initNode);
            p_2.B(hostMaterialized, composer2, setModifier);
            // The host reads snackbarHost, the same instance the message effect and preview
            // factory receive, so messages queued through them appear here at error level.
            ComponentUiKt.showSnackbarHost(snackbarHost, MessageLevel.ERROR, false, composer2, 54, 4);
            composer2.q(true);
            composer2.q(true);
            // The overlay is composed only while surfaceVisible is true. Its dismiss lambda is
            // remembered once and captures the same flag.
            if ((Boolean) surfaceVisible.getValue()) {
                composer2.c0(-1945965479);
                Object dismissValue = composer2.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateUpdateLambda(18, surfaceVisible);
                    composer2.updateRememberedValue(dismissValue);
                }
                // Flag 6 marks the dismiss lambda as static for showSurface.
                showSurface((Function0) dismissValue, composer2, 6);
                composer2.q(false);
            } else {
                composer2.c0(-1945892443);
                composer2.q(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        j1_2 scope = composer2.endRestartGroup();
        if (scope != null) {
            // The same restart class is used as in requestCameraPermission, here with trailing 0.
            scope.d = new ScannerRestartLambda(qrScannerViewModel, voidAction, repurposedOutputRef, 0);
        }
    }

    // Dismisses the message currently shown, then shows the new one.
    public static final void showSnackbarMessage(e8_2 sheetCallbackState, qt.x_2 coroutineScope, String str) {
        // The current message is fetched through a() and, when present, is cast to b8_2 before its
        // a() is called. A non-null value of another z7_2 type would fail this cast.
        z7_2 prev = sheetCallbackState.a();
        if (prev != null) {
            b8_2 unShiftFile = (b8_2) prev;
            unShiftFile.a();
        }
        // The new text is passed with the host to a SuspendLambdaTask run through coroutineScope
        // rather than shown directly here. Its trailing arguments are the fixed null, null and 3
        // seen in this call.
        qt.a0_2.B(coroutineScope, null, null, new SuspendLambdaTask(sheetCallbackState, str, null, 21), 3);
    }
}
