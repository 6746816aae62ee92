package com.amazon.aws.console.mobile.multiplatform.lib.assistant.ui;

import android.view.KeyEvent;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.amazon.aws.console.mobile.multiplatform.lib.q.model.Utterance;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.UtteranceCustomerFeedback;
import com.amazon.aws.console.mobile.multiplatform.lib.q.model.enums.UtteranceFeedbackType;

import r2.v0;

// Submits the feedback when Enter is pressed and at least one feedback type is selected.
final class FeedbackScreenKt$feedbackScreen$2$1$3$1$2$1 implements xs.l {
    final SnapshotStateList<UtteranceFeedbackType> $feedbackStateList;
    final xs.l $onSubmitFeedbackAction;
    final Utterance $utterance;
    final v0 $promptText;

    public FeedbackScreenKt$feedbackScreen$2$1$3$1$2$1(SnapshotStateList<UtteranceFeedbackType> feedbackStateList,
            xs.l onSubmitFeedbackAction, Utterance utterance, v0 promptText) {
        $feedbackStateList = feedbackStateList;
        $onSubmitFeedbackAction = onSubmitFeedbackAction;
        $utterance = utterance;
        $promptText = promptText;
    }

    /**
     * The argument is unwrapped from the key event wrapper to the platform KeyEvent it holds.
     */
    @Override
    public Object invoke(Object keyEvent) {
        return invoke_ZmokQxo(((y3.b_2) keyEvent).a);
    }

    /**
     * Returns true only when Enter is pressed and at least one type is selected; otherwise false
     * so the key passes on. Only the key-down action triggers a submit.
     */
    public final Boolean invoke_ZmokQxo(KeyEvent event) {
        boolean handled;
        if (y3.a_2.a(y3.c.a(event.getKeyCode()), y3.a_2.r) && !$feedbackStateList.isEmpty()) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                $onSubmitFeedbackAction.invoke(new UtteranceCustomerFeedback($utterance, $feedbackStateList.toList(),
                        (String) $promptText.getValue()));
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
