/*
 * Forwards navigation events from page script, such as menu, route, region, back button and
 * refresh changes, to the AWSNavigationUIPlugin that owns the native navigation views. Each call
 * to execute looks that plugin up from the UIPluginManager singleton and then matches the action
 * name. Most branches read their argument on the calling thread, then post a Runnable to the
 * activity's UI thread. That Runnable calls the matching plugin method and sends one final OK
 * result, or ERROR if the method throws. execute returns true once work is posted, before the
 * result is sent; unknown and null actions return false with no callback.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import com.amazon.aws.console.mobile.plugin.UIPluginManager;
import com.amazon.cordova.api.CallbackContext;
import com.amazon.cordova.api.CordovaPlugin;
import com.amazon.cordova.api.LOG;
import com.amazon.cordova.api.PluginResult;
import com.amazon.cordova.api.PluginResult.Status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the plugin providing bi-directional interaction between native and browser-based code.
 */
public class AWSNavigationCordovaPlugin extends CordovaPlugin {
    /**
     * Logger tag
     */
    private final static String TAG = "AWSNavigationCordovaPlugin";
    
    /**
     * Plugin action for when the menu has loaded and menu items are available to display.
     */
    private static final String MENU_READY = "menuReady";
    
    /**
     * Plugin action for when the selected menu section has changed.
     */
    private static final String MENU_SECTION_CHANGED = "menuSectionChanged";
    
    /**
     * Plugin action for when the page has loaded and content available to display.
     */
    private static final String PAGE_LOADED = "pageLoaded";
    
    /**
     * Plugin action for triggering the handling of the back button being touched.
     */
    private static final String HANDLE_BACK_BUTTON = "handleBackButton";
    
    /**
     * Plugin action for triggering the handling of the menu button being touched.
     */
    private static final String HANDLE_MENU_BUTTON = "handleMenuButton";
    
    /**
     * Plugin action for setting the refresh bar configuration
     */
    private static final String SET_REFRESH_CONFIG = "setRefreshConfig";
    
    /**
     * Plugin action for when the action bar has loaded and menu items are available to display.
     */
    private static final String ACTION_BAR_READY = "actionBarReady";
    
    /**
     * Plugin action for setting the route that has been selected.
     */
    private static final String ROUTE_CHANGED = "routeChanged";

    /**
     * Plugin action for when the region selector has been loaded
     */
    private static final String REGIONS_READY = "regionsReady";

    /**
     * Plugin action for when the current region changed
     */
    private static final String REGION_CHANGED = "regionChanged";
    
    /**
     * Plugin action for showing the region selector
     */
    private static final String SHOW_REGIONS = "showRegions";

    /**
     * Plugin action for when refresh is completed
     */
    private static final String REFRESH_COMPLETE = "refreshComplete";
    
    /**
     * Plugin action for enabling the action bar
     */
    private static final String ENABLE_ACTION_BAR = "enableActionBar";
    
    /**
     * Plugin action for disabling the action bar
     */
    private static final String DISABLE_ACTION_BAR = "disableActionBar";

    @Override
    public boolean execute(String action, JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // Looked up again on every call rather than cached; if the lookup yields null, try-wrapped
        // branches catch the resulting NullPointerException and report ERROR.
        final AWSNavigationUIPlugin uiPlugin =
                (AWSNavigationUIPlugin) UIPluginManager.getInstance().getPluginByClass(AWSNavigationUIPlugin.class);
        // Stays false unless a branch below recognizes the action.
        boolean result = false;
        // Returns early for a null action; the constant-first equals checks below would also
        // reject it.
        if (action == null) {
            return false;
        } else if (PAGE_LOADED.equals(action)) {
            // Read before posting, so a missing or non-string argument throws JSONException out of
            // execute and nothing is scheduled.
            final String pageTitle = args.getString(0);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    uiPlugin.setPageTitle(pageTitle);
                    PluginResult pluginResult = new PluginResult(Status.OK);
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            // View changes must run on the UI thread, so the work is posted and the result is sent
            // later from there.
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (ROUTE_CHANGED.equals(action)) {
            final String route = args.getString(0);
            LOG.d(TAG, "routeChanged: " + route);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The result is chosen inside try/catch so that any exception from the UI
                    // plugin still answers the caller, with ERROR instead of OK.
                    PluginResult pluginResult;
                    try {
                        uiPlugin.setCurrentRoute(route);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    // Marks the single reply as final so the callback is released.
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (MENU_READY.equals(action) || MENU_SECTION_CHANGED.equals(action)) {
            // getJSONArray throws JSONException when argument 0 is not an array, ending execute
            // before anything is posted.
            final JSONArray menuConfig = args.getJSONArray(0);
            // The array is only logged here; it is passed unchanged to the UI plugin.
            LOG.d(TAG, "menuConfig json: " + menuConfig.toString());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.setMenuConfig(menuConfig);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (ACTION_BAR_READY.equals(action)) {
            // Argument 0 must be a JSON array describing the action bar, or JSONException leaves
            // execute.
            final JSONArray actionBarConfig = args.getJSONArray(0);
            LOG.d(TAG, "actionBarConfig json: " + actionBarConfig.toString());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.setActionBarConfig(actionBarConfig);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (REGIONS_READY.equals(action)) {
            // Region data arrives as a single JSON object, not an array, so getJSONObject is used.
            final JSONObject regionConfig = args.getJSONObject(0);
            LOG.d(TAG, "regionConfig json: " + regionConfig.toString());
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.setRegionConfig(regionConfig);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (REGION_CHANGED.equals(action)) {
            // The new region name is read as a string from argument 0 and applied on the UI
            // thread.
            final String currentRegion = args.getString(0);
            LOG.d(TAG, "regionChanged " + currentRegion);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.setCurrentRegion(currentRegion);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (SHOW_REGIONS.equals(action)) {
            // Takes no arguments; the UI plugin toggles the region selector, so repeated calls
            // alternate its state.
            LOG.d(TAG, "executing showRegions action");
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.toggleRegionSelector();
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (HANDLE_BACK_BUTTON.equals(action)) {
            LOG.d(TAG, "executing handleBackButton action");
            // The event string from argument 0 is passed through to the UI plugin unchanged.
            final String event = args.getString(0);
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.handleBackButton(event);
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (HANDLE_MENU_BUTTON.equals(action)) {
            // Takes no arguments; each call toggles the overflow menu.
            LOG.d(TAG, "executing handleMenuButton action");
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.toggleOverflowMenu();
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (REFRESH_COMPLETE.equals(action)) {
            // Script calls this when its refresh finishes, so the native refresh bar is hidden.
            LOG.d(TAG, "executing refreshComplete action");
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    PluginResult pluginResult;
                    try {
                        uiPlugin.hideRefreshBar();
                        pluginResult = new PluginResult(Status.OK);
                    } catch (Exception ex) {
                        pluginResult = new PluginResult(Status.ERROR);
                    }
                    pluginResult.setKeepCallback(false);
                    callbackContext.sendPluginResult(pluginResult);
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (SET_REFRESH_CONFIG.equals(action)) {
            // Unlike the other branches, this one runs on the thread that called execute, not the
            // UI thread, and replies at once.
            JSONObject obj = args.getJSONObject(0);
            // No try/catch surrounds this call, so an exception from setRefreshConfig leaves
            // execute instead of becoming an ERROR result.
            uiPlugin.setRefreshConfig(obj);
            PluginResult pluginResult = new PluginResult(Status.OK);
            pluginResult.setKeepCallback(false);
            callbackContext.sendPluginResult(pluginResult);
            result = true;
        } else if (ENABLE_ACTION_BAR.equals(action)) {
            LOG.d(TAG, "executing enableActionBar action");
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // This branch has no try/catch, so an exception from enableActionBar is not
                    // turned into an ERROR result.
                    uiPlugin.enableActionBar();
                    // success() sends an OK result with no payload.
                    callbackContext.success();
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        } else if (DISABLE_ACTION_BAR.equals(action)) {
            LOG.d(TAG, "executing enableActionBar action");
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // Same pattern as enableActionBar: no try/catch around the call, then an OK
                    // reply with no payload.
                    uiPlugin.disableActionBar();
                    callbackContext.success();
                }
            };
            cordova.getActivity().runOnUiThread(r);
            result = true;
        }
        // True only when a branch matched; the callback for posted work may arrive after this
        // return.
        return result;
    }
}
