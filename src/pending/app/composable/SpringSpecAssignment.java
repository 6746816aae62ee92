/*
 * When invoked, overwrites all three spec fields of the shared holder with the providers captured
 * at construction, then returns Unit. Both variant values run the same assignments, so variant
 * does not change the outcome.
 */
package app.composable;

import app.ui.actions.SpringSpecProvider;
import is.Unit;
import xs.Function0;

public final class SpringSpecAssignment implements Function0 {
    public final int variant;
    public final SpringSpecHolder holder;
    public final SpringSpecProvider firstSpec;
    public final SpringSpecProvider secondSpec;
    public final SpringSpecProvider thirdSpec;

    /**
     * Nothing is checked here, so null providers are stored as given and later written into the
     * holder as null.
     */
    public SpringSpecAssignment(SpringSpecHolder holder, SpringSpecProvider firstSpec, SpringSpecProvider secondSpec,
            SpringSpecProvider thirdSpec, int variant) {
        this.variant = variant;
        this.holder = holder;
        this.firstSpec = firstSpec;
        this.secondSpec = secondSpec;
        this.thirdSpec = thirdSpec;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    SpringSpecHolder holder = this.holder;
                    // Each invocation replaces whatever the holder held before, so the last
                    // assignment invoked determines the holder's specs.
                    holder.firstSpec = firstSpec;
                    holder.secondSpec = secondSpec;
                    holder.thirdSpec = thirdSpec;
                    break;
                }
            default:
                {
                    SpringSpecHolder holder = this.holder;
                    holder.firstSpec = firstSpec;
                    holder.secondSpec = secondSpec;
                    holder.thirdSpec = thirdSpec;
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
