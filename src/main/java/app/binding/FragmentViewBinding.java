/*
 * Fills a root slot and three more slots with views found in several different layouts. Each
 * static factory checks required ids in a fixed order, with id tracking the last one tried so the
 * thrown message names the missing view. The factories place their views by position, so which
 * view ends up in which field varies by factory. bindDeviceName and bindRegionStatus inflate
 * detached trees, inflateChart attaches into a given parent, and bindGuidelines binds a layout
 * that already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.TextFieldView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import loading.LoadingViewBinding;
import app.ui3.MultiTextRowView;
import androidx.viewbinding.ViewBindings;

public final class FragmentViewBinding implements ViewBinding {
    public final View rootView;
    public final View firstView;
    /**
     * Typed Object so that bindDeviceName can store a nested LoadingViewBinding in this slot.
     */
    public final Object secondView;
    public final View thirdView;

    public FragmentViewBinding(View rootView, View firstView, Object secondView, View thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Stores four guidelines and no layout. rootView holds guidelineButtons, so getRoot returns a
     * Guideline.
     */
    public static FragmentViewBinding bindGuidelines(ConstraintLayout layout) {
        int id = R.id.guidelineButtons;
        Guideline guidelineButtons = (Guideline) ViewBindings.findChildViewById(layout, R.id.guidelineButtons);
        if (guidelineButtons != null) {
            id = R.id.guidelineLeft;
            Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(layout, R.id.guidelineLeft);
            if (guidelineLeft != null) {
                id = R.id.guidelineRight;
                Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(layout, R.id.guidelineRight);
                if (guidelineRight != null) {
                    id = R.id.guidelineTop;
                    Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(layout, R.id.guidelineTop);
                    if (guidelineTop != null) {
                        return new FragmentViewBinding(guidelineButtons, guidelineLeft, guidelineRight, guidelineTop);
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Inflated detached. The loading view is bound as a nested binding, and a missing toolbar
     * still fails even though it is not kept.
     */
    public static FragmentViewBinding bindDeviceName(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_device_name, null, false);
        int id = R.id.buttonSubmit;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            CoordinatorLayout root = (CoordinatorLayout) view;
            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView != null) {
                // The progress indicator is searched inside loadingView, not the whole tree. If it
                // is missing, the message is built from loadingView's resources and this id.
                int progressBarLoading = R.id.progressBarLoading;
                CircularProgressIndicator indicator =
                        (CircularProgressIndicator) ViewBindings.findChildViewById(loadingView, progressBarLoading);
                if (indicator == null) {
                    Intrinsics.throwJavaNpe("Missing required view with ID: "
                            .concat(loadingView.getResources().getResourceName(progressBarLoading)));
                    return null;
                }
                // The cast only checks that loadingView is a FrameLayout; the result is not used
                // further.
                FrameLayout loadingLayout = (FrameLayout) loadingView;
                LoadingViewBinding loading = new LoadingViewBinding(indicator);
                id = R.id.textFieldView;
                TextFieldView textFieldView = (TextFieldView) ViewBindings.findChildViewById(view, id);
                if (textFieldView != null) {
                    id = R.id.toolbar;
                    if ((Toolbar) ViewBindings.findChildViewById(view, id) != null) {
                        // By position: the root goes to rootView, the button to firstView, the
                        // nested loading binding to secondView and the text field to thirdView.
                        return new FragmentViewBinding(root, button, loading, textFieldView);
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static FragmentViewBinding inflateChart(LayoutInflater inflater, ConstraintLayout parent) {
        // Attaches the layout into parent, so every lookup below searches parent.
        inflater.inflate(R.layout.fragment_chart_statistics, parent);
        int id = R.id.background;
        View background = ViewBindings.findChildViewById(parent, R.id.background);
        if (background != null) {
            id = R.id.chart;
            BarChart chart = (BarChart) ViewBindings.findChildViewById(parent, R.id.chart);
            if (chart != null) {
                id = R.id.subtitle;
                MaterialTextView subtitle = (MaterialTextView) ViewBindings.findChildViewById(parent, R.id.subtitle);
                if (subtitle != null) {
                    id = R.id.title;
                    MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(parent, R.id.title);
                    if (title != null) {
                        id = R.id.top;
                        // The top view must exist, but it is not stored.
                        if (ViewBindings.findChildViewById(parent, R.id.top) != null) {
                            // Here rootView holds the background view, not parent.
                            return new FragmentViewBinding(background, chart, subtitle, title);
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(parent.getResources().getResourceName(id)));
        return null;
    }

    public static FragmentViewBinding bindRegionStatus(LayoutInflater inflater) {
        // Inflated with no parent, so the caller must attach the returned root.
        View view = inflater.inflate(R.layout.fragment_region_status, null, false);
        int id = R.id.dividerTop;
        // The divider is required but not kept.
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.positive_button;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // The cast requires the layout root to be a ConstraintLayout.
                        return new FragmentViewBinding((ConstraintLayout) view, button, subtitle, title);
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The row view is ignored. The first TextView becomes the root, so getRoot returns a TextView.
     */
    public FragmentViewBinding(MultiTextRowView rowView, TextView rootView, TextView firstView, TextView secondView,
            TextView thirdView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
