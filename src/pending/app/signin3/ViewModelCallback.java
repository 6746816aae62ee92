/*
 * One Function1 whose behaviour is picked by caseIndex, each case acting on the same
 * IdentityListViewModel. Case 0 drops Unknown-type identities from a list before handing it on,
 * and case 1 logs a biometric status code. Case 2 applies a biometric-enabled flag to the view
 * model's state. Any other index expects a Boolean and builds a MultiVariantSuspendLambda for the
 * view model.
 */
package app.signin3;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.m0;

import com.amazon.aws.console.mobile.signin.identity_model.model.Identity;

import app.identity.IdentityType;

import app.analytics2.AnalyticsManager;

import app.util.BiometricAnalytics;

import analytics.EventRecorder;
import analytics.MetricParameter;

import app.bootstrap.MultiVariantSuspendLambda;

import is.Unit;

import qt.a0_2;

import xs.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ViewModelCallback implements Function1 {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 takes the default branch.
     */
    public final int caseIndex;
    public final IdentityListViewModel viewModel;

    public ViewModelCallback(IdentityListViewModel identitylistviewmodel, int i) {
        caseIndex = i;
        viewModel = identitylistviewmodel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0: {
                Iterable iterable = (List) obj;
                m0 v = viewModel.identitiesLiveData;
                // Throws NullPointerException for a null list before any filtering.
                iterable.getClass();
                ArrayList arrayList = new ArrayList();
                for (Object element : iterable) {
                    if (((Identity) element).getType() != IdentityType.Unknown) {
                        arrayList.add(element);
                    }
                }
                v.i(arrayList);
                break;
            }
            case 1: {
                // Unboxing a null Integer throws NullPointerException.
                int bTy = ((Integer) obj).intValue();
                BiometricAnalytics.logBiometricStatus(viewModel.getAnalytics(), bTy);
                break;
            }
            case 2: {
                Boolean boxed = (Boolean) obj;
                boolean value = boxed.booleanValue();
                IdentityListViewModel vm = viewModel;
                // The UI state gets the value as given, while biometricFlag gets its negation.
                // True also records the success message; false records nothing.
                vm.biometricState.setValue(boxed);
                vm.updateBiometricFlag(!value);
                if (value) {
                    EventRecorder analytics = vm.getAnalytics();
                    MetricParameter mp = new MetricParameter("a_f_bio_icon_en_success_shown", 0, 6, null);
                    ((AnalyticsManager) analytics).recordMessage(mp);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) obj).getClass();
                IdentityListViewModel vm = viewModel;
                vm.getClass();
                a0_2.B(i1_2.h(vm), null, null, new MultiVariantSuspendLambda(vm, null, 6), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
