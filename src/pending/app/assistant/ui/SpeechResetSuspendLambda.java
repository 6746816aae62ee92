/*
 * A coroutine body. When $isActive is true it clears the input text, writes false through
 * IntelligenceInputKt.writeFlag, and then either pauses input or starts recognition, depending on
 * audio permission. When $isActive is false it does nothing. create copies the captured references
 * into a new instance for each continuation, and invoke runs that copy's invokeSuspend straight
 * through, since that body contains no suspending call.
 */
package app.assistant.ui;

import android.content.Context;

import is.Unit;

import java.util.List;

import ms.Continuation;

import os.SuspendLambda;

import qt.CoroutineScope;

import r2.MutableState;
import r2.State;

import xs.Function2;

public final class SpeechResetSuspendLambda extends SuspendLambda implements Function2 {
    public final SpeechViewModel $viewModel;
    public final Context $context;
    public final MutableState $isActive;
    public final MutableState $inputText;
    public final MutableState $state;
    public final State $hasAudioPermission;
    public final MutableState $isPaused;
    public final State $isListening;

    public SpeechResetSuspendLambda(SpeechViewModel viewModel, Context context, MutableState isActive, MutableState inputText, MutableState state, State hasAudioPermission, MutableState isPaused, State isListening, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$context = context;
        this.$isActive = isActive;
        this.$inputText = inputText;
        this.$state = state;
        this.$hasAudioPermission = hasAudioPermission;
        this.$isPaused = isPaused;
        this.$isListening = isListening;
    }

    @Override // os.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance, but all instances share the same view model, context and
        // state objects.
        return new SpeechResetSuspendLambda(this.$viewModel, this.$context, this.$isActive, this.$inputText, this.$state, this.$hasAudioPermission, this.$isPaused, this.$isListening, continuation);
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeechResetSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // os.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        is.a_2.f(obj);
        List list = IntelligenceInputKt.gradientColors;
        // The states are read when the coroutine runs, not when the lambda was built, so their
        // latest values decide what happens.
        if ((Boolean) this.$isActive.getValue()) {
            this.$inputText.setValue("");
            IntelligenceInputKt.writeFlag(this.$state, false);
            boolean hasPermission = (Boolean) this.$hasAudioPermission.getValue();
            MutableState isPaused = this.$isPaused;
            // Without audio permission the input stays paused and no recognition session starts;
            // with it the code unpauses and starts listening.
            if (!hasPermission) {
                isPaused.setValue(Boolean.TRUE);
            } else {
                isPaused.setValue(Boolean.FALSE);
                // Skipped while already listening, because startListening would clear the partial
                // text and call startListening on the same recognizer again.
                if (!(Boolean) this.$isListening.getValue()) {
                    this.$viewModel.startListening(this.$context);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
