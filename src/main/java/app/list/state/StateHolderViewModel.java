/*
 * ViewModel that only exposes the SavedStateHandle it is given, so callers can keep state that
 * survives process recreation.
 */
package app.list.state;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class StateHolderViewModel extends ViewModel {

    public final SavedStateHandle state;


    public StateHolderViewModel(SavedStateHandle state) {
        super();
        this.state = state;
    }

}
