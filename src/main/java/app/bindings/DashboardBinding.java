/*
 * Wraps the dashboard screen's inflated view tree so callers reach each needed child through a
 * typed field instead of repeated lookups. The static inflate builds the tree with no parent, then
 * looks up every required child by id in a fixed order, and the first absent one aborts with a
 * NullPointerException that names that id. Only when every lookup succeeds does it call the
 * constructor, which stores the found views. getRoot then hands back the SwipeRefreshLayout at the
 * top of the tree, which the caller attaches to its own hierarchy.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aws.console.mobile.R;
import com.amazon.aws.console.mobile.views.CardHeaderView;
import com.amazon.aws.console.mobile.views.HighlightedValueView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * When built through inflate, every field is non-null, because the constructor is reached only
 * after each lookup returned a view; the public constructor itself checks nothing.
 */
public final class DashboardBinding implements ViewBinding
{
    /**
     * alarmValue, insufficientDataValue, openIssuesValue, otherNotificationsValue and
     * scheduledChangesValue come from the highlightedValueView ids ending InAlarm,
     * InsufficientData, OpenIssues, OtherNotifications and ScheduledChanges.
     */
    public final HighlightedValueView alarmValue;
    public final ShimmerLayout cloudWatchShimmer;
    /**
     * The three CardHeaderView fields come from cardHeaderViewCW, cardHeaderViewCostManagement and
     * cardHeaderViewHealth, which are also the first three lookups in inflate.
     */
    public final CardHeaderView cloudWatchHeader;
    /**
     * Six fields are ComposeView containers; this class only holds them and sets no content on any
     * of them.
     */
    public final ComposeView cloudWatchSummary;
    /**
     * costAmount, costMessage and healthMessage are all TextViews, so their positions in the
     * constructor call are the only thing keeping them apart.
     */
    public final TextView costAmount;
    public final CardHeaderView costHeader;
    public final TextView costMessage;
    public final ComposeView composeView;
    /**
     * costCard and healthCard are the two ConstraintLayout cards.
     */
    public final ConstraintLayout costCard;
    public final HighlightedValueView insufficientDataValue;
    public final CardHeaderView healthHeader;
    public final TextView healthMessage;
    public final ComposeView freeTierView;
    public final ConstraintLayout healthCard;
    public final HighlightedValueView openIssuesValue;
    public final HighlightedValueView otherNotificationsValue;
    public final HighlightedValueView scheduledChangesValue;
    /**
     * This is the top view of fragment_dashboard itself, not a child; getRoot returns it.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final CircularProgressIndicator progressIndicator;
    public final ComposeView recentCard;
    public final ComposeView recentResources;
    public final ComposeView snackbarView;
    
    /**
     * Parameters follow neither field order nor lookup order: root first, then the three card
     * headers, the shimmer, ComposeViews and layouts interleaved, the five value views, the
     * indicator, three more ComposeViews and finally the three TextViews.
     */
    public DashboardBinding(final SwipeRefreshLayout refreshLayout, final CardHeaderView cloudWatchHeader, final CardHeaderView costHeader, final CardHeaderView healthHeader, final ShimmerLayout cloudWatchShimmer, final ComposeView cloudWatchSummary, final ComposeView composeView, final ConstraintLayout costCard, final ComposeView freeTierView, final ConstraintLayout healthCard, final HighlightedValueView alarmValue, final HighlightedValueView insufficientDataValue, final HighlightedValueView openIssuesValue, final HighlightedValueView otherNotificationsValue, final HighlightedValueView scheduledChangesValue, final CircularProgressIndicator progressIndicator, final ComposeView recentCard, final ComposeView recentResources, final ComposeView snackbarView, final TextView costAmount, final TextView costMessage, final TextView healthMessage) {
        this.refreshLayout = refreshLayout;
        this.cloudWatchHeader = cloudWatchHeader;
        this.costHeader = costHeader;
        this.healthHeader = healthHeader;
        this.cloudWatchShimmer = cloudWatchShimmer;
        this.cloudWatchSummary = cloudWatchSummary;
        this.composeView = composeView;
        this.costCard = costCard;
        this.freeTierView = freeTierView;
        this.healthCard = healthCard;
        this.alarmValue = alarmValue;
        this.insufficientDataValue = insufficientDataValue;
        this.openIssuesValue = openIssuesValue;
        this.otherNotificationsValue = otherNotificationsValue;
        this.scheduledChangesValue = scheduledChangesValue;
        this.progressIndicator = progressIndicator;
        this.recentCard = recentCard;
        this.recentResources = recentResources;
        this.snackbarView = snackbarView;
        this.costAmount = costAmount;
        this.costMessage = costMessage;
        this.healthMessage = healthMessage;
    }

    /**
     * Returns the SwipeRefreshLayout type rather than View, so callers reach refresh methods
     * without a cast.
     */
    @Override
    public SwipeRefreshLayout getRoot() {
        return this.refreshLayout;
    }
    
    /**
     * Requires fragment_dashboard's top view to be a SwipeRefreshLayout and each looked-up child
     * to have the type its variable declares; because findChildViewById is generic, a wrong type
     * throws ClassCastException at the assignment.
     */
    public static DashboardBinding inflate(final LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the new tree detached, and LayoutInflater
        // then has no parent to build the top view's layout params from; the caller must attach
        // the root.
        final View inflate = layoutInflater.inflate(R.layout.fragment_dashboard, null, false);
        // This variable holds the id currently being sought at each step, so when a lookup fails
        // the message at the end names exactly that id.
        int cardHeaderViewCW = R.id.cardHeaderViewCW;
        // findChildViewById searches the children of the inflated root and returns null when the
        // id is absent, which is what each if tests.
        final CardHeaderView cardHeaderView = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
        // Each lookup is nested inside the previous success, so lookups stop at the first absent
        // view; adding a required view means inserting one more level here and a matching
        // constructor argument.
        if (cardHeaderView != null) {
            cardHeaderViewCW = R.id.cardHeaderViewCostManagement;
            final CardHeaderView cardHeaderView2 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
            if (cardHeaderView2 != null) {
                cardHeaderViewCW = R.id.cardHeaderViewHealth;
                final CardHeaderView cardHeaderView3 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                if (cardHeaderView3 != null) {
                    cardHeaderViewCW = R.id.cloudWatchCard;
                    // The cloudWatchCard view must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById(inflate, cardHeaderViewCW) != null) {
                        cardHeaderViewCW = R.id.cloudWatchCardShimmer;
                        final ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                        if (shimmerLayout != null) {
                            // cloudWatchSummaryComposeView becomes the cloudWatchSummary field,
                            // while R.id.composeView on the next lookup becomes the field named
                            // composeView.
                            cardHeaderViewCW = R.id.cloudWatchSummaryComposeView;
                            final ComposeView composeView = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                            if (composeView != null) {
                                cardHeaderViewCW = R.id.composeView;
                                final ComposeView composeView3 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                if (composeView3 != null) {
                                    cardHeaderViewCW = R.id.costCard;
                                    final ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                    if (constraintLayout != null) {
                                        // freeTierComposeView is stored as freeTierView.
                                        cardHeaderViewCW = R.id.freeTierComposeView;
                                        final ComposeView composeView4 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                        if (composeView4 != null) {
                                            cardHeaderViewCW = R.id.healthCard;
                                            final ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                            if (constraintLayout2 != null) {
                                                // The five highlightedValueView lookups run in the
                                                // same order as the matching constructor arguments.
                                                cardHeaderViewCW = R.id.highlightedValueViewInAlarm;
                                                final HighlightedValueView highlightedValueView = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                if (highlightedValueView != null) {
                                                    cardHeaderViewCW = R.id.highlightedValueViewInsufficientData;
                                                    final HighlightedValueView highlightedValueView2 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                    if (highlightedValueView2 != null) {
                                                        cardHeaderViewCW = R.id.highlightedValueViewOpenIssues;
                                                        final HighlightedValueView highlightedValueView3 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                        if (highlightedValueView3 != null) {
                                                            cardHeaderViewCW = R.id.highlightedValueViewOtherNotifications;
                                                            final HighlightedValueView highlightedValueView4 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                            if (highlightedValueView4 != null) {
                                                                cardHeaderViewCW = R.id.highlightedValueViewScheduledChanges;
                                                                final HighlightedValueView highlightedValueView5 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                if (highlightedValueView5 != null) {
                                                                    cardHeaderViewCW = R.id.progressBarLoading;
                                                                    final CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                    if (circularProgressIndicator != null) {
                                                                        // recentCardView and recentResourcesComposeView are
                                                                        // separate ComposeViews, stored as recentCard and
                                                                        // recentResources.
                                                                        cardHeaderViewCW = R.id.recentCardView;
                                                                        final ComposeView composeView5 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                        if (composeView5 != null) {
                                                                            cardHeaderViewCW = R.id.recentResourcesComposeView;
                                                                            final ComposeView composeView6 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                            if (composeView6 != null) {
                                                                                cardHeaderViewCW = R.id.snackbarView;
                                                                                final ComposeView composeView7 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                                if (composeView7 != null) {
                                                                                    // The root is cast only once the snackbar lookup
                                                                                    // succeeds; a top view of another type throws
                                                                                    // ClassCastException here rather than a missing-view
                                                                                    // error.
                                                                                    final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)inflate;
                                                                                    cardHeaderViewCW = R.id.textViewCWError;
                                                                                    // textViewCWError and textViewCWMessage are required
                                                                                    // but only checked for presence, like viewSpacer
                                                                                    // below.
                                                                                    if (ViewBindings.findChildViewById(inflate, cardHeaderViewCW) != null) {
                                                                                        cardHeaderViewCW = R.id.textViewCWMessage;
                                                                                        if (ViewBindings.findChildViewById(inflate, cardHeaderViewCW) != null) {
                                                                                            cardHeaderViewCW = R.id.textViewCostManagementAmount;
                                                                                            final TextView textView = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                                            if (textView != null) {
                                                                                                cardHeaderViewCW = R.id.textViewCostManagementMessage;
                                                                                                final TextView textView2 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                                                if (textView2 != null) {
                                                                                                    cardHeaderViewCW = R.id.textViewHealthMessage;
                                                                                                    final TextView textView3 = ViewBindings.findChildViewById(inflate, cardHeaderViewCW);
                                                                                                    if (textView3 != null) {
                                                                                                        cardHeaderViewCW = R.id.viewSpacer;
                                                                                                        if (ViewBindings.findChildViewById(inflate, cardHeaderViewCW) != null) {
                                                                                                            // Arguments are positional and must keep this order;
                                                                                                            // for example, swapping textView and textView2 would
                                                                                                            // still compile but put the cost message view into
                                                                                                            // costAmount.
                                                                                                            return new DashboardBinding(swipeRefreshLayout, cardHeaderView, cardHeaderView2, cardHeaderView3, shimmerLayout, composeView, composeView3, constraintLayout, composeView4, constraintLayout2, highlightedValueView, highlightedValueView2, highlightedValueView3, highlightedValueView4, highlightedValueView5, circularProgressIndicator, composeView5, composeView6, composeView7, textView, textView2, textView3);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; getResourceName gives the package:type/entry form,
        // so a missing progress bar yields a message ending in id/progressBarLoading.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(cardHeaderViewCW)));
        return null;
    }
}
