/*
 * Base activity that controls the support action bar's look and content for the fragments it
 * hosts, and serves as a coroutine scope backed by a MainScope that onDestroy cancels. Fragments
 * get and set style, titles, visibility, back button and options menu through its public methods.
 * Changing the style or the back button re-runs applyToolbarStyle, which colours the status bar,
 * action bar background, title text and navigation icon for the current ColorScheme. On Android
 * 10, a back press in the task's root with nothing to pop finishes the activity after its
 * transition.
 */
package app.ui2;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Menu;
import android.view.MenuInflater;

import java.util.Objects;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.amazon.aws.console.mobile.base_ui.ToolbarTitles;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public abstract class ToolbarActivity extends AppCompatActivity implements CoroutineScope {

    /**
     * Coroutines launched on this activity use this scope's context, so the cancel in onDestroy
     * stops them.
     */
    private final CoroutineScope delegate = CoroutineScopeKt.MainScope();

    /**
     * Set through setToolbar; while it is null, applyToolbarStyle skips the title and icon
     * colours.
     */
    private Toolbar toolbar;

    /**
     * Inflated by onCreateOptionsMenu; null means no options menu.
     */
    private Integer menuResourceId;

    /**
     * Starts as White; an attaching BaseFragment with a different style replaces it.
     */
    private ColorScheme activityToolbarStyle = ColorScheme.White;

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.delegate.getCoroutineContext();
    }

    public ColorScheme getToolbarStyle() {
        return this.activityToolbarStyle;
    }

    /**
     * Throws NullPointerException on null; the new style is applied at once.
     */
    public void setToolbarStyle(ColorScheme colorScheme) {
        colorScheme.getClass();
        this.activityToolbarStyle = colorScheme;
        applyToolbarStyle();
    }

    public ToolbarTitles getToolbarTitles() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // A missing title or subtitle stays null.
            return new ToolbarTitles(Objects.toString(supportActionBar.getTitle(), null), Objects.toString(supportActionBar.getSubtitle(), null));
        }
        return new ToolbarTitles(null, null);
    }

    public void setToolbarTitles(ToolbarTitles toolbarTitles) {
        // Throws NullPointerException on null; without an action bar nothing changes, and null
        // titles are passed on unchanged.
        toolbarTitles.getClass();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(toolbarTitles.getTitle());
            supportActionBar.setSubtitle(toolbarTitles.getSubtitle());
        }
    }

    /**
     * Boxed so that null can mean there is no action bar, which is distinct from hidden.
     */
    public Boolean isToolbarShowing() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            return supportActionBar.isShowing();
        }
        return null;
    }

    public void showToolbar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    /**
     * Invalidating makes the framework call onCreateOptionsMenu again, which inflates the new id,
     * or shows no menu for null.
     */
    public void setToolbarMenu(Integer menuResourceId) {
        this.menuResourceId = menuResourceId;
        invalidateOptionsMenu();
    }

    /**
     * The style is re-applied afterwards so that any navigation icon gets the current tint.
     */
    public void showToolbarBackButton(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(show);
            supportActionBar.setHomeButtonEnabled(show);
        }
        applyToolbarStyle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CoroutineScopeKt.cancel(this, null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is treated as a back press; returning true reports it handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Applies only on Android 10 and only in the task's root activity: with an empty fragment
        // back stack and no enabled back callback, the activity finishes after its exit transition
        // instead of taking the default path.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && isTaskRoot()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && !getOnBackPressedDispatcher().hasEnabledCallbacks()) {
                finishAfterTransition();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        // Returning false when no id is set shows no menu.
        Number menuResourceId = this.menuResourceId;
        if (menuResourceId != null) {
            int intValue = menuResourceId.intValue();
            MenuInflater menuInflater = getMenuInflater();
            menuInflater.getClass();
            menuInflater.inflate(intValue, menu);
            return true;
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Throws NullPointerException on a null intent before passing it on.
        intent.getClass();
        super.onNewIntent(intent);
    }

    /**
     * The colours are chosen by ordinal, so the order of ColorScheme constants matters. Ordinals
     * 0, 1 and 2 each set the status bar colour, and any other ordinal throws
     * NoWhenBranchMatchedException. The action bar and toolbar steps are skipped when these are
     * absent.
     */
    public final void applyToolbarStyle() {
        Drawable navigationIcon;
        int ordinal = this.activityToolbarStyle.ordinal();
        // Ordinal 0 gives the status bar and the action bar background the same colour.
        if (ordinal == 0) {
            getWindow().setStatusBarColor(getColor(2131099825));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131099825)));
            }
            Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                toolbar3.setTitleTextColor(getColor(2131099826));
            }
            Toolbar toolbar4 = this.toolbar;
            if (toolbar4 != null && (navigationIcon = toolbar4.getNavigationIcon()) != null) {
                navigationIcon.setColorFilter(getColor(2131099729), PorterDuff.Mode.SRC_ATOP);
                return;
            }
            return;
        }
        // Ordinals 1 and 2 share the title and icon colour and differ only in status bar and
        // background.
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            getWindow().setStatusBarColor(getColor(2131100710));
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131099802)));
            }
            Toolbar toolbar = this.toolbar;
            if (toolbar != null) {
                toolbar.setTitleTextColor(getColor(2131100722));
            }
            Toolbar toolbar2 = this.toolbar;
            if (toolbar2 != null && (navigationIcon = toolbar2.getNavigationIcon()) != null) {
                navigationIcon.setColorFilter(getColor(2131100722), PorterDuff.Mode.SRC_ATOP);
                return;
            }
            return;
        }
        getWindow().setStatusBarColor(getColor(2131100709));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setBackgroundDrawable(new ColorDrawable(getColor(2131099804)));
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitleTextColor(getColor(2131100722));
        }
        Toolbar toolbar2 = this.toolbar;
        if (toolbar2 != null && (navigationIcon = toolbar2.getNavigationIcon()) != null) {
            navigationIcon.setColorFilter(getColor(2131100722), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public final Toolbar getToolbar() {
        return this.toolbar;
    }

    /**
     * Only stores the reference; colours reach the toolbar on the next applyToolbarStyle.
     */
    public final void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
