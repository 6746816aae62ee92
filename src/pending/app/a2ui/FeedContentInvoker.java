/*
 * Re-runs one of two feed state screens when its restart scope fires. Kind 0 calls showErrorState
 * and any other kind calls showNoNetworkState, each with the stored text, content and change
 * flags.
 */
package app.a2ui;

import core.Unit;
import functions.Function1;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;

/** Restarts one of the feed state composables with updated change flags. */
    public final class FeedContentInvoker implements Function2 {
        public final int kind;
        public final String text;
        public final Function1 content;
        public final int changedFlags;

        public FeedContentInvoker(String str, Function1 function1, int i, int i2) {
            this.kind = i2;
            this.text = str;
            this.content = function1;
            this.changedFlags = i;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            int kind = this.kind;
            Composer composer = (Composer) obj;
            switch (kind) {
                case 0:
                    // Bit 1 is set on the stored flags before updateChangedFlags, so the restarted
                    // callee receives it in the flags it tests first when deciding whether to run
                    // its body.
                    int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                    FeedStateKt.showErrorState(this.text, this.content, composer, iUpdateChangedFlags);
                    break;
                default:
                    int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                    FeedStateKt.showNoNetworkState(this.text, this.content, composer, iUpdateChangedFlags2);
                    break;
            }
            return Unit.INSTANCE;
        }
    }
