package app.nav;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.t_2;

import app.util.hf_2;

import java.lang.ref.WeakReference;

import o7.a0_2;
import o7.f0_2;
import o7.f_2;
import o7.o_2;
import o7.p_2;

import t7.e_2;

/**
 * Reacts to destination changes reported through o_2.a by marking matching items of a navigation
 * view's menu as checked. The view is held only weakly. Once it has been collected, the listener
 * removes itself from controller.b.p and does no menu work.
 */
public final class NavigationMenuListener implements o_2 {
    public final WeakReference menuHost;
    public final f0_2 controller;

    public NavigationMenuListener(WeakReference weakReference, f0_2 controllerHolder) {
        this.menuHost = weakReference;
        this.controller = controllerHolder;
    }

    @Override
    public final void a(p_2 navController, a0_2 destination, Bundle bundle) {
        a0_2 navDestination = destination;
        t_2 navigationView = (t_2) this.menuHost.get();
        if (navigationView == null) {
            // the view is gone, so this listener unregisters itself
            e_2 impl = this.controller.b;
            impl.p.remove(this);
        } else if (!(navDestination instanceof f_2)) {
            Menu menu = navigationView.getMenu();
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                if (hf_2.a(item.getItemId(), navDestination)) {
                    item.setChecked(true);
                }
            }
        }
    }
}
