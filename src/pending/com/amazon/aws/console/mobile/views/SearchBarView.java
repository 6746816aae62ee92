package com.amazon.aws.console.mobile.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.AlarmsListBinding;

import miroza.ext.ChartEventListener;

import com.amazon.aws.console.mobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.h_2;

import constraint.ConstraintEditor;

import errors.ErrorReporter;

import input.InputHandler;

import app.list.ListItem;

import java.util.List;

import listeners.DialogClickListener;

import viewlookup.ViewFinder;

import viewsupport.ConfigDefaults;
import app.ui3.SearchBarCallbacks;

import app.devicename.DeviceNameTextWatcher;

/**
 * Search field with an optional filter selector; the binding field names do not match the views
 * they hold.
 */
public class SearchBarView extends ConstraintLayout {

    public static final int NO_FILTER = 0;

    public final AlarmsListBinding binding;

    public int selectedFilterIndex;

    public List filters;
    public SearchBarCallbacks handler;
    public ListItem listItem;
    public ChartEventListener chartEventListener;
    public InputHandler inputHandler;

    /**
     * Each required child is looked up in turn, and id records the one being checked so a failure
     * reports the missing resource.
     */
    public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, 0);
        this.selectedFilterIndex = -1;

        LayoutInflater.from(getContext()).inflate(2131558602, this);

        int id = 2131361993;
        View progressIndicator = ViewFinder.findChildViewById(this, 2131361993);
        if (progressIndicator != null) {
            id = 2131362178;
            ConstraintLayout searchBarView = (ConstraintLayout) ViewFinder.findChildViewById(this, 2131362178);
            if (searchBarView != null) {
                id = 2131362219;
                Group messageView = (Group) ViewFinder.findChildViewById(this, 2131362219);
                if (messageView != null) {
                    id = 2131362268;
                    if (((ImageView) ViewFinder.findChildViewById(this, 2131362268)) != null) {
                        id = 2131362634;
                        TextInputEditText recyclerView = (TextInputEditText) ViewFinder.findChildViewById(this, 2131362634);
                        if (recyclerView != null) {
                            id = 2131362636;
                            if (((TextInputLayout) ViewFinder.findChildViewById(this, 2131362636)) != null) {
                                id = 2131362659;
                                TextView selectedService = (TextView) ViewFinder.findChildViewById(this, 2131362659);
                                if (selectedService != null) {
                                    // Arguments map in order: root, filter layout, filter group,
                                    // edit text, selected-filter text.
                                    AlarmsListBinding alarmsListBinding = new AlarmsListBinding(progressIndicator, searchBarView, messageView, recyclerView, selectedService);
                                    this.binding = alarmsListBinding;
                                    ConstraintLayout searchLayout = searchBarView;

                                    ConstraintEditor cs = new ConstraintEditor();
                                    cs.cloneFrom(this);
                                    cs.setGuidelineBegin(findViewById(R.id.guideline_top).getId(),
                                            getResources().getDimensionPixelSize(2131166264));
                                    cs.setGuidelineEnd(findViewById(R.id.guideline_bottom).getId(),
                                            getResources().getDimensionPixelSize(2131166264));
                                    cs.applyTo(this);

                                    // The filter group starts hidden (8 is GONE) until setFilters
                                    // gets a non-empty list.
                                    messageView.setVisibility(8);
                                    CharSequence selectedServiceText = selectedService.getText();
                                    CharSequence contentRedesign2 = getResources().getString(2132017584);
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(selectedServiceText);
                                    sb.append(", ");
                                    sb.append(contentRedesign2);
                                    // The spoken description joins the current filter label with a
                                    // fixed suffix, separated by ", ".
                                    searchLayout.setContentDescription(sb.toString());
                                    searchLayout.setOnClickListener(new DialogClickListener(12, this));
                                    recyclerView.addTextChangedListener(new DeviceNameTextWatcher(1, this));
                                    recyclerView.setOnTouchListener(new h_2(2, this));
                                    recyclerView.setOnEditorActionListener(new ConfigDefaults(this));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(getResources().getResourceName(id)));
        // Not reached when fail throws; it only marks the path as ending for the compiler, so the
        // final fields are never left unset.
        throw null;
    }

    public void setBackground(ColorDrawable viewBackgroundColor) {
        binding.progressIndicator.setBackground(viewBackgroundColor);
    }

    /**
     * Null and empty lists both hide the filter group; 0 is VISIBLE and 8 is GONE.
     */
    public final void setFilters(List<String> list) {
        filters = list;
        if (list != null && !list.isEmpty()) {
            ((Group) binding.recyclerView).setVisibility(0);
        } else {
            ((Group) binding.recyclerView).setVisibility(8);
        }
    }

    public void setHandler(SearchBarCallbacks searchBarViewSearchBarCallbacksJavaInterface) {
        handler = searchBarViewSearchBarCallbacksJavaInterface;
    }

    public final void setPlaceholder(String str) {
        ((TextInputEditText) binding.searchBarView).setHint(str);
    }

    /**
     * Null is stored as -1. Only an explicit -1 selects the second label; null and every other
     * index show the first.
     */
    public final void setSelectedFilter(Integer num) {
        selectedFilterIndex = num != null ? num : -1;
        AlarmsListBinding binding = this.binding;
        ConstraintLayout searchLayout = (ConstraintLayout) binding.rootView;
        if (num == null || num != -1) {
            binding.messageView.setText(getContext().getString(2132017625));
            searchLayout.setContentDescription(getContext().getString(2132017625) + ", " + getResources().getString(2132017584));
            return;
        }
        binding.messageView.setText(getContext().getString(2132017624));
        searchLayout.setContentDescription(getContext().getString(2132017624) + ", " + getResources().getString(2132017584));
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
