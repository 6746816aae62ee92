package app.auth;

import androidx.lifecycle.i1_2;

import app.altano.SuspendTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qt.a0_2;

/**
 * A function wrapper for handling results.
 */
public final class ResultHandler implements Function1 {
    public final int id;
    public final SettingsViewModel owner;

    public ResultHandler(SettingsViewModel viewModel, int i) {
        this.id = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // id picks the action: 0 handles a failure, 1 (the push token result) runs region status
        // kind 0 (hub registration), other values run kind 1 (the opt-in result on loginChannel).
        switch (this.id) {
            case 0:
                Throwable th = (Throwable) obj;
                // Throws on a null throwable before any job is launched.
                th.getClass();
                SettingsViewModel value = this.owner;
                // Each case launches a coroutine in the view model's scope, so it is cancelled
                // when the model is cleared.
                a0_2.B(i1_2.h(value), null, null, new SuspendTask(value, th, null, 8), 3);
                break;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SettingsViewModel value2 = this.owner;
                a0_2.B(i1_2.h(value2), null, null, new RegionStatusJob(value2, booleanValue, 0), 3);
                break;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                SettingsViewModel value3 = this.owner;
                a0_2.B(i1_2.h(value3), null, null, new RegionStatusJob(value3, booleanValue2, 1), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
