package com.amazon.aws.console.mobile.plugin.navigation;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.amazon.aws.console.mobile.plugin.LayoutManager;
import com.amazon.aws.console.mobile.plugin.UIPluginManager;
import com.amazon.aws.console.mobile.plugin.util.CompatUtil;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CordovaInterface;

/**
 * The purpose of this class is to manage the navigation layout.
 *
 */
public class AWSNavigationLayoutManager extends LayoutManager<RelativeLayout> {
    private static final String TAG = "AWSNavigationLayoutManager";
    
    /**
     * Generate a nav layout ID for view management.
     */
    public final int NAV_LAYOUT_ID = CompatUtil.generateViewId();
    
    /**
     * View ID for the content frame.
     */
    private static final int APP_VIEW_ID = 100;
    
    /**
     * Construct the layout manager.
     * @param appView An instance of the CordovaWebView
     * @param ctx An instance of the CordovaInterface
     * @param layout An instance of the calling Activity's RelativeLayout
     */
    public AWSNavigationLayoutManager(CordovaWebView appView, CordovaInterface ctx, RelativeLayout layout) {
        super(appView, ctx, layout);
    }
    
    /**
     * Adds the Cordova WebView and the navigation views to the provided RelativeLayout.
     */
    @Override
    public void assembleLayout() {
        // Overscroll mode is available from API level 9
        if (Build.VERSION.SDK_INT >= 9) {
            appView.setOverScrollMode(CordovaWebView.OVER_SCROLL_IF_CONTENT_SCROLLS);
        }
        
        // Get the navigation UI plugin and construct its views
        AWSNavigationUIPlugin navPlugin = (AWSNavigationUIPlugin) UIPluginManager.getInstance().getPluginByClass(
            AWSNavigationUIPlugin.class);
        // Views must be constructed before the getters below are used and before layout rules
        // reference their IDs.
        navPlugin.constructViews();
        
        // Get the views for modification
        View actionBar = navPlugin.getActionBar();
        View regionTitle = navPlugin.getRegionTitleArea();
        RelativeLayout menuLayout = navPlugin.getMenuContainer();
        RelativeLayout overflowMenuLayout = navPlugin.getOverflowMenu();
        
        // The display metrics are filled in but not read anywhere in this method.
        WindowManager wm = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        
        // Configure the layout parameters
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams appViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams navViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The slide-out menu has a fixed width of 280 dp, converted to pixels for the current
        // screen density.
        LayoutParams menuViewParams = new LayoutParams(navPlugin.dpToPixels(280), LayoutParams.MATCH_PARENT);
        LayoutParams overflowMenuParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams behindMenuViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LayoutParams regionSelectorLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This reuses and changes the region title's existing parameters, so they must have been
        // set as RelativeLayout parameters in constructViews.
        LayoutParams regionTitleParams = (LayoutParams) regionTitle.getLayoutParams();
        
        navViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The chain is nav bar, then region title below it, then everything else below the region
        // title; an ID change on either breaks the stacking.
        regionTitleParams.addRule(RelativeLayout.BELOW, NAV_LAYOUT_ID);
        appViewParams.addRule(RelativeLayout.BELOW, navPlugin.REGION_TITLE_ID);
        menuViewParams.addRule(RelativeLayout.BELOW, navPlugin.REGION_TITLE_ID);
        overflowMenuParams.addRule(RelativeLayout.BELOW, navPlugin.REGION_TITLE_ID);
        behindMenuViewParams.addRule(RelativeLayout.BELOW, navPlugin.REGION_TITLE_ID);
        regionSelectorLayoutParams.addRule(RelativeLayout.BELOW, navPlugin.REGION_TITLE_ID);
        
        layout.setBackgroundColor(Color.WHITE);
        layout.setLayoutParams(containerParams);
        
        // Add the native nav bars.
        RelativeLayout navViewLayout = new RelativeLayout(ctx.getActivity());
        navViewLayout.setLayoutParams(navViewParams);
        navViewLayout.addView(actionBar);
        navViewLayout.setVisibility(View.VISIBLE);
        navViewLayout.setId(NAV_LAYOUT_ID);
        // Index 0 and the later indices only work if these addView calls run in this order on a
        // layout that starts out empty.
        layout.addView(navViewLayout, 0);
        
        // Add the region title display
        regionTitle.setLayoutParams(regionTitleParams);
        regionTitle.setVisibility(View.VISIBLE);
        layout.addView(regionTitle, 1);
        
        // Add the app view
        appView.setId(APP_VIEW_ID);
        appView.setLayoutParams(appViewParams);
        // Gives the web view focus once it is placed in the layout.
        appView.requestFocus(View.FOCUS_DOWN);
        // Appended without an index; after the two views above it lands at index 2, which the
        // later fixed indices 3 to 6 rely on.
        layout.addView(appView);
        
        // Add the view behind the slide out menu
        RelativeLayout behindMenuView = navPlugin.getBehindMenuView();
        behindMenuView.setLayoutParams(behindMenuViewParams);
        layout.addView(behindMenuView, 3);
        
        // Add the menu
        navPlugin.initSlidingMenu(menuLayout, menuViewParams);
        layout.addView(menuLayout, 4);
        
        // Add the overflow menu
        overflowMenuLayout.setLayoutParams(overflowMenuParams);
        layout.addView(overflowMenuLayout, 5);
        
        // Add the region selector
        RelativeLayout regionSelectorLayout = navPlugin.getRegionSelector();
        regionSelectorLayout.setLayoutParams(regionSelectorLayoutParams);
        layout.addView(regionSelectorLayout, 6);
    }
}
