/*
 * Packed text-unit helpers and a sign-in welcome composable. The long helpers put a float's raw
 * bits in the low 32 bits and keep the caller's upper bits; checkSpecifiedType rejects values
 * whose bits 32 to 39 are all zero. renderSignInWelcome remembers two boolean states from the view
 * model and keys a replace group on their values. For a signed-out user it logs a welcome-view
 * event and shows SettingsScreenContent through applyScheme.
 */
package app.util;

import analytics.AcmaMetric;
import analytics.AnalyticsEventFactory;
import analytics.AnalyticsEvents;
import analytics.EventRecorder;
import analytics.ViewName;
import app.analytics2.AnalyticsManager;
import app.dispatch3.SettingsScreenContent;
import app.lambdas.ComposableLambdas;
import app.lazy.Lazy;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.ComposerImpl;
import app.runtime.ComposerKt;
import app.runtime.EmptyMarker;
import app.runtime.MutableBooleanState;
import app.runtime.RecomposeScopeImpl;
import app.runtime.SlotReader;
import app.runtime.State;
import app.runtime.ValuePair;
import app.signin3.SignInSdkViewModel;
import app.unit.Checks;
import app.unit.PackedTextUnit;
import app.unit.PackedTextUnitType;

public abstract class ScreenHelpers {
    public static final void checkSpecifiedType(long j) {
        PackedTextUnitType[] packedTextUnitTypeArr = PackedTextUnit.types;
        // 1095216660480 is 255 << 32, so only bits 32 to 39 are tested; a value from intToPacked
        // has bit 32 set and passes.
        boolean z = (j & 1095216660480L) == 0;
        if (z) {
            Checks.fail("Cannot perform operation for Unspecified type.");
        }
    }

    public static final long packFloatWithBits(float f, long j) {
        long floatToRawIntBits = ((long) Float.floatToRawIntBits(f)) & 4294967295L;
        PackedTextUnitType[] packedTextUnitTypeArr = PackedTextUnit.types;
        // j must have nothing in its low 32 bits, since the OR would merge those bits with the
        // float's.
        return j | floatToRawIntBits;
    }

    public static final long doubleToPacked(double d) {
        // 4294967296 is 1L << 32. For example, doubleToPacked(1.5) gives (1L << 32) | the raw bits
        // of 1.5f, and the float cast rounds doubles.
        return packFloatWithBits((float) d, 4294967296L);
    }

    public static final long intToPacked(int i) {
        return packFloatWithBits((float) i, 4294967296L);
    }

    public static final void renderSignInWelcome(SignInSdkViewModel vm, Composer c, int num) {
        ComposerImpl composer = (ComposerImpl) c;
        composer.startRestartGroup(-528528117);
        // 4 marks vm as changed and 2 as unchanged. With num = 0 and the same vm, dirty is 2, so
        // shouldExecute gets 0 and false.
        int dirty = (composer.changed(vm) ? 4 : 2) | num;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {

            Object updateValue1 = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // On first composition the slot holds Empty, so vm's state object is stored; later
            // passes reuse it. The two remembers must keep their order, because slots are read in
            // sequence.
            if (updateValue1 == empty) {
                updateValue1 = vm.isSignedInState;
                composer.updateRememberedValue(updateValue1);
            }
            State boolState = (MutableBooleanState) updateValue1;

            Object updateValue2 = composer.rememberedValue();
            if (updateValue2 == empty) {
                updateValue2 = vm.isLoadingState;
                composer.updateRememberedValue(updateValue2);
            }
            State boolState2 = (MutableBooleanState) updateValue2;

            Object objVal1 = boolState.getValue();
            Object objVal2 = boolState2.getValue();
            SlotReader slotReader = composer.reader;
            int group = slotReader.currentGroup;

            // Key the group on both state values
            Object composerValue = ComposerKt.findValue(group < slotReader.currentEnd ? slotReader.slotAt(slotReader.slots, group) : null, objVal1, objVal2);
            if (composerValue == null) {
                composerValue = new ValuePair(objVal1, objVal2);
            }
            composer.startReplaceGroupWith(-1109364987, composerValue);
            // The branch follows vm.isSignedIn(), not the state values read above.
            if (!vm.isSignedIn()) {
                composer.startGroup(-30464937);
                // The event is rebuilt and tracked every time this branch executes, not only the
                // first time.
                AcmaMetric event = AnalyticsEventFactory.buildSignInEvent(AnalyticsEvents.Companion, ViewName.VIEW_SIGNIN_WELCOME, null, null, null, null, 126);
                ((AnalyticsManager) (EventRecorder) ((Lazy) vm.eventRecorder).getValue()).trackEvent(event);
                ColorSchemeKt.applyScheme(false, ComposableLambdas.rememberComposableLambda(-2050527198, new SettingsScreenContent(vm), composer), composer, 48);
                composer.endGroup(false);
            } else {
                // An empty group with its own key keeps the signed-in slot layout apart from the
                // signed-out one.
                composer.startGroup(-24314537);
                composer.endGroup(false);
            }

            // Closes the group opened by startReplaceGroupWith.
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scopeUpdateScope = composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // The restart block captures vm and num.
            scopeUpdateScope.block = new SettingsScreenContent(vm, num);
        }
    }
}
