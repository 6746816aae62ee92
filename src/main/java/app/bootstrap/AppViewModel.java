/*
 * Android ViewModel that holds the Application; the getClass() call throws early if the argument
 * is null.
 */
package app.bootstrap;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public final class AppViewModel extends AndroidViewModel {
   public AppViewModel(Application application) {
      super(application);
      application.getClass();
   }
}
