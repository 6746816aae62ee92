/*
 * Resume frame for AnimationRunner.resumeTween. invokeSuspend stores the incoming result, sets the
 * sign bit of resumeLabel, then calls resumeTween again with this frame, which carries result and
 * savedState.
 */
package app.ui.actions;

public final class ResumeContinuationTween extends os.c {
    public Object result;
    public int resumeLabel;
    public Object savedState;
    public final AnimationRunner owner;

    public ResumeContinuationTween(AnimationRunner animationRunner, os.c continuation) {
        super(continuation);
        this.owner = animationRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return AnimationRunner.resumeTween(this.owner, this);
    }
}
