/*
 * Builds and drives native navigation views laid over a Cordova web view: a top action bar with a
 * menu toggle, logo, page title, icon buttons and an overflow list; a refresh bar that slides down
 * over it during a pull; a sliding side menu with a dark area behind it; a region title strip; and
 * a modal region picker. Each construct method builds its view once, caches it in a field and
 * returns it, and the public getters call them, so hosts can fetch views in any order. JSON
 * configs from the web side arrive through setters, which rebuild the lists through their
 * adapters. Touch handlers feed finger positions to the refresh methods, and refreshPage and
 * fireDocumentEvent send events back to the page.
 */
package com.amazon.aws.console.mobile.plugin.navigation;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.aws.console.mobile.plugin.UIPlugin;
import com.amazon.aws.console.mobile.plugin.util.CompatUtil;
import com.amazon.aws.console.mobile.plugin.util.ResourceUtil;
import com.amazon.cordova.CordovaWebView;
import com.amazon.cordova.api.CordovaInterface;
import com.amazon.cordova.api.LOG;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds and manages custom navigation UI.
 *
 * The getXXX methods build the views on demand, so callers that need the UI objects before
 * constructViews() runs can obtain them there.
 */

public class AWSNavigationUIPlugin extends UIPlugin {
    
    private static final String TAG = "AWSNavigationUIPlugin";

    // JSON keys
    private static final String NAME_PROP = "name";
    /**
     * Keys read from the JSON configs: action bar entries hold an actionBar object whose icon
     * names an image; menu entries may hold event.detail.route, and updateMenu writes selected
     * into them and builds header rows from name; the refresh config holds initialText,
     * refreshingText and event; the region config holds icon and a regions array whose items hold
     * shortName and name.
     */
    private static final String ICON = "icon";
    private static final String INITIAL_REFRESH_TEXT_PROP = "initialText";
    private static final String REFRESHING_TEXT_PROP = "refreshingText";
    private static final String EVENT_PROP = "event";
    private static final String DETAIL_PROP = "detail";
    private static final String SELECTED_PROP = "selected";
    private static final String HEADER_PROP = "header";
    private static final String ROUTE_PROP = "route";
    private static final String REGIONS = "regions";
    private static final String SHORT_NAME = "shortName";
    private static final String ACTION_BAR = "actionBar";

    // Color constants
    public static final int ORANGE_BUTTON_DOWN_COLOR = Color.parseColor("#FF9900");

    public static final int BORDER_COLOR = Color.parseColor("#999999");
    public static final int REFRESH_BAR_COLOR = Color.parseColor("#444444");
    public static final int REFRESH_PROGRESS_BAR_COLOR = Color.parseColor("#FF9900");
    /**
     * Top-to-bottom gradient for the action bar background. The drop shadow pair repeats one
     * color, so that gradient is flat and only its alpha of 60 makes it a shade. The orange above
     * is the pressed-state background of every tappable action bar part built here.
     */
    public static final int[] DARK_GRADIENT = new int[]{Color.parseColor("#444444"),Color.parseColor("#222222")};
    public static final int[] DROP_SHADOW_GRADIENT = new int[]{Color.parseColor("#212121"),Color.parseColor("#212121")};
    public static final int REGION_TITLE_BACKGROUND_COLOR = Color.parseColor("#CCCCCC");

    // Dimension constants (virtual pixel measurements need to calculate how much content can fit)
    public final static int BUTTON_DIM_DIP_VALUE = 48;
    /**
     * Values named DIP are density-independent pixels and go through dpToPixels before use.
     * BUTTON_DIM_DIP_VALUE, 48, is both the square size of each action bar button and the distance
     * the refresh bar is moved up to hide it.
     */
    public final static int REGION_TITLE_HEIGHT_DIP_VALUE = 20;
    public final static int NAV_HEIGHT_DIP_VALUE = 48;
    private final static int MODAL_TOP_MARGIN_DIP_VALUE = 10;
    public final static int MENU_WIDTH_DIP_VALUE = 280;
    public final static int OVERFLOW_MENU_WIDTH_DIP_VALUE = 200;
    public final static int REFRESH_BAR_ANIMATION_DURATION = 200;

    // Image resource locations
    public static final String NAV_DRAWER = "www/plugins/navigation/images/ic_navigation_drawer.png";
    public static final int NAV_DRAWER_WIDTH_DIP_VALUE = 16;
    /**
     * Each asset path is loaded with ResourceUtil.loadBitmapDrawable unless
     * ResourceUtil.getDrawableOverride returns a resource id for that same path, in which case the
     * resource is used instead.
     */
    public static final String AWS_LOGO = "www/plugins/navigation/images/aws_logo.png";
    public static final String OVERFLOW_BUTTON = "www/plugins/navigation/images/ic_action_overflow.png";
    public static final String MODAL_BACKGROUND = "www/plugins/navigation/images/fill.png";
    public static final String REFRESH_BUTTON = "www/plugins/navigation/images/refresh.png";
    public static final String REGION_SELECTOR = "www/plugins/navigation/images/globe.png";
    public static final String REGION_SELECTOR_MODAL = "www/plugins/navigation/images/globe_dark.png";

    // Misc
    public final static int IMAGE_PADDING_DIP = 11;
    /**
     * Left padding of the page title, in dp.
     */
    private final static int PAGE_TITLE_LEFT_PADDING = 5;
    public final static int REGION_SELECTOR_WIDTH = 250;
    public final static int MAX_REGION_SELECTOR_HEIGHT = 325;

    // View Ids
    public final int ACTION_BAR_ID = CompatUtil.generateViewId();
    /**
     * Ids are generated per instance when the plugin is created, so RelativeLayout rules such as
     * BELOW and findViewById, as in setPageTitle, can locate these views; ACTION_BAR_ID above is
     * made the same way.
     */
    public final int REFRESH_BAR_ID = CompatUtil.generateViewId();
    public final int PAGE_TITLE_ID = CompatUtil.generateViewId();
    public final int REGION_TITLE_ID = CompatUtil.generateViewId();
    public final int MENU_LAYOUT_ID = CompatUtil.generateViewId();
    public final int OVERFLOW_MENU_LAYOUT_ID = CompatUtil.generateViewId();
    public final int BEHIND_MENU_VIEW = CompatUtil.generateViewId();
    public final int REGION_SELECTOR_LAYOUT_ID = CompatUtil.generateViewId();

    // percentages
    private final static float LEFT_SIDE_PERCENT = 0.70f;
    /**
     * Layout weights of the two halves of the action bar; both halves have zero width, so the
     * container width is split in the ratio 70 to 28. handleActionBarOverflow also multiplies the
     * screen width by RIGHT_SIDE_PERCENT to estimate the room for buttons, which treats the bar as
     * spanning the whole screen.
     */
    private final static float RIGHT_SIDE_PERCENT = 0.28f;

    // Section layouts
    protected RelativeLayout actionBar;
    /**
     * Side menu list; its rows come from menuAdapter, filled by updateMenu.
     */
    protected ListView menuListView;

    protected LinearLayout actionBarItems;
    protected RegionSelectorAdapter regionSelectorAdapter;

    protected MenuAdapter menuAdapter;
    /**
     * Configs as last passed to the setters, null until then; each method that reads one checks it
     * for null before use.
     */
    protected JSONArray menuConfig;
    protected JSONArray actionBarConfig;
    protected JSONObject refreshConfig;
    protected JSONObject regionConfig;

    protected LinearLayout leftSideActionBar;
    protected RelativeLayout menuLayout;
    protected RelativeLayout behindMenuLayout;

    protected RelativeLayout overflowMenuLayout;
    protected RelativeLayout overflowMenuContainer;
    protected RelativeLayout regionSelectorLayout;

    protected ImageView overflowButton;
    protected ImageView navDrawer;
    protected ListView regionListView;
    protected ListView overflowMenu;
    protected RelativeLayout refreshBar;
    protected TextView refreshBarText;
    protected ProgressBar refreshProgress;
    protected RelativeLayout refreshPullProgressContainer;
    protected LinearLayout refreshPullProgress;
    protected TextView regionTitleText;
    protected LinearLayout regionTitleLayout;

    // Toggle Handlers
    protected ToggleMenuListener navListener;
    /**
     * Both toggle listeners are created in constructActionBar over the side menu, behind view and
     * overflow views. closeMenu, openMenu, closeOverflowMenu, toggleOverflowMenu,
     * onConfigurationChanged and handleBackButton dereference them, so those calls need the action
     * bar built first.
     */
    protected ToggleOverflowMenuListener overflowListener;

    // State variables
    protected OverflowMenuAdapter overflowAdapter;
    /**
     * When false, handleActionBarOverflow returns at once and the bar shows no buttons; only
     * enableActionBar and disableActionBar change it.
     */
    protected boolean enabled = true;
    /**
     * Compared with each region's shortName in updateRegionSelector; the default stands until
     * setCurrentRegion replaces it.
     */
    protected String currentRegion = "us-east-1";
    /**
     * Compared with each menu entry's event.detail.route in updateMenu to mark the selected row;
     * setCurrentRoute replaces it with the part of a route it matches.
     */
    protected String currentWebViewSection = "dashboard";
    /**
     * Set by refreshPage and cleared by hideRefreshBar; while true, refreshPage fires no further
     * event.
     */
    protected boolean refreshInProgress;
    protected boolean refreshReady; // Handles logic of the pull to refresh
    /**
     * Finger Y at the start of the bar slide and at the start of the pull strip, or -1 when no
     * pull is under way. The first call of each phase stores its position, hideRefreshBar puts
     * both back to -1, and the hide animation listener checks both before clearing the bar.
     */
    protected float refreshPullStartY = -1;
    protected float refreshPullProgressStartY = -1;

    public AWSNavigationUIPlugin(CordovaInterface cordova, CordovaWebView webView) {
        super(cordova, webView);
    }

    /**
     * Builds the action bar first, which in turn builds the side menu, behind view and overflow
     * menu, then the region selector; the region title area is built only through
     * getRegionTitleArea.
     */
    @Override
    public void constructViews() {
        constructActionBar();
        constructRegionSelector();

        // Touches on the web view go to a touch listener that holds this plugin together with a
        // GestureDetector whose gesture listener also holds it.
        final GestureDetector gestureDetector = new GestureDetector(cordova.getActivity(), new AWSNavigationWebViewGestureListener(this));
        webView.setOnTouchListener(new AWSNavigationWebViewTouchListener(this, gestureDetector));
    }

    /**
     * Each getter calls its construct method, which builds the view on the first call and returns
     * the cached instance on every later call; getActionBar also builds the side menu, behind view
     * and overflow menu along the way.
     */
    public RelativeLayout getActionBar() {
        return constructActionBar();
    }

    public RelativeLayout getBehindMenuView() {
        return constructBehindMenuView();
    }

    public RelativeLayout getMenuContainer() { return constructMenuContainer(); }

    public RelativeLayout getOverflowMenu() { return constructOverflowMenu(); }

    public LinearLayout getRegionTitleArea() {
        return constructRegionTitleAreaArea();
    }

    public RelativeLayout getRegionSelector() {
        return constructRegionSelector();
    }

    protected RelativeLayout constructActionBar() {
        // The null check makes this build only once. The behind view, menu container and overflow
        // menu come first because the two toggle listeners made below take those views, and
        // behindMenuLayout and overflowMenuLayout receive click listeners here.
        if (actionBar == null) {
            constructBehindMenuView();
            constructMenuContainer();
            constructOverflowMenu();

            final Activity ctx = cordova.getActivity();
            // Five dp converted to pixels, used as top and bottom padding of the logo inside its
            // 48 dp square.
            int buttonVertPaddingDip = dpToPixels(5);

            // Primary layout
            actionBar = new RelativeLayout(cordova.getActivity());
            actionBar.setId(ACTION_BAR_ID);
            // Full width and NAV_HEIGHT_DIP_VALUE tall; the refresh bar added later fills this
            // same area.
            actionBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPixels(NAV_HEIGHT_DIP_VALUE)));
            GradientDrawable layoutBackgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, DARK_GRADIENT);
            layoutBackgroundDrawable.setCornerRadius(0f);
            CompatUtil.setBackground(actionBar, layoutBackgroundDrawable);
            actionBar.setPadding(0, 0, 0, 0);
            actionBar.setHorizontalGravity(Gravity.LEFT);
            actionBar.setVerticalGravity(Gravity.CENTER_VERTICAL);

            // Horizontal LinearLayout splitting the bar into left and right parts by weight. The
            // refresh bar is added to actionBar after it, so the refresh bar draws on top.
            LinearLayout actionBarContainer = new LinearLayout(ctx);
            actionBarContainer.setId(CompatUtil.generateViewId());
            actionBarContainer
                    .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
            actionBar.addView(actionBarContainer);

            // Left side layout of action bar
            leftSideActionBar = new LinearLayout(ctx);
            leftSideActionBar.setBackgroundColor(Color.TRANSPARENT);
            leftSideActionBar.setLayoutParams(new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, LEFT_SIDE_PERCENT));
            leftSideActionBar.setGravity(Gravity.LEFT);

            // A minimum width of 250 dp keeps the menu toggle area at least that wide on narrow
            // screens, even where its 70 share would be smaller.
            int navWidth = dpToPixels(250);
            leftSideActionBar.setMinimumWidth(navWidth);

            // Button to trigger main navigation
            RelativeLayout navDrawerContainer = new RelativeLayout(ctx);
            // The drawer icon gets a 16 dp wide slot at the far left, ahead of the logo and title.
            navDrawerContainer.setLayoutParams(new RelativeLayout.LayoutParams(dpToPixels(NAV_DRAWER_WIDTH_DIP_VALUE),
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            navDrawerContainer.setBackgroundColor(Color.TRANSPARENT);
            leftSideActionBar.addView(navDrawerContainer);


            navDrawer = new ImageView(ctx);
            navDrawer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            navDrawer.setScaleType(ImageView.ScaleType.CENTER);
            // Every image in the bar follows one pattern: a resource override for the asset path
            // wins when ResourceUtil.getDrawableOverride returns an id, otherwise the bitmap is
            // loaded from the asset path.
            Integer navOverrideId = ResourceUtil.getDrawableOverride(NAV_DRAWER);
            LOG.d(TAG, "navOverrideId = " + navOverrideId); //$NON-NLS-1$

            if (navOverrideId != null) {
                LOG.d(TAG, "using override for nav drawer background image");//$NON-NLS-1$
                navDrawer.setImageDrawable(ctx.getResources().getDrawable(navOverrideId));
            } else {
                navDrawer.setImageBitmap(ResourceUtil.loadBitmapDrawable(ctx, NAV_DRAWER));
            }
            navDrawerContainer.addView(navDrawer);

            // AWS Logo
            ImageView logo = new ImageView(ctx);
            logo.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(BUTTON_DIM_DIP_VALUE),
                    dpToPixels(BUTTON_DIM_DIP_VALUE)));
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            logo.setPadding(0, buttonVertPaddingDip, 0, buttonVertPaddingDip);
            Integer logoOverrideId = ResourceUtil.getDrawableOverride(AWS_LOGO);

            if (logoOverrideId != null) {
                LOG.d(TAG, "using override for logo background image");//$NON-NLS-1$
                logo.setImageDrawable(ctx.getResources().getDrawable(logoOverrideId));
            } else {
                logo.setImageBitmap(ResourceUtil.loadBitmapDrawable(ctx, AWS_LOGO));
            }

            leftSideActionBar.addView(logo);


            // Page title container
            LinearLayout pageTitleContainer = new LinearLayout(ctx);
            pageTitleContainer.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            pageTitleContainer.setBackgroundColor(Color.TRANSPARENT);
            pageTitleContainer.setPadding(dpToPixels(PAGE_TITLE_LEFT_PADDING), 0, 0, 0);
            leftSideActionBar.addView(pageTitleContainer);

            // Page title
            TextView pageTitle = new TextView(ctx);
            pageTitle.setId(PAGE_TITLE_ID);
            pageTitle.setBackgroundColor(Color.TRANSPARENT);
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);

            pageTitle.setLayoutParams(params);
            // One line, scrolled horizontally instead of wrapped, with an ellipsis at the end when
            // the title is longer than the left side.
            pageTitle.setMaxLines(1);
            pageTitle.setHorizontallyScrolling(true);
            pageTitle.setEllipsize(TextUtils.TruncateAt.END);

            // Check if there is a typeface to use
            Typeface typeface = (Typeface) getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);

            // The typeface comes from the style attribute named typeface, cast to Typeface, or
            // Typeface.DEFAULT when none is given; the same value is reused for the refresh bar
            // text.
            pageTitle.setTypeface(typeface);
            pageTitle.setTextColor(Color.WHITE);
            pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            pageTitle.setGravity(Gravity.CENTER_VERTICAL);
            // Placeholder title until setPageTitle replaces it, finding this view by
            // PAGE_TITLE_ID.
            pageTitle.setText("AWS Console");

            pageTitleContainer.addView(pageTitle);

            // Click and press listeners
            StateListDrawable leftSideDrawable = new StateListDrawable();
            // Only a pressed state is defined, so the background is orange while pressed and empty
            // otherwise. disableActionBar replaces this with a transparent color and
            // enableActionBar builds it again.
            leftSideDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                    ORANGE_BUTTON_DOWN_COLOR));
            CompatUtil.setBackground(leftSideActionBar, leftSideDrawable);
            // One ToggleMenuListener serves both the whole left side and the dark area behind the
            // open menu, so tapping either one toggles the menu; closeMenu, openMenu and
            // handleBackButton use this same instance.
            navListener = new ToggleMenuListener(menuLayout, navDrawer, behindMenuLayout, this);
            leftSideActionBar.setOnClickListener(navListener);
            behindMenuLayout.setOnClickListener(navListener);
            actionBarContainer.addView(leftSideActionBar);

            // Right side layout of action bar
            LinearLayout rightSideActionBar = new LinearLayout(ctx);
            rightSideActionBar.setLayoutParams(new LinearLayout.LayoutParams(0,
                    RelativeLayout.LayoutParams.MATCH_PARENT, RIGHT_SIDE_PERCENT));
            // Right gravity keeps the buttons and the overflow button against the right edge of
            // the bar.
            rightSideActionBar.setGravity(Gravity.RIGHT);
            actionBarContainer.addView(rightSideActionBar);

            // Action bar items go in here and get an area stretching from the top left of the right side action bar area to the overflow menu on the top right
            actionBarItems = new LinearLayout(ctx);
            actionBarItems.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            rightSideActionBar.addView(actionBarItems);

            // Overflow menu button
            overflowButton = new ImageView(ctx);
            overflowButton.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(BUTTON_DIM_DIP_VALUE), dpToPixels(BUTTON_DIM_DIP_VALUE)));
            overflowButton.setScaleType(ImageView.ScaleType.CENTER);
            Integer overflowOverrideId = ResourceUtil.getDrawableOverride(OVERFLOW_BUTTON);

            // Check for custom background image for the button
            if (overflowOverrideId != null) {
                LOG.d(TAG, "using override for overflow button background image");//$NON-NLS-1$
                overflowButton.setImageDrawable(ctx.getResources().getDrawable(overflowOverrideId));
            } else {
                overflowButton.setImageBitmap(ResourceUtil.loadBitmapDrawable(ctx, OVERFLOW_BUTTON));
            }

            // Click and press listeners
            StateListDrawable overflowDrawable = new StateListDrawable();
            overflowDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                    ORANGE_BUTTON_DOWN_COLOR));

            CompatUtil.setBackground(overflowButton, overflowDrawable);

            overflowButton.setVisibility(View.GONE); // visibility is set to visible once action bar buttons are added and there is enough space

            // The overflow toggle listens on both the button and the full-size overflow layout, so
            // a tap anywhere on that layout outside the list also reaches it.
            overflowListener = new ToggleOverflowMenuListener(overflowMenuLayout, overflowMenuContainer, this);
            overflowButton.setOnClickListener(overflowListener);
            overflowMenuLayout.setOnClickListener(overflowListener);
            rightSideActionBar.addView(overflowButton);

            /* ===== Construct Refresh bar ===== */

            refreshBar = new RelativeLayout(ctx);
            // A child of the action bar sized to fill it, so when shown it covers the bar
            // entirely; it starts GONE.
            refreshBar.setId(REFRESH_BAR_ID);
            refreshBar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            refreshBar.setBackgroundColor(REFRESH_BAR_COLOR);
            refreshBar.setGravity(Gravity.CENTER_HORIZONTAL);
            refreshBar.setVisibility(View.GONE);
            // The no-op listener makes the bar clickable, so taps on it are consumed instead of
            // falling through to the action bar views drawn beneath.
            refreshBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Noop: consume click events
                }
            });
            actionBar.addView(refreshBar);

            // A 5 dp strip under the text holds either the pull indicator or the progress bar; the
            // text takes the bar height minus that strip, so together they fill the 48 dp.
            int refreshProgressHeightDip = 5;
            int refreshProgressHeight = dpToPixels(refreshProgressHeightDip);

            // Add refresh text
            refreshBarText = new TextView(ctx);
            refreshBarText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dpToPixels(NAV_HEIGHT_DIP_VALUE) - refreshProgressHeight));
            refreshBarText.setGravity(Gravity.CENTER);
            refreshBarText.setBackgroundColor(Color.TRANSPARENT);
            refreshBarText.setTypeface(typeface);
            refreshBarText.setTextColor(Color.WHITE);
            refreshBarText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            refreshBarText.setId(CompatUtil.generateViewId());
            refreshBar.addView(refreshBarText);

            // Show custom pull indicator
            refreshPullProgressContainer = new RelativeLayout(ctx);
            // Placed BELOW the text by its generated id; shown by showRefreshBarFromTouch during a
            // pull and hidden again by refreshPage.
            RelativeLayout.LayoutParams pullProgressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, refreshProgressHeight);
            pullProgressParams.addRule(RelativeLayout.BELOW, refreshBarText.getId());
            refreshPullProgressContainer.setLayoutParams(pullProgressParams);
            refreshPullProgressContainer.setBackgroundColor(REFRESH_BAR_COLOR);
            refreshPullProgressContainer.setVisibility(View.GONE);
            refreshPullProgressContainer.setGravity(Gravity.CENTER);
            refreshBar.addView(refreshPullProgressContainer);

            // The orange bar inside the strip starts at zero width; animateRefreshPullProgress
            // widens it with the pull and hideRefreshBar sets it back to zero.
            refreshPullProgress = new LinearLayout(ctx);
            refreshPullProgress.setLayoutParams(new LinearLayout.LayoutParams(0, refreshProgressHeight));
            refreshPullProgress.setBackgroundColor(REFRESH_PROGRESS_BAR_COLOR);
            refreshPullProgressContainer.addView(refreshPullProgress);

            // Show progress bar below text
            refreshProgress = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
            // An indeterminate horizontal progress bar whose drawable is an orange rectangle
            // clipped from the left; refreshPage shows it in the same slot as the pull strip after
            // hiding that strip.
            refreshProgress.setBackgroundColor(Color.TRANSPARENT);
            refreshProgress.setVisibility(View.GONE);
            refreshProgress.setIndeterminate(true);
            ShapeDrawable pgDrawable = new ShapeDrawable(new RectShape());
            pgDrawable.getPaint().setColor(REFRESH_PROGRESS_BAR_COLOR);
            refreshProgress.setIndeterminateDrawable(new ClipDrawable(pgDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL));
            Interpolator interpolator = new DecelerateInterpolator(ctx, null);
            refreshProgress.setInterpolator(interpolator);

            RelativeLayout.LayoutParams lpProgress = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, refreshProgressHeight);
            lpProgress.addRule(RelativeLayout.BELOW, refreshBarText.getId());
            refreshProgress.setLayoutParams(lpProgress);
            refreshBar.addView(refreshProgress);

            // On API 14 and later the bar also starts shifted up by 48 dp, its own height;
            // showRefreshBarFromTouch moves it down toward zero with the pull and hideRefreshBar
            // animates it back up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                refreshBar.setTranslationY(dpToPixels(BUTTON_DIM_DIP_VALUE) * -1);
            }
        }
        return actionBar;
    }

    /**
     * Adds all non-overflow menu items to the action bar.
     */
    protected void populateActionBarItems() {
        // Does nothing until the action bar is built. Every button is created GONE, so
        // handleActionBarOverflow must run afterward to show the ones that fit, as
        // setActionBarConfig and enableActionBar do.
        if (actionBarItems != null) {
            Context ctx = cordova.getActivity();
            // Clearing first means a new config replaces the old buttons instead of adding to
            // them; with a null or empty config the bar is left without buttons.
            actionBarItems.removeAllViews();
            int numItems = 0;
            if (actionBarConfig != null) {
                numItems = actionBarConfig.length();
            }

            if (numItems > 0) {
                for (int i = 0; i < numItems; i++) {
                    try {
                        JSONObject actionBarItem = actionBarConfig.getJSONObject(i);
                        // Entries without an actionBar object make no button, and
                        // handleActionBarOverflow sends them straight to the overflow menu. Within
                        // this block the local actionBarConfig hides the field and refers to the
                        // nested object.
                        if (actionBarItem.has(ACTION_BAR)) {
                            JSONObject actionBarConfig = actionBarItem.getJSONObject(ACTION_BAR); // the actual action bar properties
                            String drawableName = actionBarConfig.getString(ICON);
                            ImageView button = new ImageView(ctx);
                            button.setLayoutParams(new LinearLayout.LayoutParams(dpToPixels(BUTTON_DIM_DIP_VALUE),
                                    dpToPixels(BUTTON_DIM_DIP_VALUE)));
                            button.setScaleType(ImageView.ScaleType.CENTER);
                            Integer overrideId = ResourceUtil.getDrawableOverride(drawableName);
                            if (overrideId != null) {
                                LOG.d(TAG, "using override " + drawableName + " for action bar background image");//$NON-NLS-1$
                                button.setImageDrawable(ctx.getResources().getDrawable(overrideId));
                            } else {
                                LOG.d(TAG, "using default asset " + drawableName + " for action bar background image");//$NON-NLS-1$
                                button.setImageBitmap(ResourceUtil.loadBitmapDrawable(ctx, drawableName));
                            }
                            StateListDrawable statefulBackground = new StateListDrawable();
                            statefulBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                                    ORANGE_BUTTON_DOWN_COLOR));
                            CompatUtil.setBackground(button, statefulBackground);
                            // The click listener receives the whole config entry, not only its
                            // actionBar part.
                            button.setOnClickListener(new ActionBarClickListener(this, actionBarItem));
                            button.setVisibility(View.GONE); // invisible until we determine if overflow will occur
                            actionBarItems.addView(button);
                        }
                    } catch (JSONException e) {
                        // A malformed entry, such as one whose actionBar object has no icon, is
                        // logged and skipped, and later entries are still built.
                        LOG.e(TAG, e.getMessage(), e);
                    }
                }
            }
        }
    }

    /**
     * If there are more menu items defined than we can hold, adds the remaining to the overflow menu and shows the overflow button so that the overflow menu items can be accessed.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void handleActionBarOverflow() {
        LOG.d(TAG, "Handling action bar overflow calculations");//$NON-NLS-1$
        // Returns at once while disabled or before any action bar config is set. The width comes
        // from the default display metrics rather than from measured views, so this can run before
        // layout has happened.
        if (actionBarConfig != null && enabled) {
            WindowManager wm = (WindowManager) cordova.getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics m = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(m);
            int buttonWidthDip = dpToPixels(BUTTON_DIM_DIP_VALUE);
            float actionBarItemsWidth = (RIGHT_SIDE_PERCENT * m.widthPixels) - buttonWidthDip; // one is taken by the overflow button
            LOG.d(TAG, "handleActionBarOverflow() screen width: " + m.widthPixels);//$NON-NLS-1$
            LOG.d(TAG, "handleActionBarOverflow() available action bar width: " + actionBarItemsWidth + " button width: " + buttonWidthDip);

            int numActionBarItems = actionBarItems.getChildCount();
            int actionBarConfigLength = actionBarConfig.length();
            // Example: if the screen is 1080 px wide and 48 dp is 144 px, the room is 0.28 × 1080
            // − 144 = 158.4 px and floor(158.4 / 144) = 1, so at most one button shows. Capping by
            // the child count keeps the index within the buttons that exist.
            int numItemsFit = Math.min(numActionBarItems, (int) Math.floor(actionBarItemsWidth / buttonWidthDip));
            LOG.d(TAG, "handleActionBarOverflow() actionBarConfig.length: " + actionBarConfigLength
                    + " numVisibleItems: " + numItemsFit);

            for (int i = 0; i < numActionBarItems; i++) {
                if (i < numItemsFit) {
                    actionBarItems.getChildAt(i).setVisibility(View.VISIBLE);
                } else {
                    actionBarItems.getChildAt(i).setVisibility(View.GONE);
                }
            }

            // The overflow button is shown by comparing the config length, not the button count,
            // with what fits, so a config entry that made no button also brings it up. In the
            // example above, three entries with one fitting show it.
            overflowButton.setVisibility(actionBarConfigLength > numItemsFit ? View.VISIBLE : View.GONE);

            List<JSONObject> overflowItemList = new ArrayList<JSONObject>();
            // Every config entry whose button is not shown goes to the overflow menu,
            // including entries that made no button. This assumes the buttons were created in
            // config order.
            int buttonIndex = 0;
            for (int i = 0; i < actionBarConfigLength; i++) {
                try {
                    // The && short-circuits, so buttonIndex counts only entries that have an
                    // actionBar object. With numItemsFit of 1, the first such entry is skipped as
                    // already on the bar and every later entry is added to the list.
                    if (actionBarConfig.getJSONObject(i).has(ACTION_BAR) && buttonIndex++ < numItemsFit) {
                        continue;
                    }
                    LOG.d(TAG, "handleActionBarOverflow() adding " + actionBarConfig.getJSONObject(i) //$NON-NLS-1$
                            + " to overflow menu");
                    overflowItemList.add(actionBarConfig.getJSONObject(i));
                } catch (JSONException e) {
                    LOG.e(TAG, e.getMessage(), e);
                }
            }
            // An empty list leaves the overflow adapter holding whatever items it had before.
            if (overflowItemList.size() > 0) {
                overflowAdapter.updateList(overflowItemList);
            }
        }
    }

    protected RelativeLayout constructMenuContainer() {
        // Holds only the side menu ListView, whose adapter starts empty until updateMenu fills it.
        // The LinearLayout below is never attached to a parent; only its generated id is passed to
        // the adapter. Row clicks go to a MenuItemClickListener holding this plugin, the same
        // listener type used by the overflow list.
        if (menuLayout == null) {
            // The wrapper around the menu and behind touch area
            menuLayout = new RelativeLayout(cordova.getActivity());
            menuLayout.setId(MENU_LAYOUT_ID);
            menuLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            menuListView = new ListView(cordova.getActivity());
            menuListView.setBackgroundColor(Color.WHITE);
            menuListView.setLayoutParams(new ViewGroup.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            menuListView.setScrollContainer(true);
            menuListView.setScrollbarFadingEnabled(false);
            menuListView.setDividerHeight(0);
            menuListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            menuListView.setOnItemClickListener(new MenuItemClickListener(this));

            LinearLayout menuItemLayout = new LinearLayout(cordova.getActivity());
            menuItemLayout.setId(CompatUtil.generateViewId());
            menuAdapter = new MenuAdapter(cordova.getActivity(), menuItemLayout.getId(),
                    new ArrayList<JSONObject>(), this);
            menuListView.setAdapter(menuAdapter);
            menuLayout.addView(menuListView);
        }
        return menuLayout;
    }

    /**
     * The area behind the menu the user can swipe to or tap to close the menu.
     */
    protected RelativeLayout constructBehindMenuView() {
        // Starts GONE. On API 14 and later it is a solid dark color at alpha 0, so it can be faded
        // in by changing alpha alone; older versions instead get the modal background asset, or
        // its resource override, tiled in both directions.
        if(behindMenuLayout == null) {
            behindMenuLayout = new RelativeLayout(cordova.getActivity());
            behindMenuLayout.setBackgroundColor(Color.parseColor("#222222"));
            behindMenuLayout.setVisibility(View.GONE);
            behindMenuLayout.setId(BEHIND_MENU_VIEW);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                behindMenuLayout.setAlpha(0);
            } else {
                behindMenuLayout.setBackgroundColor(Color.TRANSPARENT);

                Integer bgOverride = ResourceUtil.getDrawableOverride(MODAL_BACKGROUND);
                Bitmap background;
                if (bgOverride != null) {
                    background = BitmapFactory.decodeResource(cordova.getActivity().getResources(),
                            bgOverride);
                } else {
                    background = ResourceUtil.loadBitmapDrawable(cordova.getActivity(), MODAL_BACKGROUND);
                }
                BitmapDrawable backgroundDrawable = new BitmapDrawable(cordova.getActivity()
                        .getResources(), background);
                backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                CompatUtil.setBackground(behindMenuLayout, backgroundDrawable );
            }
        }

        return behindMenuLayout;
    }

    /**
     * The overflow menu which helps manage the remainder of the action bar items once there are more than can
     * be displayed.
     */
    protected RelativeLayout constructOverflowMenu() {

        // Builds a full-size transparent overlay, right-aligned, holding a 200 dp wide container
        // in which a shadow layer, a grey border layer and a white layer nest around the ListView.
        // On the first pass through constructActionBar overflowListener is still null here;
        // constructActionBar attaches the listener to overflowMenuLayout after creating it.
        if (overflowMenuLayout == null) {
            final Activity ctx = cordova.getActivity();

            WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics m = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(m);

            overflowMenuLayout = new RelativeLayout(ctx);
            overflowMenuLayout.setId(OVERFLOW_MENU_LAYOUT_ID);
            overflowMenuLayout.setVisibility(View.GONE);
            overflowMenuLayout.setGravity(Gravity.RIGHT);
            overflowMenuLayout.setBackgroundColor(Color.TRANSPARENT);
            overflowMenuLayout.setOnClickListener(overflowListener);

            overflowMenuContainer = new RelativeLayout(ctx);
            overflowMenuContainer.setLayoutParams(new RelativeLayout.LayoutParams(dpToPixels(OVERFLOW_MENU_WIDTH_DIP_VALUE), RelativeLayout.LayoutParams.WRAP_CONTENT));
            overflowMenuContainer.setBackgroundColor(Color.TRANSPARENT);
            overflowMenuLayout.addView(overflowMenuContainer);


            // Add drop shadow and border
            int borderWidth = Math.max(1, dpToPixels(1));
            // Taking the max with 1 and 2 keeps the border at least one pixel and the corner
            // radius at least two where the dp conversion gives less. The eight radii are x and y
            // pairs for top-left, top-right, bottom-right and bottom-left, so only the bottom
            // corners are rounded.
            int roundedCornerRadius = Math.max(2, dpToPixels(2));
            float []cornerRadii = { 0, 0, 0, 0, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius, roundedCornerRadius };

            // Drop shadow
            LinearLayout dropShadowContainer = new LinearLayout(ctx);
            dropShadowContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Two border widths of bottom padding let the shadow show below the border layer,
            // which in turn pads each side by one border width so grey shows around the white
            // layer.
            dropShadowContainer.setPadding(0, 0,  0,
                    borderWidth * 2 );
            GradientDrawable dropShadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, DROP_SHADOW_GRADIENT);
            // Alpha 60 of 255 turns the flat dark layer into a faint shadow.
            dropShadowDrawable.setAlpha(60);
            dropShadowDrawable.mutate();
            dropShadowDrawable.setCornerRadii(cornerRadii);
            CompatUtil.setBackground(dropShadowContainer, dropShadowDrawable);
            overflowMenuContainer.addView(dropShadowContainer);

            // Border
            LinearLayout borderContainer = new LinearLayout(ctx);
            borderContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            borderContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
            GradientDrawable borderDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{BORDER_COLOR, BORDER_COLOR});
            borderDrawable.mutate();
            borderDrawable.setCornerRadii(cornerRadii);
            CompatUtil.setBackground(borderContainer, borderDrawable );
            dropShadowContainer.addView(borderContainer);

            // Rounded corners
            LinearLayout roundedCornerContainer = new LinearLayout(ctx);
            roundedCornerContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Four border widths of white below the list, inside the layer whose bottom corners
            // are rounded, give those corners room under the list.
            roundedCornerContainer.setPadding(0, 0,  0,
                    borderWidth * 4 );
            GradientDrawable roundedCornerDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.WHITE, Color.WHITE});
            roundedCornerDrawable.mutate();
            roundedCornerDrawable.setCornerRadii(cornerRadii);
            CompatUtil.setBackground(roundedCornerContainer, roundedCornerDrawable );
            borderContainer.addView(roundedCornerContainer);

            overflowMenu = new ListView(ctx);
            overflowMenu.setLayoutParams(new ViewGroup.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            overflowMenu.setBackgroundColor(Color.WHITE);
            overflowMenu.setScrollContainer(true);
            overflowMenu.setScrollbarFadingEnabled(false);

            LinearLayout overflowMenuItemLayout = new LinearLayout(cordova.getActivity());
            overflowMenuItemLayout.setId(CompatUtil.generateViewId());
            // Starts empty; handleActionBarOverflow fills it with the entries that do not fit on
            // the bar.
            overflowAdapter = new OverflowMenuAdapter(cordova.getActivity(), overflowMenuItemLayout.getId(),
                    new ArrayList<JSONObject>(), this);
            overflowMenu.setAdapter(overflowAdapter);
            overflowMenu.setDividerHeight(0);
            overflowMenu.setOnItemClickListener(new MenuItemClickListener(this));
            roundedCornerContainer.addView(overflowMenu);

            // Starts fully transparent on API 14 and later, on top of its overlay being GONE, so
            // it stays unseen until its alpha is raised.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                overflowMenuContainer.setAlpha(0);
            }
        }
        return overflowMenuLayout;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A rotation or other change can alter the screen width, so every popup is closed and the
        // split between visible buttons and the overflow menu is recomputed for the new width.
        LOG.d(TAG, "Handling onConfigurationChanged");//$NON-NLS-1$
        closeMenu();
        closeOverflowMenu();
        closeRegionSelector();
        handleActionBarOverflow();
    }

    /**
     * Common initialization of a sliding menu, handles version specific setup. Pass in the menu
     * and its layout parameters.
     */
    public void initSlidingMenu(final RelativeLayout menu, RelativeLayout.LayoutParams params) {

        // On API 14 and later the menu is moved left by params.width and made INVISIBLE, ready to
        // slide in by translation; older versions just hide it with GONE. The translation treats
        // params.width as pixels, so the params need a real width, not MATCH_PARENT or
        // WRAP_CONTENT, which are negative constants.
        params.addRule(RelativeLayout.ALIGN_LEFT);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            initAnimatedSlidingMenu(menu, params);
        } else {
            initLegacySlidingMenu(menu);
        }

        menu.setLayoutParams(params);
    }

    @TargetApi(11)
    private void initAnimatedSlidingMenu(RelativeLayout menu, RelativeLayout.LayoutParams params) {
        menu.setTranslationX(params.width * -1);
        menu.setVisibility(View.INVISIBLE);
    }


    private void initLegacySlidingMenu(RelativeLayout menu) {
        menu.setVisibility(View.GONE);
    }

    protected void updateMenu() throws JSONException {

        // Flattens menuConfig into one list for the adapter. Each section is an object whose first
        // key names it and maps to an array of entries, and a header row {name, header: true} goes
        // before each section's entries. Example: [{"Tools": [a, b]}, {"Help": [c]}] gives Tools
        // header, a, b, Help header, c.
        if (menuConfig != null) {
            LOG.d(TAG, "updateMenu() refreshing menu content");//$NON-NLS-1$
            int numMenuSections = menuConfig.length();
            List<JSONObject> menuItems = new ArrayList<JSONObject>();

            LOG.d(TAG, "updateMenu() adding " + numMenuSections + " sections to menu");
            for (int i = 0; i < numMenuSections; i++) {
                JSONObject section = menuConfig.getJSONObject(i);
                String sectionName = section.names().getString(0);
                JSONArray sectionEntries = section.getJSONArray(sectionName);
                int numSectionEntries = sectionEntries.length();
                JSONObject sectionName_header = new JSONObject();
                sectionName_header.put(NAME_PROP, sectionName);
                sectionName_header.put(HEADER_PROP, true);

                LOG.d(TAG, "adding " + sectionName_header.toString() + " section heading with " + numSectionEntries + " menu items");
                menuItems.add(sectionName_header);
                for (int j = 0; j < numSectionEntries; j++) {
                    JSONObject menuEntry = sectionEntries.getJSONObject(j);
                    LOG.d(TAG, "Adding: " + menuEntry + " to " + sectionName + " menu section");
                    // Entries with an event get selected true only when event.detail.route equals
                    // currentWebViewSection; if detail or route is missing, the getter throws and
                    // the entry is marked false. Entries without an event keep whatever selected
                    // value they had. The puts change the entry objects inside menuConfig itself,
                    // since org.json returns the stored objects.
                    if (menuEntry.has(EVENT_PROP)) {

                        JSONObject elementEvent;
                        try {
                            elementEvent = menuEntry.getJSONObject(EVENT_PROP).getJSONObject(DETAIL_PROP);
                            String route = elementEvent.getString(ROUTE_PROP);
                            if (route != null) {
                                if (currentWebViewSection != null && route.equals(currentWebViewSection)) {
                                    menuEntry.put(SELECTED_PROP, true);
                                } else {
                                    menuEntry.put(SELECTED_PROP, false);
                                }
                            }
                        } catch (JSONException e) {
                            menuEntry.put(SELECTED_PROP, false);
                        }
                    }
                    menuItems.add(menuEntry);

                }
            }

            // Replaces the whole list, so the selection marks computed above take effect on every
            // row at once.
            menuAdapter.updateList(menuItems);
        }
    }

    /**
     * These three delegate to the toggle listeners built in constructActionBar, so they need the
     * action bar built before they are called.
     */
    public void closeOverflowMenu() {
        this.overflowListener.closeOverflowMenu();
    }

    public void closeMenu() {
        this.navListener.closeMenu();
    }

    public void openMenu() {
        this.navListener.openMenu();
    }

    /**
     * Dereferences regionSelectorLayout, so constructRegionSelector must have run; any visibility
     * other than VISIBLE counts as closed.
     */
    public void toggleRegionSelector() throws JSONException {
        LOG.d(TAG, "toggleRegionSelector: " + regionSelectorLayout.getVisibility());
        if(regionSelectorLayout.getVisibility() == View.VISIBLE) {
            closeRegionSelector();
        } else {
            openRegionSelector();
        }
    }

    public void openRegionSelector() throws JSONException {
        LOG.d(TAG, "openRegionSelector");
        // The side menu and overflow menu close first so only one popup is open. Nothing opens
        // without a region config, and a config lacking the regions array makes getJSONArray throw
        // before the selector is shown.
        closeMenu();
        closeOverflowMenu();

        if(regionConfig != null && regionSelectorLayout != null) {

            WindowManager wm = (WindowManager) cordova.getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics m = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(m);

            int width = dpToPixels(REGION_SELECTOR_WIDTH);
            // Child 0 is the bordered modal box, the first view constructRegionSelector adds; its
            // left margin centres it. Example: a 1080 px screen and a 750 px box give (1080 − 750)
            // / 2 = 165 px.
            RelativeLayout modalContainer = (RelativeLayout)regionSelectorLayout.getChildAt(0);
            RelativeLayout.LayoutParams modalLayoutParams = (RelativeLayout.LayoutParams)modalContainer.getLayoutParams();
            modalLayoutParams.leftMargin = (m.widthPixels - width)/2;
            modalContainer.setLayoutParams(modalLayoutParams);

            int topMargin = dpToPixels(68);
            int bottomMargin = dpToPixels(MODAL_TOP_MARGIN_DIP_VALUE);
            int buttonHeight = dpToPixels(BUTTON_DIM_DIP_VALUE);
            // The list gets 55 dp per region but no more than the screen height minus the 68 dp
            // top and 10 dp bottom margins counted twice and one button height. Example at 3 px
            // per dp on a 1920 px screen: 1920 − (204 + 30) × 2 − 144 = 1308 px; ten regions ask
            // for 1650 px, so 1308 is used.
            int availableHeight = m.heightPixels - (topMargin + bottomMargin) * 2 - buttonHeight;
            RelativeLayout.LayoutParams regionListViewParams = (RelativeLayout.LayoutParams)regionListView.getLayoutParams();
            regionListViewParams.height = Math.min(availableHeight, regionConfig.getJSONArray(REGIONS).length() * dpToPixels(55));
            regionListView.setLayoutParams(regionListViewParams);

            regionSelectorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void closeRegionSelector() {
        LOG.d(TAG, "closeRegionSelector");
        // The null check lets this run before the selector is built, as onConfigurationChanged
        // may.
        if(regionSelectorLayout != null) {
            regionSelectorLayout.setVisibility(View.GONE);
        }
    }

    protected LinearLayout constructRegionTitleAreaArea() {
        // A black 20 dp strip whose bottom padding of one border width leaves a black line under
        // the grey text view. setRegionText writes into that text view, so this area must be built
        // before updateRegionSelector sets any region text.
        if (regionTitleLayout == null) {
            final LinearLayout layout = new LinearLayout(cordova.getActivity());
            layout.setId(REGION_TITLE_ID);

            layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    dpToPixels(REGION_TITLE_HEIGHT_DIP_VALUE)));
            layout.setBackgroundColor(Color.BLACK);
            layout.setVerticalGravity(Gravity.CENTER_VERTICAL);
            layout.setHorizontalGravity(Gravity.RIGHT);

            int borderWidth = Math.max(1, dpToPixels(1));
            layout.setPadding(0, 0, 0, borderWidth);

            // Check if there is a typeface to use
            Typeface typeface = (Typeface) getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);

            regionTitleText = new TextView(cordova.getActivity());
            regionTitleText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            regionTitleText.setBackgroundColor(REGION_TITLE_BACKGROUND_COLOR);
            regionTitleText.setTypeface(typeface);
            regionTitleText.setTextColor(Color.BLACK);
            regionTitleText.setGravity(Gravity.RIGHT);
            regionTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            regionTitleText.setPadding(0,0, dpToPixels(5), 0);
            layout.addView(regionTitleText);
            regionTitleLayout = layout;
        }
        return regionTitleLayout;
    }

    public RelativeLayout constructRegionSelector() {
        // A full-screen overlay with the tiled modal background; tapping it closes the selector,
        // while the inner box consumes its own taps so touches inside it do not close it. The box
        // is a grey view padded by one border width, which draws the border around the white
        // header and list.
        if (regionSelectorLayout == null) {

            final Context ctx = cordova.getActivity();
            regionSelectorLayout = new RelativeLayout(ctx);
            regionSelectorLayout.setId(REGION_SELECTOR_LAYOUT_ID);
            regionSelectorLayout.setVisibility(View.GONE);
            regionSelectorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeRegionSelector();
                }
            });
            regionSelectorLayout.setBackgroundColor(Color.TRANSPARENT);

            Integer bgOverride = ResourceUtil.getDrawableOverride(MODAL_BACKGROUND);
            Bitmap background;
            if (bgOverride != null) {
                background = BitmapFactory.decodeResource(cordova.getActivity().getResources(),
                        bgOverride);
            } else {
                background = ResourceUtil.loadBitmapDrawable(cordova.getActivity(), MODAL_BACKGROUND);
            }
            BitmapDrawable backgroundDrawable = new BitmapDrawable(cordova.getActivity()
                    .getResources(), background);
            backgroundDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            CompatUtil.setBackground(regionSelectorLayout, backgroundDrawable );



            RelativeLayout modalContainer = new RelativeLayout(ctx);
            int width = dpToPixels(REGION_SELECTOR_WIDTH);
            RelativeLayout.LayoutParams modalContainerParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
            modalContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Noop: consume click
                }
            });
            // Only a 10 dp top margin is set here; openRegionSelector sets the left margin from
            // the screen width each time it opens.
            int topMargin = dpToPixels(MODAL_TOP_MARGIN_DIP_VALUE);
            modalContainerParams.topMargin = topMargin;
            modalContainer.setLayoutParams(modalContainerParams);
            modalContainer.setBackgroundColor(BORDER_COLOR);
            int borderWidth = Math.max(1, dpToPixels(1));
            modalContainer.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
            regionSelectorLayout.addView(modalContainer);

            // Setup top border area
            int headerHeightDip = 48;
            int headerHeight = dpToPixels(headerHeightDip);
            RelativeLayout headerContainer = new RelativeLayout(ctx);
            headerContainer.setId(CompatUtil.generateViewId());
            headerContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight));
            headerContainer.setBackgroundColor(BORDER_COLOR);
            // Two border widths of grey bottom padding under the white inner header draw the line
            // between header and list.
            headerContainer.setPadding(0, 0, 0, borderWidth * 2);

            modalContainer.addView(headerContainer);

            // Add header bar for modal
            RelativeLayout headerContainerInner = new RelativeLayout(ctx);
            headerContainerInner.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            headerContainerInner.setBackgroundColor(Color.WHITE);
            headerContainer.addView(headerContainerInner);

            ImageView iconView = null;
            // The icon is the override resource if one exists, else the asset named by the region
            // config's icon; with no config or no icon key, getString throws JSONException, which
            // is logged, and the header shows only its text.
            try {
                int regionIconPaddingDip = 11;
                int regionIconHeight = dpToPixels(48);
                int paddingDim = dpToPixels(regionIconPaddingDip);
                iconView = new ImageView(ctx);
                iconView.setId(CompatUtil.generateViewId());
                RelativeLayout.LayoutParams iconViewParams = new RelativeLayout.LayoutParams(regionIconHeight, regionIconHeight);
                iconViewParams.leftMargin = dpToPixels(15);
                iconView.setLayoutParams(iconViewParams);
                iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iconView.setPadding(paddingDim, paddingDim, paddingDim, paddingDim);
                iconView.setBackgroundColor(Color.WHITE);
                Integer logoOverrideId = ResourceUtil.getDrawableOverride(REGION_SELECTOR_MODAL);

                if (logoOverrideId != null) {
                    LOG.d(TAG, "using override for logo background image");//$NON-NLS-1$
                    iconView.setImageDrawable(ctx.getResources().getDrawable(logoOverrideId));
                } else {
                    iconView.setImageBitmap(ResourceUtil.loadBitmapDrawable(cordova.getActivity(), (regionConfig != null ? regionConfig : new JSONObject()).getString(ICON)));
                }

                headerContainerInner.addView(iconView);
            } catch(JSONException e) {
                LOG.d(TAG, "No icon provided for region selector header");
            }

            // Add header text to header area
            TextView headerText = new TextView(ctx);

            RelativeLayout.LayoutParams headerTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            // The text sits right of the icon when one was created; otherwise it fills the header.
            if(iconView != null) {
                headerTextLayoutParams.addRule(RelativeLayout.RIGHT_OF, iconView.getId());
            }

            headerText.setLayoutParams(headerTextLayoutParams);
            Typeface typeface = (Typeface) getStyleAttrByNameWithDefault("typeface", Typeface.DEFAULT);
            headerText.setTypeface(typeface);
            headerText.setTextColor(Color.BLACK);
            headerText.setBackgroundColor(Color.WHITE);
            headerText.setGravity(Gravity.CENTER_VERTICAL);
            headerText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            headerText.setText("Select a Region");

            headerContainerInner.addView(headerText);

            // Region list view
            regionListView = new ListView(ctx);
            RelativeLayout.LayoutParams regionListViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Placed BELOW the header by id; the height starts as WRAP_CONTENT and is replaced in
            // openRegionSelector each time the selector opens.
            regionListViewParams.addRule(RelativeLayout.BELOW, headerContainer.getId());
            regionListView.setLayoutParams(regionListViewParams);
            regionListView.setBackgroundColor(Color.WHITE);
            regionListView.setScrollContainer(true);
            regionListView.setScrollbarFadingEnabled(false);
            regionListView.setDividerHeight(0);
            regionListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // Row clicks go to a RegionItemClickListener holding this plugin; rows come from
            // regionSelectorAdapter, filled by updateRegionSelector.
            regionListView.setOnItemClickListener(new RegionItemClickListener(this));

            LinearLayout regionItemLayout = new LinearLayout(cordova.getActivity());
            regionItemLayout.setId(CompatUtil.generateViewId());
            regionSelectorAdapter = new RegionSelectorAdapter(cordova.getActivity(), regionItemLayout.getId(),
                    new ArrayList<JSONObject>(), this);
            regionListView.setAdapter(regionSelectorAdapter);
            modalContainer.addView(regionListView);
        }
        return regionSelectorLayout;
    }

    protected void updateRegionSelector() throws JSONException {
        // Marks each region selected when its shortName equals currentRegion, writing the flag
        // into the config's own objects, and shows the matching region's name in the title strip.
        // If several match, the last name stays; if none match, the raw currentRegion is shown
        // instead, so the default us-east-1 with no such region shows us-east-1.
        if (regionConfig != null && currentRegion != null) {
            JSONArray regions = regionConfig.getJSONArray(REGIONS);
            int numRegions = regions.length();
            List<JSONObject> regionData = new ArrayList<JSONObject>(numRegions);
            boolean foundSelection = false;
            for (int i = 0; i < numRegions; i++) {
                JSONObject region = regions.getJSONObject(i);
                boolean regionSelected = region.getString(SHORT_NAME).equals(currentRegion);
                region.put(SELECTED_PROP, regionSelected);
                regionData.add(region);
                if (regionSelected) {
                    foundSelection = true;
                    setRegionText(region.getString("name"));
                }
            }
            regionSelectorAdapter.updateList(regionData);
            if(!foundSelection) {
                setRegionText(currentRegion);
            }
        }
    }

    // Sets the text shown in the refresh bar
    public void setRefreshBarText(String text) {
        refreshBarText.setText(text);
    }


    /**
     * Called with the finger's Y during a pull. While the bar is not yet fully down it slides with
     * the pull; once it is fully down, each further call goes to animateRefreshPullProgress
     * instead.
     */
    public void showRefreshBarFromTouch(float currentEventY) {

        // Fully down means a translation of zero on API 11 and later, or simply VISIBLE on older
        // versions, where the bar is not moved by translation.
        if(((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && refreshBar.getTranslationY() == 0)
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && refreshBar.getVisibility() == View.VISIBLE)) {
            animateRefreshPullProgress(currentEventY);
        } else {
            LOG.d(TAG, "showing refresh bar");

            // The initial text is set only when the key exists; a failure to read it is logged at
            // info level and the bar keeps its current text.
            if(refreshConfig != null && refreshConfig.has(INITIAL_REFRESH_TEXT_PROP)) {
                try {
                    setRefreshBarText(refreshConfig.getString(INITIAL_REFRESH_TEXT_PROP));
                } catch (JSONException e) {
                    LOG.i(TAG, "No initial refresh text configured");
                }
            }

            refreshBar.setVisibility(View.VISIBLE);
            refreshPullProgressContainer.setVisibility(View.VISIBLE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                LOG.d(TAG, "using animation to show refresh bar");
                // The first call of this phase stores its start position; hideRefreshBar resets it
                // to -1.
                if(refreshPullStartY == -1) {
                    refreshPullStartY = currentEventY;
                }
                float maxPullDistance = 200f;
                float currentDistance = Math.min(currentEventY - refreshPullStartY, maxPullDistance);
                // Maps 0 to 200 px of pull onto a translation from −48 dp to 0. Example with 48 dp
                // as 144 px: start 100, finger at 200, distance 100, (100 / 200) × 144 = 72,
                // translation −(144 − 72) = −72. At 200 px or more the translation reaches 0 and
                // the next call fills the pull strip.
                int translationY = (dpToPixels(BUTTON_DIM_DIP_VALUE) - (int) ((currentDistance / maxPullDistance) * dpToPixels(BUTTON_DIM_DIP_VALUE))) * -1;
                refreshBar.setTranslationY(translationY);
            }
        }
    }


    public void animateRefreshPullProgress(float currentY) {

        // Acts only when the bar is fully down on API 11 and later, and on every call on older
        // versions.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && refreshBar.getTranslationY() == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            LOG.d(TAG, "refresh bar already showing, executing pull animation");
            // This phase has its own start position, separate from refreshPullStartY, so the strip
            // fills from where the bar finished sliding.
            if(refreshPullProgressStartY == -1) {
                refreshPullProgressStartY = currentY;
            }
            float maxPullDistance = 250f;
            float currentDistance = Math.min(currentY - refreshPullProgressStartY, maxPullDistance);

            int parentWidth = refreshPullProgressContainer.getWidth();

            ViewGroup.LayoutParams layoutParams = refreshPullProgress.getLayoutParams();
            // Width grows from 0 to the strip's width over 250 px of pull, clamped at both ends.
            // Example: a 1080 px strip and 125 px of pull give 540 px.
            int updatedWidth = Math.max(0, (int)Math.min((currentDistance/maxPullDistance) * parentWidth, parentWidth));
            // refreshReady is set only when the measured width already equals the parent width,
            // that is on a call after a layout pass has applied the full width; until then the new
            // width is stored and a layout requested.
            if(parentWidth == refreshPullProgress.getWidth()) {
                LOG.d(TAG, "max pull reached, refresh ready");
                refreshReady = true;
            } else {
                layoutParams.width = updatedWidth;
                refreshPullProgress.requestLayout();
            }
        }
    }

    public void hideRefreshBar() {
        // Does nothing when the bar is not VISIBLE, leaving the refresh flags and start positions
        // as they are.
        if(refreshBar.getVisibility() != View.VISIBLE) {
            LOG.d(TAG, "refresh bar not showing, abandoning hide");
        } else {
            LOG.d(TAG, "hiding refresh bar");
            // Hides the progress bar, empties the pull strip and resets both start positions at
            // once, so the next pull starts a fresh slide.
            refreshProgress.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = refreshPullProgress.getLayoutParams();
            layoutParams.width = 0;
            refreshPullProgress.requestLayout();

            refreshPullProgressStartY = -1;
            refreshPullStartY = -1;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                LOG.d(TAG, "Using modern SDK, animating hide refresh bar");
                final ViewPropertyAnimator anim = refreshBar.animate();
                anim.setDuration(REFRESH_BAR_ANIMATION_DURATION);
                final AWSNavigationUIPlugin plugin = this;
                anim.setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        LOG.d(TAG, "hide refresh bar animationEnd");
                        // The bar becomes GONE and its text is cleared only after the slide-up
                        // finishes, so the text stays visible while the bar animates out.
                        // Nothing is changed if a new pull has started meanwhile.
                        if (plugin.refreshPullStartY == -1 && plugin.refreshPullProgressStartY == -1) {
                            plugin.refreshBar.setVisibility(View.GONE);
                            plugin.setRefreshBarText("");
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                });
                // Slides up by 48 dp, the same offset the bar starts at in constructActionBar.
                anim.translationY(dpToPixels(BUTTON_DIM_DIP_VALUE) * -1).start();
            } else {
                LOG.d(TAG, "Using legacy SDK, hiding refresh bar via visibility");
                refreshBar.setVisibility(View.GONE);
                setRefreshBarText("");
            }

            // The flags clear at once, before any slide finishes, so refreshPage can fire again as
            // soon as this returns.
            refreshInProgress = false;
            refreshReady = false;
        }
    }

    /**
     * True once the pull strip has reached full width; cleared by hideRefreshBar.
     */
    public boolean isRefreshReady() {
        return this.refreshReady;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Needs the action bar built, since the title view is looked up inside actionBar by
     * PAGE_TITLE_ID.
     */
    public void setPageTitle(String pageTitle) {
        final TextView title = (TextView)this.actionBar.findViewById(PAGE_TITLE_ID);
        title.setText(pageTitle);
    }

    public void refreshPage() {
        // Fires only when the refresh config has both an event and refreshingText and no refresh
        // is running; refreshInProgress stays true until hideRefreshBar, so repeated calls fire
        // one event. The pull strip is hidden and the progress bar shown in its slot, and the
        // configured event name is fired with no data.
        if(refreshConfig != null && refreshConfig.has(EVENT_PROP)
                && refreshConfig.has(REFRESHING_TEXT_PROP) && !refreshInProgress) {
            try {
                this.refreshInProgress = true;
                refreshPullProgressContainer.setVisibility(View.GONE);
                setRefreshBarText(refreshConfig.getString(REFRESHING_TEXT_PROP));
                refreshProgress.setProgress(0);
                refreshProgress.setVisibility(View.VISIBLE);
                fireDocumentEvent(refreshConfig.getString(EVENT_PROP), null);
            } catch (JSONException e) {
                LOG.i(TAG, "No refresh event set", e);
            }
        }
    }

    public void fireDocumentEvent(JSONObject menuEntry) throws JSONException {
        // A null entry is ignored. Both menus close before the event fires; the entry's name is
        // the event name and the entry itself the data, and a missing name throws JSONException to
        // the caller.
        if(menuEntry != null) {
            closeMenu();
            closeOverflowMenu();
            fireDocumentEvent(menuEntry.getString(NAME_PROP), menuEntry);
        }
    }

    public void setCurrentRoute(String route) throws Exception {
        if(route != null) {
            // Finds the first run of letters and digits, optionally followed by a slash and
            // another such run. Example: "#/home/view/42" skips "#/" and gives "home/view", which
            // updateMenu then compares with each entry's route.
            Pattern p = Pattern.compile("(([a-zA-Z0-9]+)(\\/[a-zA-Z0-9]+)?)");
            Matcher m = p.matcher(route);
            // Without a match, and for a null route, the section and the menu stay as they were.
            if (m.find()) {
                currentWebViewSection = m.group(0);
                updateMenu();
            }
        }
    }

    /**
     * The menu is rebuilt at once, which uses menuAdapter, so the menu container must be built
     * first whenever the config is not null.
     */
    public void setMenuConfig(JSONArray menuConfig) throws Exception {
        this.menuConfig = menuConfig;
        updateMenu();
    }

    /**
     * Buttons are rebuilt before the fit is computed because handleActionBarOverflow counts the
     * rebuilt children; it also reads actionBarItems and overflowButton, so the action bar must be
     * built first.
     */
    public void setActionBarConfig(JSONArray actionBarConfig) {
        this.actionBarConfig = actionBarConfig;
        populateActionBarItems();
        handleActionBarOverflow();
    }

    /**
     * Both this and setCurrentRegion rerun updateRegionSelector, which does nothing until a config
     * exists; a region set earlier is kept and applied when the config arrives.
     */
    public void setRegionConfig(JSONObject regionConfig) throws JSONException {
        this.regionConfig = regionConfig;
        updateRegionSelector();
    }

    public void setCurrentRegion(String region) throws Exception {
        this.currentRegion = region;
        updateRegionSelector();
    }

    public void setRegionText(String text) {
        this.regionTitleText.setText(text);
    }

    /**
     * Only stored; it is read on the next pull in showRefreshBarFromTouch and in refreshPage.
     */
    public void setRefreshConfig(JSONObject refreshConfig) {
        this.refreshConfig = refreshConfig;
    }


    public void toggleOverflowMenu() {
        this.overflowListener.toggleOverflowMenu();
    }

    public void enableActionBar() {
        // enabled is set before handleActionBarOverflow, which returns early while disabled.
        // Buttons are rebuilt from the stored config because disableActionBar removed them.
        if(!enabled) {
            this.enabled = true;
            navDrawer.setVisibility(View.VISIBLE);
            populateActionBarItems();
            handleActionBarOverflow();

            // Enable press effects for main toggle button
            StateListDrawable leftSideDrawable = new StateListDrawable();
            leftSideDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(
                    ORANGE_BUTTON_DOWN_COLOR));
            CompatUtil.setBackground(leftSideActionBar, leftSideDrawable);
        }
    }

    public void disableActionBar() {
        // INVISIBLE keeps the drawer icon's space so the logo and title do not shift, and the
        // transparent color replaces the pressed-state drawable so presses on the left side show
        // no orange.
        if(enabled) {
            this.enabled = false;
            navDrawer.setVisibility(View.INVISIBLE);
            actionBarItems.removeAllViews();
            overflowButton.setVisibility(View.GONE);
            leftSideActionBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void handleBackButton(String unhandledBackButtonEvent) {

        // Closes the top open layer in this order: side menu, overflow menu, region selector. Only
        // when none is open is the given event name fired with no data; a null name leaves the
        // back press unhandled here.
        if(navListener.isOpened()) {
            navListener.closeMenu();
        } else if(overflowListener.isOpened()) {
            overflowListener.closeOverflowMenu();
        } else if(regionSelectorLayout.getVisibility() == View.VISIBLE) {
            closeRegionSelector();
        } else if(unhandledBackButtonEvent != null) {
            fireDocumentEvent(unhandledBackButtonEvent, null);
        }
    }


}
