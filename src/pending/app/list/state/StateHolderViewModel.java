package app.list.state;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.o1_2;

public final class StateHolderViewModel extends o1_2 {

    /**
     * Set once in the constructor and never reassigned afterwards.
     */
    public final f1_2 state;


    public StateHolderViewModel(f1_2 state) {
        super();
        this.state = state;
    }

}
