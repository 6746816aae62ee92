/*
 * Holds the views of a navigation screen, including the app bar, bottom navigation, a side
 * NavigationView, toolbar buttons and title, plus two nested bindings, in final fields assigned
 * once by the constructor. It does no lookup or null checking itself, so whoever constructs it
 * must pass the right views in the right positions.
 */
package app.bindings;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import viewbinding.ViewBinding;

public final class NavigationDrawerBinding implements ViewBinding
{
    public final AppBarLayout appBarLayout;
    public final BottomNavigationView bottomNavigation;
    /**
     * contentBinding and navigationHeaderBinding hold nested binding objects rather than views.
     */
    public final SettingsMenuBinding contentBinding;
    /**
     * There are two DrawerLayout fields, drawerLayout and contentDrawer; the constructor receives
     * drawerLayout first and contentDrawer tenth.
     */
    public final DrawerLayout contentDrawer;
    public final DrawerLayout drawerLayout;
    public final SideMenuBinding navigationHeaderBinding;
    public final NavigationView navigationView;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final ComposeView composeView;
    public final ImageView logoImage;
    public final ImageButton menuButton;
    public final ImageButton notificationButton;
    public final ImageButton searchButton;
    public final TextView titleView;
    public final ComposeView toolbarComposeView;
    
    /**
     * Parameter order differs from field order, and several parameters share a type (three
     * ImageButtons, two LinearLayouts, two ComposeViews, two DrawerLayouts), so swapping them
     * compiles while binding the wrong view.
     */
    public NavigationDrawerBinding(final DrawerLayout drawerLayout, final ComposeView composeView, final LinearLayout headerLayout, final ImageButton menuButton, final ImageButton notificationButton, final LinearLayout footerLayout, final ImageButton searchButton, final AppBarLayout appBarLayout, final BottomNavigationView bottomNavigation, final DrawerLayout contentDrawer, final ImageView logoImage, final ComposeView toolbarComposeView, final NavigationView navigationView, final SideMenuBinding navigationHeaderBinding, final SettingsMenuBinding contentBinding, final TextView titleView) {
        this.drawerLayout = drawerLayout;
        this.composeView = composeView;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.notificationButton = notificationButton;
        this.footerLayout = footerLayout;
        this.searchButton = searchButton;
        this.appBarLayout = appBarLayout;
        this.bottomNavigation = bottomNavigation;
        this.contentDrawer = contentDrawer;
        this.logoImage = logoImage;
        this.toolbarComposeView = toolbarComposeView;
        this.navigationView = navigationView;
        this.navigationHeaderBinding = navigationHeaderBinding;
        this.contentBinding = contentBinding;
        this.titleView = titleView;
    }
}
