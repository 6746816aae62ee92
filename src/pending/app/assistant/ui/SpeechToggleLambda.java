/*
 * A Function2 that, given a Composer, calls IntelligenceInputKt.FilePickerButton with the captured
 * flag, long value and callback, and returns Unit.
 */
package app.assistant.ui;

import is.Unit;

import r2.Composer;

import xs.Function2;

public final class SpeechToggleLambda implements Function2 {
    public final boolean $enabled;
    /**
     * A long value, forwarded as the second argument of FilePickerButton.
     */
    public final long $isRecording;
    public final xs.a_2 $content;

    public SpeechToggleLambda(boolean enabled, long isRecording, xs.a_2 content, int i) {
        this.$enabled = enabled;
        this.$isRecording = isRecording;
        this.$content = content;
    }

    @Override // xs.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        IntelligenceInputKt.FilePickerButton(this.$enabled, this.$isRecording, this.$content, composer, r2.p_2.D(1));
        return Unit.INSTANCE;
    }
}
